/*
 * Gson reply for the holiday list: each "data" element becomes a Holiday, and getData returns null
 * when the key is absent.
 */
package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.Holiday;

import java.util.List;

public class HolidaysGetResponse extends GenericResponse {

    @Expose
    @SerializedName("data")
    private List<Holiday> data = null;

    public List<Holiday> getData() {
        return data;
    }
}
