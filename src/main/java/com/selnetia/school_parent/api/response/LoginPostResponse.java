/*
 * Declares nothing new, so the reply is read only through GenericResponse.
 */
package com.selnetia.school_parent.api.response;

public class LoginPostResponse extends GenericResponse {
}
