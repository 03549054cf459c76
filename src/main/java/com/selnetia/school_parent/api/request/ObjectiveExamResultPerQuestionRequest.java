/*
 * Serializes a single question's answer as JSON: an answer id, a numeric answer, the test duration
 * string and a skipped flag. The accessors only copy values in and out.
 */
package com.selnetia.school_parent.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjectiveExamResultPerQuestionRequest {

    @Expose
    @SerializedName("answer_id")
    private String answerId;
    /**
     * Primitive int, so an answer that is never set is sent as 0 and cannot be told apart from a
     * real answer of 0.
     */
    @Expose
    @SerializedName("answer")
    private int answer;
    @Expose
    @SerializedName("test_duration")
    private String testDuration;
    /**
     * Unlike answer, this flag is boxed and may be null, in which case default Gson omits it.
     */
    @Expose
    @SerializedName("is_skipped")
    private Boolean isSkipped;

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public String getTestDuration() {
        return testDuration;
    }

    public void setTestDuration(String testDuration) {
        this.testDuration = testDuration;
    }

    public Boolean getIsSkipped() {
        return isSkipped;
    }

    public void setIsSkipped(Boolean isSkipped) {
        this.isSkipped = isSkipped;
    }

}
