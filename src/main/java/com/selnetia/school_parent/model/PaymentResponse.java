package com.selnetia.school_parent.model;

/**
 * The "data" of the payment-success response. No caller reads a field of it.
 */
public class PaymentResponse {
    public PaymentResponse() {
    }
}
