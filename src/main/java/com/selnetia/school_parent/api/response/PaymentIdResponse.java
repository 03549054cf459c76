/*
 * Reads the "data" object of a reply into one PaymentResponse model.
 */
package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.PaymentResponse;

public class PaymentIdResponse extends GenericResponse {
   /**
    * The annotations apply to the field below despite the blank line, so JSON "data" fills
    * paymentResponse.
    */
   @Expose
   @SerializedName("data")

    private PaymentResponse paymentResponse;

    public PaymentResponse getPaymentResponse() {
        return paymentResponse;
    }

    public void setPaymentResponse(PaymentResponse paymentResponse) {
        this.paymentResponse = paymentResponse;
    }
}
