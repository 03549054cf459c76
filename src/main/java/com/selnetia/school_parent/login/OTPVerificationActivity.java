/*
 * Finishes phone sign-in with a code the user types. It reads the verification id, resend token
 * and number from the start Intent, asks Firebase again to verify the number, and keeps the newest
 * id from onCodeSent. Verify builds a credential from that id and the entered code, signs in,
 * stores the Firebase ID token as the API token and requests the profile. onGetProfileCompleted
 * then saves the profile and first student and clears the task into the dashboard. mActivity
 * stands in for this inside the anonymous callbacks.
 */
package com.selnetia.school_parent.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.api.response.FCMTokenPostResponse;
import com.selnetia.school_parent.api.response.LoginPostResponse;
import com.selnetia.school_parent.api.response.ProfileGetResponse;
import com.selnetia.school_parent.api.subscriber.LoginEventSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.api.utils.Constant;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.dashboard.DashboardActivity;
import com.selnetia.school_parent.utils.FirebaseUtil;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.text.TextUtil;
import com.selnetia.school_parent.utils.commonutil.toast.ToastUtil;
import com.selnetia.school_parent.utils.commonutil.validation.InputValidation;
import com.selnetia.school_parent.utils.session.SessionManager;

import java.util.concurrent.TimeUnit;

/**
 * Implements LoginEventSubscriber so CommunicationManager can deliver the profile response to
 * onGetProfileCompleted.
 */
public class OTPVerificationActivity extends AppActivity implements LoginEventSubscriber {

    public static final String LOG_TAG = OTPVerificationActivity.class.getSimpleName();

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;

    @BindView(R.id.otpLoginTextLayout)
    TextInputLayout otpLoginTextLayout;
    @BindView(R.id.codeLoginTextLayout)
    TextInputLayout codeLoginTextLayout;

    @BindView(R.id.etLoginOtp)
    EditText etLoginOtp;
    @BindView(R.id.etLoginCode)
    EditText etLoginCode;

    private OTPVerificationActivity mActivity;
    /**
     * Assigned in doAutoAuthVerification during onCreate; signInWithCredential relies on that
     * having run.
     */
    private FirebaseAuth auth;
    //Verification id received from Firebase once the code has been sent
    private String mVerificationID;
    /**
     * The callbacks passed to verifyPhoneNumber; they overwrite mVerificationID and mResendToken
     * when a code is sent.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    private PhoneAuthProvider.ForceResendingToken mResendToken;

    /**
     * Intent extra keys shared by start and doAutoAuthVerification; changing one means both sides
     * must use the new key.
     */
    private static final String KEY_VERIFICATION_ID = "KEY_VERIFICATION_ID";
    private static final String KEY_RESENDING_TOKEN = "KEY_RESENDING_TOKEN";
    private static final String KEY_MOBILE_NUMBER = "KEY_MOBILE_NUMBER";

    /**
     * Used once a code was sent; all three values are nullable and are written as extras even when
     * null.
     */
    public static void start(Activity activity, @Nullable String verificationID, @Nullable PhoneAuthProvider.ForceResendingToken resendToken, @Nullable String mobileNumber) {
        Intent intent = new Intent(activity, OTPVerificationActivity.class);
        intent.putExtra(KEY_VERIFICATION_ID, verificationID);
        intent.putExtra(KEY_RESENDING_TOKEN, resendToken);
        intent.putExtra(KEY_MOBILE_NUMBER, mobileNumber);
        activity.startActivity(intent);
    }

    /**
     * Starts the screen with no extras, so doAutoAuthVerification reads null for the id, the token
     * and the number.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, OTPVerificationActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        ButterKnife.bind(this);
        setToolbar();
        AppUtil.requestFocusOnTouch(etLoginOtp);
        // When the OTP field gains focus, the code field becomes focusable by key and by touch;
        // losing focus changes nothing.
        etLoginOtp.setOnFocusChangeListener((view, b) -> {
            if (b) {
                etLoginCode.setFocusable(true);
                etLoginCode.setFocusableInTouchMode(true);
            }
        });
        // The keyboard's Done action runs the same path as the Verify button and consumes the
        // event.
        etLoginOtp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    btnVerifyClicked();
                    return true;
                }
                return false;
            }
        });

        // Runs on each onCreate, including a recreation, so verifyPhoneNumber is called again each
        // time.
        doAutoAuthVerification();
    }

    /**
     * Starts with the id and resend token from the extras, then requests a new code with a
     * 60-second timeout. onCodeSent replaces both, so Verify uses the newest id. A failure is
     * shown as a toast; the completion callback does nothing here.
     */
    private void doAutoAuthVerification() {
        auth = FirebaseAuth.getInstance();
        // Until onCodeSent fires, Verify pairs the entered code with this id from the login
        // screen.
        mVerificationID = getIntent().getStringExtra(KEY_VERIFICATION_ID);
        mResendToken = getIntent().getParcelableExtra(KEY_RESENDING_TOKEN);

        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            // Left empty, so an instant or auto-retrieved verification does not sign in from this
            // screen; the user must press Verify.
            @Override
            public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                hideProgress();
                Toast.makeText(mActivity, FirebaseUtil.getFormattedMessage(e).getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                hideProgress();
                mVerificationID = s;
                mResendToken = forceResendingToken;
                Toast.makeText(mActivity, "Code sent successfully", Toast.LENGTH_LONG).show();
            }
        };

