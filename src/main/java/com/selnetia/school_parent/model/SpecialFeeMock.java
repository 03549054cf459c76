/*
 * Models fee totals together with a list of per-fee details, each of which may carry a list of
 * recurring entries. Every member is a private field behind a plain getter and setter, with no
 * derived values or checks. The totals and the details are therefore filled in separately, and
 * nothing keeps them consistent.
 */
package com.selnetia.school_parent.model;

import java.util.List;

public class SpecialFeeMock {
    /**
     * The totals are whole-number ints that start at 0. feeDetails stays null until setFeeDetails
     * is called.
     */
    private int totalFeeAmount;
    private int totalPaidAmount;
    private int totalFeeDue;
    private List<FeeDetails> feeDetails;

    public void setTotalFeeAmount(int totalFeeAmount){
        this.totalFeeAmount = totalFeeAmount;
    }
    public int getTotalFeeAmount(){
        return this.totalFeeAmount;
    }
    public void setTotalPaidAmount(int totalPaidAmount){
        this.totalPaidAmount = totalPaidAmount;
    }
    public int getTotalPaidAmount(){
        return this.totalPaidAmount;
    }
    public void setTotalFeeDue(int totalFeeDue){
        this.totalFeeDue = totalFeeDue;
    }
    public int getTotalFeeDue(){
        return this.totalFeeDue;
    }
    public void setFeeDetails(List<FeeDetails> feeDetails){
        this.feeDetails = feeDetails;
    }
    public List<FeeDetails> getFeeDetails(){
        return this.feeDetails;
    }

    /**
     * Per-fee record whose isRecurring and recurringPeriod are stored as given. Nothing links them
     * to whether recurringArrayItem is set or how long it is.
     */
    public static class FeeDetails{
        private String feeId;
        private String feeName;
        private int feeAmount;
        private int paidStatus;
        private String startDate;
        private String dueDate;
        private boolean isRecurring;
        private int recurringPeriod;
        private List<RecurringArrayItem> recurringArrayItem;

        public void setFeeId(String feeId){
            this.feeId = feeId;
        }
        public String getFeeId(){
            return this.feeId;
        }
        public void setFeeName(String feeName){
            this.feeName = feeName;
        }
        public String getFeeName(){
            return this.feeName;
        }
        public void setFeeAmount(int feeAmount){
            this.feeAmount = feeAmount;
        }
        public int getFeeAmount(){
            return this.feeAmount;
        }
        public void setPaidStatus(int paidStatus){
            this.paidStatus = paidStatus;
        }
        public int getPaidStatus(){
            return this.paidStatus;
        }
        public void setStartDate(String startDate){
            this.startDate = startDate;
        }
        public String getStartDate(){
            return this.startDate;
        }
        public void setDueDate(String dueDate){
            this.dueDate = dueDate;
        }
        public String getDueDate(){
            return this.dueDate;
        }
        /**
         * These accessors use the names setIsRecurring and getIsRecurring rather than the
         * isRecurring form. Tools that follow JavaBeans naming therefore see a property called
         * isRecurring.
         */
        public void setIsRecurring(boolean isRecurring){
            this.isRecurring = isRecurring;
        }
        public boolean getIsRecurring(){
            return this.isRecurring;
        }
        public void setRecurringPeriod(int recurringPeriod){
            this.recurringPeriod = recurringPeriod;
        }
        public int getRecurringPeriod(){
            return this.recurringPeriod;
        }
        public void setRecurringArrayItem(List<RecurringArrayItem> recurringArrayItem){
            this.recurringArrayItem = recurringArrayItem;
        }
        public List<RecurringArrayItem> getRecurringArrayItem(){
            return this.recurringArrayItem;
        }
    /**
     * Declared inside FeeDetails, so its full name is
     * SpecialFeeMock.FeeDetails.RecurringArrayItem, a type separate from
     * SpecialFee.RecurringArrayItem. Its amount and status are Strings, so any sum or comparison
     * needs parsing first.
     */
    public static class RecurringArrayItem{
        private String dateName;
        private String recurringAmount;
        private String recurringStatus;

        public void setDateName(String dateName){
            this.dateName = dateName;
        }
        public String getDateName(){
            return this.dateName;
        }
        public void setRecurringAmount(String recurringAmount){
            this.recurringAmount = recurringAmount;
        }
        public String getRecurringAmount(){
            return this.recurringAmount;
        }
        public void setRecurringStatus(String recurringStatus){
            this.recurringStatus = recurringStatus;
        }
        public String getRecurringStatus(){
            return this.recurringStatus;
        }
    }
    }
}
