/*
 * Holds a parent's feedback about one student so it can be sent as JSON. Gson maps each private
 * field to the snake_case key named in its @SerializedName. The getters and setters only copy
 * values in and out, with no checks. Any field left unset stays null, and Gson leaves it out under
 * its default settings.
 */
package com.selnetia.school_parent.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackRequest {

    /**
     * studentId and registerNumber are independent fields: neither is derived from the other, and
     * a caller may set either or both.
     */
    @Expose
    @SerializedName("student_id")
    private String studentId;
    @Expose
    @SerializedName("register_number")
     private String registerNumber;
    @Expose
    @SerializedName("student_name")
    private String studentName;
    @Expose
    @SerializedName("parent_name")
    private String parentName;
    @Expose
    @SerializedName("feedback")
    private String feedback;
    /**
     * Free-form origin tag sent as source_from; no value is checked or restricted here.
     */
    @Expose
    @SerializedName("source_from")
    private String sourceFrom;

    public String getRegisterNumber() {
        return registerNumber;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String student_id) {
        this.studentId = student_id;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

}
