/*
 * Pairs one receipt number with a list of payment entries, sent as JSON under receipt_number and
 * receipt_details. Nothing here ties the list contents to the number; the caller sets both.
 */
package com.selnetia.school_parent.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReceiptNoPostRequest {

    /**
     * Primitive int, so a number that is never set is sent as 0.
     */
    @Expose
    @SerializedName("receipt_number")
    private int receiptNumber;
    /**
     * Starts null, so an unset list is left out under default Gson settings.
     */
    @Expose
    @SerializedName("receipt_details")
    private List<PaymentIDRequest> receiptDetails = null;

    public int getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(int receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public List<PaymentIDRequest> getReceiptDetails() {
        return receiptDetails;
    }

    public void setReceiptDetails(List<PaymentIDRequest> receiptDetails) {
        this.receiptDetails = receiptDetails;
    }
}
