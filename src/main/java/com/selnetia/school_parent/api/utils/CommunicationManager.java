/*
 * Gives screens one shared object for every backend call. Each method forwards its arguments
 * unchanged to a static method on one API event class. Results come back through the subscriber
 * passed in rather than as return values, since every method returns void. The class holds no
 * state of its own, so the order of calls is governed only by the API classes and the server.
 */
package com.selnetia.school_parent.api.utils;

import com.selnetia.school_parent.api.event.AcademicAPI;
import com.selnetia.school_parent.api.event.AcademicExamAPI;
import com.selnetia.school_parent.api.event.AddActivityAPI;
import com.selnetia.school_parent.api.event.BootstrapAPI;
import com.selnetia.school_parent.api.event.ContactInfoAPI;
import com.selnetia.school_parent.api.event.EventsAndHolidaysAPI;
import com.selnetia.school_parent.api.event.FeeDetailAPI;
import com.selnetia.school_parent.api.event.FeeReceiptNoAPI;
import com.selnetia.school_parent.api.event.FeedBackAPI;
import com.selnetia.school_parent.api.event.LeavePermissionAPI;
import com.selnetia.school_parent.api.event.LoginAPI;
import com.selnetia.school_parent.api.event.NotificationAPI;
import com.selnetia.school_parent.api.event.OnlinePaymentAPI;
import com.selnetia.school_parent.api.event.PdfReportAPI;
import com.selnetia.school_parent.api.event.PhotoGalleryAPI;
import com.selnetia.school_parent.api.event.StudentAPI;
import com.selnetia.school_parent.api.event.TimeTableAPI;
import com.selnetia.school_parent.api.request.FCMTokenRequest;
import com.selnetia.school_parent.api.request.FeedbackRequest;
import com.selnetia.school_parent.api.request.LeavePostRequest;
import com.selnetia.school_parent.api.request.LoginRequest;
import com.selnetia.school_parent.api.request.ObjectiveExamPostRequest;
import com.selnetia.school_parent.api.request.ObjectiveExamResultPerQuestionRequest;
import com.selnetia.school_parent.api.request.OrderIdRequest;
import com.selnetia.school_parent.api.request.PaymentIDRequest;
import com.selnetia.school_parent.api.request.PermissionPostRequest;
import com.selnetia.school_parent.api.request.ReceiptNoPostRequest;
import com.selnetia.school_parent.api.request.UnSelectedFeeRequest;
import com.selnetia.school_parent.api.subscriber.AcademicEventSubscriber;
import com.selnetia.school_parent.api.subscriber.AddActivityEventSubscriber;
import com.selnetia.school_parent.api.subscriber.BootstrapEventSubscriber;
import com.selnetia.school_parent.api.subscriber.ContactEventSubscriber;
import com.selnetia.school_parent.api.subscriber.EventsAndHolidaysSubscriber;
import com.selnetia.school_parent.api.subscriber.ExamEventSubscriber;
import com.selnetia.school_parent.api.subscriber.FeeDetailEventSubscriber;
import com.selnetia.school_parent.api.subscriber.FeeReceiptEventSubscriber;
import com.selnetia.school_parent.api.subscriber.FeedbackEventSubscriber;
import com.selnetia.school_parent.api.subscriber.LeavePermissionEventSubscriber;
import com.selnetia.school_parent.api.subscriber.LoginEventSubscriber;
import com.selnetia.school_parent.api.subscriber.NotificationEventSubscriber;
import com.selnetia.school_parent.api.subscriber.OnlinePaymentEventSubscriber;
import com.selnetia.school_parent.api.subscriber.PdfReportEventSubscriber;
import com.selnetia.school_parent.api.subscriber.PhotoGalleryEventSubscriber;
import com.selnetia.school_parent.api.subscriber.StudentEventSubscriber;
import com.selnetia.school_parent.api.subscriber.TimeTableEventSubscriber;

public class CommunicationManager {

    /**
     * Created once when the class is initialized, so every caller shares the same object without
     * any locking here.
     */
    private static final CommunicationManager ourInstance = new CommunicationManager();

    /**
     * Always returns the same instance; there is no lazy creation and no reset.
     */
    public static CommunicationManager getInstance() {
        return ourInstance;
    }

