/*
 * Parcelable gallery entry: Gson fills the id, the name and a nested DateAdded object. For
 * parcelling, the date is flattened to its seconds Long and rebuilt on read. writeToParcel and the
 * Parcel constructor must agree on order: two strings, then one value.
 */
package com.selnetia.school_parent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A photo gallery. date_added is a timestamp object whose "_seconds" are seconds since the epoch.
 * Passed to PhotoGalleryActivity as a Parcelable under "PhotoGallery".
 */
public class Gallery implements Parcelable {
    @Expose
    @SerializedName("gallery_id")
    private String galleryId;
    @Expose
    @SerializedName("gallery_name")
    private String galleryName;
    @Expose
    @SerializedName("date_added")
    private DateAdded dateAdded;

    public Gallery() {
    }

    public String getGalleryId() {
        return galleryId;
    }

    public String getGalleryName() {
        return galleryName;
    }

    public DateAdded getDateAdded() {
        return dateAdded;
    }

    /**
     * Mirrors the nested timestamp object. It is not Parcelable, which is why the outer class
     * writes only its seconds.
     */
    public static class DateAdded {
        @Expose
        @SerializedName("_seconds")
        private Long seconds;

        public DateAdded() {
        }

        public Long getSeconds() {
            return seconds;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * dateAdded is written as its seconds value; a null dateAdded reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(galleryId);
        dest.writeString(galleryName);
        // writeValue records the value's type, so null and a Long both round-trip. For example,
        // 120 is written as a Long and read back as 120, and a null dateAdded is written as null.
        dest.writeValue(dateAdded == null ? null : dateAdded.seconds);
    }

    protected Gallery(Parcel in) {
        galleryId = in.readString();
        galleryName = in.readString();
        // When null was written, no DateAdded is built, so getDateAdded returns null after
        // unparcelling and callers must check it.
        Long seconds = (Long) in.readValue(Long.class.getClassLoader());
        if (seconds != null) {
            dateAdded = new DateAdded();
            dateAdded.seconds = seconds;
        }
    }

    /**
     * Android rebuilds a Gallery from a Parcel through this CREATOR, which applies the flattened
     * date rule above.
     */
    public static final Parcelable.Creator<Gallery> CREATOR = new Parcelable.Creator<Gallery>() {
        @Override
        public Gallery createFromParcel(Parcel source) {
            return new Gallery(source);
        }

        @Override
        public Gallery[] newArray(int size) {
            return new Gallery[size];
        }
    };
}
