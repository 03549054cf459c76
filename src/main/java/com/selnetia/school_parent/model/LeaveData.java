/*
 * Gson model of one listed leave request, including the nested Student it concerns. Setters for
 * dates, reason and status let the app change a loaded entry in place. id, leaveType and student
 * have getters only, so they keep their parsed values.
 */
package com.selnetia.school_parent.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A leave request as listed back. Dates use CalendarUtil.DATE_FORMAT_DD_MM_YYYY; status is one of
 * Constant's STATUS_ values.
 */
public class LeaveData {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("start_date")
    private String startDate;
    @Expose
    @SerializedName("end_date")
    private String endDate;
    @Expose
    @SerializedName("reason")
    private String reason;
    @Expose
    @SerializedName("leave_type")
    private String leaveType;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Parsed from the nested "student" object. It is null when the reply leaves that key out, so
     * readers must check it before use.
     */
    @Expose
    @SerializedName("student")
    private Student student;

    public LeaveData() {
    }

    public String getId() {
        return id;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Callers should pass the same date format the list uses, or later parsing of the entry will
     * not match.
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Student getStudent() {
        return student;
    }
}
