/*
 * Shows a feedback form for the student held in the session and posts the typed feedback to the
 * server. onCreate binds the views, sets the toolbar and reads the current student profile into
 * mStudent. The send button checks the feedback field, builds a FeedbackRequest from the student
 * and the text, and hands it to CommunicationManager with this activity as the subscriber. The
 * reply comes back through onPostFeedbackCompleted, which hides the progress shown before sending,
 * then either closes the screen with a toast or shows an error dialog.
 */
package com.selnetia.school_parent.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.api.request.FeedbackRequest;
import com.selnetia.school_parent.api.response.FeedbackPostResponse;
import com.selnetia.school_parent.api.subscriber.FeedbackEventSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.model.Student;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.text.TextUtil;
import com.selnetia.school_parent.utils.commonutil.toast.ToastUtil;
import com.selnetia.school_parent.utils.commonutil.validation.InputValidation;
import com.selnetia.school_parent.utils.session.SessionManager;

public class FeedbackActivity extends AppActivity implements FeedbackEventSubscriber {

    /*-----------------------------------
      ------------ Constants ------------
      --------------------------------- */
    public static final String LOG_TAG = FeedbackActivity.class.getSimpleName();

    /*-----------------------------------
      ------------- Fields --------------
      --------------------------------- */
    private FeedbackActivity mActivity;
    /**
     * Stays null when the session holds no student profile, and in that case btnSendClicked sends
     * nothing.
     */
    Student mStudent;


    /*-----------------------------------
      -------------- View ---------------
      --------------------------------- */
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;
    @BindView(R.id.etParentName)
    EditText etParentName;
    @BindView(R.id.etFeedback)
    EditText etFeedback;

    /*-----------------------------------
      ------------ Methods --------------
      --------------------------------- */

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mActivity serves as the Context for network and UI helpers and as the
        // FeedbackEventSubscriber passed to postFeedback.
        mActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // ButterKnife.bind must follow setContentView because it looks the bound views up in the
        // inflated layout, and setToolbar below uses the fields it fills.
        ButterKnife.bind(this);
        setToolbar();
        setInputLayout();
        // The profile is read once here, so a student chosen later is not seen until this screen
        // is created again.
        if (SessionManager.getInstance().getCurrentStudentProfile() != null){
            mStudent = SessionManager.getInstance().getCurrentStudentProfile();
        }

    }

    private void setInputLayout() {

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

    @OnClick(R.id.btnSend)
    public void btnSendClicked() {
        // validateForm puts the required-field error on an empty feedback field, and the send
        // stops there.
        if (!validateForm()) {
            return;
        }
        // With no network or no current student, nothing is sent and no message is shown on this
        // screen.
        if (AppUtil.isNetworkAvailable(mActivity) && mStudent != null) {
            showProgress();
            FeedbackRequest request = new FeedbackRequest();
            request.setStudentId(mStudent.getId());
            // A missing last name becomes an empty string and trim drops the trailing space, so a
            // first name of "Ann" with no last name is sent as "Ann" rather than "Ann ".
            String lastName = TextUtil.isValidString(mStudent.getLastName()) ? mStudent.getLastName() : "";
            request.setStudentName((mStudent.getFirstName() + " " + lastName).trim());
            request.setRegisterNumber(mStudent.getRegisterNumber());
            request.setParentName(AppUtil.isStringEmpty(mStudent.getFatherFirstName()));
            request.setFeedback(AppUtil.isStringEmpty(etFeedback.getText().toString()));
            request.setSourceFrom("Parent");
            // The reply is delivered to onPostFeedbackCompleted, which must hide the progress
            // shown above.
            CommunicationManager.getInstance().postFeedback(request, mActivity);
        }

    }

    private boolean validateForm() {
        boolean isValid = true;
        // With &= every check runs and the form passes only if each one does; feedback is
        // currently the only check.
        isValid &= isValidFeedback();
        return isValid;
    }

    private boolean isValidFeedback() {
        return InputValidation.isFieldNotEmpty(etFeedback, getString(R.string.err_field_required));
    }

    private boolean isValidParentName() {
        return InputValidation.isFieldNotEmpty(etParentName, getString(R.string.err_field_required));
    }

    @Override
    public void onPostFeedbackCompleted(FeedbackPostResponse feedbackPostResponse) {
        // Progress is hidden first so that it is cleared in every branch below.
        hideProgress();
        if (feedbackPostResponse != null) {
            // The toast is shown on success and on failure, so a server message is seen either
            // way; on failure the screen stays open for another try.
            if (feedbackPostResponse.isSuccess())
                mActivity.finish();
            ToastUtil.showCenterToast(mActivity, feedbackPostResponse.getMessage());
        } else {
            // A null response gets a generic error dialog with an empty title.
            AppUtil.showDialogMessage(mActivity, "", getString(R.string.err_something_went_wrong));
        }
    }
}
