/*
 * Maps the "data" object of a reply onto a single OrderIdFeeDetails, held in one field with plain
 * accessors; the field is null when "data" is missing.
 */
package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.OrderIdFeeDetails;

public class OrderIdFeeResponse extends GenericResponse {
    @Expose
    @SerializedName("data")
    private OrderIdFeeDetails orderIdFeeDetails;

    public OrderIdFeeDetails getOrderIdFeeDetails() {
        return orderIdFeeDetails;
    }

    public void setOrderIdFeeDetails(OrderIdFeeDetails orderIdFeeDetails) {
        this.orderIdFeeDetails = orderIdFeeDetails;
    }
}
