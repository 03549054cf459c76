/*
 * Gson model of a holiday's name and date range. The fields are protected so that Event can write
 * and read them in its own Parcel code.
 */
package com.selnetia.school_parent.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A holiday. Dates use CalendarUtil.DATE_FORMAT_DD_MM_YYYY. Event extends it with a description.
 */
public class Holiday {
    @Expose
    @SerializedName("name")
    protected String name;
    @Expose
    @SerializedName("start_date")
    protected String startDate;
    @Expose
    @SerializedName("end_date")
    protected String endDate;

    /**
     * Event's constructors call this one implicitly.
     */
    public Holiday() {
    }

    public String getName() {
        return name;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
