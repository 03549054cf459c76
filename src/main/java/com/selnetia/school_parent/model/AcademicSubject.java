/*
 * Subject record filled by Gson from the subject_id, subject_name and staff JSON keys, and
 * passable between Android components as a Parcelable. The two strings travel as plain strings.
 * The nested Staff travels through writeParcelable and is read back using Staff's class loader, so
 * Staff must itself be Parcelable.
 */
package com.selnetia.school_parent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcademicSubject implements Parcelable {
    /**
     * Expose only takes effect when Gson is configured to honour it; SerializedName fixes the JSON
     * key regardless.
     */
    @Expose
    @SerializedName("subject_id")
    private String subjectId;
    @Expose
    @SerializedName("subject_name")
    private String subjectName;
    @Expose
    @SerializedName("staff")
    private Staff staff;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Staff getStaff() {
        return staff;
    }

    public void setStaff(Staff staff) {
        this.staff = staff;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subjectId);
        dest.writeString(this.subjectName);
        // writeParcelable records Staff's class name before its data, and a null staff reads back
        // as null.
        dest.writeParcelable(this.staff, flags);
    }

    /**
     * Reads in the same order writeToParcel writes: id, then name, then staff.
     */
    protected AcademicSubject(Parcel in) {
        this.subjectId = in.readString();
        this.subjectName = in.readString();
        this.staff = in.readParcelable(Staff.class.getClassLoader());
    }

    /**
     * No-argument constructor for building an empty instance, whose fields stay null until set.
     */
    public AcademicSubject() {
    }

    public static final Parcelable.Creator<AcademicSubject> CREATOR = new Parcelable.Creator<AcademicSubject>() {


        @Override
        public AcademicSubject createFromParcel(Parcel source) {
            return new AcademicSubject(source);
        }

        @Override
        public AcademicSubject[] newArray(int size) {
            return new AcademicSubject[size];
        }
    };
}
