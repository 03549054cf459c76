package com.selnetia.school_parent.api.response;

/**
 * This type adds no fields to GenericResponse. No caller reads a payload.
 */
public class FeeDetailGetResponse extends GenericResponse {
}