    /**
     * Private so that getInstance is the only way to obtain the object.
     */
    private CommunicationManager() {
    }

    /**
     * Bootstrap needs no input beyond the subscriber that receives the result.
     */
    public void getBootstrap(BootstrapEventSubscriber eventSubscriber){
        BootstrapAPI.getBootstrap(eventSubscriber);
    }

    public void postLogin(LoginRequest loginRequest, LoginEventSubscriber eventSubscriber){
        LoginAPI.postLogin(loginRequest, eventSubscriber);
    }

    public void getStudentById(String studentId,StudentEventSubscriber eventSubscriber){
        StudentAPI.getStudentByID(studentId,eventSubscriber);
    }

    /**
     * The FCM token result is reported through LoginEventSubscriber, the same subscriber type used
     * by postLogin and getProfile, so one listener can receive all three.
     */
    public void postFcmToken(FCMTokenRequest request,LoginEventSubscriber eventSubscriber){
        LoginAPI.postFCMToken(request,eventSubscriber);
    }

    /**
     * This overload fetches a page of a student's notifications, starting after the given
     * notification id. The two-argument overload below fetches them without paging. Which one runs
     * is decided by the argument count alone.
     */
    public void getNotification(String studentId,String startAfterId,int limit,NotificationEventSubscriber eventSubscriber){
        // startAfterId and limit are forwarded as given; nothing here checks for a null id or a
        // zero or negative limit before NotificationAPI sees them.
        NotificationAPI.getNotification(studentId,startAfterId,limit,eventSubscriber);
    }

    public void getNotification(String studentId, NotificationEventSubscriber eventSubscriber){
        NotificationAPI.getNotification(studentId,eventSubscriber);
    }

    /**
     * The profile fetch goes through LoginAPI rather than a separate profile class, and reports
     * through the login subscriber type.
     */
    public void getProfile(LoginEventSubscriber eventSubscriber){
        LoginAPI.getProfile(eventSubscriber);
    }

    public void getSubjectByClassSection(String classId,String sectionId,AcademicEventSubscriber eventSubscriber){
        AcademicAPI.getSubjectByClassSection(classId,sectionId,eventSubscriber);
    }

    public void getChapterbySubject(String classId,String sectionId,String subjectId,AcademicEventSubscriber eventSubscriber){
        AcademicAPI.getChapterbySubject(classId,sectionId,subjectId,eventSubscriber);
    }

    /**
     * Unlike its neighbours, this takes no sectionId, in line with the API_GET_OBJECTIVE_QUESTION
     * path, which has no section segment; only class, subject and chapter are forwarded.
     */
    public void getObjectiveQuestion(String classId,String subjectId,String chapterId,AcademicEventSubscriber eventSubscriber){
        AcademicAPI.getObjectiveQuestion(classId,subjectId,chapterId,eventSubscriber);
    }

    public void getObjectiveQuestionByStudent(String classId,String sectionId,String subjectId,String chapterId,String studentId,AcademicEventSubscriber eventSubscriber){
        AcademicAPI.getObjectiveQuestionByStudent(classId,sectionId,subjectId,chapterId,studentId,eventSubscriber);
    }

    public void putObjectiveQuestionByStudent(String classId,String sectionId,String subjectId,String chapterId,String studentId,ObjectiveExamResultPerQuestionRequest request,AcademicEventSubscriber eventSubscriber){
        // Although this method is named put, it forwards to
        // AcademicAPI.postObjectiveQuestionByStudent, so the HTTP verb actually sent is decided
        // there, not by this name.
        AcademicAPI.postObjectiveQuestionByStudent(classId,sectionId,subjectId,chapterId,studentId,request,eventSubscriber);
    }

    public  void postObjectiveExamResult(String classId,String sectionId,String subjectId,String chapterId,ObjectiveExamPostRequest request,AcademicEventSubscriber eventSubscriber){

        // Takes no studentId, unlike getObjectiveExamResult below; only the four path ids and the
        // request object are forwarded.
        AcademicAPI.postObjectiveExamResult(classId,sectionId,subjectId,chapterId,request,eventSubscriber);
    }

