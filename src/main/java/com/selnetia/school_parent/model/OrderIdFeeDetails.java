package com.selnetia.school_parent.model;

/**
 * The "data" of the initiate-payment response. No caller reads a field of it.
 */
public class OrderIdFeeDetails {
    public OrderIdFeeDetails() {
    }
}
