/*
 * Declares the HTTP endpoints this client calls as a Retrofit service interface, whose
 * implementation Retrofit generates. Each method becomes one request whose verb and relative path
 * come from its annotation. @Path values fill the placeholders, @Query values are appended to the
 * query string, and @Body objects are serialised by the configured converter. Every method returns
 * an unstarted Call, which can be executed or enqueued only once; that is why APICallback clones
 * it before retrying. No path starts with a slash, so each is appended to the base URL's path
 * rather than replacing it.
 */
package com.selnetia.school_parent.api.remote;

import com.selnetia.school_parent.api.request.FCMTokenRequest;
import com.selnetia.school_parent.api.request.FeedbackRequest;
import com.selnetia.school_parent.api.request.LeavePostRequest;
import com.selnetia.school_parent.api.request.LoginRequest;
import com.selnetia.school_parent.api.request.ObjectiveExamPostRequest;
import com.selnetia.school_parent.api.request.ObjectiveExamResultPerQuestionRequest;
import com.selnetia.school_parent.api.request.OrderIdRequest;
import com.selnetia.school_parent.api.request.PaymentIDRequest;
import com.selnetia.school_parent.api.request.PdfReportPostRequest;
import com.selnetia.school_parent.api.request.PermissionPostRequest;
import com.selnetia.school_parent.api.request.ReceiptNoPostRequest;
import com.selnetia.school_parent.api.request.UnSelectedFeeRequest;
import com.selnetia.school_parent.api.response.AcademicFeeResponse;
import com.selnetia.school_parent.api.response.AddActivityGetResponse;
import com.selnetia.school_parent.api.response.BootstrapGetResponse;
import com.selnetia.school_parent.api.response.ChapterGetResponse;
import com.selnetia.school_parent.api.response.ContactGetResponse;
import com.selnetia.school_parent.api.response.EventsGetResponse;
import com.selnetia.school_parent.api.response.ExamGetResponse;
import com.selnetia.school_parent.api.response.ExamPerformanceAnalysisGetResponse;
import com.selnetia.school_parent.api.response.ExamReportCardGetResponse;
import com.selnetia.school_parent.api.response.ExamResultAnalyticsGetResponse;
import com.selnetia.school_parent.api.response.FCMTokenPostResponse;
import com.selnetia.school_parent.api.response.FeeDetailGetResponse;
import com.selnetia.school_parent.api.response.FeedbackPostResponse;
import com.selnetia.school_parent.api.response.GalleryImagesGetResponse;
import com.selnetia.school_parent.api.response.HolidaysGetResponse;
import com.selnetia.school_parent.api.response.LeaveRequestDeleteResponse;
import com.selnetia.school_parent.api.response.LeaveRequestGetResponse;
import com.selnetia.school_parent.api.response.LeaveRequestPostResponse;
import com.selnetia.school_parent.api.response.LoginPostResponse;
import com.selnetia.school_parent.api.response.NotificationGetResponse;
import com.selnetia.school_parent.api.response.ObjectiveExamResultGetResponse;
import com.selnetia.school_parent.api.response.ObjectiveExamResultPostResponse;
import com.selnetia.school_parent.api.response.ObjectiveQuestionByStudentGetResponse;
import com.selnetia.school_parent.api.response.ObjectiveQuestionByStudentPutResponse;
import com.selnetia.school_parent.api.response.ObjectiveQuestionGetResponse;
import com.selnetia.school_parent.api.response.OrderIdFeeResponse;
import com.selnetia.school_parent.api.response.PaymentIdResponse;
import com.selnetia.school_parent.api.response.PdfReportGetResponse;
import com.selnetia.school_parent.api.response.PermissionDeleteResponse;
import com.selnetia.school_parent.api.response.PermissionGetResponse;
import com.selnetia.school_parent.api.response.PermissionPostResponse;
import com.selnetia.school_parent.api.response.PhotoGalleryGetResponse;
import com.selnetia.school_parent.api.response.PostPaymentResponse;
import com.selnetia.school_parent.api.response.ProfileGetResponse;
import com.selnetia.school_parent.api.response.ReceiptNoGetResponse;
import com.selnetia.school_parent.api.response.ReceiptNoPostResponse;
import com.selnetia.school_parent.api.response.SelectedFeeDetailResponse;
import com.selnetia.school_parent.api.response.SpecialFeeResponse;
import com.selnetia.school_parent.api.response.StudentGetResponse;
import com.selnetia.school_parent.api.response.SubjectGetResponse;
import com.selnetia.school_parent.api.response.TimeTableGetResponse;
import com.selnetia.school_parent.api.response.UnSelectedFeeResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * Routes come both with and without the api/parent/ prefix, and both kinds resolve against the
 * same base URL. Adding or removing the prefix on a path therefore sends it to a different server
 * route.
 */
