/*
 * Holds a leave application to be sent as JSON. It carries the class and section by id and by
 * name, the leave type, the date range, the reason and the whole student object.
 */
package com.selnetia.school_parent.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.Student;

public class LeavePostRequest {

    @Expose
    @SerializedName("class_id")
    private String classId;
    @Expose
    @SerializedName("class_name")
    private String className;
    @Expose
    @SerializedName("section_id")
    private String sectionId;
    @Expose
    @SerializedName("section_name")
    private String sectionName;
    /**
     * Free text; nothing in this class checks it against a fixed list.
     */
    @Expose
    @SerializedName("leave_type")
    private String leaveType;
    /**
     * Both dates are dd-MM-yyyy text.
     */
    @Expose
    @SerializedName("start_date")
    private String startDate;
    @Expose
    @SerializedName("end_date")
    private String endDate;
    @Expose
    @SerializedName("reason")
    private String reason;
    /**
     * Serialized as a nested object with whatever fields Student maps.
     */
    @Expose
    @SerializedName("student")
    private Student student;

    /**
     * There are only setters, so values can be written here but not read back.
     */
    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStudent(Student student) {
        this.student = student;
    }
}
