package com.selnetia.school_parent.api.response;

/**
 * The class-wide question list has the same shape as the per-student one.
 */
public class ObjectiveQuestionGetResponse extends ObjectiveQuestionByStudentGetResponse {
}
