/*
 * Adds no fields; the reply exposes only what GenericResponse declares.
 */
package com.selnetia.school_parent.api.response;

public class ObjectiveExamResultPostResponse extends GenericResponse{
}