public interface APIInterface {

    @GET("api/parent/bootstrap")
    Call<BootstrapGetResponse> getBootstrap();

    /**
     * The LoginRequest becomes the JSON or other converter-produced body of the POST.
     */
    @POST("api/parent/login")
    Call<LoginPostResponse> postLogin(@Body LoginRequest loginRequest);

    /**
     * ProfileGetResponse is the type whose student list APICallback reads after a token refresh.
     * The first student in it becomes the current one.
     */
    @GET("api/parent/profile")
    Call<ProfileGetResponse> getProfile();

    @GET("student/{studentID}")
    Call<StudentGetResponse> getStudentByID(@Path("studentID") String id);

    @POST("api/parent/academic_year/current/token")
    Call<FCMTokenPostResponse> postFCMToken( @Body FCMTokenRequest fcmTokenRequest);

    @GET("contact-us")
    Call<ContactGetResponse> getContactInfo();

    /**
     * Placeholders are filled by name. For example, classID 5 and sectionID A give
     * api/parent/academic_year/current/class/5/section/A/subject.
     */
    @GET("api/parent/academic_year/current/class/{classID}/section/{sectionID}/subject")
    Call<SubjectGetResponse> getSubjectByClassSection(@Path("classID") String classID, @Path("sectionID") String sectionID);

    @GET("api/parent/academic_year/current/class/{classID}/exams")
    Call<ExamGetResponse> getAcademicExam(@Path("classID") String classID);

    @GET("api/parent/academic_year/current/class/{classID}/section/{sectionID}/subject/{subjectID}/chapter")
    Call<ChapterGetResponse> getChapterBySubject(@Path("classID") String classID, @Path("sectionID") String sectionID, @Path("subjectID") String subjectID);

    /**
     * This method and the next two share the same path and query names; only the declared return
     * type differs. The converter parses the body into that type, so the type value passed in must
     * request a body of matching shape. Retrofit leaves out a query parameter whose value is null,
     * so a null examID sends only the other parameters.
     */
    @GET("api/parent/academic_year/current/exam_report/student/{studentID}")
    Call<ExamResultAnalyticsGetResponse> getExamResultByAnalytics(@Path("studentID") String studentID, @Query("class_id") String classID, @Query("section_id") String sectionID, @Query("exam_id") String examID, @Query("type") String type);

    @GET("api/parent/academic_year/current/exam_report/student/{studentID}")
    Call<ExamPerformanceAnalysisGetResponse> getExamResultByPerformance(@Path("studentID") String studentID, @Query("class_id") String classID, @Query("section_id") String sectionID, @Query("exam_id") String examID,  @Query("type") String type);

    @GET("api/parent/academic_year/current/exam_report/student/{studentID}")
    Call<ExamReportCardGetResponse> getExamResultByReportCard(@Path("studentID") String studentID, @Query("class_id") String classID, @Query("section_id") String sectionID, @Query("exam_id") String examID,  @Query("type") String type);


    /**
     * Unlike the four objective-exam routes below, this one carries the api/parent/ prefix and
     * takes no section.
     */
    @GET("api/parent/academic_year/current/class/{classID}/subject/{subjectID}/chapter/{chapterID}/obj_question")
    Call<ObjectiveQuestionGetResponse> getObjectiveQuestion(@Path("classID") String classID, @Path("subjectID") String subjectID, @Path("chapterID") String chapterID);

