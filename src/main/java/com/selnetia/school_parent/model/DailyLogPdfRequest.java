package com.selnetia.school_parent.model;

/**
 * Parameter type of DailyActivityPdfAPI.getDailyActivityPdfAPI. No caller reads a field of it.
 */
public class DailyLogPdfRequest {
    public DailyLogPdfRequest() {
    }
}
