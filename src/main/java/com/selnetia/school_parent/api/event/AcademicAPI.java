/*
 * Wraps the academic endpoints (subjects, chapters, objective questions and objective exam
 * results) as static methods. Each method queues one call and hands the typed response to its own
 * AcademicEventSubscriber method. The first three methods use the default client and the rest use
 * the academic client. Nothing is stored between calls, so any ordering, such as needing a subject
 * id before asking for chapters, is left to the caller.
 */
package com.selnetia.school_parent.api.event;

import com.selnetia.school_parent.api.remote.APICallback;
import com.selnetia.school_parent.api.request.ObjectiveExamPostRequest;
import com.selnetia.school_parent.api.request.ObjectiveExamResultPerQuestionRequest;
import com.selnetia.school_parent.api.response.ChapterGetResponse;
import com.selnetia.school_parent.api.response.ObjectiveExamResultGetResponse;
import com.selnetia.school_parent.api.response.ObjectiveExamResultPostResponse;
import com.selnetia.school_parent.api.response.ObjectiveQuestionByStudentGetResponse;
import com.selnetia.school_parent.api.response.ObjectiveQuestionByStudentPutResponse;
import com.selnetia.school_parent.api.response.ObjectiveQuestionGetResponse;
import com.selnetia.school_parent.api.response.SubjectGetResponse;
import com.selnetia.school_parent.api.subscriber.AcademicEventSubscriber;

public class AcademicAPI extends APIAbstract {

    /**
     * Queues the request and returns at once. The subject list reaches the subscriber later,
     * through onAPIResponse of an APICallback that is given SubjectGetResponse.class to match its
     * generic type.
     */
    public static void getSubjectByClassSection(String classId , String sectionId , AcademicEventSubscriber subscriber){
        // Only onAPIResponse is overridden here, as in every method of this class, so any other
        // outcome of the call is left to APICallback.
        sApiInterface.getSubjectByClassSection( classId , sectionId).enqueue(new APICallback<SubjectGetResponse>(SubjectGetResponse.class) {
            @Override
            public void onAPIResponse(SubjectGetResponse response) {
                // The subscriber is captured by the anonymous callback. A null subscriber is not
                // caught when the call is made and would fail only here, when the response
                // arrives.
                subscriber.onGetSubjectByClassSectionCompleted(response);
            }
        });
    }

    /**
     * Argument order is classId, sectionId, subjectId to match the interface call. Since all are
     * Strings, a swap would still compile.
     */
    public static void getChapterbySubject(String classId, String sectionId , String subjectId , AcademicEventSubscriber subscriber){
        sApiInterface.getChapterBySubject( classId , sectionId , subjectId).enqueue(new APICallback<ChapterGetResponse>(ChapterGetResponse.class) {
            @Override
            public void onAPIResponse(ChapterGetResponse response) {
                subscriber.onGetChapterBySubjectCompleted(response);
            }
        });
    }

    /**
     * Unlike the chapter call, this takes no section id. Questions are asked for by class, subject
     * and chapter only, in that order.
     */
    public static void getObjectiveQuestion(String classId , String subjectId , String chapterId, AcademicEventSubscriber subscriber){
        sApiInterface.getObjectiveQuestion( classId , subjectId , chapterId).enqueue(new APICallback<ObjectiveQuestionGetResponse>(ObjectiveQuestionGetResponse.class) {
            @Override
            public void onAPIResponse(ObjectiveQuestionGetResponse response) {
                subscriber.onGetObjectiveQuestionCompleted(response);
            }
        });
    }

    /**
     * The student-specific calls from here on use the academic client rather than the default one.
     * They take the ids in the order of the URL path.
     */
    public static void getObjectiveQuestionByStudent(String classId , String sectionId , String subjectId ,
                                                 String chapterId , String studentId , AcademicEventSubscriber eventSubscriber){

        // The five path ids go out unchanged and unchecked, so an empty or wrong id is sent to the
        // server as given.
        sAcademicApiInterface.getObjectiveQuestionByStudent(classId ,sectionId , subjectId , chapterId , studentId)
                .enqueue(new APICallback<ObjectiveQuestionByStudentGetResponse>(ObjectiveQuestionByStudentGetResponse.class) {
                    @Override
                    public void onAPIResponse(ObjectiveQuestionByStudentGetResponse response) {
                        eventSubscriber.onGetObjectiveQuestionByStudentCompleted(response);
                    }
                });
    }

    /**
     * Named post, but it calls putObjectiveQuestionByStudent. The per-question answers in the
     * request object therefore go out through the interface's put method.
     */
    public static void postObjectiveQuestionByStudent(String classId , String sectionId , String subjectId ,
                                                     String chapterId , String studentId ,
                                                      ObjectiveExamResultPerQuestionRequest objectiveExamResultPerQuestionRequest ,
                                                      AcademicEventSubscriber eventSubscriber){

        // The request body follows the same five ids, in the same order, that
        // getObjectiveQuestionByStudent uses.
        sAcademicApiInterface.putObjectiveQuestionByStudent(classId ,sectionId , subjectId , chapterId , studentId ,
                objectiveExamResultPerQuestionRequest)
                .enqueue(new APICallback<ObjectiveQuestionByStudentPutResponse>(ObjectiveQuestionByStudentPutResponse.class) {
                    @Override
                    public void onAPIResponse(ObjectiveQuestionByStudentPutResponse response) {
                        // Reports through a callback separate from the exam-level post, so the
                        // subscriber can tell a saved answer from a submitted result.
                        eventSubscriber.onPostObjectiveQuestionByStudentCompleted(response);
                    }
                });
    }

    /**
     * Takes no studentId argument, unlike the per-question and result-read calls around it.
     */
    public static void postObjectiveExamResult(String classId , String sectionId ,  String subjectId , String chapterId ,
                                               ObjectiveExamPostRequest objectiveExamPostRequest ,
                                               AcademicEventSubscriber eventSubscriber){
        // The request object is passed through as given; it is not filled in or checked here.
        sAcademicApiInterface.postObjectiveExamResult(classId, sectionId , subjectId , chapterId , objectiveExamPostRequest)
                .enqueue(new APICallback<ObjectiveExamResultPostResponse>(ObjectiveExamResultPostResponse.class) {
                    @Override
                    public void onAPIResponse(ObjectiveExamResultPostResponse response) {
                        eventSubscriber.onPostObjectiveExamResultCompleted(response);
                    }
                });
    }

    /**
     * Reads back one student's result, keyed by the same five ids, in the same order, as the
     * per-question calls.
     */
    public static void getObjectiveExamResult(String classId , String sectionId , String subjectId ,
                                              String chapterId , String studentId , AcademicEventSubscriber eventSubscriber){
        sAcademicApiInterface.getObjectiveExamResult(classId, sectionId , subjectId , chapterId  , studentId)
                .enqueue(new APICallback<ObjectiveExamResultGetResponse>(ObjectiveExamResultGetResponse.class) {

                    @Override
                    public void onAPIResponse(ObjectiveExamResultGetResponse response) {
                        eventSubscriber.onGetObjectiveExamResultCompleted(response);
                    }
                });
    }


}