        PhoneAuthProvider
                .getInstance()
                .verifyPhoneNumber(getIntent().getStringExtra(KEY_MOBILE_NUMBER), 60,
                        TimeUnit.SECONDS,
                        mActivity,
                        mCallbacks);
    }

    private void setToolbar() {
        tvToolbarTitle.setText(getString(R.string.label_otp_verify));
    }

    /**
     * Requires a non-empty code, hides the keyboard, then signs in with a credential built from
     * mVerificationID and the code. No network check is made before signing in.
     */
    @OnClick(R.id.btnVerify)
    public void btnVerifyClicked() {
        if (!validateForm()) {
            return;
        }
        String otp = TextUtil.cleanupString(etLoginOtp.getText().toString().trim());
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves in place a keyboard that was forced open with SHOW_FORCED.
        imm.hideSoftInputFromWindow(etLoginOtp.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // The credential pairs the typed code with whichever verification id is current at the
        // moment of the tap.
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationID, otp);
        signInWithCredential(credential);
    }

    private void signInWithCredential(PhoneAuthCredential credential) {
        // Progress stays up until a failure branch hides it or the dashboard replaces this screen.
        showProgress();
        auth.signInWithCredential(credential)
                .addOnCompleteListener(mActivity, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {

                            // getIdToken(false) accepts a cached token, unlike the forced refresh
                            // on the login screen; the token then becomes the API token for
                            // getProfile.
                            task.getResult().getUser().getIdToken(false).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                @Override
                                public void onComplete(@NonNull Task<GetTokenResult> tokenTask) {
                                    // A token failure shows a toast, and no network just hides
                                    // progress with no message. A token with network goes on to
                                    // the profile request, which is answered in
                                    // onGetProfileCompleted.
                                    if (!tokenTask.isSuccessful()) {
                                        hideProgress();
                                        Toast.makeText(mActivity, FirebaseUtil.getFormattedMessage(tokenTask.getException()).getMessage(), Toast.LENGTH_LONG).show();
                                    } else if (AppUtil.isNetworkAvailable(mActivity)) {
                                        showProgress();
                                        SessionManager.getInstance().setApiToken(tokenTask.getResult().getToken());
                                        CommunicationManager.getInstance().getProfile(mActivity);
                                    } else {
                                        hideProgress();
                                    }
                                    Log.d(LOG_TAG, "onComplete: token received");
                                }
                            });
                            // Shown as soon as Firebase sign-in succeeds, while the token and
                            // profile are still pending; profile success shows a second toast.
                            Toast.makeText(mActivity, "User logged in successfully", Toast.LENGTH_LONG).show();
                        } else {
                            hideProgress();
                            FirebaseUtil.Firebase firebaseError = FirebaseUtil.getFormattedMessage(task.getException());
                            // A rejected code is marked on the OTP field; other errors go to a
                            // long toast.
                            if (firebaseError.getErrorCode() == FirebaseUtil.INVALID_CODE) {
                                etLoginOtp.setError(firebaseError.getMessage());
                            } else {
                                Toast.makeText(mActivity, firebaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
    }

    /**
     * Clears the task so Back from the dashboard cannot reach the login or OTP screen; the source
     * extra names this screen as the origin.
     */
    private void goToHome() {
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(Constant.KEY_SOURCE, Constant.SOURCE_FROM_OTP_VERIFICATION_ACT);
        startActivity(intent);
    }

    private void onUserVerified(String mobileNumber) {

    }

    /**
     * Non-short-circuit & so each validator would run; only the required-field check exists, with
     * no length or digit rule.
     */
    private boolean validateForm() {
        boolean isValid = true;
        isValid = isValid & isValidOtp();
        return isValid;
    }

    private boolean isValidOtp() {
        return InputValidation.isFieldNotEmpty(otpLoginTextLayout, getString(R.string.err_field_required));
    }

    /**
     * This screen only requests the profile, so login and FCM token responses need no handling
     * here.
     */
    @Override
    public void onPostLoginCompleted(LoginPostResponse loginPostResponse) {
    }

    @Override
    public void onPostFCMTokenCompleted(FCMTokenPostResponse response) {

    }

    @Override
    public void onGetProfileCompleted(ProfileGetResponse profileGetResponse) {
        // Expects at least one student, since the first becomes the current student profile.
        // Progress stays shown on success because the cleared task removes this screen. A null
        // response hides it and shows the generic error.
        if (profileGetResponse != null) {
            if (profileGetResponse.isSuccess()) {
                SessionManager.getInstance().setLoginProfile(profileGetResponse);
                SessionManager.getInstance().setCurrentStudentProfile(profileGetResponse.getStudents().get(0));
                goToHome();
                Log.i(LOG_TAG, "User Logged in - " + SessionManager.getInstance().getCurrentStudentProfile().getFirstName());
                ToastUtil.showToast(mActivity, "User logged in successfully");

            } else {
                // A failed profile response keeps the user on this screen with the server's
                // message, so the code can be entered again.
                hideProgress();
                ToastUtil.showCenterToast(mActivity, profileGetResponse.getMessage());

            }
        } else {
            hideProgress();
            ToastUtil.showCenterToast(mActivity, getString(R.string.err_something_went_wrong));
        }
    }
}