    public  void getObjectiveExamResult(String classId,String sectionId,String subjectId,String chapterId,String studentId,AcademicEventSubscriber eventSubscriber){
        AcademicAPI.getObjectiveExamResult(classId,sectionId,subjectId,chapterId,studentId,eventSubscriber);
    }

    /**
     * isUpcoming is passed through untouched and sent as the is_upcoming query.
     */
    public void getEvents(boolean isUpcoming, EventsAndHolidaysSubscriber eventSubscriber){
        EventsAndHolidaysAPI.getEvents(isUpcoming,eventSubscriber);
    }

    public void getHolidays(boolean isUpcoming, EventsAndHolidaysSubscriber eventSubscriber){
        // Holidays take the same isUpcoming flag as events and report through the same subscriber
        // type, so one listener can handle both lists.
        EventsAndHolidaysAPI.getHolidays(isUpcoming,eventSubscriber);
    }

    public void getAcademicExam(String classId,ExamEventSubscriber eventSubscriber){
        // Exams are looked up by class alone; no section or student is forwarded.
        AcademicExamAPI.getAcademicExam(classId,eventSubscriber);
    }

    /**
     * These three exam-result variants take the same five String arguments in the order studentId,
     * classId, sectionId, examID, type. The compiler cannot catch a swapped pair, so keep that
     * order at call sites.
     */
    public void getExamResultByReportCard(String studentId,String classId,String sectionId,String examID,String type,ExamEventSubscriber eventSubscriber){
        AcademicExamAPI.getExamResultByReportCard(studentId,classId,sectionId,examID,type,eventSubscriber);
    }

    public void getExamResultByAnalytics(String studentId,String classId,String sectionId,String examID,String type,ExamEventSubscriber eventSubscriber){
        AcademicExamAPI.getExamResultByAnalytics(studentId,classId,sectionId,examID,type,eventSubscriber);
    }

    public void getExamResultByPerformance(String studentId,String classId,String sectionId,String examID,String type,ExamEventSubscriber eventSubscriber){
        AcademicExamAPI.getExamResultByPerformance(studentId,classId,sectionId,examID,type,eventSubscriber);
    }

    public void getTimeTable(String classId,String sectionId,TimeTableEventSubscriber eventSubscriber){
        TimeTableAPI.getTimeTable(classId,sectionId,eventSubscriber);
    }

    public void getAddActivity(String classId,String sectionId,String date,AddActivityEventSubscriber eventSubscriber){
        // Forwards to AddActivityAPI.getDailyActivity. The date is a plain String with no format
        // check here, so it must already be in whatever form the server expects for the {date}
        // path segment.
        AddActivityAPI.getDailyActivity(classId,sectionId,date,eventSubscriber);
    }

    public void getFeeDetails(String studentId,String classId,String sectionId,FeeDetailEventSubscriber eventSubscriber){
        // Argument order is studentId, classId, sectionId, all Strings; a swapped pair compiles
        // without complaint.
        FeeDetailAPI.getFeeDetails(studentId,classId,sectionId,eventSubscriber);
    }

    public void getLeaveList(String studentId,boolean isRefres, LeavePermissionEventSubscriber eventSubscriber){
        // isRefres is forwarded unchanged, and its effect is decided inside LeavePermissionAPI;
        // the same applies to getPermissionList.
        LeavePermissionAPI.getLeaveList(studentId,isRefres,eventSubscriber);
    }

    public void postLeaveRequest(LeavePostRequest request, LeavePermissionEventSubscriber eventSubscriber){
        LeavePermissionAPI.postLeaveRequest(request,eventSubscriber);
    }
    public void deleteLeaveRequest(String leaveId, LeavePermissionEventSubscriber eventSubscriber){
        // Deletion needs only the leave id; no student id is passed, and deletePermission below
        // works the same way.
        LeavePermissionAPI.deleteLeaveRequest(leaveId,eventSubscriber);
    }

    public void getPermissionList(String studentId, boolean isRefres, LeavePermissionEventSubscriber eventSubscriber){
        LeavePermissionAPI.getPermissionList(studentId,isRefres,eventSubscriber);
    }

    public void postPermissionRequest(PermissionPostRequest request,LeavePermissionEventSubscriber eventSubscriber){
        LeavePermissionAPI.postPermissionRequest(request,eventSubscriber);
    }

