/*
 * Adds no fields; only members inherited from GenericResponse are available.
 */
package com.selnetia.school_parent.api.response;

public class LeaveRequestPostResponse extends GenericResponse {
}
