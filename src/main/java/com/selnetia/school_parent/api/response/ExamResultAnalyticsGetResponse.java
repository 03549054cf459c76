package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Requested with type=analytics; only the per-subject list of the exam entry is read.
 */
public class ExamResultAnalyticsGetResponse extends GenericResponse {

    @Expose
    @SerializedName("data")
    private ExamReportCardGetResponse.Data data;

    public ExamReportCardGetResponse.Data getData() {
        return data;
    }
}
