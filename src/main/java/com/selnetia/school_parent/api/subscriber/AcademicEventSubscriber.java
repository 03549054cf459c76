/*
 * Callback contract for academic data: each method takes the response object of one operation,
 * covering subjects, chapters, objective exam results and objective questions. A class
 * implementing it must supply all seven handlers, since none has a default body.
 */
package com.selnetia.school_parent.api.subscriber;

import com.selnetia.school_parent.api.response.ChapterGetResponse;
import com.selnetia.school_parent.api.response.ObjectiveExamResultGetResponse;
import com.selnetia.school_parent.api.response.ObjectiveExamResultPostResponse;
import com.selnetia.school_parent.api.response.ObjectiveQuestionByStudentGetResponse;
import com.selnetia.school_parent.api.response.ObjectiveQuestionByStudentPutResponse;
import com.selnetia.school_parent.api.response.ObjectiveQuestionGetResponse;
import com.selnetia.school_parent.api.response.SubjectGetResponse;

public interface AcademicEventSubscriber {

    void onGetSubjectByClassSectionCompleted(SubjectGetResponse subjectGetResponse);

    void onGetChapterBySubjectCompleted(ChapterGetResponse chapterGetResponse);

    /**
     * The get and post result handlers take different response types, so each needs its own
     * handling.
     */
    void onGetObjectiveExamResultCompleted(ObjectiveExamResultGetResponse objectiveExamResultGetResponse);

    void onPostObjectiveExamResultCompleted(ObjectiveExamResultPostResponse objectiveExamResultPostResponse);

    /**
     * Fetches of questions by student and of plain questions arrive through separate methods with
     * separate types.
     */
    void onGetObjectiveQuestionByStudentCompleted(ObjectiveQuestionByStudentGetResponse objectiveQuestionByStudentGetResponse);

    void onGetObjectiveQuestionCompleted(ObjectiveQuestionGetResponse objectiveQuestionGetResponse);

    void onPostObjectiveQuestionByStudentCompleted(ObjectiveQuestionByStudentPutResponse objectiveQuestionByStudentPutResponse);
}
