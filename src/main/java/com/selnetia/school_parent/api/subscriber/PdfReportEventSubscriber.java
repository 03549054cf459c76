/*
 * Two handlers for PDF reports, one taking the post response and one the get response; both are
 * required.
 */
package com.selnetia.school_parent.api.subscriber;

import com.selnetia.school_parent.api.response.PdfReportGetResponse;
import com.selnetia.school_parent.api.response.PdfReportPostResponse;

public interface PdfReportEventSubscriber {

    void onPostPdfReport(PdfReportPostResponse pdfReportPostResponse);
    void onGetPdfReport(PdfReportGetResponse pdfReportGetResponse);
}
