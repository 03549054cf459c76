/*
 * Wraps the exam endpoints on the default client. One call lists a class's exams, and three fetch
 * one student's result for one exam in different forms: report card, analytics and performance
 * analysis. Each method queues its call and passes the typed response to its own
 * ExamEventSubscriber method. Nothing is kept here to link the exam list to the result calls.
 */
package com.selnetia.school_parent.api.event;

import com.selnetia.school_parent.api.remote.APICallback;
import com.selnetia.school_parent.api.response.ExamGetResponse;
import com.selnetia.school_parent.api.response.ExamPerformanceAnalysisGetResponse;
import com.selnetia.school_parent.api.response.ExamReportCardGetResponse;
import com.selnetia.school_parent.api.response.ExamResultAnalyticsGetResponse;
import com.selnetia.school_parent.api.subscriber.ExamEventSubscriber;

public class AcademicExamAPI extends APIAbstract {

     /**
      * Only the class id is sent. No section or student is passed.
      */
     public static void getAcademicExam( String classId , ExamEventSubscriber examEventSubscriber){
        // Returns as soon as the call is queued, and the exam list arrives later through
        // onAPIResponse.
        sApiInterface.getAcademicExam( classId )
                .enqueue(new APICallback<ExamGetResponse>(ExamGetResponse.class) {
                    @Override
                    public void onAPIResponse(ExamGetResponse response) {
                        examEventSubscriber.onGetAcademicExamCompleted(response);
                    }
                });
    }

    /**
     * The three result methods share the same five values in the same order: student, class,
     * section, exam, report type. Swapping two still compiles because all are Strings.
     */
    public static void getExamResultByReportCard( String studentId , String classId , String sectionId , String examId , String type ,
                                                  ExamEventSubscriber examEventSubscriber){
        // The type string is passed through untouched. No check is made here, so an empty or
        // unknown value reaches the server as given.
        sApiInterface.getExamResultByReportCard( studentId , classId , sectionId , examId , type)
                .enqueue(new APICallback<ExamReportCardGetResponse>(ExamReportCardGetResponse.class) {
                   @Override
                    public void onAPIResponse(ExamReportCardGetResponse response) {
                        // A null subscriber would not fail when the call is made, only here once
                        // the response comes back.
                        examEventSubscriber.onGetExamReportCardCompleted(response);
                   }
                });
    }

    public static void getExamResultByAnalytics( String studentId , String classId , String sectionId , String examId , String type ,
                                                  ExamEventSubscriber examEventSubscriber){

        // Same request shape as the report card call. Only the endpoint, the response class and
        // the subscriber method differ.
        sApiInterface.getExamResultByAnalytics( studentId ,classId , sectionId , examId , type)
                .enqueue(new APICallback<ExamResultAnalyticsGetResponse>(ExamResultAnalyticsGetResponse.class) {
                    @Override
                    public void onAPIResponse(ExamResultAnalyticsGetResponse response) {
                        examEventSubscriber.onGetExamResultAnalyticsCompleted(response);
                    }
                });
    }

    public static void getExamResultByPerformance( String studentId , String classId , String sectionId , String examId ,
                                                   String type , ExamEventSubscriber examEventSubscriber){
        // Again the same five values in the same order. The answer goes to
        // onGetExamPerformanceAnalysisCompleted.
        sApiInterface.getExamResultByPerformance( studentId ,classId , sectionId , examId , type)
                .enqueue(new APICallback<ExamPerformanceAnalysisGetResponse>(ExamPerformanceAnalysisGetResponse.class) {
                    @Override
                    public void onAPIResponse(ExamPerformanceAnalysisGetResponse response) {
                        examEventSubscriber.onGetExamPerformanceAnalysisCompleted(response);
                    }
                });
    }
}
