/*
 * Empty request type with no fields or methods; carries no data.
 */
package com.selnetia.school_parent.api.request;

public class TimeTableRequest {
}
