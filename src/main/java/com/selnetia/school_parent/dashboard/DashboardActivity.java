/*
 * Runs a home screen with a navigation drawer for menu entries and student switching, and a paged
 * notification list for the selected student. On creation it builds the drawer, refreshes the
 * Firebase ID token and fetches the profile, may post the messaging token, and sets up a
 * notification channel. Results come back through the subscriber callbacks on this activity,
 * because it passes itself to CommunicationManager. The profile callback stores the students in
 * SessionManager and rebuilds the drawer header, which then loads notifications. onResume,
 * swipe-to-refresh and a local broadcast also reload the list, and scrolling to the end fetches
 * the next page using the last loaded notification id as the cursor.
 */
package com.selnetia.school_parent.dashboard;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.academic.AcademicsActivity;
import com.selnetia.school_parent.api.request.FCMTokenRequest;
import com.selnetia.school_parent.api.response.FCMTokenPostResponse;
import com.selnetia.school_parent.api.response.LoginPostResponse;
import com.selnetia.school_parent.api.response.NotificationGetResponse;
import com.selnetia.school_parent.api.response.ProfileGetResponse;
import com.selnetia.school_parent.api.subscriber.LoginEventSubscriber;
import com.selnetia.school_parent.api.subscriber.NotificationEventSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.contact.ContactActivity;
import com.selnetia.school_parent.dailyActivity.DailyActivity;
import com.selnetia.school_parent.dashboard.adapter.AdapterDrawerItem;
import com.selnetia.school_parent.dashboard.adapter.AdapterNotification;
import com.selnetia.school_parent.dashboard.adapter.AdapterUserAccount;
import com.selnetia.school_parent.eventsAndHolidays.EventsAndHolidaysListActivity;
import com.selnetia.school_parent.examResults.ExamListActivity;
import com.selnetia.school_parent.feedback.FeedbackActivity;
import com.selnetia.school_parent.feepayment.FeeDetailPaymentActivity;
import com.selnetia.school_parent.leavePermission.LeaveAndPermissionActivity;
import com.selnetia.school_parent.login.LoginActivity;
import com.selnetia.school_parent.model.DrawerItem;
import com.selnetia.school_parent.model.SchoolNotification;
import com.selnetia.school_parent.model.Student;
import com.selnetia.school_parent.photoGallery.PhotoCategoryActivity;
import com.selnetia.school_parent.profile.StudentProfileActivity;
import com.selnetia.school_parent.timetable.TimeTableActivity;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.text.TextUtil;
import com.selnetia.school_parent.utils.commonutil.toast.ToastUtil;
import com.selnetia.school_parent.utils.session.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Besides being the screen, the activity is the callback target for notification, profile and
 * FCM-token requests and for pull-to-refresh. State such as currentPage, isLoading and isLastPage
 * is shared between those callbacks and the scroll listener.
 */
public class DashboardActivity extends AppActivity implements NotificationEventSubscriber, LoginEventSubscriber, SwipeRefreshLayout.OnRefreshListener {

    public static final String LOG_TAG = DashboardActivity.class.getSimpleName();
    public static final int NOTIFICATION_ID = 100;
    private DashboardActivity mActivity;
    /**
     * True while the drawer shows the student-account list instead of the menu. toggleMenu flips
     * it, and onDrawerClosed clears it so the drawer reopens on the menu.
     */
    private boolean isPickerShown = false;
    /**
     * Set when a next-page request starts and cleared in onGetNotificationCompleted. The
     * pagination listener reads it so it does not send a second page request while one is in
     * flight.
     */
    private boolean isLoading = false;
    /**
     * 1-based page counter. Page 1 fills the list and builds the RecyclerView, and higher pages
     * append through the adapter. Only onRefresh resets it to 1.
     */
    private int currentPage = 1;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    /**
     * Header text views found inside headerView by setUserAccount, so they stay null until that
     * method has run once.
     */
    TextView tvDrawerUserName, tvDrawerUserClass;
    ImageView ivPickerArrow;
    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;
    @BindView(R.id.lvUserAccount)
    ListView lvUserAccount;
    @BindView(R.id.ivStudentProfile)
    ImageView ivStudentProfile;

    /**
     * Opens a two-second window in which a second back press really exits.
     */
    private boolean doubleBackToExitPressedOnce = false;

