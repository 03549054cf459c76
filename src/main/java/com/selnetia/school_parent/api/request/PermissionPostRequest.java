/*
 * Carries a permission request as JSON. It holds the class and section by id and name, one date
 * with start and end times, the reason, the student and a nested pickup person. Fields stay null
 * until their setters run. Only PickupPerson also has getters.
 */
package com.selnetia.school_parent.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.Student;

public class PermissionPostRequest {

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
     * dd-MM-yyyy text; the times are hh:mm AM/PM text.
     */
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
    @SerializedName("student")
    private Student student;
    /**
     * Null unless setPickupPerson is called, then sent with whichever of its three fields are set.
     */
    @Expose
    @SerializedName("pickup_person")
    private PickupPerson pickupPerson;

    /**
     * As in the leave request, class and section go both as id and as name.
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

    public void setDate(String date) {
        this.date = date;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    /**
     * Stores the reference, so later changes to the same PickupPerson still appear when the
     * request is serialized.
     */
    public void setPickupPerson(PickupPerson pickupPerson) {
        this.pickupPerson = pickupPerson;
    }

    /**
     * The person who collects the student. The permission list (model.PermissionData) can read
     * it back through the getters.
     */
    public static class PickupPerson {

        /**
         * Name, mobile and relationship are plain text; no format is checked here.
         */
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("mobile")
        private String mobile;
        @Expose
        @SerializedName("relationship")
        private String relationship;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getRelationship() {
            return relationship;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }
    }
}
