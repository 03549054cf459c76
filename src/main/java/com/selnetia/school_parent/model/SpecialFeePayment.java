/*
 * Holds a special-fee summary as plain mutable objects: three top-level totals kept as strings,
 * then a list of FeeDetails entries, each of which can carry a list of RecurringArr instalments.
 * No method computes anything. Totals, balances and statuses are stored and returned exactly as
 * set, so whoever fills them must keep them consistent. RecurringArr maps JSON keys through Gson
 * annotations and holds amounts as doubles, while the outer totals and FeeDetails amounts are
 * strings. Code that compares the two levels has to parse the strings first.
 */
package com.selnetia.school_parent.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialFeePayment {
    /**
     * Amount values at this level are strings, not numbers. Nothing in this class parses or checks
     * them, so an empty or non-numeric value passes through unchanged.
     */
    private String totalFeeAmount;

    private String totalPaidAmount;

    private String totalFeeDue;

    /**
     * Null until set. The setter stores the given list reference and the getter returns that same
     * reference, so changes made through either side are seen by both.
     */
    private List<FeeDetails> feeDetails;

    public void setTotalFeeAmount(String totalFeeAmount) {
        this.totalFeeAmount = totalFeeAmount;
    }

    public String getTotalFeeAmount() {
        return this.totalFeeAmount;
    }

    public void setTotalPaidAmount(String totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    public String getTotalPaidAmount() {
        return this.totalPaidAmount;
    }

    public void setTotalFeeDue(String totalFeeDue) {
        this.totalFeeDue = totalFeeDue;
    }

    public String getTotalFeeDue() {
        return this.totalFeeDue;
    }

    public void setFeeDetails(List<FeeDetails> feeDetails) {
        this.feeDetails = feeDetails;
    }

    public List<FeeDetails> getFeeDetails() {
        return this.feeDetails;
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing SpecialFeePayment
     * and must be created through one, as outer.new FeeDetails(). Unlike RecurringArr, none of its
     * fields carry Gson annotations.
     */
    public class FeeDetails {
        /**
         * Plain flag with no annotation, read and written only through isCurrentDate and
         * setCurrentDate further down; it defaults to false.
         */
        private boolean isCurrentDate;
        private String feeId;

        private String feeName;

        private String startDate;

        private String dueDate;

        private String feeAmount;

        /**
         * Status is kept as a raw int; this class defines no codes for it and does no range check.
         */
        private int paidStatus;

        /**
         * Backed by two accessor pairs, isRecurring/setRecurring and
         * getIsRecurring/setIsRecurring, which read and write this one field, so either pair can
         * be used.
         */
        private boolean isRecurring;

        /**
         * Instalment list for this fee, null unless set. No code here ties its presence to the
         * isRecurring flag.
         */
        private List<RecurringArr> recurringArr;

        private String recurringPeriod;

        private String allocatedFeeAmount;

        private String paidAmount;

        private String balanceAmount;

        public boolean isRecurring() {
            return isRecurring;
        }

        public void setRecurring(boolean recurring) {
            isRecurring = recurring;
        }

        /**
         * Declared after the accessors that use it, which Java allows. It defaults to false and,
         * like isCurrentDate, has no annotation.
         */
        private boolean isSpecialFeeSelected;

        public boolean isSpecialFeeSelected() {
            return isSpecialFeeSelected;
        }

        public void setSpecialFeeSelected(boolean specialFeeSelected) {
            isSpecialFeeSelected = specialFeeSelected;
        }

        public void setFeeId(String feeId) {
            this.feeId = feeId;
        }

        public String getFeeId() {
            return this.feeId;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }

        public String getFeeName() {
            return this.feeName;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getStartDate() {
            return this.startDate;
        }

        public void setDueDate(String dueDate) {
            this.dueDate = dueDate;
        }

        public String getDueDate() {
            return this.dueDate;
        }

        public void setFeeAmount(String feeAmount) {
            this.feeAmount = feeAmount;
        }

        public String getFeeAmount() {
            return this.feeAmount;
        }

        public void setPaidStatus(int paidStatus) {
            this.paidStatus = paidStatus;
        }

        public int getPaidStatus() {
            return this.paidStatus;
        }

        public void setIsRecurring(boolean isRecurring) {
            this.isRecurring = isRecurring;
        }

        public boolean getIsRecurring() {
            return this.isRecurring;
        }

        public void setRecurringArr(List<RecurringArr> recurringArr) {
            this.recurringArr = recurringArr;
        }

        public List<RecurringArr> getRecurringArr() {
            return this.recurringArr;
        }

        public void setRecurringPeriod(String recurringPeriod) {
            this.recurringPeriod = recurringPeriod;
        }

        public String getRecurringPeriod() {
            return this.recurringPeriod;
        }

        public void setAllocatedFeeAmount(String allocatedFeeAmount) {
            this.allocatedFeeAmount = allocatedFeeAmount;
        }

        public String getAllocatedFeeAmount() {
            return this.allocatedFeeAmount;
        }

        public void setPaidAmount(String paidAmount) {
            this.paidAmount = paidAmount;
        }

        public String getPaidAmount() {
            return this.paidAmount;
        }

        public void setBalanceAmount(String balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        public String getBalanceAmount() {
            return this.balanceAmount;
        }

        public boolean isCurrentDate() {
            return isCurrentDate;
        }

        public void setCurrentDate(boolean currentDate) {
            isCurrentDate = currentDate;
        }
    }

    /**
     * Static nested class, so it can be created without an outer instance. Every field except
     * isSelected has a SerializedName matching its JSON key and an Expose mark, which Gson only
     * honours when built to exclude fields lacking Expose.
     */
    public static class RecurringArr {
        @SerializedName("recurringId")
        @Expose
        private String recurringId;
        @SerializedName("start_date")
        @Expose
        private String start_date;
        @SerializedName("due_date")
        @Expose
        private String due_date;
        @SerializedName("recurringFeeAmount")
        @Expose
        private double recurringFeeAmount;
        @SerializedName("allocatedRecurringAmount")
        @Expose
        private double allocatedRecurringAmount;
        @SerializedName("recurringPaidAmount")
        @Expose
        private double recurringPaidAmount;
        @SerializedName("recurringBalanceAmount")
        @Expose
        private double recurringBalanceAmount;
        @SerializedName("recurringPaidStatus")
        @Expose
        private int recurringPaidStatus;
        /**
         * Position value stored as given; no method here sorts by it or checks that values are
         * unique.
         */
        @SerializedName("order")
        @Expose
        private int order;
        /**
         * Boxed Boolean, so it can be null. isCurrentDate and getIsCurrentDate return a primitive
         * and unbox it, which throws NullPointerException on null, while getCurrentDate returns
         * the Boolean as is.
         */
        @SerializedName("isCurrentDate")
        @Expose
        private Boolean isCurrentDate;

        public Boolean getPaid() {
            return isPaid;
        }

        public void setPaid(Boolean paid) {
            isPaid = paid;
        }

        /**
         * This annotation sits above a blank line but still applies to the isPaid field that
         * follows, which getPaid and setPaid above read and write.
         */
        @SerializedName("isPaid")

        @Expose
        private Boolean isPaid;

        /**
         * Has no annotation, so when Gson excludes fields without Expose, this flag stays at its
         * default false after parsing and is left out when serialising.
         */
        private boolean isSelected;

        public boolean isCurrentDate() {
            return isCurrentDate;
        }

        /**
         * Overloaded with setCurrentDate(Boolean). A primitive argument picks this version and is
         * boxed when stored, while a Boolean object or a null literal picks the other overload.
         */
        public void setCurrentDate(boolean currentDate) {
            isCurrentDate = currentDate;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public int getOrder() {
            return this.order;
        }

        public void setDue_date(String due_date) {
            this.due_date = due_date;
        }

        public String getDue_date() {
            return this.due_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getStart_date() {
            return this.start_date;
        }


        public void setRecurringId(String recurringId) {
            this.recurringId = recurringId;
        }

        public String getRecurringId() {
            return this.recurringId;
        }


        /**
         * A third setter for isCurrentDate. setCurrentDate(boolean), setCurrentDate(Boolean) and
         * setIsCurrentDate all store to the same field.
         */
        public void setIsCurrentDate(boolean isCurrentDate) {
            this.isCurrentDate = isCurrentDate;
        }

        public boolean getIsCurrentDate() {
            return this.isCurrentDate;
        }


        public void setAllocatedRecurringAmount(double allocatedRecurringAmount) {
            this.allocatedRecurringAmount = allocatedRecurringAmount;
        }

        public double getAllocatedRecurringAmount() {
            return this.allocatedRecurringAmount;
        }

        public void setRecurringPaidAmount(double recurringPaidAmount) {
            this.recurringPaidAmount = recurringPaidAmount;
        }

        public double getRecurringPaidAmount() {
            return this.recurringPaidAmount;
        }

        public void setRecurringBalanceAmount(double recurringBalanceAmount) {
            this.recurringBalanceAmount = recurringBalanceAmount;
        }

        public double getRecurringBalanceAmount() {
            return this.recurringBalanceAmount;
        }

        public void setRecurringPaidStatus(int recurringPaidStatus) {
            this.recurringPaidStatus = recurringPaidStatus;
        }

        public int getRecurringPaidStatus() {
            return this.recurringPaidStatus;
        }

        public Boolean getCurrentDate() {
            return isCurrentDate;
        }

        public void setCurrentDate(Boolean currentDate) {
            isCurrentDate = currentDate;
        }

        public double getRecurringFeeAmount() {
            return recurringFeeAmount;
        }

        public void setRecurringFeeAmount(double recurringFeeAmount) {
            this.recurringFeeAmount = recurringFeeAmount;
        }
    }


}
