/*
 * Runs sign-in in Robolectric against the stub server. The login screen checks the number's form,
 * then asks the backend whether it is registered, and only then starts the OTP screen with the
 * number in +91 form. The OTP screen sends a code on start, refuses an empty or wrong entry, and
 * with the right code opens the dashboard with the session's token and student profile set.
 */
package com.selnetia.school_parent.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.PhoneAuthProvider;
import com.selnetia.school_parent.Idle;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.Screens;
import com.selnetia.school_parent.dashboard.DashboardActivity;
import com.selnetia.school_parent.utils.session.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Sign-in: the mobile number on the login screen, then the code on the OTP screen, through to the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        // The stub server is one shared instance, so it is reset before each test.
        StubServer.shared().reset();
    }

    /**
     * Enters the number, taps Next and runs the main-looper tasks the tap posted.
     */
    private static void next(LoginActivity login, String number) {
        login.etLoginMobile.setText(number);
        login.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginChecksTheNumberThenTheBackendThenSendsTheCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // Five digits fail the local check; the error shows on the text layout.
        next(login, "98765");
        assertEquals(login.getString(R.string.err_invalid_mobNumber), String.valueOf(login.mobileLoginTextLayout.getError()));

        // A well-formed number the backend does not know ends in a toast.
        next(login, "9000000001");
        Idle.until(() -> "This mobile number is not registered with the school".equals(ShadowToast.getTextOfLatestToast()));

        // A registered number starts the OTP screen with the number prefixed +91.
        next(login, "9876543210");
        Intent otp = Screens.nextStarted(login);
        assertEquals(OTPVerificationActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("+919876543210", otp.getStringExtra("KEY_MOBILE_NUMBER"));
    }

    @Test
    public void theOtpScreenRefusesAnEmptyOrWrongCodeAndSignsInWithTheRightOne() {
        // Kept to detect a new send; the check compares references, so any newly sent code counts,
        // even with equal digits.
        String before = PhoneAuthProvider.lastSentCode();
        Intent intent = new Intent().putExtra("KEY_MOBILE_NUMBER", "+919876543210");
        OTPVerificationActivity otp = Robolectric.buildActivity(OTPVerificationActivity.class, intent).setup().get();
        Idle.until(() -> PhoneAuthProvider.lastSentCode() != before);
        String code = PhoneAuthProvider.lastSentCode();

        // An empty code gets the required-field error.
        otp.btnVerifyClicked();
        assertEquals(otp.getString(R.string.err_field_required), String.valueOf(otp.otpLoginTextLayout.getError()));

        // Picks a code sure to differ from the one sent.
        otp.etLoginOtp.setText(code.equals("000000") ? "111111" : "000000");
        otp.btnVerifyClicked();
        // Verification answers later, so the test waits for the error.
        Idle.until(() -> otp.etLoginOtp.getError() != null);
        assertEquals("Invalid Verification Code", String.valueOf(otp.etLoginOtp.getError()));

        otp.etLoginOtp.setText(code);
        // The right code signs in: the dashboard starts and the session holds the token and the
        // student's profile.
        otp.btnVerifyClicked();
        Intent home = Screens.nextStarted(otp);
        assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("stub-id-token:+919876543210", SessionManager.getInstance().getApiToken());
        assertEquals("Arjun", SessionManager.getInstance().getCurrentStudentProfile().getFirstName());
    }

    @Test
    public void theOtpScreenShowsAFailedResend() {
        // A number too short to be valid makes sending the code fail; any toast shown ends the
        // wait.
        Robolectric.buildActivity(OTPVerificationActivity.class,
                new Intent().putExtra("KEY_MOBILE_NUMBER", "+91123")).setup().get();
        Idle.until(() -> ShadowToast.getTextOfLatestToast() != null);
    }
}
