/*
 * Keeps session values in one private SharedPreferences file. Strings, booleans and ints are
 * stored directly, and model objects are stored as Gson JSON through putObject and getObject. init
 * builds the single instance from the application context, and getInstance returns null until init
 * has run. Writes use apply, so the in-memory values change at once and the disk write is queued.
 * logoutUser wipes every key, the quiz counters included.
 */
package com.selnetia.school_parent.utils.session;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.selnetia.school_parent.api.request.ObjectiveExamPostRequest;
import com.selnetia.school_parent.api.response.BootstrapGetResponse;
import com.selnetia.school_parent.api.response.ProfileGetResponse;
import com.selnetia.school_parent.login.LoginActivity;
import com.selnetia.school_parent.model.Student;

/**
 * The signed-in session, kept in SharedPreferences so that it survives a restart. Objects are
 * stored as Gson JSON. init is called once from AppController.onCreate.
 */
public class SessionManager {

    private static final String PREF_NAME = "school_parent_session";
    private static final String KEY_API_TOKEN = "api_token";
    private static final String KEY_BOOTSTRAP = "bootstrap";
    private static final String KEY_LOGIN_PROFILE = "login_profile";
    private static final String KEY_CURRENT_STUDENT = "current_student";
    private static final String KEY_FCM_TOKEN = "fcm_token";
    private static final String KEY_DOWNLOAD_STATUS = "download_status";
    private static final String KEY_DRAWER_VISIBLE = "drawer_visible";
    private static final String KEY_OBJECTIVE_EXAM_REQUEST = "objective_exam_post_request";
    private static final String KEY_CORRECTLY_ANSWERED = "question_correctly_answered";
    private static final String KEY_WRONGLY_ANSWERED = "question_wrongly_answered";
    private static final String KEY_SKIPPED = "question_skipped";
    private static final String KEY_TOTAL_QUESTION = "total_question";

    private static SessionManager sInstance;

    private final Context mContext;
    private final SharedPreferences mPrefs;
    private final Gson mGson = new Gson();

    private SessionManager(Context context) {
        // Only the application context is kept, so a static reference to this object does not hold
        // on to the Activity that called init.
        mContext = context.getApplicationContext();
        mPrefs = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Calling init again builds a new instance over the same preferences file.
        sInstance = new SessionManager(context);
    }

    public static SessionManager getInstance() {
        return sInstance;
    }

    private void putObject(String key, Object value) {
        // A null value stores a null string, which SharedPreferences treats as removing the key,
        // so getObject then reads null.
        mPrefs.edit().putString(key, value == null ? null : mGson.toJson(value)).apply();
    }

    private <T> T getObject(String key, Class<T> type) {
        // A missing key gives a null string, and Gson.fromJson returns null for null input, so an
        // absent object reads as null instead of throwing.
        return mGson.fromJson(mPrefs.getString(key, null), type);
    }

    /**
     * A session exists once a profile has been loaded after sign-in.
     */
    public boolean isLoggedIn() {
        // Deserialises the stored profile on every call; a stored API token alone does not count
        // as logged in.
        return getLoginProfile() != null;
    }

    /**
     * Clears the whole session, signs out of Firebase and opens the login screen as a new task.
     */
    public void logoutUser() {
        // clear also removes the token, FCM token, download setting and quiz state, so isLoggedIn
        // is false as soon as this returns.
        mPrefs.edit().clear().apply();
        FirebaseAuth.getInstance().signOut();
        Intent intent = new Intent(mContext, LoginActivity.class);
        // NEW_TASK is required because mContext is not an Activity. CLEAR_TASK removes the
        // activities already in that task, so Back cannot return to a signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }

    public String getApiToken() {
        // Null when no token has been stored.
        return mPrefs.getString(KEY_API_TOKEN, null);
    }

    public void setApiToken(String apiToken) {
        mPrefs.edit().putString(KEY_API_TOKEN, apiToken).apply();
    }

    public void setBootstrap(BootstrapGetResponse bootstrap) {
        putObject(KEY_BOOTSTRAP, bootstrap);
    }

    public ProfileGetResponse getLoginProfile() {
        return getObject(KEY_LOGIN_PROFILE, ProfileGetResponse.class);
    }

    public void setLoginProfile(ProfileGetResponse profile) {
        putObject(KEY_LOGIN_PROFILE, profile);
    }

    public Student getCurrentStudentProfile() {
        return getObject(KEY_CURRENT_STUDENT, Student.class);
    }

    public void setCurrentStudentProfile(Student student) {
        putObject(KEY_CURRENT_STUDENT, student);
    }

    public String getFCMToken() {
        return mPrefs.getString(KEY_FCM_TOKEN, null);
    }

    public void setFCMToken(String fcmToken) {
        mPrefs.edit().putString(KEY_FCM_TOKEN, fcmToken).apply();
    }

    /**
     * True when notification attachments are downloaded automatically.
     */
    public boolean getDownloadStatus() {
        // Defaults to false until the user sets it, and again after logout.
        return mPrefs.getBoolean(KEY_DOWNLOAD_STATUS, false);
    }

    public void setDownloadStatus(boolean autoDownload) {
        mPrefs.edit().putBoolean(KEY_DOWNLOAD_STATUS, autoDownload).apply();
    }

    public void setDrawerVisible(boolean visible) {
        mPrefs.edit().putBoolean(KEY_DRAWER_VISIBLE, visible).apply();
    }

    /**
     * The answers of the running quiz, written through setObjectiveQuestionResult.
     */
    public ObjectiveExamPostRequest getObjectiveExamPostRequest() {
        // Null until answers are stored, and again after setObjectiveQuestionResult(null) or
        // logout.
        return getObject(KEY_OBJECTIVE_EXAM_REQUEST, ObjectiveExamPostRequest.class);
    }

    public void setObjectiveQuestionResult(ObjectiveExamPostRequest request) {
        putObject(KEY_OBJECTIVE_EXAM_REQUEST, request);
    }

    public int getQuesionCorrectlyAnswered() {
        // These quiz counters read 0 when unset.
        return mPrefs.getInt(KEY_CORRECTLY_ANSWERED, 0);
    }

    public void setQuestionCorrectlyAnswered(int count) {
        mPrefs.edit().putInt(KEY_CORRECTLY_ANSWERED, count).apply();
    }

    public int getQuesionWronglyAnswered() {
        return mPrefs.getInt(KEY_WRONGLY_ANSWERED, 0);
    }

    public void setQuestionWronglyAnswered(int count) {
        mPrefs.edit().putInt(KEY_WRONGLY_ANSWERED, count).apply();
    }

    public int getQuesionSkipped() {
        return mPrefs.getInt(KEY_SKIPPED, 0);
    }

    public void setQuestionSkipped(int count) {
        mPrefs.edit().putInt(KEY_SKIPPED, count).apply();
    }

    public int getTotalQuestion() {
        return mPrefs.getInt(KEY_TOTAL_QUESTION, 0);
    }

    public void setTotalQuestion(int count) {
        mPrefs.edit().putInt(KEY_TOTAL_QUESTION, count).apply();
    }
}
