/*
 * Builds the base URL of each backend service and holds the relative request paths, so request
 * code gets every address from this one class. Each factory method hands its service's base URL to
 * that service's client class and gets back an APIInterface implementation. The error helpers turn
 * failed calls into instances of the caller's own GenericResponse subclass, with success set to
 * false and a localized message. Callers can then handle failures the same way as normal replies.
 * prepareFilePart builds a multipart image upload part from a file.
 */
package com.selnetia.school_parent.api.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.api.remote.APIClient;
import com.selnetia.school_parent.api.remote.APIInterface;
import com.selnetia.school_parent.api.remote.AuthAPIClient;
import com.selnetia.school_parent.api.remote.FeeManagementAPIClient;
import com.selnetia.school_parent.api.remote.GalleryAPIClient;
import com.selnetia.school_parent.api.remote.MasterAPIClient;
import com.selnetia.school_parent.api.remote.NotificationAPIClient;
import com.selnetia.school_parent.api.remote.OnlineFeeAPIClient;
import com.selnetia.school_parent.api.response.GenericResponse;
import com.selnetia.school_parent.app.AppController;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class APIUtil {

    /**
     * BRANCH sits between the service name and the service's own path in every composed base URL,
     * and inside IMAGE_URL too, so changing it moves all of them together.
     */
    private static final String BRANCH = "-vgs-master-";
    /**
     * The system property "school.endpoint" points the app at another backend (the stub server in
     * runs and tests); the given host is the default.
     */
    private static final String END_POINT = System.getProperty("school.endpoint", "https://cloud-functions.example/");
    /**
     * Each base URL is endpoint + service name + BRANCH + path, and each ends in a slash so that
     * relative paths resolve beneath it. For example, the auth URL becomes the endpoint followed
     * by "auth-vgs-master-auth/". MASTER_SERVICE_URL and ACADEMIC_SERVICE_URL are built from
     * identical parts, so they hold the same string.
     */
    private static final String MASTER_SERVICE_URL = END_POINT + "academics" + BRANCH + "academics/";
    private static final String ACADEMIC_SERVICE_URL = END_POINT + "academics" + BRANCH + "academics/";
    private static final String AUTH_URL = END_POINT + "auth" + BRANCH + "auth/";
    private static final String BASE_URL = END_POINT + "parent-management" + BRANCH + "parent-management/";
    private static final String FEE_MANAGEMENT_URL = END_POINT + "fee-management" + BRANCH + "fees-management/";
    private static final String NOTIFICATION_SERVICE_URL = END_POINT + "notification" + BRANCH + "notification-management/";
    private static final String GALLERY_SERVICE_URL = END_POINT + "gallry-mgmt" + BRANCH + "photo-gallery/";
    /**
     * Paths in this class have no leading slash, so they are appended below whichever base URL the
     * client using them was built with.
     */
    public static final String API_GET_ORDERID = "api/parent/current/initaite-payment";
    public static final String API_GET_PAYMENTID = "api/parent/current/payment-success";
    public static final String API_POST_PAYMENT_ID_REQUEST = "api/parent/current/online-fee-payment-history";

    // Master api path's
    public static final String API_GET_BOOTSTRAP = "api/parent/bootstrap";
    public static final String API_GET_PROFILE = "api/parent/profile";
    public static final String API_GET_CONTACT_INFO = "contact-us";
    /**
     * The leave GET and POST constants hold the same path and the request is told apart only by
     * HTTP method; the permission pair below works the same way.
     */
    public static final String API_GET_lEAVE_REQUEST = "api/parent/academic_year/current/student/leave";
    public static final String API_POST_lEAVE_REQUEST = "api/parent/academic_year/current/student/leave";
    /**
     * Segments in braces, such as {leaveID}, are placeholders that must be filled for each
     * request; this class never formats these strings itself.
     */
    public static final String API_DELETE_lEAVE_REQUEST = "api/parent/academic_year/current/student/leave/{leaveID}";
    public static final String API_GET_PERMISSION_REQUEST = "api/parent/academic_year/current/student/permission";
    public static final String API_POST_PERMISSION = "api/parent/academic_year/current/student/permission";
    public static final String API_DELETE_PERMISSION = "api/parent/academic_year/current/student/permission/{permissionID}";

    // Academic service urls
    public static final String API_GET_SUBJECT_BY_CLASS_SEC = "api/parent/academic_year/current/class/{classID}/section/{sectionID}/subject";
    public static final String API_GET_CHAPTER_BY_SUBJECT = "api/parent/academic_year/current/class/{classID}/section/{sectionID}/subject/{subjectID}/chapter";
    public static final String API_GET_OBJECTIVE_QUESTION = "api/parent/academic_year/current/class/{classID}/subject/{subjectID}/chapter/{chapterID}/obj_question";
    public static final String API_GET_EVENTS = "api/parent/academic_year/current/event";
    public static final String API_GET_HOLIDAYS = "api/parent/academic_year/current/holiday";
    public static final String API_GET_ACADEMIC_EXAM = "api/parent/academic_year/current/class/{classID}/exams";
    public static final String API_GET_EXAM_RESULT = "api/parent/academic_year/current/exam_report/student/{studentID}";
    public static final String API_GET_TIMETABLE = "api/parent/academic_year/current/class/{classID}/section/{sectionID}/time_table";
    /**
     * From here to API_GET_SPECIAL_FEE the paths start at academic_year or at a bare resource
     * name, with no api/parent prefix, so they resolve directly under their client's base URL.
     */
    public static final String API_GET_OBJ_QUESTION_BY_STUDENT = "academic_year/current/class/{classID}/section/{sectionID}/subject/{subjectID}/chapter/{chapterID}/obj_question/student/{studentID}";
    public static final String API_PUT_OBJ_EXAM_RESULT_PER_QUESTION = "academic_year/current/class/{classID}/section/{sectionID}/subject/{subjectID}/chapter/{chapterID}/obj_question_result/student/{studentID}";
    public static final String API_POST_OBJECTIVE_EXAM_RESULT = "academic_year/current/class/{classID}/section/{sectionID}/subject/{subjectID}/chapter/{chapterID}/obj_question_result";
    public static final String API_GET_OBJECTIVE_EXAM_RESULT = "academic_year/current/class/{classID}/section/{sectionID}/subject/{subjectID}/chapter/{chapterID}/obj_question_result/student";
    public static final String API_POST_RECEIPT = "academic_year/current/download_pdf";
    public static final String API_GET_SPECIAL_FEE="student-special-fee-details/{studentID}";



    /**
     * These two prefixes are private and only feed the composed constants below. For example,
     * API_GET_NOTIFICATION expands to
     * "api/parent/academic_year/current/notification/for/{studentID}".
     */
    private static final String ACADEMIC_YEAR = "api/parent/academic_year/current";
    private static final String ACADEMIC_DAILY_ACTIVITY = "academic_year/current";

    // Fee management
    public static final String API_GET_ACADEMIC_FEE = "student-academic-fee-details/{studentID}";
    public static final String API_GET_NOTIFICATION = ACADEMIC_YEAR + "/notification/for/{studentID}";
    public static final String API_POST_FCM_TOKEN = ACADEMIC_YEAR + "/token";
    public static final String API_GET_ADD_ACTIVITY = ACADEMIC_DAILY_ACTIVITY + "/daily-activity/class/{classID}/section/{sectionID}/date/{date}";
    public static final String API_GET_FEE_DETAILS = ACADEMIC_YEAR + "/student/{studentID}/class/{classID}/section/{sectionID}/fee-details";
    public static final String API_POST_FEEDBACK = ACADEMIC_YEAR + "/feedback";
    public static final String API_GET_STUDENT_BY_ID = "student/{studentID}";
    public static final String API_LOGIN = "api/parent/login";
    public static final String API_GET_PHOTO_GALLERY = "api/parent/current/photo-gallery";
    public static final String API_GET_GALLERY_IMAGES = "api/parent/current/photo-gallery/{galleryID}";
    public static final String API_GET_IMAGE_URL = "api/parent/academic_year/current/photo-gallery/{galleryID}";
    public static final String API_GET_SELETED_FEE_DETAILS = "fee-to-pay/{transactionID}";
    public static final String API_PUT_UNSELECTED_FEE_DETAIL = "api/parent/current/upsert-selected-fee";

    private static final String PROJECT_NAME = "demo-project";
    private static final String REGION = "us-central1";
    private static final String PHOTO_GALLERY_SERVICE_NAME = "view-gallery-photo-service";
    /**
     * IMAGE_URL already includes the endpoint, so it is an absolute prefix rather than a relative
     * path: endpoint + "gallry-mgmt" + BRANCH + the photo service name +
     * "/demo_institute/current/", ending in a slash.
     */
    public static final String IMAGE_URL = END_POINT + "gallry-mgmt" + BRANCH + PHOTO_GALLERY_SERVICE_NAME + "/demo_institute/current/";
    public static final String API_GET_RECEIPT = "api/parent/current/online-receipt/{transactionID}";


    private static final String IP = "http://192.168.1.31:8083";
    /**
     * Uses the same override scheme as END_POINT, with the "school.payment.endpoint" property read
     * once at class load; only getOnlineFeePayment uses it here.
     */
    private static final String ONLINE_PAYMENT_END_POINT = System.getProperty("school.payment.endpoint", "https://payments.example/api/parent/current/");
    public static final String SCHOOL_LOGO_URL = "https://cloud-functions.example/academics--vgs-master--academics/image?thumbnail=false&image=logo_1579805818714.png";


    private static final MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/*");


    // Fee module
    public static final String API_GET_FEE_RECEIPT_NO = "api/parent/current/receipt";
    public static final String API_POST_FEE_RECEIPT_NO = "api/parent/current/receipt";





    /**
     * Never instantiated; every member is static.
     */
    private APIUtil() {
    }

    /**
     * Each factory passes its service's base URL to its own client class and calls create on the
     * returned object. Whether that object is reused between calls is decided inside the client
     * class, so callers should not assume either a fresh or a shared proxy.
     */
    public static APIInterface getAPI() {
        return APIClient.getClient(BASE_URL).create(APIInterface.class);
    }

    public static APIInterface getMasterAPI() {
        return MasterAPIClient.getClient(MASTER_SERVICE_URL).create(APIInterface.class);
    }

    public static APIInterface getAuthAPI() {
        return AuthAPIClient.getClient(AUTH_URL).create(APIInterface.class);
    }

    public static APIInterface getFeeManagementAPI() {
        return FeeManagementAPIClient.getClient(FEE_MANAGEMENT_URL).create(APIInterface.class);
    }

    public static APIInterface getNotificationServiceAPI() {
        return NotificationAPIClient.getClient(NOTIFICATION_SERVICE_URL).create(APIInterface.class);
    }

    public static APIInterface getGalleryServiceAPI() {
        return GalleryAPIClient.getClient(GALLERY_SERVICE_URL).create(APIInterface.class);
    }

    /**
     * The payment client is the only one whose base URL comes from ONLINE_PAYMENT_END_POINT
     * instead of END_POINT, so it can be redirected on its own.
     */
    public static APIInterface getOnlineFeePayment() {
        return OnlineFeeAPIClient.getClient(ONLINE_PAYMENT_END_POINT).create(APIInterface.class);
    }

    /**
     * Only ConnectException or SocketException, including their subclasses, gets the "something
     * went wrong" message and the RESPONSE_CODE_SERVER_FAILURE code. Any other throwable falls
     * through to the one-argument overload, as does a class that cannot be instantiated. For
     * example, a SocketTimeoutException is not a SocketException, so it gets the generic "unable
     * to process" message and no code.
     */
    public static <T extends GenericResponse> T getGenericResponseErr(Class<T> clazz, Throwable t) {

        if (t instanceof ConnectException || t instanceof SocketException) {
            try {
                // newInstance needs an accessible no-argument constructor on clazz; this path is
                // the only one that sets a response code.
                T responseError = clazz.newInstance();
                responseError.setSuccess(false);
                responseError.setMessage(AppController.getStr(R.string.err_something_went_wrong));
                responseError.setResponseCodeFailure(GenericResponse.RESPONSE_CODE_SERVER_FAILURE);
                return responseError;
            } catch (InstantiationException | IllegalAccessException ex) {
                ex.printStackTrace();
            }
        }
        return getGenericResponseErr(clazz);

    }

    /**
     * Builds the fallback error with success false, the "unable to process" string and no response
     * code. If clazz is abstract or has no accessible no-argument constructor, this returns null,
     * and so do both methods that delegate here.
     */
    public static <T extends GenericResponse> T getGenericResponseErr(Class<T> clazz) {
        try {
            T responseError = clazz.newInstance();
            responseError.setSuccess(false);
            responseError.setMessage(AppController.getStr(R.string.err_server_msg_unable_process));
            return responseError;
        } catch (InstantiationException | IllegalAccessException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * For codes of 400 and above, the error body is parsed as JSON straight into the caller's
     * class, so the server's own success flag and message are kept. Any failure while reading or
     * parsing falls back to the generic error: unreadable text, bad JSON, or a null body whose
     * NullPointerException the catch also takes. A code below 400 falls back too. For example, 422
     * with a JSON body returns the parsed object, while 302 returns the generic one.
     */
    public static <T extends GenericResponse> T processUnSuccessResponce(int resposeCode, ResponseBody responseBody, Class<T> respoSpecificClazz) {
        if (resposeCode >= 400) {
            Gson gsonBuilder = new GsonBuilder().create();
            try {
                // OkHttp's string() reads the whole body and closes it, so the body cannot be read
                // again after this call.
                return gsonBuilder.fromJson(responseBody.string(), respoSpecificClazz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return getGenericResponseErr(respoSpecificClazz);
    }

    /**
     * Wraps a file as one multipart form field: partName becomes the field name and the file's own
     * name becomes the uploaded filename. The file's bytes are read when the request is written,
     * not here.
     */
    public static MultipartBody.Part prepareFilePart(String partName, File fileUri) {
        RequestBody requestFile =
                RequestBody.create(MEDIA_TYPE_IMAGE, fileUri);
        return MultipartBody.Part.createFormData(partName, fileUri.getName(), requestFile);
    }
}
