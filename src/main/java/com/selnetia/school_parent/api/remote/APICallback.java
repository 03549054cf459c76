package com.selnetia.school_parent.api.remote;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.selnetia.school_parent.api.response.FCMTokenPostResponse;
import com.selnetia.school_parent.api.response.GenericResponse;
import com.selnetia.school_parent.api.response.LoginPostResponse;
import com.selnetia.school_parent.api.response.ProfileGetResponse;
import com.selnetia.school_parent.api.subscriber.LoginEventSubscriber;
import com.selnetia.school_parent.api.utils.APIUtil;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.session.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes success, HTTP errors and network failures into the single onAPIResponse method. It
 * implements LoginEventSubscriber so it can receive the profile reload that follows a token
 * refresh.
 */
public abstract class APICallback<T extends GenericResponse> implements Callback<T>, LoginEventSubscriber {

    private Class<T> className;
    private Call<T> callServ;
    // Set while a refresh reloads the profile, so that reload's own callback does not refresh again.
    private static boolean sReloadingProfile;
    // The token is refreshed and the call retried once; a second refusal goes to the subscriber.
    private boolean refreshed;

    public APICallback(Class<T> className) {
        this.className = className;
        this.refreshed = sReloadingProfile;
    }

    @Override
    public void onResponse(Call<T> callServ, Response<T> response) {
        // Stored before the asynchronous refresh starts, so that retry() can clone this call
        // later.
        this.callServ = callServ;
        // On auth failure of a signed-in user, refresh the token and reload the profile; the call is
        // retried afterwards
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if ( user != null && !refreshed && (response.code() == 401 || response.code() == 403)) {
            refreshed = true;
            // Passing true forces a new token instead of returning the cached one.
            user.getIdToken(true).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    SessionManager.getInstance().setApiToken(task.getResult().getToken());
                    // This callback acts as the profile subscriber, and onGetProfileCompleted
                    // below then resends the original call.
                    sReloadingProfile = true;
                    CommunicationManager.getInstance().getProfile(APICallback.this);
                    sReloadingProfile = false;
                } else
                    onFailure(callServ, task.getException());
            });
            Log.i("## AUTH ##", " REFRESHING... ");
        } else {
            if (response.isSuccessful() ) {
                T apiResponse = response.body();
                onAPIResponse(apiResponse);
            } else {
                // The error body is parsed into the caller's response class, so subscribers
                // receive a T even on failure.
                onAPIResponse(APIUtil.processUnSuccessResponce( response.code(),response.errorBody(), className));
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        onAPIResponse( APIUtil.getGenericResponseErr( className, throwable));
    }

    public abstract void onAPIResponse(T responce);

    private void retry() {
        // A Retrofit Call can run only once, so a clone is enqueued instead. This same callback
        // handles the clone's response; another 401 or 403 then goes to the subscriber.
        callServ.clone().enqueue(this);
    }

    @Override
    public void onPostLoginCompleted(LoginPostResponse loginPostResponse) {

    }

    @Override
    public void onGetProfileCompleted(ProfileGetResponse profileGetResponse) {
        if ( profileGetResponse != null && profileGetResponse.isSuccess() ) {
            SessionManager.getInstance().setLoginProfile( profileGetResponse);
            // Makes the first student in the profile, if any, the current one.
            if (AppUtil.isListNotEmpty(profileGetResponse.getStudents()))
                SessionManager.getInstance().setCurrentStudentProfile( profileGetResponse.getStudents().get(0));
            retry();
        } else
            onAPIResponse(APIUtil.getGenericResponseErr(className));
    }

    @Override
    public void onPostFCMTokenCompleted(FCMTokenPostResponse fcmTokenPostResponse) {

    }
}
