package com.selnetia.school_parent.api.request;

/**
 * Body of the upsert-selected-fee PUT. No caller sets a field, so it is sent as an empty object.
 */
public class UnSelectedFeeRequest {
}
