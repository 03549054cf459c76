/*
 * Callback contract for exam data with four handlers: exam list, result analytics, report card and
 * performance analysis. Each takes its own response type, and an implementer must define all four.
 */
package com.selnetia.school_parent.api.subscriber;

import com.selnetia.school_parent.api.response.ExamGetResponse;
import com.selnetia.school_parent.api.response.ExamPerformanceAnalysisGetResponse;
import com.selnetia.school_parent.api.response.ExamReportCardGetResponse;
import com.selnetia.school_parent.api.response.ExamResultAnalyticsGetResponse;

public interface ExamEventSubscriber {

    void onGetAcademicExamCompleted(ExamGetResponse examGetResponse);
    void onGetExamResultAnalyticsCompleted(ExamResultAnalyticsGetResponse examResultAnalyticsGetResponse);
    void onGetExamReportCardCompleted(ExamReportCardGetResponse examReportCardGetResponse);

    void onGetExamPerformanceAnalysisCompleted(ExamPerformanceAnalysisGetResponse examPerformanceAnalysisGetResponse);
}
