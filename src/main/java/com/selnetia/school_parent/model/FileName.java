package com.selnetia.school_parent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An attachment of a notification: its file name and download URL. check is the row's checkbox
 * state in AdapterNotificationFile; it is not part of the JSON and is not parcelled.
 */
public class FileName implements Parcelable, Serializable {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("url")
    private String url;
    private boolean check;

    public FileName() {
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
    }

    protected FileName(Parcel in) {
        name = in.readString();
        url = in.readString();
    }

    public static final Parcelable.Creator<FileName> CREATOR = new Parcelable.Creator<FileName>() {
        @Override
        public FileName createFromParcel(Parcel source) {
            return new FileName(source);
        }

        @Override
        public FileName[] newArray(int size) {
            return new FileName[size];
        }
    };
}
