/*
 * Declares a static entry point in the APIAbstract family that takes a date, class and section
 * ids, a PDF subscriber and a request object.
 */
package com.selnetia.school_parent.api.event;

import com.selnetia.school_parent.api.subscriber.DailyLogPdfSubscriber;
import com.selnetia.school_parent.model.DailyLogPdfRequest;

public class DailyActivityPdfAPI extends APIAbstract{


    public static void getDailyActivityPdfAPI(String date, String classID, String sectionID, DailyLogPdfSubscriber logPdfSubscriber, DailyLogPdfRequest pdfRequest){
    }
}
