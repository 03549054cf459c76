/*
 * Collects a mobile number, posts it to the app's backend through CommunicationManager, then runs
 * Firebase phone verification on it. The backend answers through the LoginEventSubscriber
 * callbacks. A successful login starts verifyPhoneNumber, which either signs in here with an
 * auto-retrieved credential or passes the verification id, resend token and number to
 * OTPVerificationActivity. After a sign-in here, the Firebase ID token becomes the session's API
 * token and the profile request follows. Its response stores the profile and first student and
 * opens the dashboard.
 */
package com.selnetia.school_parent.login;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.api.request.LoginRequest;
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
 * Implements the GoogleApiClient callbacks so the hint-picker client in autoDetectMobile can
 * register this activity; all three are left empty.
 */
public class LoginActivity extends AppActivity implements LoginEventSubscriber, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public static final String LOG_TAG = LoginActivity.class.getSimpleName();
    /**
     * Request code that ties the phone-number hint picker started in autoDetectMobile to its
     * result in onActivityResult.
     */
    private static final int RESOLVE_HINT = 12323;
    /**
     * Set to this at the start of onCreate, so the anonymous listeners below can pass the activity
     * where their own this would be the listener.
     */
    private LoginActivity mActivity;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;

    @BindView(R.id.etLoginMobile)
    EditText etLoginMobile;

    @BindView(R.id.mobileLoginTextLayout)
    TextInputLayout mobileLoginTextLayout;

    /**
     * Opens the login screen over the caller, with no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setToolbar();
        AppUtil.requestFocusOnTouch(etLoginMobile);

        // Treats the keyboard's Done action like tapping Next; returning true consumes the event,
        // and other actions fall through to default handling.
        etLoginMobile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    btnNextClicked();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds a Credentials API client auto-managed by this activity and launches the system hint
     * picker for phone numbers. The chosen number arrives in onActivityResult under RESOLVE_HINT,
     * and a failure to send the intent is only printed.
     */
    private void autoDetectMobile() {
        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();
        GoogleApiClient apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .enableAutoManage(this, this)
                .addApi(Auth.CREDENTIALS_API)
                .build();

        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(
                apiClient, hintRequest);
        try {
            startIntentSenderForResult(intent.getIntentSender(),
                    RESOLVE_HINT, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the hint picker's request code with RESULT_OK is handled; a cancelled picker leaves
        // the field untouched.
        if (requestCode == RESOLVE_HINT) {
            if (resultCode == RESULT_OK) {
                Credential credential = intent.getParcelableExtra(Credential.EXTRA_KEY);
                String phoneNumber = credential.getId();
                if (TextUtil.isValidString(phoneNumber)) {
                    // Keeps the last ten characters of a longer id so a country prefix drops off:
                    // +91 plus ten digits has length 13, and substring(3) leaves the ten digits.
                    // Ids of ten characters or fewer go in unchanged.
                    if (phoneNumber.length() > 10) {
                        String reducedString = phoneNumber.substring(phoneNumber.length() - 10); //incase of +91
                        etLoginMobile.setText(reducedString);
                    } else {
                        etLoginMobile.setText(phoneNumber);
                    }
                }
            }
        }
    }

    /**
     * Validates the number, clears the stored API token and posts the login request, whose answer
     * arrives in onPostLoginCompleted. With no network the method returns without showing progress
     * or sending anything.
     */
    @OnClick(R.id.btnNext)
    public void btnNextClicked() {
        if (!validateForm()) {
            return;
        }
        // Cleared before the login call; a new token is only stored after a Firebase sign-in
        // succeeds.
        SessionManager.getInstance().setApiToken(null);
        LoginRequest request = new LoginRequest();
        request.setMobileNumber(etLoginMobile.getText().toString().trim());

        if (AppUtil.isNetworkAvailable(this)) {
            showProgress();
            CommunicationManager.getInstance().postLogin(request, this);
        }
    }

    private void setToolbar() {
        tvToolbarTitle.setText(getString(R.string.label_login));
    }

    /**
     * Combines validators with a non-short-circuit &, so every check would run and mark its own
     * field even after an earlier one fails; only the mobile check exists.
     */
    private boolean validateForm() {
        boolean isValid = true;
        isValid = isValid & isValidMobile();
        return isValid;
    }

    private boolean isValidMobile() {
        // Passes the text layout and error message to InputValidation; the boolean result decides
        // whether btnNextClicked proceeds.
        return InputValidation.isMobileNumberValid(mobileLoginTextLayout, getString(R.string.err_invalid_mobNumber));
    }

    /**
     * NEW_TASK with CLEAR_TASK starts the dashboard in a fresh task and drops the login screens
     * from the back stack, so Back does not return here. KEY_SOURCE marks this screen as the
     * origin.
     */
    private void goToHome() {
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(Constant.KEY_SOURCE, Constant.SOURCE_FROM_LOGIN_ACT);
        startActivity(intent);
    }

    /**
     * Signs the user in with the given credential and then loads the profile.
     */
    private void signInWithCredential(PhoneAuthCredential phoneAuthCredential) {
        // With no network nothing happens: no progress and no sign-in.
        if (AppUtil.isNetworkAvailable(this)) {
            showProgress();
            FirebaseAuth mAuth = FirebaseAuth.getInstance();
            // The outer listener is tied to mActivity, so Play Services removes it when the
            // activity stops.
            mAuth.signInWithCredential(phoneAuthCredential)
                    .addOnCompleteListener(mActivity, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                // getIdToken(true) forces a fresh token from Firebase instead of
                                // accepting a cached one.
                                task.getResult().getUser().getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                    @Override
                                    public void onComplete(@NonNull Task<GetTokenResult> tokenTask) {
                                        // A token failure or lost network ends the flow with
                                        // progress hidden. Only a received token goes on to
                                        // getProfile, whose answer arrives in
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
                            } else {
                                // On sign-in failure, FirebaseUtil turns the exception into a
                                // message shown as a long toast.
                                hideProgress();

                                FirebaseUtil.Firebase firebaseError = FirebaseUtil.getFormattedMessage(task.getException());
                                Toast.makeText(mActivity, firebaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }

                        }
                    });
        }
    }

    @Override
    public void onPostLoginCompleted(LoginPostResponse response) {
        // A null or unsuccessful response skips verification. Only a non-null failure shows the
        // server's message; a null one just hides progress.
        if (response != null && response.isSuccess()) {
            String mobileNumber = TextUtil.cleanupString(etLoginMobile.getText().toString().trim());

            // Adds the country prefix when it is missing, so 9876543210 becomes +919876543210; a
            // number containing +91 anywhere is left as is.
            if (!mobileNumber.contains("+91")) {
                mobileNumber = "+91" + mobileNumber;
            }
            // The OTP screen verifies this same number again.
            final String verifiedNumber = mobileNumber;
            showProgress();
            // Asks Firebase to verify the number with a 30-second timeout and callbacks scoped to
            // this activity. An instant or auto-retrieved credential signs in here, a sent code
            // moves to the OTP screen, and a failure is reported on this screen.
            PhoneAuthProvider.getInstance().verifyPhoneNumber(mobileNumber, 30,
                    TimeUnit.SECONDS,
                    this,
                    new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                        @Override
                        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                            Log.d(LOG_TAG, "onVerificationCompleted() called with: phoneAuthCredential = [" + phoneAuthCredential + "]");
                            //Forwarding the credential to common auth method
                            signInWithCredential(phoneAuthCredential);
                        }

                        @Override
                        public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                            Log.d(LOG_TAG, "onCodeSent() called with: s = [" + s + "], forceResendingToken = [" + forceResendingToken + "]");
                            hideProgress();
                            // Hands over the verification id s, the resend token and the prefixed
                            // number for OTPVerificationActivity to continue with.
                            OTPVerificationActivity.start(mActivity, s, forceResendingToken, verifiedNumber);
                        }

                        @Override
                        public void onVerificationFailed(FirebaseException e) {
                            Log.d(LOG_TAG, "onVerificationFailed() called with: e = [" + e + "]");
                            hideProgress();
                            FirebaseUtil.Firebase firebaseError = FirebaseUtil.getFormattedMessage(e);

                            // Maps FirebaseUtil's error codes to feedback: an invalid number is
                            // marked on the input field, an exceeded quota shows a snackbar over
                            // the content view, and anything else shows a long toast.
                            if (firebaseError.getErrorCode() == FirebaseUtil.INVALID_CODE) {
                                etLoginMobile.setError("Invalid phone number.");
                            } else if (firebaseError.getErrorCode() == FirebaseUtil.INVALID_QUOTA) {
                                Snackbar.make(findViewById(android.R.id.content), "Quota exceeded.",
                                        Snackbar.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mActivity, firebaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        } else {
            hideProgress();
            if (response != null) {
                Toast.makeText(mActivity, response.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }


    /**
     * This screen takes no action on the FCM token response.
     */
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
                hideProgress();
                ToastUtil.showCenterToast(mActivity, profileGetResponse.getMessage());

            }
        } else {
            hideProgress();
            ToastUtil.showCenterToast(mActivity, getString(R.string.err_something_went_wrong));
        }
    }

    /**
     * Connection events of the hint-picker client, which enableAutoManage connects and
     * disconnects; none of them triggers any action.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
