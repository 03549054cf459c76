package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.ExamReport;

import java.util.List;

/**
 * Requested with type=report_card. Unlike the performance analysis, "data" is one exam, not a
 * list.
 */
public class ExamReportCardGetResponse extends GenericResponse {

    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The same exam entry as the performance analysis, under the names the report card reads.
     */
    public static class Data extends ExamPerformanceAnalysisGetResponse.ExamData {

        public List<ExamReport> getSubject() {
            return getSubjectInfo();
        }

        /**
         * The maximum the student could score in this exam.
         */
        public double getTotalMarkPerStudent() {
            return getTotalMarkPerExam();
        }
    }
}
