/*
 * Wraps the subject list from a reply, with Gson filling the "data" key into a list of
 * AcademicSubject.
 */
package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.AcademicSubject;

import java.util.List;

public class SubjectGetResponse extends GenericResponse {

    /**
     * Stays null when "data" is absent, whereas an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<AcademicSubject> data = null;

    public List<AcademicSubject> getData() {
        return data;
    }

    public void setData(List<AcademicSubject> data) {
        this.data = data;
    }

}
