/*
 * Maps a reply with a top-level count and a "data" object that wraps an approval flag, a timeout
 * value and a list of ObjectiveQuestion items. The wrapped object is a QuestionData instance
 * reached through getData.
 */
package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.ObjectiveQuestion;

import java.util.List;

public class ObjectiveQuestionByStudentGetResponse extends GenericResponse{

    /**
     * Boxed Integer, so an absent "count" stays null rather than 0, and unboxing it unchecked
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("count")
    private Integer count;

    @Expose
    @SerializedName("data")
    private QuestionData data;


    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public QuestionData getData() {
        return data;
    }

    public void setData(QuestionData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing response object.
     */
    public class QuestionData{

        /**
         * Boxed Boolean with three states: true, false, or null when "is_approved" is missing.
         */
        @Expose
        @SerializedName("is_approved")
        private Boolean isApproved;

        /**
         * Null when "question_timeout" is absent, and auto-unboxing it would then throw.
         */
        @Expose
        @SerializedName("question_timeout")
        private Integer questionTimeout;

        /**
         * Null if "questions" is absent, empty if the array is empty.
         */
        @Expose
        @SerializedName("questions")
        private List<ObjectiveQuestion> questions = null;

        public Boolean getIsApproved() {
            return isApproved;
        }

        public void setIsApproved(Boolean isApproved) {
            this.isApproved = isApproved;
        }

        public Integer getQuestionTimeout() {
            return questionTimeout;
        }

        public void setQuestionTimeout(Integer questionTimeout) {
            this.questionTimeout = questionTimeout;
        }

        public List<ObjectiveQuestion> getQuestions() {
            return questions;
        }

        public void setQuestions(List<ObjectiveQuestion> questions) {
            this.questions = questions;
        }
    }

}
