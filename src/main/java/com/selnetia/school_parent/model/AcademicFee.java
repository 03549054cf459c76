/*
 * Plain data holder for a fee summary: three whole-number totals plus a list of per-fee entries,
 * each with an id, name, amount, paid status code, start and due dates, and two flags. No method
 * computes, validates or cross-checks anything, so every value is exactly what the last caller
 * set. Callers keep the totals and the detail list consistent with each other.
 */
package com.selnetia.school_parent.model;

import java.util.List;

public class AcademicFee {
    private int totalFeeAmount;
    private int totalPaidAmount;
    private int totalFeeDue;
    /**
     * Null until setFeeDetails is called, since no constructor or initializer assigns it.
     */
    private List<FeeDetails> feeDetails;

    public void setTotalFeeAmount(int totalFeeAmount) {
        this.totalFeeAmount = totalFeeAmount;
    }

    public int getTotalFeeAmount() {
        return totalFeeAmount;
    }

    public void setTotalPaidAmount(int totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    public int getTotalPaidAmount() {
        return totalPaidAmount;
    }

    /**
     * Stored as given and never derived from totalFeeAmount minus totalPaidAmount, so setting one
     * total leaves the others unchanged.
     */
    public void setTotalFeeDue(int totalFeeDue) {
        this.totalFeeDue = totalFeeDue;
    }

    public int getTotalFeeDue() {
        return totalFeeDue;
    }

    /**
     * The list reference itself is kept, so later changes the caller makes to that list show
     * through getFeeDetails.
     */
    public void setFeeDetails(List<FeeDetails> feeDetails) {
        this.feeDetails = feeDetails;
    }

    public List<FeeDetails> getFeeDetails() {
        return feeDetails;
    }

    /**
     * Static nested class, so entries can be built and used without an AcademicFee instance.
     */
    public static class FeeDetails {


        private String feeId;
        private String feeName;
        private int    feeAmount;
        /**
         * Kept as a raw int code; no method here interprets it.
         */
        private int    paidStatus;
        /**
         * Dates stay as plain strings, with no parsing, format check or start-before-due check.
         */
        private String startDate;
        private String dueDate;
        /**
         * Accessed through isSelected and setSelected, not through a getter or setter built from
         * the field name.
         */
        private boolean isSelected;
        private boolean mustPay;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public boolean isMustPay() {
            return mustPay;
        }

        public void setMustPay(boolean mustPay) {
            this.mustPay = mustPay;
        }

        public void setFeeId(String feeId) {
            this.feeId = feeId;
        }

        public String getFeeId() {
            return feeId;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }

        public String getFeeName() {
            return feeName;
        }

        public void setFeeAmount(int feeAmount) {
            this.feeAmount = feeAmount;
        }

        public int getFeeAmount() {
            return feeAmount;
        }

        public void setPaidStatus(int paidStatus) {
            this.paidStatus = paidStatus;
        }

        public int getPaidStatus() {
            return paidStatus;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setDueDate(String dueDate) {
            this.dueDate = dueDate;
        }

        public String getDueDate() {
            return dueDate;
        }

    }
}
