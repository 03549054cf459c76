/*
 * Builds the JSON body for one student's objective test submission: the date taken, the duration
 * and one Result per question. Callers fill the top-level fields through setters and attach a list
 * of Result objects made with the three-argument constructor. Gson then serializes the whole tree,
 * nesting each Result under the results key. Date and duration are plain strings, so their format
 * is whatever the caller supplies.
 */
package com.selnetia.school_parent.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ObjectiveExamPostRequest {

    @Expose
    @SerializedName("test_taken_date")
    private String testTakenDate;
    @Expose
    @SerializedName("student_id")
    private String studentId;
    @Expose
    @SerializedName("test_duration")
    private String testDuration;
    /**
     * Starts null rather than empty. Under default Gson settings, a request whose list is never
     * set sends no results key at all, which differs from sending an empty array.
     */
    @Expose
    @SerializedName("results")
    private List<Result> results = null;


    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public List<Result> getResults() {
        return results;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    public String getTestDuration() {
        return testDuration;
    }

    public void setTestDuration(String testDuration) {
        this.testDuration = testDuration;
    }


    public String getTestTakenDate() {
        return testTakenDate;
    }

    public void setTestTakenDate(String testTakenDate) {
        this.testTakenDate = testTakenDate;
    }

    public static class Result {

        @Expose
        @SerializedName("question_id")
        private String questionId;
        @Expose
        @SerializedName("chosen_answer")
        private String chosenAnswer;
        /**
         * Boxed Boolean, so it can be null, which is distinct from false. Nothing here clears
         * chosenAnswer when a question is marked skipped.
         */
        @Expose
        @SerializedName("is_skipped")
        private Boolean isSkipped;


        /**
         * Stores the three values exactly as given, with no checks. For a skipped question, the
         * caller decides what chosenAnswer holds.
         */
        public Result(String questionId, String chosenAnswer, Boolean isSkipped) {
            this.questionId = questionId;
            this.chosenAnswer = chosenAnswer;
            this.isSkipped = isSkipped;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getChosenAnswer() {
            return chosenAnswer;
        }

        public void setChosenAnswer(String chosenAnswer) {
            this.chosenAnswer = chosenAnswer;
        }

        public Boolean getIsSkipped() {
            return isSkipped;
        }

        public void setIsSkipped(Boolean isSkipped) {
            this.isSkipped = isSkipped;
        }

    }
}
