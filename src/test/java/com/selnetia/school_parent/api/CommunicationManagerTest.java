/*
 * Exercises the app's API layer on Robolectric. Requests go through CommunicationManager, or
 * through a Retrofit client built by APIClient that points either at the shared stub server or at
 * a local port that refuses or answers with an error. Each callback stores its response in an
 * AtomicReference, and the test waits with Idle.until until that reference is filled. setUp resets
 * the stub server and clears the session's API token before every test, so nothing carries over
 * from one test to the next. The tests check the callback thread, how success and error bodies are
 * parsed into the caller's response class, and how refusals interact with a token refresh.
 */
package com.selnetia.school_parent.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import com.selnetia.school_parent.Idle;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.TestSession;
import com.selnetia.school_parent.api.remote.APICallback;
import com.selnetia.school_parent.api.remote.APIClient;
import com.selnetia.school_parent.api.remote.APIInterface;
import com.selnetia.school_parent.api.request.LoginRequest;
import com.selnetia.school_parent.api.response.BootstrapGetResponse;
import com.selnetia.school_parent.api.response.FCMTokenPostResponse;
import com.selnetia.school_parent.api.response.GenericResponse;
import com.selnetia.school_parent.api.response.LoginPostResponse;
import com.selnetia.school_parent.api.response.ProfileGetResponse;
import com.selnetia.school_parent.api.subscriber.LoginEventSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.app.AppController;
import com.selnetia.school_parent.utils.session.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/** The API layer through CommunicationManager and the real Retrofit clients against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class CommunicationManagerTest {

    @Before
    public void setUp() {
        // The stub server and SessionManager are both singletons shared by every test, so both are
        // reset here; otherwise the token set by the profile test would still be in the session
        // for the tests after it.
        StubServer.shared().reset();
        SessionManager.getInstance().setApiToken(null);
    }

    /** Collects what a LoginEventSubscriber receives. */
    static class LoginResults implements LoginEventSubscriber {
        /**
         * The callbacks write these fields while the test thread polls them through Idle.until, so
         * they are AtomicReferences; a null value means the callback has not fired yet.
         */
        final AtomicReference<GenericResponse> login = new AtomicReference<>();
        final AtomicReference<ProfileGetResponse> profile = new AtomicReference<>();

        @Override
        public void onPostLoginCompleted(LoginPostResponse response) {
            // The field is typed as GenericResponse, so the unknown-number test can use instanceof
            // to see which subclass the error body was parsed into.
            login.set(response);
        }

        @Override
        public void onGetProfileCompleted(ProfileGetResponse response) {
            profile.set(response);
        }

        /**
         * No test here posts an FCM token, so this callback records nothing.
         */
        @Override
        public void onPostFCMTokenCompleted(FCMTokenPostResponse response) {
        }
    }

    @Test
    public void bootstrapReachesItsSubscriberOnTheMainThreadWithTheServersData() {
        AtomicReference<BootstrapGetResponse> got = new AtomicReference<>();
        // Records the calling thread, so the test can prove the response was delivered on the main
        // looper's thread.
        AtomicReference<Thread> thread = new AtomicReference<>();
        CommunicationManager.getInstance().getBootstrap(response -> {
            thread.set(Thread.currentThread());
            got.set(response);
        });
        // The response arrives asynchronously, so the test waits until the callback has stored it.
        Idle.until(() -> got.get() != null);
        assertSame(Looper.getMainLooper().getThread(), thread.get());
        assertTrue(got.get().isSuccess());
        // The version code is read from the stub server's bootstrap data, nested as data, then app
        // version, then android.
        assertEquals("9", got.get().getData().getAppVersion().getAndroid().getVersionCode());
    }

    @Test
    public void loginAcceptsAKnownNumberAndRefusesAnUnknownOneWithTheServersMessage() {
        LoginResults known = new LoginResults();
        // Both logins are enqueued before any waiting, so they are in flight together, and the
        // wait below needs both callbacks to have fired.
        CommunicationManager.getInstance().postLogin(login("9876543210"), known);
        LoginResults unknown = new LoginResults();
        CommunicationManager.getInstance().postLogin(login("9000000001"), unknown);
        Idle.until(() -> known.login.get() != null && unknown.login.get() != null);

        assertTrue(known.login.get().isSuccess());
        // the 404 body is parsed into the caller's response class (APIUtil.processUnSuccessResponce)
        assertTrue(unknown.login.get() instanceof LoginPostResponse);
        // A refused login still carries the server's message, read from the error body.
        assertFalse(unknown.login.get().isSuccess());
        assertEquals("This mobile number is not registered with the school", unknown.login.get().getMessage());
    }

    @Test
    public void profileWithTheTokenGivesTheParentsStudents() {
        // setUp cleared the token, so the profile request gets one set here before the call.
        SessionManager.getInstance().setApiToken("stub-id-token:+919876543210");
        LoginResults results = new LoginResults();
        CommunicationManager.getInstance().getProfile(results);
        Idle.until(() -> results.profile.get() != null);

        assertTrue(results.profile.get().isSuccess());
        // The stub data holds two students for this parent, and the first one is checked by first
        // name.
        assertEquals(2, results.profile.get().getStudents().size());
        assertEquals("Arjun", results.profile.get().getStudents().get(0).getFirstName());
    }

    @Test
    public void aRefusedConnectionGivesTheSomethingWentWrongResponse() throws Exception {
        int closedPort;
        // Binding to port 0 lets the OS pick a free port. Closing the socket straight away leaves
        // that port with no listener, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        AtomicReference<BootstrapGetResponse> got = new AtomicReference<>();
        // The client is built directly against the closed port, bypassing CommunicationManager, so
        // APICallback's own failure path is what gets tested.
        APIClient.getClient("http://127.0.0.1:" + closedPort + "/").create(APIInterface.class).getBootstrap()
                .enqueue(new APICallback<BootstrapGetResponse>(BootstrapGetResponse.class) {
                    @Override
                    public void onAPIResponse(BootstrapGetResponse response) {
                        got.set(response);
                    }
                });
        Idle.until(() -> got.get() != null);

        assertFalse(got.get().isSuccess());
        // A refused connection has no body to parse, so the test expects the generic
        // something-went-wrong string from resources as the message.
        assertEquals(AppController.getStr(R.string.err_something_went_wrong), got.get().getMessage());
    }

    @Test
    public void aCallRefusedOnEveryAttemptIsRetriedOnceAfterATokenRefreshThenReportedWithTheServersMessage() throws Exception {
        // A signed-in Firebase user is needed so that a token refresh can be attempted after the
        // first refusal.
        TestSession.signIn();
        AtomicInteger attempts = new AtomicInteger();
        // A loopback HttpServer on a free port answers every request with 403 and a JSON error
        // body, and counts each hit.
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        refusing.createContext("/", exchange -> {
            attempts.incrementAndGet();
            byte[] body = "{\"success\":false,\"message\":\"Not permitted\"}".getBytes(StandardCharsets.UTF_8);
            // The declared length must match the bytes written afterwards, and the headers have to
            // be sent before the body.
            exchange.sendResponseHeaders(403, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        try {
            AtomicReference<BootstrapGetResponse> got = new AtomicReference<>();
            APIClient.getClient("http://127.0.0.1:" + refusing.getAddress().getPort() + "/").create(APIInterface.class).getBootstrap()
                    .enqueue(new APICallback<BootstrapGetResponse>(BootstrapGetResponse.class) {
                        @Override
                        public void onAPIResponse(BootstrapGetResponse response) {
                            got.set(response);
                        }
                    });
            Idle.until(() -> got.get() != null);

            assertEquals("Not permitted", got.get().getMessage());
            // Two hits means the original call plus exactly one retry after the refresh. The
            // second refusal is reported with the server's message and is not retried again.
            assertEquals(2, attempts.get());
        } finally {
            // The server is stopped in finally, so its port is released even when an assertion
            // fails.
            refusing.stop(0);
        }
    }

    @Test
    public void aRefusalThatNoRefreshCanMendReachesTheSubscriber() {
        // no one signed in: the 401 is reported as it is
        FirebaseAuth.getInstance().signOut();
        LoginResults signedOut = new LoginResults();
        CommunicationManager.getInstance().getProfile(signedOut);
        Idle.until(() -> signedOut.profile.get() != null);
        // With no one signed in, no refresh can happen, so the stub's 401 message reaches the
        // subscriber unchanged.
        assertEquals("Missing or invalid token", signedOut.profile.get().getMessage());

        // a signed-in number the school does not know: the profile reload after the refresh fails too
        TestSession.signInAs("+919000000001");
        // This number is signed in but unknown to the stub school, so even after the refresh the
        // profile load ends unsuccessfully.
        LoginResults unknown = new LoginResults();
        CommunicationManager.getInstance().getProfile(unknown);
        Idle.until(() -> unknown.profile.get() != null);
        assertFalse(unknown.profile.get().isSuccess());
    }

    private static LoginRequest login(String mobile) {
        // Only the mobile number is set; these login tests need nothing else on the request.
        LoginRequest request = new LoginRequest();
        request.setMobileNumber(mobile);
        return request;
    }
}
