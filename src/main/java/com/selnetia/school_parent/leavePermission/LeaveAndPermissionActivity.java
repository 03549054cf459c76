/*
 * Hosts a two-page pager of leave requests and permissions for the student held in the session,
 * and lets a parent file either one through a dialog opened from the floating button. Tapping the
 * button inflates a form dialog. Date and time pickers fill its fields, the validators check them,
 * and the form text goes to CommunicationManager together with a copy of the student's class,
 * section and identity. Results come back through the LeavePermissionEventSubscriber callbacks,
 * which hide the progress indicator, dismiss the open dialog on success and notify the matching
 * page again through dispatchPageSelection. The dialog fields, the chosen dates and the
 * alertDialog reference are activity fields shared by the dialog builders, validators and
 * callbacks, so each newly opened dialog replaces the previous one's references.
 */
package com.selnetia.school_parent.leavePermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.api.request.LeavePostRequest;
import com.selnetia.school_parent.api.request.PermissionPostRequest;
import com.selnetia.school_parent.api.response.LeaveRequestDeleteResponse;
import com.selnetia.school_parent.api.response.LeaveRequestGetResponse;
import com.selnetia.school_parent.api.response.LeaveRequestPostResponse;
import com.selnetia.school_parent.api.response.PermissionDeleteResponse;
import com.selnetia.school_parent.api.response.PermissionGetResponse;
import com.selnetia.school_parent.api.response.PermissionPostResponse;
import com.selnetia.school_parent.api.subscriber.LeavePermissionEventSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.app.AdapterFragment;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.leavePermission.fragment.LeaveRequestFragment;
import com.selnetia.school_parent.leavePermission.fragment.PermissionFragment;
import com.selnetia.school_parent.model.Student;
import com.selnetia.school_parent.utils.PageSelectedListener;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.toast.ToastUtil;
import com.selnetia.school_parent.utils.commonutil.validation.InputValidation;
import com.selnetia.school_parent.utils.customui.customView.CustomViewPager;
import com.selnetia.school_parent.utils.session.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Passes itself as the subscriber to CommunicationManager, so the post results for both forms
 * arrive in the callbacks near the end of the class.
 */
public class LeaveAndPermissionActivity extends AppActivity implements LeavePermissionEventSubscriber {
    public static final String LOG_TAG = "LeaveAndPermissionActivity";
    @BindView(R.id.tabLayoutLeaveRequest)
    TabLayout tabLayoutLeaveRequest;
    @BindView(R.id.vpLeaveRequest)
    CustomViewPager vpLeaveRequest;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;
    @BindView(R.id.fabLeaveRequest)
    FloatingActionButton fabLeaveRequest;
    /**
     * Form fields of whichever dialog was opened last. findViewById reassigns them every time a
     * dialog is built, and both dialogs share etReason, so the validators and request builders
     * read the most recently inflated form.
     */
    EditText etName, etMobile, etRelationship, etReason, etDateOnPermission;
    EditText etFromDate, etToDate;
    EditText etStartTime;
    EditText etEndTime;
    Spinner spinnerLeaveType;
    /**
     * Index of the page last reported as selected; -1 means no page has been dispatched yet, so
     * the first dispatch sends no onPageUnSelected.
     */
    private int mSelectedTabPosition = -1;
    /**
     * Set to this at the very start of onCreate and used as the Context for dialogs, inflaters and
     * toasts built inside listeners and lambdas.
     */
    private LeaveAndPermissionActivity mActivity;
    /**
     * Dates chosen in the pickers. selectedDateFrom gates the To picker and sets its lower bound,
     * and a new From date is compared against selectedDateTo.
     */
    Date selectedDateFrom, selectedDateTo, selectedDateOnPermission;
    DatePickerDialog datePickerFrom, datePickerTo, datePickerPermission;
    private Student mStudent;
    /**
     * The dialog most recently built for either form; the post completion callbacks dismiss
     * whatever this holds when a post succeeds.
     */
    private AlertDialog alertDialog;

