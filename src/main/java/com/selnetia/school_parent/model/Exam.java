/*
 * Parcelable exam entry that Gson fills from the exam list. writeToParcel writes examId, examName,
 * startDate and endDate in that order, and the Parcel constructor reads them back in the same
 * order. Dates stay strings, and callers parse them.
 */
package com.selnetia.school_parent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An exam of the exam list. Dates use CalendarUtil.DATE_FORMAT_DD_MM_YYYY. Passed to the result
 * screens as a Parcelable under "KEY_EXAM".
 */
public class Exam implements Parcelable {
    @Expose
    @SerializedName("exam_id")
    private String examId;
    @Expose
    @SerializedName("exam_name")
    private String examName;
    @Expose
    @SerializedName("start_date")
    private String startDate;
    @Expose
    @SerializedName("end_date")
    private String endDate;

    public Exam() {
    }

    public String getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor. Since all four values are strings, swapping
        // two writes would not fail: it would silently swap values, for example the start and end
        // dates.
        dest.writeString(examId);
        dest.writeString(examName);
        dest.writeString(startDate);
        dest.writeString(endDate);
    }

    protected Exam(Parcel in) {
        examId = in.readString();
        examName = in.readString();
        startDate = in.readString();
        endDate = in.readString();
    }

    /**
     * Android rebuilds an Exam from a Bundle through this CREATOR. newArray is used when an array
     * of Exam is unparcelled.
     */
    public static final Parcelable.Creator<Exam> CREATOR = new Parcelable.Creator<Exam>() {
        @Override
        public Exam createFromParcel(Parcel source) {
            return new Exam(source);
        }

        @Override
        public Exam[] newArray(int size) {
            return new Exam[size];
        }
    };
}