    @BindView(R.id.lvNaviMenu)
    ListView lvNaviMenu;

    @BindView(R.id.ivSearch)
    public ImageView ivSearch;

    /**
     * Backing list of the notification adapter. The item click listener, the search spinner and
     * the paging cursor all index into this same list.
     */
    private List<SchoolNotification> mSchoolNotificationList = new ArrayList<>();
    private List<DrawerItem> mDrawerItemList = new ArrayList<>();
    /**
     * Holds the login profile's students minus the one currently selected, so the account list
     * offers only the students to switch to.
     */
    private List<Student> studentProfileList = new ArrayList<>();

    private AdapterDrawerItem mAdapterDrawerItem;
    private AdapterUserAccount mAdapterUserAccount;
    private AdapterNotification mAdapterNotification;
    @BindView(R.id.layoutNaviMenu)
    LinearLayout layoutNaviMenu;
    @BindView(R.id.layoutUserAccount)
    LinearLayout layoutUserAccount;

    @BindView(R.id.layoutUser)
    LinearLayout layoutUser;

    /**
     * Becomes true once currentPage reaches totalPage and stays true until onRefresh. The
     * pagination listener stops asking for more pages while it is set.
     */
    private boolean isLastPage = false;
    @BindView(R.id.layoutNaviHeaderView)
    LinearLayout headerView;
    /**
     * Page size sent with every next-page request from getNotificationOnLoader.
     */
    private int limit = 20;
    /**
     * Fixed page cap. With the value 30, isLastPage turns true when the 30th page's response
     * arrives.
     */
    private int totalPage = 30;
    /**
     * Reset to zero by onRefresh and not read anywhere else in this class.
     */
    int itemCount = 0;
    @BindView(R.id.rvNotification)
    RecyclerView rvNotification;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private LinearLayoutManager mLinearLayoutManager;
    private Spinner spinnerNotificationType;

    private BottomSheetDialog bottomSheetDialog;
    private EditText etSearch;
    private Button btnSearch;

    /**
     * Request code that ties the POST_NOTIFICATIONS prompt to onRequestPermissionsResult.
     */
    private static final int REQUEST_POST_NOTIFICATIONS = 101;



