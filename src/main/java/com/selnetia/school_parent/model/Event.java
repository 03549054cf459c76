/*
 * Parcelable event built on Holiday's protected name, startDate and endDate fields plus its own
 * description. Holiday is not Parcelable, so Event writes and reads the inherited fields itself.
 */
package com.selnetia.school_parent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An event: a Holiday with a description. Passed to EventDetailActivity as a Parcelable under
 * "EventsAndHolidays".
 */
public class Event extends Holiday implements Parcelable {
    @Expose
    @SerializedName("description")
    private String description;

    public Event() {
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The inherited fields go first, then description, and the Parcel constructor reads the
        // same four strings in this order. A field added to Holiday must be added to both places.
        dest.writeString(name);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(description);
    }

    /**
     * The implicit Holiday() call does no work, so the inherited fields are set directly from the
     * Parcel.
     */
    protected Event(Parcel in) {
        name = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        description = in.readString();
    }

    /**
     * The CREATOR returns Event, so an entry read from extras keeps its description.
     */
    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel source) {
            return new Event(source);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
