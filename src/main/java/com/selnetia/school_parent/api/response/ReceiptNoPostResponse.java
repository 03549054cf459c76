/*
 * Adds no fields, so Gson fills only the inherited success and message.
 */
package com.selnetia.school_parent.api.response;

public class ReceiptNoPostResponse extends GenericResponse {
}