    /**
     * The four ids go into the path and the ObjectiveExamPostRequest becomes the body.
     */
    @POST("academic_year/current/class/{classID}/section/{sectionID}/subject/{subjectID}/chapter/{chapterID}/obj_question_result")
    Call<ObjectiveExamResultPostResponse> postObjectiveExamResult(@Path("classID") String classID, @Path("sectionID") String sectionID, @Path("subjectID") String subjectID, @Path("chapterID") String chapterID, @Body ObjectiveExamPostRequest objectiveExamPostRequest);

    /**
     * The student is sent as the student_id query parameter here, while the next two routes put it
     * in the path.
     */
    @GET("academic_year/current/class/{classID}/section/{sectionID}/subject/{subjectID}/chapter/{chapterID}/obj_question_result/student")
    Call<ObjectiveExamResultGetResponse> getObjectiveExamResult(@Path("classID") String classID, @Path("sectionID") String sectionID, @Path("subjectID") String subjectID, @Path("chapterID") String chapterID, @Query("student_id") String studentID);

    @GET("academic_year/current/class/{classID}/section/{sectionID}/subject/{subjectID}/chapter/{chapterID}/obj_question/student/{studentID}")
    Call<ObjectiveQuestionByStudentGetResponse> getObjectiveQuestionByStudent(@Path("classID") String classID, @Path("sectionID") String sectionID, @Path("subjectID") String subjectID, @Path("chapterID") String chapterID, @Path("studentID") String studentID);

    /**
     * Sends one student's per-question result as the PUT body to the obj_question_result route.
     * This is a different resource from the obj_question route read just above.
     */
    @PUT("academic_year/current/class/{classID}/section/{sectionID}/subject/{subjectID}/chapter/{chapterID}/obj_question_result/student/{studentID}")
    Call<ObjectiveQuestionByStudentPutResponse> putObjectiveQuestionByStudent(@Path("classID") String classID, @Path("sectionID") String sectionID, @Path("subjectID") String subjectID, @Path("chapterID") String chapterID, @Path("studentID") String studentID, @Body ObjectiveExamResultPerQuestionRequest objectiveExamResult);

    @GET("api/parent/academic_year/current/class/{classID}/section/{sectionID}/time_table")
    Call<TimeTableGetResponse> getTimeTable(@Path("classID") String classID, @Path("sectionID") String sectionID);

    @GET("api/parent/academic_year/current/notification/for/{studentID}")
    Call<NotificationGetResponse> getNotification(@Path("studentID") String studentID);

    /**
     * This is the paging form of the call above. limit is an int and so is always sent, while a
     * null startAfterID is dropped. For example, limit 20 with no start id yields
     * ...notification/for/{studentID}?limit=20.
     */
    @GET("api/parent/academic_year/current/notification/for/{studentID}")
    Call<NotificationGetResponse> getNotification(@Path("studentID") String studentID, @Query("start_after") String startAfterID, @Query("limit") int limit);

    /**
     * The boolean is written into the query as true or false, for example is_upcoming=true.
     */
    @GET("api/parent/academic_year/current/holiday")
    Call<HolidaysGetResponse> getHolidays(@Query("is_upcoming") boolean isUpcoming);

    @GET("api/parent/academic_year/current/event")
    Call<EventsGetResponse> getEvents(@Query("is_upcoming") boolean isUpcoming);

    @POST("api/parent/academic_year/current/feedback")
    Call<FeedbackPostResponse> postFeedback(@Body FeedbackRequest feedbackRequest);

    @POST("api/parent/academic_year/current/student/permission")
    Call<PermissionPostResponse> postPermissionRequest(@Body PermissionPostRequest permissionPostRequest);

    /**
     * The id fills the last path segment, and the DELETE carries no body.
     */
    @DELETE("api/parent/academic_year/current/student/permission/{permissionID}")
    Call<PermissionDeleteResponse> deletePermission(@Path("permissionID")String permissionID);

    @POST("api/parent/academic_year/current/student/leave")
    Call<LeaveRequestPostResponse> postLeaveRequest(@Body LeavePostRequest leavePostRequest);

