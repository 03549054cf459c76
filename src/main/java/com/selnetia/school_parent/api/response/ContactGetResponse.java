/*
 * Maps a reply whose data object is read straight into one ContactInfo.
 */
package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.ContactInfo;

public class ContactGetResponse extends GenericResponse {

    @Expose
    @SerializedName("data")
    private ContactInfo contactInfo;

    /**
     * Null if the reply has no data.
     */
    public ContactInfo getContactInfo() {
        return contactInfo;
    }
}