    /**
     * Opens the dashboard as the root of a fresh task. NEW_TASK combined with CLEAR_TASK removes
     * every activity below it, so back from here leaves the app instead of returning to the
     * caller.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The reference is stored before any callback can fire, because the Firebase and network
        // listeners below report to mActivity.
        mActivity = this;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy. Any local broadcast with this action reloads the
        // notification list while the activity exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("custom-event-name"));

        // Order matters. loadMenu fills mDrawerItemList before setMenuAdapter wraps it. getProfile
        // then starts the chain that fills the header and loads notifications.
        setToolbar();
        loadMenu();
        setMenuAdapter();
        getProfile();
        postFcmToken();


        // Runtime notification permission exists only on Android 13 and later. There the channel
        // is created only once the permission is held, either right away or in
        // onRequestPermissionsResult. Earlier versions create it right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            // Already granted: the channel is created at once. Otherwise the system dialog is
            // shown, and a denial means no channel is created in this session.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Request permission
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_POST_NOTIFICATIONS);
            }else {
                /* Android 13*/
                createChannel();
            }

        } else {
            // Below Android 13 no runtime grant is needed, and createChannel itself skips versions
            // older than Android 8.
            createChannel();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver added in onCreate so the broadcaster keeps no reference to a
        // destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    // FCM token API post
    private void postFcmToken() {
        // Posts the token only when the intent's Source extra is LoginActivity or
        // OTPVerificationActivity, which means right after sign-in. Opening the dashboard from
        // anywhere else skips the upload. The null checks come first because equals is called on
        // the extra.
        if (getIntent() != null && getIntent().getStringExtra("Source") != null && (getIntent().getStringExtra("Source").equals("LoginActivity") || getIntent().getStringExtra("Source").equals("OTPVerificationActivity"))) {
            showProgress();
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(mActivity, instanceIdResult -> {
                        String newToken = instanceIdResult.getToken();

                        Log.e("FCM new ## ", "token received");

                        FCMTokenRequest fcmTokenRequest = new FCMTokenRequest();

                        List<FCMTokenRequest.StudentData> studentDataList = new ArrayList<>();


                        // Builds one StudentData for each student in the stored login profile, so
                        // the server can link the single device token to every child on the
                        // account.
                        for (Student student : SessionManager.getInstance().getLoginProfile().getStudents()) {
                            FCMTokenRequest.StudentData studentData = new FCMTokenRequest.StudentData(student.getFirstName(), student.getLastName(),
                                    student.getFatherMobile(), student.getRegisterNumber(), student.getRollNumber(), student.getId());

                            studentDataList.add(studentData);

                        }
                        fcmTokenRequest.setStudentDataList(studentDataList);

                        // The platform string "android" travels with the token. The reply arrives
                        // in onPostFCMTokenCompleted.
                        FCMTokenRequest.TokenDetail tokenDetail = new FCMTokenRequest.TokenDetail("android", newToken);
                        fcmTokenRequest.setTokenDetail(tokenDetail);

                        CommunicationManager.getInstance().postFcmToken(fcmTokenRequest, mActivity);
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads notifications every time the screen returns to the foreground, for example after
        // coming back from a detail screen.
        loadStudentNotification();
    }

     /*
   Get Profile API
     */

    private void getProfile() {
        // Without a network it does nothing, so the header stays hidden until a later profile load
        // succeeds.
        if (AppUtil.isNetworkAvailable(this)) {
            showProgress();
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                // Passing true forces a fresh ID token instead of reusing a cached one. The
                // profile request runs only after that token is stored as the API token, so the
                // request never starts with an old credential.
                FirebaseAuth.getInstance().getCurrentUser().getIdToken(true)
                        .addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                SessionManager.getInstance().setApiToken(task.getResult().getToken());
                                // The answer comes back in onGetProfileCompleted.
                                CommunicationManager.getInstance().getProfile(mActivity);
                            } else {
                                AppUtil.showDialogMessage(mActivity, getString(R.string.school_name),
                                        getString(R.string.err_try_again_later));
                            }
                        });
            }
        }
    }


    // Reloads notifications when a local broadcast arrives
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadStudentNotification();
        }
    };

    /*
   Get Notification API
     */
    private void loadStudentNotification() {
        // Clears the adapter before fetching, so stale items do not stay on screen while the new
        // first page loads.
        if (mAdapterNotification != null) {
            mAdapterNotification.clear();
        }
        // Needs both a network and a selected student. If either is missing, nothing is requested
        // and the list is left cleared.
        if (AppUtil.isNetworkAvailable(mActivity) && SessionManager.getInstance().getCurrentStudentProfile() != null) {
            String currentStudentId = SessionManager.getInstance().getCurrentStudentProfile().getId();
            showProgress();
            if (TextUtil.isValidString(currentStudentId)) {
                Date c = Calendar.getInstance().getTime();
                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                String formattedDate = df.format(c);
                // The first-page request takes no cursor or limit, unlike getNotificationOnLoader.
                // onGetNotificationCompleted treats the response as page currentPage.
                CommunicationManager.getInstance().getNotification(currentStudentId, mActivity);

            } else {
                hideProgress();
                // An empty or invalid student id hides the spinner just shown and reports it,
                // instead of sending a request that would never complete.
                ToastUtil.showCenterToast(mActivity, "Current Student Not Found");
            }


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the POST_NOTIFICATIONS request is handled. An empty result array, which happens
        // when the prompt is interrupted, is treated like a denial.
        if(requestCode == REQUEST_POST_NOTIFICATIONS){
            if(grantResults.length >0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
                /* Notification Channel */
                createChannel();
            }
        }
    }

    /*
    Toolbar Implementation
     */
    private void setToolbar() {

        tvToolbarTitle.setText(getString(R.string.school_name));
        // The back button slot acts as the drawer toggle here; ivToggleButtonClicked opens the
        // drawer. The search icon starts hidden.
        ivBackButton.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.GONE);

    }

    @OnClick(R.id.ivBackButton)
    public void ivToggleButtonClicked(View view) {
        drawerLayout.openDrawer(Gravity.START);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and clears the session's drawer flag. Only when the
        // drawer is already closed does the exit logic run.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            SessionManager.getInstance().setDrawerVisible(false);
        } else {
            onExitApp();
        }
    }

    private void onExitApp() {
        // Second press inside the window: the default back handling finishes the activity.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // Example: a press at time 0 sets the flag and shows the toast. A press at 1.5 s exits.
        // With no second press, the flag goes back to false at 2 s, and the next press starts
        // over.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Rebuilds the drawer header and the switch-student list from the session, then reloads
     * notifications for the selected student. It is called after a profile load and after every
     * account switch.
     */
    private void setUserAccount() {
        // With no stored profile or no students it returns before touching the header, which stays
        // hidden and does not trigger a notification load.
        if (SessionManager.getInstance().getLoginProfile() == null ||
                !AppUtil.isListNotEmpty(SessionManager.getInstance().getLoginProfile().getStudents())) {
            return;
        }
        studentProfileList.clear();
        studentProfileList.addAll(SessionManager.getInstance().getLoginProfile().getStudents());
        headerView.setVisibility(View.VISIBLE);

        tvDrawerUserName = headerView.findViewById(R.id.tvDrawerUserName);
        tvDrawerUserClass = headerView.findViewById(R.id.tvDrawerUserClass);

        // A student is already selected: the header shows full name and class-section, and that
        // student is removed from the switch list by register number. Example: students A, B, C
        // with B current leave A and C in the list.
        if (SessionManager.getInstance().getCurrentStudentProfile() != null) {
            Student currentStudent = SessionManager.getInstance().getCurrentStudentProfile();
            tvDrawerUserName.setText(currentStudent.getFirstName() + " "
                    + currentStudent.getLastName());
            tvDrawerUserClass.setText(currentStudent.getClassName() + " - " + currentStudent.getSectionName()
            );
            for (int i = 0; i < studentProfileList.size(); i++) {
                if (studentProfileList.get(i).getRegisterNumber().equals(currentStudent.getRegisterNumber())) {
                    studentProfileList.remove(i);
                }
            }
        } else {
            // No selection yet: the first student becomes current, the header shows its name and
            // register number, and it is dropped from the switch list.
            SessionManager.getInstance().setCurrentStudentProfile(studentProfileList.get(0));
            tvDrawerUserName.setText(studentProfileList.get(0).getFirstName() + " "
                    + studentProfileList.get(0).getLastName());
            tvDrawerUserClass.setText(studentProfileList.get(0).getRegisterNumber()
            );
            studentProfileList.remove(0);
        }
        // Tapping the header opens the account picker only when there is at least one other
        // student to switch to.
        layoutUser.setOnClickListener(view -> {
            if (studentProfileList.size() > 0) {
                toggleMenu();
            }
        });

        ivPickerArrow = headerView.findViewById(R.id.ivPickerArrow);
        // A fresh header always starts with the down arrow, matching the menu view shown when the
        // picker is closed.
        ivPickerArrow.setImageResource(R.drawable.ic_arrow_down_white);
        mAdapterUserAccount = new AdapterUserAccount(this, R.layout.item_user_account, studentProfileList, userAccountListener);
        lvUserAccount.setAdapter(mAdapterUserAccount);
        // Each rebuild refetches notifications, so switching students replaces the list with the
        // new student's items.
        loadStudentNotification();

    }

    /**
     * Swaps the drawer between the menu and the account list, turning the arrow up while the
     * picker is open. isPickerShown tracks which one is visible.
     */
    private void toggleMenu() {
        if (!isPickerShown) {
            ivPickerArrow.setImageResource(R.drawable.ic_arrow_up_white);
            setMenuItemsVisible(false);
            isPickerShown = true;
        } else {
            ivPickerArrow.setImageResource(R.drawable.ic_arrow_down_white);
            setMenuItemsVisible(true);
            isPickerShown = false;
        }
    }


    /**
     * true shows the navigation menu and hides the accounts, false does the reverse. Exactly one
     * of the two sections is visible after each call.
     */
    private void setMenuItemsVisible(boolean menuVisible) {
        if (menuVisible) {
            layoutNaviMenu.setVisibility(View.VISIBLE);
            layoutUserAccount.setVisibility(View.GONE);
        } else {
            layoutNaviMenu.setVisibility(View.GONE);
            layoutUserAccount.setVisibility(View.VISIBLE);
        }
    }

    /*
    Navigation Drawer
     */
    AdapterUserAccount.UserAccountListener userAccountListener = new AdapterUserAccount.UserAccountListener() {
        @Override
        public void onViewItem(View view, int position) {
            // The position indexes studentProfileList, the list without the current student. The
            // chosen student is stored as current, and setUserAccount rebuilds that list, so the
            // previous student becomes selectable again.
            Student student = studentProfileList.get(position);
            tvDrawerUserName.setText(student.getFirstName() + " " + student.getLastName());
            tvDrawerUserClass.setText(student.getRegisterNumber());
            SessionManager.getInstance().setCurrentStudentProfile(studentProfileList.get(position));
            setUserAccount();
            // The drawer closes after the switch, and onDrawerClosed then resets the drawer to the
            // menu view.
            onCloseNavigationDrawer();
        }
    };

    /**
     * Opens the login screen as a new task root, clearing this activity and everything beneath it.
     */
    private void logoutUser() {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Closes the drawer only when it is open, so calling it with the drawer closed has no effect.
     */
    public void onCloseNavigationDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    /**
     * The adapter keeps a reference to mDrawerItemList, which loadMenu has already filled.
     */
    private void setMenuAdapter() {
        mAdapterDrawerItem = new AdapterDrawerItem(this, R.layout.item_menu, mDrawerItemList, mDrawerItemListener);
        lvNaviMenu.setAdapter(mAdapterDrawerItem);

        // Starts the session's drawer flag at false. The listener below keeps it in step with open
        // and close events, and onBackPressed clears it too.
        SessionManager.getInstance().setDrawerVisible(false);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                SessionManager.getInstance().setDrawerVisible(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Every close resets the drawer to the menu view and clears isPickerShown, so the
                // next open never starts on the account list.
                setMenuItemsVisible(true);
                isPickerShown = false;
                SessionManager.getInstance().setDrawerVisible(false);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Fixed menu of 13 entries. Their order is the drawer order, and list positions are what the
     * item listener receives.
     */
    private void loadMenu() {
        mDrawerItemList.add(new DrawerItem(1, getString(R.string.menu_user_profile), R.drawable.ic_student_profile));
        mDrawerItemList.add(new DrawerItem(2, getString(R.string.menu_academics), R.drawable.ic_academics));
        mDrawerItemList.add(new DrawerItem(3, getString(R.string.menu_events_and_holidays), R.drawable.ic_events));
        mDrawerItemList.add(new DrawerItem(4, getString(R.string.menu_exam_results), R.drawable.ic_exam_results));
        mDrawerItemList.add(new DrawerItem(5, getString(R.string.menu_daily_activity), R.drawable.ic_student_activity));
        mDrawerItemList.add(new DrawerItem(6, getString(R.string.menu_time_table), R.drawable.ic_timetable));
        mDrawerItemList.add(new DrawerItem(7, getString(R.string.menu_fee_details), R.drawable.ic_fee_details));
        mDrawerItemList.add(new DrawerItem(8, getString(R.string.menu_leave_request), R.drawable.ic_leaverequest));
        mDrawerItemList.add(new DrawerItem(9, getString(R.string.menu_photo_gallery), R.drawable.ic_photo_gallery));
        mDrawerItemList.add(new DrawerItem(10, getString(R.string.menu_feedback), R.drawable.ic_feedback));
        mDrawerItemList.add(new DrawerItem(11, getString(R.string.menu_contact_us), R.drawable.ic_contact_us));
        mDrawerItemList.add(new DrawerItem(12, getString(R.string.menu_download_status), R.drawable.ic_photo_gallery));
        mDrawerItemList.add(new DrawerItem(13, getString(R.string.menu_sign_out), R.drawable.ic_sign_out));
    }


    /**
     * Chooses the action by comparing the tapped item's getItemId() with the menu label strings,
     * checked in order until one matches. An item matching none of them does nothing.
     */
    AdapterDrawerItem.DrawerItemListener mDrawerItemListener = (view, position) -> {

        DrawerItem drawerItem = mDrawerItemList.get(position);
        if (drawerItem.getItemId().equals(getString(R.string.menu_user_profile))) {
            StudentProfileActivity.start(mActivity);
        } else if (drawerItem.getItemId().equals(getString(R.string.menu_academics))) {
            AcademicsActivity.start(mActivity);
        } else if (drawerItem.getItemId().equals(getString(R.string.menu_events_and_holidays))) {
            EventsAndHolidaysListActivity.start(mActivity);
        } else if (drawerItem.getItemId().equals(getString(R.string.menu_exam_results))) {
            ExamListActivity.start(mActivity);
        } else if (drawerItem.getItemId().equals(getString(R.string.menu_time_table))) {
            // Time table and leave request also pass the item's name to the screen they open.
            TimeTableActivity.start(mActivity, drawerItem.getItemName());
        } else if (drawerItem.getItemId().equals(getString(R.string.menu_daily_activity))) {
            DailyActivity.start(mActivity);
        } else if (drawerItem.getItemId().equals(getString(R.string.menu_fee_details))) {
            FeeDetailPaymentActivity.start(mActivity);
        } else if (drawerItem.getItemId().equals(getString(R.string.menu_online_payment))) {
            FeeDetailPaymentActivity.start(mActivity);
        } else if (drawerItem.getItemId().equals(getString(R.string.menu_leave_request))) {
            LeaveAndPermissionActivity.start(mActivity, drawerItem.getItemName());
        } else if (drawerItem.getItemId().equals(getString(R.string.menu_photo_gallery))) {
            PhotoCategoryActivity.start(mActivity);
        } else if (drawerItem.getItemId().equals(getString(R.string.menu_feedback))) {
            FeedbackActivity.start(mActivity);
        } else if (drawerItem.getItemId().equals(getString(R.string.menu_contact_us))) {
            ContactActivity.start(mActivity);
        } else if (drawerItem.getItemId().equals(getString(R.string.menu_download_status))) {
            // Download status is a session toggle, not a screen. Each tap flips the
            // automatic-download flag and shows a toast naming the new mode.
            if (SessionManager.getInstance().getDownloadStatus()) {
                SessionManager.getInstance().setDownloadStatus(false);
                Toast.makeText(mActivity, "Manual Attachment Download Configured", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, "AutoDownload Attachment Configured", Toast.LENGTH_SHORT).show();
                SessionManager.getInstance().setDownloadStatus(true);
            }
        } else if (drawerItem.getItemId().equals(getString(R.string.menu_sign_out))) {
            // Sign out is handed to SessionManager, and this activity does not navigate by itself
            // here.
            SessionManager.getInstance().logoutUser();
        }


    };

    /*
    Notification Item Listener
    */
    AdapterNotification.NotificationItemListener mNotificationItemListener = (view, position) -> {
        // Only the list position goes to the detail screen, along with a Source tag. The receiver
        // presumably reads the item from the same shared data, so the position must stay valid.
        SchoolNotification schoolNotification = mSchoolNotificationList.get(position);
        if (schoolNotification != null) {
            Intent intent = new Intent(mActivity, NotificationDescriptionActivity.class);
            intent.putExtra("Source", "DashboardActivity");
            intent.putExtra("Position", position);
            startActivity(intent);
        }
    };

    /*
    Notification RecyclerView
     */
    private void setUpRecyclerNotification() {
        // Registers this activity for pull-to-refresh and builds a new adapter over
        // mSchoolNotificationList. It runs each time a first page arrives with items.
        swipeRefresh.setOnRefreshListener(this);
        rvNotification.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(this);
        rvNotification.setLayoutManager(mLinearLayoutManager);
        rvNotification.setItemAnimator(new DefaultItemAnimator());
        mAdapterNotification = new AdapterNotification(mNotificationItemListener, mSchoolNotificationList, mActivity);
        rvNotification.setAdapter(mAdapterNotification);
        if (mAdapterNotification != null) {
            mAdapterNotification.notifyDataSetChanged();
        }
        // The scroll listener starts a page request when PaginationListener decides the end is
        // near, and uses isLoading and isLastPage as gates. It bumps currentPage before the
        // request, so the response is handled as that page.
        rvNotification.addOnScrollListener(new PaginationListener(mLinearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage++;
                getNotificationOnLoader();
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
    }


    /**
     * Handles both the first page and later pages. The same method serves both request variants,
     * and currentPage tells them apart.
     */
    @Override
    public void onGetNotificationCompleted(NotificationGetResponse response) {
        // Progress, the refresh spinner and the loading flag are reset for every response,
        // including null and unsuccessful ones.
        hideProgress();
        swipeRefresh.setRefreshing(false);
        isLoading = false;
        // A null or unsuccessful response changes no list and no empty-state view.
        if (response != null) {
            if (response.isSuccess()) {
                Log.i("CURRENT PAGE ", "" + currentPage);
                if (currentPage != 1) {
                    hideProgress();
                }
                // Paging stops once the page counter reaches totalPage, whatever the server
                // returns.
                if (currentPage >= totalPage) {
                    isLastPage = true;
                }
                // Page 1 appends to the backing list and then creates the adapter and scroll
                // listener, but only if the result is non-empty. Later pages go through the
                // adapter built on page 1.
                if (currentPage == 1) {
                    mSchoolNotificationList.addAll(response.getData());
                    if (AppUtil.isListNotEmpty(mSchoolNotificationList)) {
                        setUpRecyclerNotification();
                    }
                } else {
                    mAdapterNotification.addItems(response.getData());
                }
                // Shows the empty layout or the list, depending on whether any notification is
                // loaded after this page.
                if (AppUtil.isListNotEmpty(mSchoolNotificationList)) {
                    layoutEmpty.setVisibility(View.GONE);
                    rvNotification.setVisibility(View.VISIBLE);
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    rvNotification.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public void onGetProfileCompleted(ProfileGetResponse response) {
        // A successful profile must contain at least one student. Otherwise the server message is
        // shown in a dialog and the progress shown by getProfile is hidden.
        if (response != null) {
            if (response.isSuccess() && AppUtil.isListNotEmpty(response.getStudents())) {
                // Stores the whole response as the login profile, which postFcmToken and
                // setUserAccount read later.
                SessionManager.getInstance().setLoginProfile(response);
                // The first student becomes current if none is stored. Otherwise the stored
                // selection is replaced by the fresh object with the same id, so header details
                // reflect this response.
                if (SessionManager.getInstance().getCurrentStudentProfile() == null) {
                    SessionManager.getInstance().setCurrentStudentProfile(response.getStudents().get(0));
                } else {
                    for (Student student : response.getStudents()) {
                        String currentStudentId = SessionManager.getInstance().getCurrentStudentProfile().getId();
                        Log.d("currentStudentId", currentStudentId);
                        if (currentStudentId.equals(student.getId())) {
                            SessionManager.getInstance().setCurrentStudentProfile(student);
                        }
                    }
                }
                // setUserAccount fills the drawer and starts the notification load. The progress
                // left on from getProfile is hidden later in onGetNotificationCompleted.
                setUserAccount();
            } else {
                hideProgress();
                AppUtil.showDialogMessage(mActivity, getString(R.string.school_name), response.getMessage());
            }
        } else {
            hideProgress();
            // A null response counts as a failed call: progress is hidden and a generic error
            // toast is shown.
            ToastUtil.showCenterToast(mActivity, getString(R.string.err_something_went_wrong));
        }
    }

    /**
     * Required by LoginEventSubscriber. The dashboard sends no login request, so it has nothing to
     * do here.
     */
    @Override
    public void onPostLoginCompleted(LoginPostResponse response) {

    }

    @Override
    public void onPostFCMTokenCompleted(FCMTokenPostResponse response) {
        // The token is saved in the session only after the server confirms it. A failed or null
        // reply leaves the stored token unchanged.
        if (response != null) {
            if (response.isSuccess()) {
                SessionManager.getInstance().setFCMToken(FirebaseInstanceId.getInstance().getToken());
                Log.i("## FCM Token Updated ##", "token saved");
            }
        }
    }

    /**
     * Pull-to-refresh restarts paging from page 1 with the last-page flag cleared, then empties
     * the adapter and loads afresh.
     */
    @Override
    public void onRefresh() {
        itemCount = 0;
        currentPage = 1;
        isLastPage = false;
        mAdapterNotification.clear();
        loadStudentNotification();

    }

    /**
     * Fetches the next page after the last loaded item. The cursor is the notification id of the
     * final entry in mSchoolNotificationList, with the page size from limit. This relies on at
     * least one item being loaded, which holds because the scroll listener exists only after a
     * non-empty first page.
     */
    public void getNotificationOnLoader() {

        String start = mSchoolNotificationList.get(mSchoolNotificationList.size() - 1).getNotificationId();
        Log.v("...", "Start After " + start);

        String currentStudentId = SessionManager.getInstance().getCurrentStudentProfile().getId();
        showProgress();
        // The response arrives in onGetNotificationCompleted with currentPage already incremented
        // by loadMoreItems.
        CommunicationManager.getInstance().getNotification(currentStudentId, start, limit, mActivity);
    }

    @OnClick(R.id.ivSearch)
    public void toggleSearchBottomSheet() {
        showBottomSheetDialog();
    }

    /*
    Bottom Sheet Implementation
     */
    public void showBottomSheetDialog() {
        // A new dialog and new views are built on every call, and the field references point to
        // the latest sheet.
        View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet, null);
        bottomSheetDialog = new BottomSheetDialog(mActivity);
        bottomSheetDialog.setContentView(view);

        etSearch = view.findViewById(R.id.etSearch);
        btnSearch = view.findViewById(R.id.btnSearch);
        spinnerNotificationType = view.findViewById(R.id.spinnerNotificationType);
        // The keyboard shows a Done action on the search field.
        etSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        AppUtil.requestFocusOnTouch(etSearch);
        bottomSheetDialog.show();
        // The spinner is filled after show, from the notifications loaded at that moment.
        setSearchNotificationAdapter();
        // The search button dismisses the sheet.
        btnSearch.setOnClickListener(view1 -> {
            bottomSheetDialog.dismiss();

        });
    }

    /*
    Adapter for spinner in search BottomSheet
     */

    private void setSearchNotificationAdapter() {
        // With no notifications loaded, the spinner gets no adapter.
        if (AppUtil.isListNotEmpty(mSchoolNotificationList)) {
            List<String> categoryName = new ArrayList<>();
            for (int position = 0; position < mSchoolNotificationList.size(); position++) {
                // Index 0 contributes the hint entry instead of its own subject. Later items add
                // their subject if it is valid and not yet listed; otherwise they add their
                // category name if there is a category and its name is not yet listed.
                if (position == 0) {
                    categoryName.add(0, "Select Notification Type");
                } else if (!categoryName.contains(mSchoolNotificationList.get(position).getBody().getSubject())) {
                    if (TextUtil.isValidString(mSchoolNotificationList.get(position).getBody().getSubject())) {
                        categoryName.add(mSchoolNotificationList.get(position).getBody().getSubject());
                    } else if (mSchoolNotificationList.get(position).getCategory() != null &&
                            !categoryName.contains(mSchoolNotificationList.get(position).getCategory().getCategoryName())) {
                        categoryName.add(mSchoolNotificationList.get(position).getCategory().getCategoryName());
                    }
                }
            }
            ArrayAdapter<String> adapterType = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item,
                    categoryName) {
                @Override
                public boolean isEnabled(int position) {
                    if (position == 0) {
                        // Disable the first item from Spinner
                        // First item will be use for hint
                        return false;
                    } else {
                        return true;
                    }
                }

                @Override
                public View getDropDownView(int position, View convertView,
                                            ViewGroup p) {
                    View mView = super.getDropDownView(position, convertView, p);
                    TextView mTextView = (TextView) mView;
                    // The hint row is drawn in gray and real entries in black, so the hint looks
                    // inactive.
                    if (position == 0) {
                        mTextView.setTextColor(Color.GRAY);
                    } else {
                        mTextView.setTextColor(Color.BLACK);
                    }
                    return mView;
                }
            };
            adapterType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerNotificationType.setAdapter(adapterType);
        }
    }

    /**
     * Implements every TextWatcher callback as a no-op.
     */
    public class MyTextWatcher implements TextWatcher {

        public MyTextWatcher() {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
        }
    }
    /*
     Notification Channel creation
    */

    private void createChannel(){
        // Notification channels exist only from Android 8. On older versions the method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is NOTIFICATION_ID as a string. Creating a channel with an existing
            // id does not add a second channel, so repeated calls from onCreate and the permission
            // callback are harmless.
            NotificationChannel mnotificationChannel = new NotificationChannel(
                    String.valueOf(NOTIFICATION_ID),
                    "Notification",
                    NotificationManager.IMPORTANCE_HIGH
            );
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(mnotificationChannel);
        }

    }

}
