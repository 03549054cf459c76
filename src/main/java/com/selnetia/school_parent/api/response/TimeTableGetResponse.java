/*
 * Holds one StudentTimetable parsed from the reply's "data" key, null when that key is missing,
 * with a plain getter and setter around it.
 */
package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.StudentTimetable;

public class TimeTableGetResponse extends GenericResponse {

    @SerializedName("data")
    @Expose
    private StudentTimetable data;

    public StudentTimetable getData() {
        return data;
    }

    public void setData(StudentTimetable data) {
        this.data = data;
    }


}
