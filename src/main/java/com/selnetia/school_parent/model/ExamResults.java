package com.selnetia.school_parent.model;

/**
 * Holds SubjectReport, the row type of AdapterPerformanceAnalysis.
 */
public class ExamResults {

    public ExamResults() {
    }

    /**
     * An ExamReport read under the names AdapterPerformanceAnalysis uses. Both values are Strings,
     * since TextView.setText(int) would take an int as a resource id.
     */
    public static class SubjectReport extends ExamReport {
        public SubjectReport() {
        }

        public String getSubject() {
            return getSubjectName();
        }

        public String getMarkObtained() {
            return String.valueOf(getMark());
        }
    }
}
