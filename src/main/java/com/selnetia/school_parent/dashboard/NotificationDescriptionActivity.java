/*
 * Shows the current student's notifications as swipeable pages, one NotificationDetailFragment
 * each, with left and right arrows to step between them. onCreate reads the launch extras and
 * calls loadStudentNotification, and results arrive in onGetNotificationCompleted. A page with at
 * least limit items leads to loadAnotherNotification, which asks for items after the last one
 * held. Results build up in mSchoolNotificationList until a shorter page arrives, and then the
 * pager is built.
 */
package com.selnetia.school_parent.dashboard;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.api.response.NotificationGetResponse;
import com.selnetia.school_parent.api.subscriber.NotificationEventSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.app.AdapterFragment;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.dashboard.fragment.NotificationDetailFragment;
import com.selnetia.school_parent.model.SchoolNotification;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.permission.PermissionHelper;
import com.selnetia.school_parent.utils.commonutil.text.TextUtil;
import com.selnetia.school_parent.utils.commonutil.toast.ToastUtil;
import com.selnetia.school_parent.utils.customui.customView.CustomViewPager;
import com.selnetia.school_parent.utils.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class NotificationDescriptionActivity extends AppActivity implements
        NotificationEventSubscriber {
    public static final String LOG_TAG = NotificationDescriptionActivity.class.getSimpleName();
    /**
     * Holds every page received so far; loadStudentNotification replaces it, so the list taken
     * from the intent is dropped once a request starts.
     */
    private List<SchoolNotification> mSchoolNotificationList = new ArrayList<>();
    /**
     * Index of the page to open first, and also the index handed to every fragment.
     */
    private int position;
    @BindView(R.id.vpNotify)
    CustomViewPager viewPager;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;
    @BindView(R.id.ivArrowLeft)
    ImageView ivArrowLeft;
    @BindView(R.id.ivArrowRight)
    ImageView ivArrowRight;
    Context context;
    private NotificationDescriptionActivity mActivity;
    /**
     * Page size for requests: a response with this many items or more is taken to mean more may
     * follow.
     */
    private int limit = 20;
    private String KEY_SOURCE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        context = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_description);
        ButterKnife.bind(this);

        KEY_SOURCE = getIntent().getExtras().getString("Source");
        // The Position extra is used only when the launcher reports itself as DashboardActivity;
        // any other source opens at page 0.
        if (TextUtil.isValidString(KEY_SOURCE) && KEY_SOURCE.equals("DashboardActivity")) {
            position = getIntent().getIntExtra("Position", 0);
        }

        mSchoolNotificationList = getIntent().getParcelableArrayListExtra("NotificationList");
        setToolbar();
        loadStudentNotification();
        PermissionHelper.storagePermission(context);
    }


    private void setToolbar() {
        tvToolbarTitle.setText(getString(R.string.school_name));
        ivBackButton.setImageDrawable(getDrawable(R.drawable.ic_back_white));
        ivBackButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivBackButton)
    public void ivBackButtonClicked() {
        finish();
    }

    private void setTitle(String name) {
        tvToolbarTitle.setText(name);
    }

    private void loadStudentNotification() {
        // When offline or when no student profile is selected, no request is sent and no pager is
        // built.
        if (AppUtil.isNetworkAvailable(mActivity) && SessionManager.getInstance().getCurrentStudentProfile() != null) {
            String id = SessionManager.getInstance().getCurrentStudentProfile().getId();
            showProgress();
            // Starts from an empty list so the pages appended in onGetNotificationCompleted don't
            // mix with the intent's list.
            mSchoolNotificationList = new ArrayList<>();
            if (TextUtil.isValidString(id)) {
                CommunicationManager.getInstance().getNotification(id, mActivity);
            } else {
                hideProgress();
                ToastUtil.showCenterToast(mActivity, "Current Student Not Found");
            }
        }
    }

    private void setViewPager(List<SchoolNotification> schoolNotificationList) {
        viewPager.setEnableSwipe(true);
        createViewPager(viewPager, schoolNotificationList);
        // Example: with 5 notifications and position 4, the pager opens on the last page, the left
        // arrow shows, and the right arrow hides because 4 == 5 - 1.
        viewPager.setCurrentItem(position);
        if (position == 0) {
            ivArrowLeft.setVisibility(View.GONE);
        } else {
            ivArrowLeft.setVisibility(View.VISIBLE);
        }
        if (mSchoolNotificationList != null && position == mSchoolNotificationList.size() - 1) {
            ivArrowRight.setVisibility(View.GONE);
        } else {
            ivArrowRight.setVisibility(View.VISIBLE);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Applies the same arrow rule again for each selected page; this parameter shadows
                // the field, so the field keeps the starting index.
                if (position == 0) {
                    ivArrowLeft.setVisibility(View.GONE);
                } else {
                    ivArrowLeft.setVisibility(View.VISIBLE);
                }
                if (mSchoolNotificationList != null && position == mSchoolNotificationList.size() - 1) {
                    ivArrowRight.setVisibility(View.GONE);
                } else {
                    ivArrowRight.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void createViewPager(ViewPager pager, List<SchoolNotification> schoolNotificationList) {
        AdapterFragment adapter = new AdapterFragment(getSupportFragmentManager());
        for (SchoolNotification schoolNotification : schoolNotificationList) {
            // Each fragment receives the starting index rather than its own index, and page titles
            // are empty.
            adapter.addFrag(NotificationDetailFragment.newInstance(schoolNotification, position), "");
        }
        pager.setAdapter(adapter);
    }

    @OnClick(R.id.ivArrowLeft)
    public void ivArrowLeftClicked() {
        // ViewPager clamps an index outside its range, so stepping past either end stays on the
        // edge page.
        viewPager.setCurrentItem(getItem(-1), true);
    }

    @OnClick(R.id.ivArrowRight)
    public void ivArrowRightClicked() {
        viewPager.setCurrentItem(getItem(+1), true);
    }

    /**
     * Returns the current index shifted by i, for example 3 + (-1) = 2.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    @Override
    public void onGetNotificationCompleted(NotificationGetResponse response) {
        hideProgress();
        if (response != null) {
            if (response.isSuccess()) {
                List<SchoolNotification> schoolNotificationList = response.getData();
                if (AppUtil.isListNotEmpty(schoolNotificationList)) {
                    // Only a non-empty page is appended, so an empty follow-up leaves the gathered
                    // items unchanged.
                    mSchoolNotificationList.addAll(schoolNotificationList);
                }
                if (!mSchoolNotificationList.isEmpty()) {
                    // Example with limit 20: a first page of 20 items triggers a request after the
                    // 20th item. If 7 come back, the pager shows 27 items. If the final full page
                    // ends exactly at 20, one extra request returns fewer items.
                    if (schoolNotificationList.size() >= limit) {
                        loadAnotherNotification();
                    } else {
                        setViewPager(mSchoolNotificationList);
                        getFragmentManager().beginTransaction().addToBackStack(LOG_TAG);

                    }
                }

            }
        }
    }

    private void loadAnotherNotification() {
        // The last item's id serves as the cursor, so each request continues after everything
        // already appended.
        String startAfter = mSchoolNotificationList.get(mSchoolNotificationList.size() - 1).getNotificationId();
        Log.v("...", "Start After " + startAfter);
        String id = SessionManager.getInstance().getCurrentStudentProfile().getId();
        showProgress();
        CommunicationManager.getInstance().getNotification(id, startAfter, limit, mActivity);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 512 is handled here: a grant just logs, while a denial or a cancelled
        // request (empty results) shows a toast.
        if (requestCode == 512) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("TAG", "onRequestPermissionsResult: ");
            } else {
                // Permission was denied or request was cancelled
                Toast.makeText(mActivity, "Permission is required to Download the file", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
