/*
 * Holds per-exam performance records, one ExamData for each element of the "data" array. Each
 * record ties an exam and a student to a grade string, the scored total, the maximum total, a rank
 * and a list of ExamReport entries. The outer class only stores the list, and callers read every
 * figure through ExamData's getters.
 */
package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.Exam;
import com.selnetia.school_parent.model.ExamReport;
import com.selnetia.school_parent.model.Student;

import java.util.List;

public class ExamPerformanceAnalysisGetResponse extends GenericResponse {

    /**
     * Null when "data" is missing; an empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("data")
    private List<ExamData> mData = null;

    public List<ExamData> getData() {
        return mData;
    }

    public void setData(List<ExamData> mData) {
        this.mData = mData;
    }

    /**
     * Static nested class, so Gson can build each record without an enclosing response.
     */
    public static class ExamData {

        @Expose
        @SerializedName("exam")
        private Exam exam;
        @Expose
        @SerializedName("exam_grade")
        private String examGrade;
        /**
         * Held as double so fractional marks survive; with totalMarkPerExam a caller can form a
         * ratio, e.g. 45.5 of 50 gives 0.91.
         */
        @Expose
        @SerializedName("total_mark_student_scored")
        private double totalMarkStudentScored;
        @Expose
        @SerializedName("total_mark_per_exam")
        private double totalMarkPerExam;
        /**
         * Primitive int, so an absent "rank" reads as 0 and cannot be told apart from a sent 0.
         */
        @Expose
        @SerializedName("rank")
        private int rank;
        @Expose
        @SerializedName("student")
        private Student student;
        /**
         * JSON key "subject" maps to a list of ExamReport objects, null if absent and empty if the
         * array is empty.
         */
        @Expose
        @SerializedName("subject")
        private List<ExamReport> subjectInfo = null;

        public Exam getExam() {
            return exam;
        }

        public void setExam(Exam exam) {
            this.exam = exam;
        }

        public String getExamGrade() {
            return examGrade;
        }

        public void setExamGrade(String examGrade) {
            this.examGrade = examGrade;
        }

        public double getTotalMarkStudentScored() {
            return totalMarkStudentScored;
        }

        public void setTotalMarkStudentScored(double totalMarkStudentScored) {
            this.totalMarkStudentScored = totalMarkStudentScored;
        }

        public double getTotalMarkPerExam() {
            return totalMarkPerExam;
        }

        public void setTotalMarkPerExam(double totalMarkPerExam) {
            this.totalMarkPerExam = totalMarkPerExam;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public Student getStudent() {
            return student;
        }

        public void setStudent(Student student) {
            this.student = student;
        }

        public List<ExamReport> getSubjectInfo() {
            return subjectInfo;
        }

        public void setSubjectInfo(List<ExamReport> subjectInfo) {
            this.subjectInfo = subjectInfo;
        }
    }
}
