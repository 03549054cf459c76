/*
 * Gson reply whose "data" array is exposed as the students field. Success and message come from
 * GenericResponse, and a missing array yields null.
 */
package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.Student;

import java.util.List;

/**
 * The signed-in parent's children, one Student each.
 */
public class ProfileGetResponse extends GenericResponse {

    @Expose
    @SerializedName("data")
    private List<Student> students = null;

    public List<Student> getStudents() {
        return students;
    }
}
