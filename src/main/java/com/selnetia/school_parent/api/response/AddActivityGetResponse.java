/*
 * Gson turns a reply whose "data" key holds a JSON array into a list of DataItem records. Each
 * record describes one activity or homework entry with its session, class, staff, date text and
 * creation details. The outer class only holds and hands back that list, and all per-entry values
 * are reached through DataItem's plain accessors. No field in this file carries @Expose, so the
 * fields are filled only by a Gson instance that does not limit itself to @Expose fields.
 */
package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.ActivitiesItem;
import com.selnetia.school_parent.model.Staff;

import java.util.List;

public class AddActivityGetResponse extends GenericResponse {

    /**
     * Null when the reply lacks "data", and empty when the array is empty, so callers iterating it
     * must tell the two apart.
     */
    @SerializedName("data")
    private List<DataItem> data;


    public void setData(List<DataItem> data){
        this.data = data;
    }

    public List<DataItem> getData(){
        return data;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing AddActivityGetResponse;
     * Gson builds one per element of the "data" array.
     */
    public class DataItem{

        /**
         * Kept as the raw text the server sends; no date parsing happens here.
         */
        @SerializedName("createdAt")
        private String createdAt;

        @SerializedName("activity")
        private String activity;

        /**
         * Primitive int, so a missing "sessionNumber" reads as 0 and cannot be told apart from a
         * sent 0.
         */
        @SerializedName("sessionNumber")
        private int sessionNumber;

        /**
         * The JSON key "class" is a Java keyword, hence the different field name; the type is
         * borrowed from ActivitiesItem so both models share one shape for class data.
         */
        @SerializedName("class")
        private ActivitiesItem.JsonMemberClass jsonMemberClass;

        @SerializedName("createdBy")
        private String createdBy;

        @SerializedName("homeWork")
        private String homeWork;

        @SerializedName("sessionName")
        private String sessionName;

        @SerializedName("activityName")
        private String activityName;

        /**
         * Also raw text, kept apart from createdAt and unparsed here.
         */
        @SerializedName("dateString")
        private String dateString;

        @SerializedName("staff")
        private Staff staff;

        /**
         * Primitive boolean, so an absent "isActivity" reads as false.
         */
        @SerializedName("isActivity")
        private boolean isActivity;

        @SerializedName("id")
        private String id;

        public void setCreatedAt(String createdAt){
            this.createdAt = createdAt;
        }

        public String getCreatedAt(){
            return createdAt;
        }

        public void setActivity(String activity){
            this.activity = activity;
        }

        public String getActivity(){
            return activity;
        }

        public void setSessionNumber(int sessionNumber){
            this. sessionNumber = sessionNumber;
        }

        public int getSessionNumber(){
            return sessionNumber;
        }

        public void setCreatedBy(String createdBy){
            this.createdBy = createdBy;
        }

        public String getCreatedBy(){
            return createdBy;
        }

        public void setHomeWork(String homeWork){
            this.homeWork = homeWork;
        }

        public String getHomeWork(){
            return homeWork;
        }

        public void setSessionName(String sessionName){
            this.sessionName = sessionName;
        }

        public String getSessionName(){
            return sessionName;
        }

        public void setActivityName(String activityName){
            this.activityName = activityName;
        }

        public String getActivityName(){
            return activityName;
        }

        public void setDateString(String dateString){
            this.dateString = dateString;
        }

        public String getDateString(){
            return dateString;
        }

        public void setStaff(Staff staff){
            this.staff = staff;
        }

        public Staff getStaff(){
            return staff;
        }

        public void setIsActivity(boolean isActivity){
            this.isActivity = isActivity;
        }

        /**
         * Getter name comes from the is-prefix pattern applied to a field already starting with
         * "is".
         */
        public boolean isIsActivity(){
            return isActivity;
        }

        public void setId(String id){
            this.id = id;
        }

        public String getId(){
            return id;
        }

        public void setJsonMemberClass(ActivitiesItem.JsonMemberClass jsonMemberClass){
            this.jsonMemberClass = jsonMemberClass;
        }

        public ActivitiesItem.JsonMemberClass getJsonMemberClass(){
            return jsonMemberClass;
        }
    }
}
