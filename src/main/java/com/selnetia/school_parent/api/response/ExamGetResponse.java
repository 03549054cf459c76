/*
 * Gson reply for the exam list: the "data" array becomes Exam objects, and getData returns null
 * when that key is absent.
 */
package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.Exam;

import java.util.List;

public class ExamGetResponse extends GenericResponse {

    @Expose
    @SerializedName("data")
    private List<Exam> data = null;

    public List<Exam> getData() {
        return data;
    }
}
