/*
 * Parcelable multiple-choice question that Gson fills with id, text, an options list and the
 * answer index. writeToParcel and the Parcel constructor carry these fields in a fixed order:
 * string, string, string list, int.
 */
package com.selnetia.school_parent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A multiple-choice question. answer is the zero-based index of the right option. Passed to
 * QuizFragment as a Parcelable under "ObjQuestion".
 */
public class ObjectiveQuestion implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("question")
    private String question;
    @Expose
    @SerializedName("options")
    private List<String> options;
    /**
     * Indexes into options. For example, answer 2 with options A, B, C, D means C. A missing key
     * leaves 0, which points at the first option.
     */
    @Expose
    @SerializedName("answer")
    private int answer;

    public ObjectiveQuestion() {
    }

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public List<String> getOptions() {
        return options;
    }

    public int getAnswer() {
        return answer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(question);
        // writeStringList writes the count (-1 for null) and then each string.
        // createStringArrayList rebuilds a new ArrayList, or returns null when -1 was written.
        dest.writeStringList(options);
        dest.writeInt(answer);
    }

    protected ObjectiveQuestion(Parcel in) {
        id = in.readString();
        question = in.readString();
        options = in.createStringArrayList();
        answer = in.readInt();
    }

    /**
     * Android rebuilds an ObjectiveQuestion from a Parcel through this CREATOR. newArray is used
     * when an array of questions is unparcelled.
     */
    public static final Parcelable.Creator<ObjectiveQuestion> CREATOR = new Parcelable.Creator<ObjectiveQuestion>() {
        @Override
        public ObjectiveQuestion createFromParcel(Parcel source) {
            return new ObjectiveQuestion(source);
        }

        @Override
        public ObjectiveQuestion[] newArray(int size) {
            return new ObjectiveQuestion[size];
        }
    };
}
