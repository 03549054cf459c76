/*
 * Models a reply whose "data" object bundles school details, the academic year, bootstrap settings
 * and app version information into one BootstrapData. The outer class only wraps that object, and
 * callers reach each part through BootstrapData's getters. Any of those getters returns null when
 * its key is missing from the JSON.
 */
package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.AcademicYear;
import com.selnetia.school_parent.model.AppVersionObj;
import com.selnetia.school_parent.model.Bootstrap;
import com.selnetia.school_parent.model.SchoolData;


public class BootstrapGetResponse extends GenericResponse {

    /**
     * Null when the reply has no "data" object, so every chained call such as
     * getData().getSchool() needs a guard first.
     */
    @Expose
    @SerializedName("data")
    private BootstrapData data;

    public BootstrapData getData() {
        return data;
    }

    public void setData(BootstrapData data) {
        this.data = data;
    }

    /**
     * Static nested class, so an instance needs no enclosing BootstrapGetResponse and can be
     * created on its own.
     */
    public static class BootstrapData{

        @Expose
        @SerializedName("school")
        private SchoolData school;
        @Expose
        @SerializedName("academic_year")
        private AcademicYear academicYear;
        @Expose
        @SerializedName("bootstrap")
        private Bootstrap bootstrap;
        @Expose
        @SerializedName("app_version")
        private AppVersionObj appVersion;

        public SchoolData getSchool() {
            return school;
        }

        public void setSchool(SchoolData school) {
            this.school = school;
        }

        public AcademicYear getAcademicYear() {
            return academicYear;
        }

        public void setAcademicYear(AcademicYear academicYear) {
            this.academicYear = academicYear;
        }

        public Bootstrap getBootstrap() {
            return bootstrap;
        }

        public void setBootstrap(Bootstrap bootstrap) {
            this.bootstrap = bootstrap;
        }

        public AppVersionObj getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(AppVersionObj appVersion) {
            this.appVersion = appVersion;
        }
    }

}
