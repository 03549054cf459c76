package com.selnetia.school_parent.model;

import java.util.List;

/**
 * The fees one fee tab picked for payment. The tabs set the list through setPaymentInformation and
 * FeeDetailPaymentActivity reads it through getmPaymentInformation: both names are the one field.
 */
public class FeeSelectedToPay {
    private List<PaymentInformation.FeeDetails> mPaymentInformation;

    public FeeSelectedToPay() {
    }

    public List<PaymentInformation.FeeDetails> getmPaymentInformation() {
        return mPaymentInformation;
    }

    public void setPaymentInformation(List<PaymentInformation.FeeDetails> paymentInformation) {
        this.mPaymentInformation = paymentInformation;
    }
}
