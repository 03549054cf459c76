package com.selnetia.school_parent.model;

/**
 * A subject and its whole mark, shown as a progress bar in the result analytics.
 */
public class ProgressAnalytics {
    private final String subject;
    private final int mark;

    public ProgressAnalytics(String subject, int mark) {
        this.subject = subject;
        this.mark = mark;
    }

    public String getSubject() {
        return subject;
    }

    public int getMark() {
        return mark;
    }
}
