/*
 * Gson model of one subject row of a result: name, mark, top mark, total mark and grade. Marks are
 * doubles, so fractional marks parse. A numeric key missing from the JSON leaves 0.0, which is not
 * the -1 "no mark" value.
 */
package com.selnetia.school_parent.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One subject's result in an exam. A mark of -1 means the subject has no mark ("NA").
 */
public class ExamReport {
    @Expose
    @SerializedName("subject_name")
    private String subjectName;
    @Expose
    @SerializedName("mark")
    private double mark;
    @Expose
    @SerializedName("top_mark")
    private double topMark;
    @Expose
    @SerializedName("total_mark")
    private double totalMark;
    @Expose
    @SerializedName("grade")
    private String grade;

    public ExamReport() {
    }

    public String getSubjectName() {
        return subjectName;
    }

    public double getMark() {
        return mark;
    }

    public double getTopMark() {
        return topMark;
    }

    public double getTotalMark() {
        return totalMark;
    }

    public String getGrade() {
        return grade;
    }
}