    /**
     * Launches this screen from another activity, passing the given title under the "Title" extra
     * key.
     */
    public static void start(Activity activity, String title) {
        Intent intent = new Intent(activity, LeaveAndPermissionActivity.class);
        intent.putExtra("Title", title);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_and_permission);
        ButterKnife.bind(this);
        setToolbar();
        // The session student is read before the pager and listeners are set up, and the Apply
        // handlers later read it when building each request.
        mStudent = SessionManager.getInstance().getCurrentStudentProfile();
        setViewPager();
        setOnClickListener();
    }

    private void setToolbar() {
        tvToolbarTitle.setText(getString(R.string.school_name));
        ivBackButton.setImageDrawable(getDrawable(R.drawable.ic_back_white));
        ivBackButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivBackButton)
    public void ivBackButtonClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back first returns to the first tab and leaves the activity only from there. For
        // example, on the Permission tab one press shows Leave Request and a second press
        // finishes.
        if (vpLeaveRequest.getCurrentItem() != 0) {
            vpLeaveRequest.setCurrentItem(0);
        } else {
            super.onBackPressed();
        }
    }

    private void setViewPager() {
        vpLeaveRequest.setEnableSwipe(false);
        createViewPager(vpLeaveRequest);
        // setupWithViewPager builds one tab per adapter page, so setupTabTitle has to run after it
        // because it restyles those tabs.
        tabLayoutLeaveRequest.setupWithViewPager(vpLeaveRequest);
        setupTabTitle();
    }

    /**
     * Tells the page at this position that it is now showing, and the page shown before it that it
     * no longer is. Pages that do not implement PageSelectedListener are skipped.
     */
    private void dispatchPageSelection(int position) {
        PageSelectedListener page = getPage(position);
        if (page != null) {
            page.onPageSelected();
        }
        // The previous page is told it is unselected only when it differs from the new one.
        // Re-dispatching the same position, as the post callbacks can do, repeats onPageSelected
        // without an unselect. Example: with 1 stored, dispatching 0 selects page 0 and then
        // unselects page 1.
        if (mSelectedTabPosition != -1 && mSelectedTabPosition != position) {
            page = getPage(mSelectedTabPosition);
            if (page != null) {
                page.onPageUnSelected();
            }
        }
        mSelectedTabPosition = position;
    }

    /**
     * Looks the page up through the adapter's instantiateItem and returns it only if it implements
     * PageSelectedListener, otherwise null.
     */
    private PageSelectedListener getPage(int position) {
        Object object = vpLeaveRequest.getAdapter().instantiateItem(vpLeaveRequest, position);
        if (!(object instanceof PageSelectedListener)) return null;
        return (PageSelectedListener) object;
    }

    /**
     * Puts the leave page at index 0 and the permission page at index 1. The order matters because
     * the button handler, back handling and post callbacks refer to the pages by these numbers.
     */
    private void createViewPager(ViewPager viewPager) {
        AdapterFragment adapter = new AdapterFragment(getSupportFragmentManager());
        adapter.addFrag(new LeaveRequestFragment(), "LeaveData Request");
        adapter.addFrag(new PermissionFragment(), "Permission");
        viewPager.setAdapter(adapter);
        // Setting the adapter does not pass through the page change listener below, so page 0 is
        // dispatched by hand. Posting it defers the call to a later turn of the main thread's
        // message queue, after onCreate returns.
        vpLeaveRequest.post(() -> dispatchPageSelection(0));
        vpLeaveRequest.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The dispatch is posted rather than run inline, so it runs after the pager has
                // finished handling the selection change.
                vpLeaveRequest.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchPageSelection(position);
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Gives each tab a custom header view. Its title comes from tabItems at the same index, so
     * this list must follow the adapter order: leave first, then permission.
     */
    private void setupTabTitle() {
        List<TabItem> tabItems = new ArrayList<>();
        tabItems.add(new TabItem(getString(R.string.header_leave_request)));
        tabItems.add(new TabItem(getString(R.string.header_permission)));
        for (int i = 0; i < tabLayoutLeaveRequest.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayoutLeaveRequest.getTabAt(i);
            if (tab != null){
                tab.setCustomView(LayoutInflater.from(mActivity).inflate(R.layout.custom_tab_header, tabLayoutLeaveRequest, false));
                if (tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tvTabTitle);
                    textView.setText(tabItems.get(i).getTabTitle());
                    textView.setTextSize(15);
                    // The selector resource is loaded as a ColorStateList, so the title color
                    // changes with the view state as the selector defines.
                    ColorStateList colors = getResources().getColorStateList(R.drawable.selector_textview);
                    textView.setTextColor(colors);
                }
            }
        }
    }

    // The floating button opens the leave dialog on the first page and the permission dialog otherwise
    public void setOnClickListener() {
        vpLeaveRequest.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The floating button's click handler is installed from page scroll callbacks and
                // replaced on each callback with the one for the page at position: the leave
                // dialog for page 0, the permission dialog for any other page.
                if (position == 0) {
                    /*Add Leave Request*/
                    fabLeaveRequest.setOnClickListener(view -> {
                        // Each click inflates a new dialog and rebinds the shared field references
                        // to its views.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
                        View v = LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_add_leave_request, null);
                        alertDialogBuilder.setView(v);
                        etFromDate = v.findViewById(R.id.etStartDate);
                        etToDate = v.findViewById(R.id.etEndDate);
                        etReason = v.findViewById(R.id.etReason);
                        spinnerLeaveType = v.findViewById(R.id.spinnerLeaveType);
                        Button btnApply = v.findViewById(R.id.btnApply);
                        // The date fields are passed to disableEditText, and their text is set
                        // only by the picker listeners below.
                        InputValidation.disableEditText(etFromDate);
                        InputValidation.disableEditText(etToDate);
                        // With Locale.US the digits are ASCII whatever the device locale. This
                        // same text is sent as the start and end dates.
                        final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                        etFromDate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final Calendar newCalendar = Calendar.getInstance();
                                // Calendar.getInstance keeps the current time of day, and set
                                // replaces only year, month and day. monthOfYear is zero-based, as
                                // Calendar expects, so month index 2 formats as 03.
                                datePickerFrom = new DatePickerDialog(mActivity, (view1, year, monthOfYear, dayOfMonth) -> {
                                    Calendar newDate = Calendar.getInstance();
                                    newDate.set(year, monthOfYear, dayOfMonth);
                                    etFromDate.setText(dateFormatter.format(newDate.getTime()));
                                    selectedDateFrom = newDate.getTime();
                                    // A From date on or after the chosen To date blanks the To
                                    // text, which the validator then reports as required. Example:
                                    // with To on the 10th, moving From to the 12th clears To.
                                    if (selectedDateFrom != null && selectedDateTo != null && selectedDateTo.getTime() <= selectedDateFrom.getTime()) {
                                        etToDate.setText("");
                                    }
                                }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
                                // The From picker's minimum is the current moment, so earlier days
                                // cannot be chosen.
                                datePickerFrom.getDatePicker().setMinDate(System.currentTimeMillis());
                                datePickerFrom.show();
                            }
                        });
                        etToDate.setOnClickListener(view1 -> {
                            // The To picker opens only once a From date exists, and its minimum is
                            // that From date; otherwise a toast asks for the From date first.
                            if (selectedDateFrom != null) {
                                final Calendar newCalendar = Calendar.getInstance();
                                datePickerTo = new DatePickerDialog(mActivity, (view11, year, monthOfYear, dayOfMonth) -> {
                                    Calendar newDate = Calendar.getInstance();
                                    newDate.set(year, monthOfYear, dayOfMonth);
                                    etToDate.setText(dateFormatter.format(newDate.getTime()));
                                    selectedDateTo = newDate.getTime();
                                }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
                                datePickerTo.getDatePicker().setMinDate(selectedDateFrom.getTime());
                                datePickerTo.show();
                            } else {
                                ToastUtil.showCenterToast(mActivity, "Select From Date and continue");
                            }
                        });
                        // Kept in the field so onPostLeaveRequestCompleted can dismiss it after a
                        // successful post.
                        alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        btnApply.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Validation runs before the leave type check; if it fails, the
                                // dialog stays open and nothing is sent.
                                if (!validateApplyLeave()) {
                                    return;
                                }
                                // Position -1 means the spinner has no selection.
                                if (spinnerLeaveType.getSelectedItemPosition() == -1) {
                                    ToastUtil.showCenterToast(mActivity, "Select leave type and proceed");
                                } else {
                                    //Post leave request
                                    if (AppUtil.isNetworkAvailable(mActivity)) {
                                        // Without a network nothing is sent and no message
                                        // appears. With one, a progress indicator is shown, and
                                        // the completion callback hides it.
                                        showProgress();
                                        // Class and section come from the session student. The
                                        // nested Student copies only the id (as studentId), the
                                        // first and last name, the contact number (as
                                        // mobileNumber), and the roll and register numbers.
                                        LeavePostRequest request = new LeavePostRequest();
                                        request.setClassId(mStudent.getClassId());
                                        request.setClassName(mStudent.getClassName());
                                        request.setSectionId(mStudent.getSectionId());
                                        request.setSectionName(mStudent.getSectionName());
                                        request.setLeaveType(spinnerLeaveType.getSelectedItem().toString());
                                        request.setStartDate(etFromDate.getText().toString());
                                        request.setEndDate(etToDate.getText().toString());
                                        request.setReason(etReason.getText().toString());
                                        Student student = new Student();
                                        student.setStudentId(mStudent.getId());
                                        student.setFirstName(mStudent.getFirstName());
                                        student.setLastName(mStudent.getLastName());
                                        student.setMobileNumber(mStudent.getContactNumber());
                                        student.setRollNumber(mStudent.getRollNumber());
                                        student.setRegisterNumber(mStudent.getRegisterNumber());
                                        request.setStudent(student);
                                        // This activity is passed as subscriber, so the answer
                                        // arrives in onPostLeaveRequestCompleted.
                                        CommunicationManager.getInstance().postLeaveRequest(request, LeaveAndPermissionActivity.this);
                                    }
                                }
                            }
                        });
                    });
                } else {
                    // For the permission page the form collects a pickup person, a date, and a
                    // start and end time.
                    fabLeaveRequest.setOnClickListener(view -> {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
                        View v = LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_add_permission, null);
                        alertDialogBuilder.setView(v);
                        etName = v.findViewById(R.id.etName);
                        etMobile = v.findViewById(R.id.etMobile);
                        etRelationship = v.findViewById(R.id.etRelationship);
                        etReason = v.findViewById(R.id.etReason);
                        etDateOnPermission = v.findViewById(R.id.etDateOnPermission);
                        etStartTime = v.findViewById(R.id.etStartTime);
                        etEndTime = v.findViewById(R.id.etEndTime);
                        Button btnApply = v.findViewById(R.id.btnApply);
                        // Name and relationship accept only ASCII letters and spaces.
                        nameInputRestriction(etName);
                        nameInputRestriction(etRelationship);
                        InputValidation.disableEditText(etDateOnPermission);
                        final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                        // Each time field opens its own time picker; the boolean only chooses the
                        // dialog title.
                        etStartTime.setOnClickListener(view1 -> setTimePicker(etStartTime, true));
                        etEndTime.setOnClickListener(view1 -> setTimePicker(etEndTime, false));
                        etDateOnPermission.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final Calendar newCalendar = Calendar.getInstance();
                                datePickerPermission = new DatePickerDialog(mActivity, (view1, year, monthOfYear, dayOfMonth) -> {
                                    Calendar newDate = Calendar.getInstance();
                                    newDate.set(year, monthOfYear, dayOfMonth);
                                    etDateOnPermission.setText(dateFormatter.format(newDate.getTime()));
                                    selectedDateOnPermission = newDate.getTime();
                                }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
                                // As with the From date, the permission date cannot be earlier
                                // than the current moment.
                                datePickerPermission.getDatePicker().setMinDate(System.currentTimeMillis());
                                datePickerPermission.show();
                            }
                        });
                        alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        btnApply.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The checks cover name, mobile, relationship, date and reason; if
                                // any fails, the dialog stays open and nothing is sent.
                                if (!validateApplyPermission()) {
                                    return;
                                } else {
                                    //Post Permission request
                                    if (AppUtil.isNetworkAvailable(mActivity)) {
                                        showProgress();
                                        PermissionPostRequest request = new PermissionPostRequest();
                                        request.setClassId(mStudent.getClassId());
                                        request.setClassName(mStudent.getClassName());
                                        request.setSectionId(mStudent.getSectionId());
                                        request.setSectionName(mStudent.getSectionName());
                                        request.setDate(etDateOnPermission.getText().toString());
                                        request.setStartTime(etStartTime.getText().toString());
                                        request.setEndTime(etEndTime.getText().toString());
                                        request.setReason(etReason.getText().toString());
                                        Student student = new Student();
                                        student.setStudentId(mStudent.getId());
                                        student.setFirstName(mStudent.getFirstName());
                                        student.setLastName(mStudent.getLastName());
                                        student.setMobileNumber(mStudent.getContactNumber());
                                        student.setRollNumber(mStudent.getRollNumber());
                                        student.setRegisterNumber(mStudent.getRegisterNumber());
                                        request.setStudent(student);
                                        // The pickup person's name, mobile and relationship are
                                        // taken as typed from the form fields.
                                        PermissionPostRequest.PickupPerson pickupPerson = new PermissionPostRequest.PickupPerson();
                                        pickupPerson.setName(etName.getText().toString());
                                        pickupPerson.setMobile(etMobile.getText().toString());
                                        pickupPerson.setRelationship(etRelationship.getText().toString());
                                        request.setPickupPerson(pickupPerson);
                                        // The answer arrives in onPostPermissionCompleted.
                                        CommunicationManager.getInstance().postPermissionRequest(request, LeaveAndPermissionActivity.this);
                                    }
                                }
                            }
                        });
                    });
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Opens a time picker preset to the current hour and minute and writes the chosen time into et
     * as hh:mm followed by AM or PM.
     */
    private void setTimePicker(TextView et, boolean mFromTime) {
        Calendar myCalender = Calendar.getInstance();
        int hour = myCalender.get(Calendar.HOUR_OF_DAY);
        int minute = myCalender.get(Calendar.MINUTE);
        TimePickerDialog.OnTimeSetListener myTimeListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                // The field is updated only when the picker view reports that it is shown.
                if (view.isShown()) {
                    myCalender.set(Calendar.HOUR_OF_DAY, hour);
                    myCalender.set(Calendar.MINUTE, minute);
                    String HourStr = "AM";
                    // Converts the 24-hour value: 0 becomes 12 AM, 12 stays 12 PM, 13 to 23 lose
                    // 12 and become PM, and the rest stay AM. Example: 15 and 5 give "03:05 PM",
                    // and 0 and 30 give "12:30 AM".
                    if (hour == 0) {
                        hour = hour + (12);
                    } else if (hour == 12) {
                        HourStr = "PM";
                    } else if (hour > 12) {
                        hour = hour - (12);
                        HourStr = "PM";
                    }
                    et.setText(convertDate(hour) + ":" + convertDate(minute) + " " + HourStr);
                }
            }
        };
        // Passing false for is24HourView makes the picker offer AM and PM, matching the 12-hour
        // text written above.
        TimePickerDialog timePickerDialog = new TimePickerDialog(mActivity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, myTimeListener, hour, minute, false);
        if (mFromTime)
            timePickerDialog.setTitle("Select Start Time:");
        else
            timePickerDialog.setTitle("Select End Time:");
        timePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        timePickerDialog.show();
    }

    // Allows only letters and spaces
    private void nameInputRestriction(EditText editText) {
        // DigitsKeyListener accepts only the listed characters, so digits and punctuation cannot
        // be typed. The raw input type then asks for a person-name keyboard variation without
        // replacing that listener.
        editText.setKeyListener(DigitsKeyListener.getInstance("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz "));
        editText.setRawInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
    }

    /**
     * Left-pads a value below 10 with one zero for two-digit display: 7 gives "07" and 12 gives
     * "12".
     */
    public String convertDate(int date) {
        if (date >= 10)
            return String.valueOf(date);
        else
            return "0" + String.valueOf(date);

    }

    /**
     * Uses & rather than &&, so every check runs, each with its own error text, even after an
     * earlier one fails.
     */
    private boolean validateApplyLeave() {
        return isValidFromDate() &
                isValidToDate() &
                isValidReason();
    }

    /**
     * Same non-short-circuit & as the leave validation, so all five fields are checked on each
     * Apply.
     */
    private boolean validateApplyPermission() {
        return isValidName() &
                isValidMobile() &
                isValidRelationship() &
                isValidDateOnPermission() &
                isValidReason();
    }

    /**
     * Each validator hands its field and error text to InputValidation and returns that result.
     */
    private boolean isValidFromDate() {
        return InputValidation.isFieldNotEmpty(etFromDate, getString(R.string.err_field_required));
    }

    private boolean isValidToDate() {
        return InputValidation.isFieldNotEmpty(etToDate, getString(R.string.err_field_required));
    }

    private boolean isValidName() {
        return InputValidation.isFieldNotEmpty(etName, getString(R.string.err_field_required));
    }

    /**
     * The mobile field uses a number check with its own error text instead of the not-empty check.
     */
    private boolean isValidMobile() {
        return InputValidation.isMobileNumberValid(etMobile, getString(R.string.err_invalid_mobNumber));
    }

    private boolean isValidRelationship() {
        return InputValidation.isFieldNotEmpty(etRelationship, getString(R.string.err_field_required));
    }

    /**
     * etReason points at the reason field of whichever dialog was inflated last, so both forms
     * share this check.
     */
    private boolean isValidReason() {
        return InputValidation.isFieldNotEmpty(etReason, getString(R.string.err_field_required));
    }

    private boolean isValidDateOnPermission() {
        return InputValidation.isFieldNotEmpty(etDateOnPermission, getString(R.string.err_field_required));
    }



    @Override
    public void onGetLeaveRequestCompleted(LeaveRequestGetResponse leaveData) {

    }

    @Override
    public void onGetPermissionCompleted(PermissionGetResponse permissionData) {

    }

    /**
     * Progress is hidden first in every case. On success the dialog held in alertDialog is
     * dismissed, page 0 is dispatched again and the server message is shown. On failure only the
     * server message is shown. A null response shows a generic error and leaves the dialog open.
     */
    @Override
    public void onPostLeaveRequestCompleted(LeaveRequestPostResponse leavePostResponse) {
        hideProgress();
        if (leavePostResponse != null) {
            if (leavePostResponse.isSuccess()) {
                alertDialog.dismiss();
                // Calls page 0's onPageSelected again; if page 0 is already the stored position,
                // no page gets onPageUnSelected.
                dispatchPageSelection(0);
                ToastUtil.showCenterToast(mActivity, leavePostResponse.getMessage());
            } else {
                ToastUtil.showCenterToast(mActivity, leavePostResponse.getMessage());
            }
        } else {
            ToastUtil.showCenterToast(mActivity, getString(R.string.err_something_went_wrong));
        }
    }

    @Override
    public void onDeleteLeaveRequestCompleted(LeaveRequestDeleteResponse leaveDeleteRes) {

    }

    /**
     * Same flow as the leave callback, except that page 1 is dispatched again on success.
     */
    @Override
    public void onPostPermissionCompleted(PermissionPostResponse permissionPostResponse) {
        hideProgress();
        if (permissionPostResponse != null) {
            if (permissionPostResponse.isSuccess()) {
                alertDialog.dismiss();
                dispatchPageSelection(1);
                ToastUtil.showCenterToast(mActivity, permissionPostResponse.getMessage());
            } else {
                ToastUtil.showCenterToast(mActivity, permissionPostResponse.getMessage());
            }
        } else {
            ToastUtil.showCenterToast(mActivity, getString(R.string.err_something_went_wrong));
        }
    }

    @Override
    public void onDeletePermissionRequestCompleted(PermissionDeleteResponse permissionDeleteResponse) {

    }

    /**
     * Holds one tab header title, which setupTabTitle reads by tab index.
     */
    private static class TabItem {
        private String tabTitle;

        TabItem(String tabTitle) {
            this.tabTitle = tabTitle;
        }

        String getTabTitle() {
            return tabTitle;
        }

        public void setTabTitle(String tabTitle) {
            this.tabTitle = tabTitle;
        }
    }
}
