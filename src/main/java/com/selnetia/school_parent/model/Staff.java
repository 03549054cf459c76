/*
 * Holds a staff member's first name, last name and employee id, mapped from JSON by Gson field
 * names and carried inside other Parcelables. writeToParcel writes the three strings in order, and
 * the Parcel constructor reads them back in the same order. A new field must go at the same
 * position in both.
 */
package com.selnetia.school_parent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A staff member as nested in subjects, timetable divisions, daily activities and notification
 * authors. Passed on as a Parcelable inside those objects.
 */
public class Staff implements Parcelable {
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("emp_id")
    private String empId;

    public Staff() {
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmpId() {
        return empId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(empId);
    }

    protected Staff(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        empId = in.readString();
    }

    /**
     * Read by the containing objects' readParcelable, which finds this CREATOR through the class
     * name written beside the fields.
     */
    public static final Parcelable.Creator<Staff> CREATOR = new Parcelable.Creator<Staff>() {
        @Override
        public Staff createFromParcel(Parcel source) {
            return new Staff(source);
        }

        @Override
        public Staff[] newArray(int size) {
            return new Staff[size];
        }
    };
}
