/*
 * Declares nothing new; callers use only what GenericResponse provides.
 */
package com.selnetia.school_parent.api.response;

public class PdfReportPostResponse extends GenericResponse {
}
