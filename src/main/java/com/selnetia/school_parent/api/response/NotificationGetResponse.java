/*
 * Gson reply carrying school notifications: each element of the "data" array becomes a
 * SchoolNotification, and getData returns null when that key is missing.
 */
package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.SchoolNotification;

import java.util.List;

public class NotificationGetResponse extends GenericResponse {

    @Expose
    @SerializedName("data")
    private List<SchoolNotification> data = null;

    public List<SchoolNotification> getData() {
        return data;
    }
}
