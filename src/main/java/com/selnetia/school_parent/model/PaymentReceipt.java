package com.selnetia.school_parent.model;

/**
 * A line of the payment receipt: fee name and amount as text.
 */
public class PaymentReceipt {
    private String feeName;
    private String feeAmount;

    public PaymentReceipt() {
    }

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public String getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(String feeAmount) {
        this.feeAmount = feeAmount;
    }
}