    public  void deletePermission(String permissionId,LeavePermissionEventSubscriber eventSubscriber){
        LeavePermissionAPI.deletePermission(permissionId,eventSubscriber);
    }

    public void postFeedback(FeedbackRequest request,FeedbackEventSubscriber eventSubscriber){
        // Feedback has its own subscriber type, separate from the leave and permission flows.
        FeedBackAPI.postFeedback(request,eventSubscriber);
    }

    public void getPhotoGallery(PhotoGalleryEventSubscriber eventSubscriber){
        PhotoGalleryAPI.getPhotoGallery(eventSubscriber);
    }

    public void getGalleryImages(String galleryId,PhotoGalleryEventSubscriber eventSubscriber){
        // galleryId selects one gallery; getPhotoGallery above lists galleries and takes no id.
        PhotoGalleryAPI.getGalleryImages(galleryId,eventSubscriber);
    }

    public void getContactIfo(ContactEventSubscriber eventSubscriber){
        // Contact info needs no input beyond the subscriber.
        ContactInfoAPI.getContactInfo(eventSubscriber);
    }

    /**
     * FEE MODULE
     * @param eventSubscriber
     */
    public void getAcademicFees(String studentId,OnlinePaymentEventSubscriber eventSubscriber){
        // Every fee-module method from here to postPaymentHistory reports through
        // OnlinePaymentEventSubscriber. A single subscriber type therefore receives academic fees,
        // special fees, selected fees, order ids, payment ids and payment history.
        OnlinePaymentAPI.getAcademicFee(studentId,eventSubscriber);
    }
    public void getSpecialFee(String studentId,OnlinePaymentEventSubscriber eventSubscriber){
        OnlinePaymentAPI.getSpecialFee(studentId,eventSubscriber);
    }
    public void getSelectedFeeDetails(String transactionID,OnlinePaymentEventSubscriber eventSubscriber){
        // transactionID is forwarded unchanged; it is not checked for null or blank here.
        OnlinePaymentAPI.getSelectedFeeDetails(transactionID,eventSubscriber);
    }
    public void putUnselectedFeeDetail(UnSelectedFeeRequest request,OnlinePaymentEventSubscriber eventSubscriber){
        // The unselected-fee update carries all its data in the request object; no ids are passed
        // separately.
        OnlinePaymentAPI.putUnselectedFeeDetail(request,eventSubscriber);
    }
    /**
     * Argument order is paymentId, orderId, transactionId, all Strings, so they can be swapped
     * silently.
     */
    public void getPaymentId(String paymentId,String orderId,String transactionId,OnlinePaymentEventSubscriber eventSubscriber){
        OnlinePaymentAPI.getPaymentId(paymentId,orderId,transactionId,eventSubscriber);
    }
    public void getOrderId(OrderIdRequest request,OnlinePaymentEventSubscriber eventSubscriber){
        // Forwards to OnlinePaymentAPI.getOrderIdForFee. The request object is the only input, and
        // the order id reaches the subscriber, not a return value.
        OnlinePaymentAPI.getOrderIdForFee(request,eventSubscriber);
    }
    public void postPaymentHistory(PaymentIDRequest request,OnlinePaymentEventSubscriber eventSubscriber){
        // The payment history post goes through the same subscriber type as the order-id and
        // payment-id steps.
        OnlinePaymentAPI.postPaymentHistory(request,eventSubscriber);
    }

    /**
     * The transaction id is a plain String forwarded without being checked here.
     */
    public void getPdfReport(String transactionId,PdfReportEventSubscriber eventSubscriber){
        PdfReportAPI.getPdfReport(transactionId,eventSubscriber);
    }

    public void getFeeReceiptNo(FeeReceiptEventSubscriber eventSubscriber){
        // Reading and posting the receipt number both report through FeeReceiptEventSubscriber,
        // which is separate from the online payment subscriber.
        FeeReceiptNoAPI.getFeeReceiptNo(eventSubscriber);
    }
    public void postFeeReceiptNo(ReceiptNoPostRequest request,FeeReceiptEventSubscriber eventSubscriber){
        FeeReceiptNoAPI.postFeeReceiptNo(request,eventSubscriber);
    }


}
