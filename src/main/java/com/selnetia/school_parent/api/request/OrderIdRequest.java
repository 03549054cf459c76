package com.selnetia.school_parent.api.request;

/**
 * Body of the initaite-payment POST. No caller sets a field, so it is sent as an empty object.
 */
public class OrderIdRequest {
}
