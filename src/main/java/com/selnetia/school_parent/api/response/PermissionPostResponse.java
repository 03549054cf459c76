/*
 * Adds no fields; the reply is read only through GenericResponse.
 */
package com.selnetia.school_parent.api.response;

public class PermissionPostResponse extends GenericResponse {
}
