package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.SpecialFeePayment;

/**
 * Maps the "data" object of a fee reply onto one SpecialFeePayment, stored in a single field with
 * plain accessors.
 */
public class SpecialFeeResponse extends GenericResponse {
    /**
     * Stays null when the reply carries no "data" key.
     */
    @Expose
    @SerializedName("data")
    private SpecialFeePayment mSpecialFeePayment;

    public SpecialFeePayment getmSpecialFeePayment() {
        return mSpecialFeePayment;
    }

    public void setmSpecialFeePayment(SpecialFeePayment mSpecialFeePayment) {
        this.mSpecialFeePayment = mSpecialFeePayment;
    }
}
