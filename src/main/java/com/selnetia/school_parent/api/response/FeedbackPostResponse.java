/*
 * Adds no fields, so callers rely solely on GenericResponse's members.
 */
package com.selnetia.school_parent.api.response;

public class FeedbackPostResponse extends GenericResponse {
}