    @DELETE("api/parent/academic_year/current/student/leave/{leaveID}")
    Call<LeaveRequestDeleteResponse> deleteLeaveRequest(@Path("leaveID")String leaveID);

    /**
     * The student id filters through the query string. Passing null drops student_id and requests
     * the list without it.
     */
    @GET("api/parent/academic_year/current/student/permission")
    Call<PermissionGetResponse> getPermissionList(@Query("student_id") String studentID);

    @GET("api/parent/academic_year/current/student/leave")
    Call<LeaveRequestGetResponse> getLeaveList(@Query("student_id") String studentID);

    /**
     * date is inserted as one encoded segment, so a value containing a slash is sent as %2F rather
     * than splitting the path.
     */
    @GET("academic_year/current/daily-activity/class/{classID}/section/{sectionID}/date/{date}")
    Call<AddActivityGetResponse> getDailyActivity(@Path("classID") String classID, @Path("sectionID") String sectionID, @Path("date") String date);

    // Get Photo Gallery Images
    @GET("api/parent/current/photo-gallery")
    Call<PhotoGalleryGetResponse> getPhotoGallery( );

    // Get Gallery Images
    @GET("api/parent/current/photo-gallery/{galleryID}")
    Call<GalleryImagesGetResponse> getGalleryImages(@Path("galleryID") String galleryID);

    /**
     * This and the next two fee reads sit outside api/parent/. Each is keyed by a single id in the
     * path.
     */
    @GET("student-academic-fee-details/{studentID}")
    Call<AcademicFeeResponse> getAcademicFee(@Path("studentID") String studentId);

    @GET("student-special-fee-details/{studentID}")
    Call<SpecialFeeResponse> getSpecialFee(@Path("studentID") String studentId);

    @GET("fee-to-pay/{transactionID}")
    Call<SelectedFeeDetailResponse> getSelectedFeeDetails(@Path("transactionID") String transactionId);

    /**
     * The whole UnSelectedFeeRequest is sent as the body of a PUT. No ids appear in the path.
     */
    @PUT("api/parent/current/upsert-selected-fee")
    Call<UnSelectedFeeResponse> updateSelectedFeeDetails(@Body UnSelectedFeeRequest unSelectedFeeRequest);

    /**
     * POST with the OrderIdRequest as body. The reply is parsed as OrderIdFeeResponse.
     */
    @POST("api/parent/current/initaite-payment")
    Call<OrderIdFeeResponse> getOrderIdFee(@Body OrderIdRequest orderIdRequest);

    /**
     * All three ids travel as named query parameters. For example, values p1, o1 and t1 give
     * payment-success?paymentId=p1&orderId=o1&transactionId=t1.
     */
    @GET("api/parent/current/payment-success")
    Call<PaymentIdResponse> getPaymentId(@Query("paymentId") String paymentId,@Query("orderId") String orderId, @Query("transactionId") String transactionId);

    @POST("api/parent/current/online-fee-payment-history")
    Call<PostPaymentResponse> postPaymentIDRequest(@Body PaymentIDRequest paymentIDRequest);

    /**
     * The receipt is parsed into a PdfReportGetResponse. postPdfReport, by contrast, returns the
     * raw byte stream.
     */
    @GET("api/parent/current/online-receipt/{transactionID}")
    Call<PdfReportGetResponse> getPdfReport(@Path("transactionID") String transactionID);

    /**
     * GET and POST share this receipt path; only the verb decides which route is called.
     */
    @GET("api/parent/current/receipt")
    Call<ReceiptNoGetResponse> getFeeReceiptNo( );

    @GET("api/parent/academic_year/current/student/{studentID}/class/{classID}/section/{sectionID}/fee-details")
    Call<FeeDetailGetResponse> getFeeDetails(@Path("classID") String classID, @Path("sectionID") String sectionID, @Path("studentID") String studentId);

    @POST("api/parent/current/receipt")
    Call<ReceiptNoPostResponse> postFeeReceiptNo(@Body ReceiptNoPostRequest receiptNoPostRequest );

    @POST("academic_year/current/download_pdf")
    @Streaming
    Call<ResponseBody> postPdfReport(@Body PdfReportPostRequest pdfReportPostRequest);
}
