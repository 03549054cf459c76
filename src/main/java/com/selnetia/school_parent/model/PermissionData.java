/*
 * Holds one pickup permission mapped from JSON by Gson field names: the date and time window,
 * reason, status, the student and the pickup person. The date, reason and status can be changed
 * after mapping. The pickup person is reached through its getter and edited in place.
 */
package com.selnetia.school_parent.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.api.request.PermissionPostRequest;

/**
 * A pickup permission as listed back. The pickup person has the shape that is posted with
 * PermissionPostRequest; it starts non-null so a new entry can be filled through it.
 */
public class PermissionData {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("start_time")
    private String startTime;
    @Expose
    @SerializedName("end_time")
    private String endTime;
    @Expose
    @SerializedName("reason")
    private String reason;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("student")
    private Student student;
    /**
     * Made here so the field is non-null on a new object. Gson builds through the no-arg
     * constructor, so this instance also stays when a response leaves out pickup_person.
     */
    @Expose
    @SerializedName("pickup_person")
    private PermissionPostRequest.PickupPerson pickupPerson = new PermissionPostRequest.PickupPerson();

    public PermissionData() {
    }

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Student getStudent() {
        return student;
    }

    /**
     * Returns the held object itself, so a caller's changes land in this permission and are not
     * made on a copy.
     */
    public PermissionPostRequest.PickupPerson getPickupPerson() {
        return pickupPerson;
    }
}
