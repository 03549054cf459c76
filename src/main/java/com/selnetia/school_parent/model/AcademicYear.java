/*
 * Academic year record mapped from JSON by Gson through its SerializedName keys. Its flags are
 * Boolean wrappers, so they stay null when a key is missing, and the years stay as strings.
 */
package com.selnetia.school_parent.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcademicYear {

    @SerializedName("deleted")
    @Expose
    private Boolean deleted;
    @SerializedName("end_year")
    @Expose
    private String endYear;
    /**
     * The accessors are named getCurrent and setCurrent, while JSON uses is_current. The value may
     * be null, so unboxing it straight into a boolean can throw.
     */
    @SerializedName("is_current")
    @Expose
    private Boolean isCurrent;
    @SerializedName("start_year")
    @Expose
    private String startYear;
    @SerializedName("academic_year_id")
    @Expose
    private String academicYearId;

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public String getEndYear() {
        return endYear;
    }

    public void setEndYear(String endYear) {
        this.endYear = endYear;
    }

    public Boolean getCurrent() {
        return isCurrent;
    }

    public void setCurrent(Boolean current) {
        isCurrent = current;
    }

    public String getStartYear() {
        return startYear;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }

    public String getAcademicYearId() {
        return academicYearId;
    }

    public void setAcademicYearId(String academicYearId) {
        this.academicYearId = academicYearId;
    }

}
