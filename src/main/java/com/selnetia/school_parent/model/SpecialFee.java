/*
 * Holds a special fee as a plain object: identity, dates, bank details, recurrence settings,
 * whole-number totals and a selection flag. A nested item type describes each recurring
 * instalment. State changes only through setters or, for the public fields, by direct assignment.
 * No method computes anything from other fields, so totals such as the amount due are only as
 * consistent as whatever sets them. It carries no serialization annotations and does not implement
 * Parcelable.
 */
package com.selnetia.school_parent.model;

import java.util.List;

public class SpecialFee {

    private String fee_id;

    private String fee_name;

    private String start_date;

    private String due_date;

    /**
     * bank_id through recurring_array are public, so callers can bypass the getters. Both routes
     * read and write the same field.
     */
    public String bank_id;

    public String bank_name;

    public boolean is_recurring;

    /**
     * days_in_recurring_period and recurring_period are independent ints that default to 0.
     * Nothing here ties them to is_recurring or to the size of recurring_array.
     */
    public int days_in_recurring_period;

    public int recurring_period;

    /**
     * Stays null until set. The getter returns this same list reference, so changes made through
     * it alter this object.
     */
    public List<RecurringArrayItem> recurring_array;

    /**
     * The three totals are ints and hold whole amounts only. totalFeeDue is stored as given, not
     * derived from totalFeeAmount and totalPaidAmount.
     */
    private int totalFeeAmount;

    private int totalPaidAmount;

    private int totalFeeDue;

    private int paidStatus;

    /**
     * A per-fee flag that starts false and is read and written only through isSpecialFeeSelected
     * and setSpecialFeeSelected.
     */
    private boolean isSpecialFeeSelected;

    public int getTotalFeeAmount() {
        return totalFeeAmount;
    }

    public void setTotalFeeAmount(int totalFeeAmount) {
        this.totalFeeAmount = totalFeeAmount;
    }

    public int getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public void setTotalPaidAmount(int totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    public int getTotalFeeDue() {
        return totalFeeDue;
    }

    public void setTotalFeeDue(int totalFeeDue) {
        this.totalFeeDue = totalFeeDue;
    }

    public int getPaidStatus() {
        return paidStatus;
    }

    public void setPaidStatus(int paidStatus) {
        this.paidStatus = paidStatus;
    }

    public String getFee_id() {
        return fee_id;
    }

    public void setFee_id(String fee_id) {
        this.fee_id = fee_id;
    }

    public String getFee_name() {
        return fee_name;
    }

    public void setFee_name(String fee_name) {
        this.fee_name = fee_name;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getDue_date() {
        return due_date;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public boolean isIs_recurring() {
        return is_recurring;
    }

    public void setIs_recurring(boolean is_recurring) {
        this.is_recurring = is_recurring;
    }


    public int getRecurring_period() {
        return recurring_period;
    }

    public void setRecurring_period(int recurring_period) {
        this.recurring_period = recurring_period;
    }

    public boolean isSpecialFeeSelected() {
        return isSpecialFeeSelected;
    }

    public void setSpecialFeeSelected(boolean specialFeeSelected) {
        isSpecialFeeSelected = specialFeeSelected;
    }

    public List<RecurringArrayItem> getRecurring_array() {
        return recurring_array;
    }

    public void setRecurring_array(List<RecurringArrayItem> recurring_array) {
        this.recurring_array = recurring_array;
    }

    public int getDays_in_recurring_period() {
        return days_in_recurring_period;
    }

    public void setDays_in_recurring_period(int days_in_recurring_period) {
        this.days_in_recurring_period = days_in_recurring_period;
    }

    /**
     * One instalment of a recurring special fee, with its own fee id, name and selection flag.
     * feeAmount is an int, unlike the double amounts of SelectedFeeInfo.RecurringArray, so moving
     * a value from there needs an explicit narrowing cast.
     */
    public static class RecurringArrayItem {
        private String feeName;
        private int order;
        private String start_date;
        private String due_date;
        private String fee_id;
        private int feeAmount;
        /**
         * Starts false and changes only through setSelected, independent of the parent's
         * isSpecialFeeSelected.
         */
        private boolean isSelected;
        private int paidStatus;


        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getFeeName() {
            return feeName;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }

        public String getFee_id() {
            return fee_id;
        }

        public void setFee_id(String fee_id) {
            this.fee_id = fee_id;
        }

        public int getFeeAmount() {
            return feeAmount;
        }

        public void setFeeAmount(int feeAmount) {
            this.feeAmount = feeAmount;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public String getDue_date() {
            return due_date;
        }

        public void setDue_date(String due_date) {
            this.due_date = due_date;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public int getPaidStatus() {
            return paidStatus;
        }

        public void setPaidStatus(int paidStatus) {
            this.paidStatus = paidStatus;
        }
    }
}
