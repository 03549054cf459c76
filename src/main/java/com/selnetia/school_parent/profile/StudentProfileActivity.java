/*
 * Shows the profile of the student currently selected in the session. onCreate inflates the
 * layout, binds the views, styles the toolbar and then asks CommunicationManager for that student
 * by ID, passing itself as the StudentEventSubscriber. The answer arrives in
 * onGetStudentCompleted, which hides the progress indicator and either fills the profile panel
 * through initViews or swaps it for the empty panel. The session's current student profile must be
 * set both to launch the screen and to send the request.
 */
package com.selnetia.school_parent.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.api.response.StudentGetResponse;
import com.selnetia.school_parent.api.subscriber.StudentEventSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.model.Student;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.calendar.CalendarUtil;
import com.selnetia.school_parent.utils.commonutil.text.TextUtil;
import com.selnetia.school_parent.utils.session.SessionManager;

public class StudentProfileActivity extends AppActivity implements StudentEventSubscriber {

    public static final String LOG_TAG = "StudentProfileActivity";

    @BindView(R.id.tvAdmissionNo)
    TextView tvAdmissionNo;
    @BindView(R.id.tvDob)
    TextView tvDob;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvStudentName)
    TextView tvStudentName;
    @BindView(R.id.tvClassSection)
    TextView tvClassSection;
    @BindView(R.id.tvRollNumber)
    TextView tvRollNumber;
    @BindView(R.id.ivActionLogo)
    ImageView ivActionLogo;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.lvProfile)
    LinearLayout lvProfile;
    @BindView(R.id.lvEmpty)
    LinearLayout lvEmpty;
    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    /**
     * Holds this instance, set at the very start of onCreate, and used both as the Context and as
     * the subscriber that receives the response.
     */
    private StudentProfileActivity mActivity;

    public StudentProfileActivity() {
    }

    /**
     * Launches the screen only when the session has a current student profile; otherwise the call
     * does nothing and the caller gets no feedback.
     */
    public static void start(Activity activity) {
        if (SessionManager.getInstance().getCurrentStudentProfile() != null) {
            activity.startActivity(new Intent(activity, StudentProfileActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        mActivity = this;
        super.onCreate(savedInstance);
        // The layout must be inflated before ButterKnife.bind, and bind must run before setToolbar
        // and the request, because both touch bound views.
        setContentView(R.layout.activity_student_profile);
        ButterKnife.bind(this);
        setToolbar();
        getStudentById();
    }

    public void getStudentById() {
        // When offline or with no current profile, no request is sent and no progress is shown, so
        // the panels keep whatever visibility the layout gives them.
        if ( AppUtil.isNetworkAvailable(mActivity) && SessionManager.getInstance().getCurrentStudentProfile() != null) {
            Student studentProfile = SessionManager.getInstance().getCurrentStudentProfile();
            showProgress();
            // The response is delivered to onGetStudentCompleted on this activity, which is where
            // the progress shown above is hidden.
            CommunicationManager.getInstance().getStudentById(studentProfile.getId(), mActivity);
        }
    }

    /**
     * A null data object leaves every field as the layout set it.
     */
    private void initViews(StudentGetResponse.StudentData data) {
        if (data != null) {
            tvStudentName.setText(data.getFirstName() + " " + data.getLastName());
            tvRollNumber.setText(data.getRollNumber());
            tvAdmissionNo.setText(data.getRegisterNumber());
            tvClassSection.setText(data.getClassName() + " - " + data.getSectionName());
            // Reformats the date of birth from one CalendarUtil pattern to another for display.
            tvDob.setText(CalendarUtil.parse(data.getDob(), CalendarUtil.DATE_FORMAT_DD_MM_YYYY, CalendarUtil.USER_DATE_FORMAT2));
            tvEmail.setText(data.getFatherEmail());
            tvMobile.setText(data.getContactNumber());
            // The door number and its trailing comma are added only when valid: door "12", city
            // "Salem" and pincode "636001" give "12, Salem - 636001. ", and without a door number
            // the result is "Salem - 636001. ".
            String address = TextUtil.isValidString(data.getDoorNo()) ? data.getDoorNo() + ", " : "";
            address = address + data.getCity() + " - " + data.getPincode() + ". ";
            tvAddress.setText(address);
        }
    }


    public void setToolbar() {
        tvToolbarTitle.setText(getString(R.string.menu_user_profile));
        ivBackButton.setImageDrawable(getDrawable(R.drawable.ic_back_white));
        ivBackButton.setVisibility(View.VISIBLE);
        ivActionLogo.setImageDrawable(getDrawable(R.drawable.ic_student_profile));
        ImageViewCompat.setImageTintList(ivActionLogo, ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.white)));
        // The logo is sized through its layout params; since this runs in onCreate before the
        // first layout pass, the new width and height are used when the view is first measured.
        int dimension= (int) getResources().getDimension(R.dimen.dimen_custom_toolbar_logo);
        ivActionLogo.getLayoutParams().width=dimension;
        ivActionLogo.getLayoutParams().height=dimension;
    }


    @OnClick(R.id.ivBackButton)
    public void ivBackButtonClicked() {
        finish();
    }

    @Override
    public void onGetStudentCompleted(StudentGetResponse response) {
        hideProgress();
        // A failed response shows the server message in the empty panel; a null response shows the
        // same panel but leaves the error text unchanged.
        if (response != null) {
            if (response.isSuccess()) {
                lvProfile.setVisibility(View.VISIBLE);
                lvEmpty.setVisibility(View.GONE);
                initViews(response.getData());
            } else {
                tvErrorMessage.setText(response.getMessage());
                lvProfile.setVisibility(View.GONE);
                lvEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            lvProfile.setVisibility(View.GONE);
            lvEmpty.setVisibility(View.VISIBLE);
        }
    }


}
