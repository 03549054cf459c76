/*
 * Parcelable chapter entry filled by Gson from chapter_id, chapter_name and status. writeToParcel
 * and the Parcel constructor must handle the three strings in the same order, because a Parcel is
 * read back by position, not by name.
 */
package com.selnetia.school_parent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A chapter of a subject. status is one of the Constant.StatusTypes keys ("yet-to-start",
 * "in-progress", "complete"). Passed to the test screens as a Parcelable.
 */
public class Chapter implements Parcelable {
    @Expose
    @SerializedName("chapter_id")
    private String chapterId;
    @Expose
    @SerializedName("chapter_name")
    private String chapterName;
    @Expose
    @SerializedName("status")
    private String status;

    public Chapter() {
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly. writeString accepts null, so
        // a value missing from the JSON comes back as null after the round trip.
        dest.writeString(chapterId);
        dest.writeString(chapterName);
        dest.writeString(status);
    }

    protected Chapter(Parcel in) {
        chapterId = in.readString();
        chapterName = in.readString();
        status = in.readString();
    }

    /**
     * Android rebuilds a Chapter from a Parcel through this CREATOR, for example when reading it
     * from Intent extras. newArray serves arrays of Chapter.
     */
    public static final Parcelable.Creator<Chapter> CREATOR = new Parcelable.Creator<Chapter>() {
        @Override
        public Chapter createFromParcel(Parcel source) {
            return new Chapter(source);
        }

        @Override
        public Chapter[] newArray(int size) {
            return new Chapter[size];
        }
    };
}
