/*
 * Carries a chosen set of fees with their recurring instalments and a total payable amount. Gson
 * fills it from JSON through the field annotations, and it passes between Android components as a
 * Parcelable. SelectedFeeInfo owns a list of FeeInfo, and each FeeInfo owns a list of
 * RecurringArray. Writing the outer object therefore writes the whole tree, and reading it
 * rebuilds every level through the nested CREATOR fields. Each class reads its parcel fields in
 * exactly the order it writes them. That order is the only format, with no version marker.
 */
package com.selnetia.school_parent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelectedFeeInfo implements Parcelable {

    @Expose
    @SerializedName("feeInfo")
    private List<FeeInfo> feeInfo = null;
    /**
     * Kept as a String, so any arithmetic on the payable total needs parsing by the caller.
     */
    @Expose
    @SerializedName("totalPayable")
    private String totalPayable;

    /**
     * Reads in the same order writeToParcel writes: the typed list first, then the string. A list
     * written as null comes back as null, and FeeInfo.CREATOR rebuilds each element.
     */
    protected SelectedFeeInfo(Parcel in) {
        feeInfo = in.createTypedArrayList(FeeInfo.CREATOR);
        totalPayable = in.readString();
    }

    public List<FeeInfo> getFeeInfo() {
        return feeInfo;
    }

    public void setFeeInfo(List<FeeInfo> feeInfo) {
        this.feeInfo = feeInfo;
    }

    public String getTotalPayable() {
        return totalPayable;
    }

    public void setTotalPayable(String totalPayable) {
        this.totalPayable = totalPayable;
    }

    /**
     * Zero means the parcel holds no file descriptors. The nested classes report the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must stay in step with the Parcel constructor. Adding a field to one and not
     * the other shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(feeInfo);
        parcel.writeString(totalPayable);
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances. newArray
     * serves reads of whole arrays from a Parcel.
     */
    public static final Creator<SelectedFeeInfo> CREATOR = new Creator<SelectedFeeInfo>() {
        @Override
        public SelectedFeeInfo createFromParcel(Parcel in) {
            return new SelectedFeeInfo(in);
        }

        @Override
        public SelectedFeeInfo[] newArray(int size) {
            return new SelectedFeeInfo[size];
        }
    };

    /**
     * One fee entry whose recurring list holds its instalments. isAdvancePay is a nullable
     * Boolean, so a missing value stays distinct from false.
     */
    public static class FeeInfo implements Parcelable {
        @Expose
        @SerializedName("feeId")
        private String feeId;
        @Expose
        @SerializedName("feeName")
        private String feeName;
        @Expose
        @SerializedName("dueDate")
        private String dueDate;
        @Expose
        @SerializedName("displayDate")
        private String displayDate;
        @Expose
        @SerializedName("recurringArr")
        private List<SelectedFeeInfo.RecurringArray> recurringInfo;
        @Expose
        @SerializedName("amountPaid")
        private String amountPaid;
        @Expose
        @SerializedName("isAdvancePay")
        private Boolean isAdvancePay;

        /**
         * Mirrors writeToParcel field for field. The advance-pay byte decodes 0 to null, 1 to true
         * and any other value to false, so the 2 written for false reads back as false.
         */
        protected FeeInfo(Parcel in) {
            feeId = in.readString();
            feeName = in.readString();
            dueDate = in.readString();
            displayDate = in.readString();
            recurringInfo = in.createTypedArrayList(RecurringArray.CREATOR);
            amountPaid = in.readString();
            byte tmpIsAdvancePay = in.readByte();
            isAdvancePay = tmpIsAdvancePay == 0 ? null : tmpIsAdvancePay == 1;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(feeId);
            dest.writeString(feeName);
            dest.writeString(dueDate);
            dest.writeString(displayDate);
            dest.writeTypedList(recurringInfo);
            dest.writeString(amountPaid);
            // Packs the nullable Boolean into one byte: null becomes 0, true 1 and false 2. This
            // lets a null survive the round trip instead of turning into false.
            dest.writeByte((byte) (isAdvancePay == null ? 0 : isAdvancePay ? 1 : 2));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<FeeInfo> CREATOR = new Creator<FeeInfo>() {
            @Override
            public FeeInfo createFromParcel(Parcel in) {
                return new FeeInfo(in);
            }

            @Override
            public FeeInfo[] newArray(int size) {
                return new FeeInfo[size];
            }
        };

        public String getFeeId() {
            return feeId;
        }

        public void setFeeId(String feeId) {
            this.feeId = feeId;
        }

        public String getFeeName() {
            return feeName;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }

        public String getDueDate() {
            return dueDate;
        }

        public void setDueDate(String dueDate) {
            this.dueDate = dueDate;
        }

        public String getDisplayDate() {
            return displayDate;
        }

        public void setDisplayDate(String displayDate) {
            this.displayDate = displayDate;
        }

        public List<SelectedFeeInfo.RecurringArray> getRecurringInfo() {
            return recurringInfo;
        }

        public void setRecurringInfo(List<SelectedFeeInfo.RecurringArray> recurringInfo) {
            this.recurringInfo = recurringInfo;
        }

        public String getAmountPaid() {
            return amountPaid;
        }

        public void setAmountPaid(String amountPaid) {
            this.amountPaid = amountPaid;
        }

        public Boolean getAdvancePay() {
            return isAdvancePay;
        }

        public void setAdvancePay(Boolean advancePay) {
            isAdvancePay = advancePay;
        }
    }

    /**
     * One instalment of a recurring fee. The amounts are primitive doubles and the paid status is
     * an int, so a key missing from the JSON leaves them at 0. order and isCurrentDate are boxed
     * and can stay null.
     */
    public static class RecurringArray implements Parcelable {
        @Expose
        @SerializedName("order")
        private Integer order;
        @Expose
        @SerializedName("due_date")
        private String dueDate;
        @Expose
        @SerializedName("start_date")
        private String startDate;
        @Expose
        @SerializedName("recurringId")
        private String recurringId;
        @Expose
        @SerializedName("isCurrentDate")
        private Boolean isCurrentDate;
        @Expose
        @SerializedName("recurringFeeAmount")
        private double recurringFeeAmount;
        @Expose
        @SerializedName("recurringBalanceAmount")
        private double recurringBalanceAmount;
        @Expose
        @SerializedName("recurringPaidAmount")
        private double recurringPaidAmount;
        @Expose
        @SerializedName("allocatedRecurringAmount")
        private double allocatedRecurringAmount;
        @Expose
        @SerializedName("recurringPaidStatus")
        private int recurringPaidStatus;
        @Expose
        @SerializedName("isPaid")
        private boolean isPaid;

        /**
         * Leaves every field at its Java default. Gson can use this public no-argument constructor
         * when it builds instances.
         */
        public RecurringArray()
        {

        }

        /**
         * Reads a presence byte before order: 0 means null and no int follows, otherwise the int
         * is read. The amounts arrive as allocated, paid, balance, then fee, which differs from
         * declaration order but matches writeToParcel. isPaid reads any non-zero byte as true.
         */
        protected RecurringArray(Parcel in) {
            if (in.readByte() == 0) {
                order = null;
            } else {
                order = in.readInt();
            }
            dueDate = in.readString();
            startDate = in.readString();
            recurringId = in.readString();
            byte tmpIsCurrentDate = in.readByte();
            isCurrentDate = tmpIsCurrentDate == 0 ? null : tmpIsCurrentDate == 1;
            allocatedRecurringAmount=in.readDouble();
            recurringPaidAmount=in.readDouble();
            recurringBalanceAmount=in.readDouble();
            recurringFeeAmount=in.readDouble();
            recurringPaidStatus=in.readInt();
            isPaid=in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // For order = 3 the parcel gets byte 1 then int 3. For null it gets only byte 0, which
            // stops the constructor from reading a stray int.
            if (order == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(order);
            }
            dest.writeString(dueDate);
            dest.writeString(startDate);
            dest.writeString(recurringId);
            // Uses the same 0/1/2 encoding as FeeInfo.isAdvancePay, standing for null, true and
            // false.
            dest.writeByte((byte) (isCurrentDate == null ? 0 : isCurrentDate ? 1 : 2));
            // The four doubles must keep this exact sequence, because the constructor reads them
            // by position.
            dest.writeDouble(allocatedRecurringAmount);
            dest.writeDouble(recurringPaidAmount);
            dest.writeDouble(recurringBalanceAmount);
            dest.writeDouble(recurringFeeAmount);
            dest.writeInt(recurringPaidStatus);
            // A primitive boolean needs only 1 or 0, since it has no null case.
            dest.writeByte((byte) (isPaid ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RecurringArray> CREATOR = new Creator<RecurringArray>() {
            @Override
            public RecurringArray createFromParcel(Parcel in) {
                return new RecurringArray(in);
            }

            @Override
            public RecurringArray[] newArray(int size) {
                return new RecurringArray[size];
            }
        };

        public Integer getOrder() {
            return order;
        }

        public void setOrder(Integer order) {
            this.order = order;
        }

        public String getDueDate() {
            return dueDate;
        }

        public void setDueDate(String dueDate) {
            this.dueDate = dueDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getRecurringId() {
            return recurringId;
        }

        public void setRecurringId(String recurringId) {
            this.recurringId = recurringId;
        }

        public Boolean getCurrentDate() {
            return isCurrentDate;
        }

        public void setCurrentDate(Boolean currentDate) {
            isCurrentDate = currentDate;
        }

        public double getAllocatedRecurringAmount() {
            return allocatedRecurringAmount;
        }

        public void setAllocatedRecurringAmount(double allocatedRecurringAmount) {
            this.allocatedRecurringAmount = allocatedRecurringAmount;
        }

        public double getRecurringPaidAmount() {
            return recurringPaidAmount;
        }

        public void setRecurringPaidAmount(double recurringPaidAmount) {
            this.recurringPaidAmount = recurringPaidAmount;
        }

        public double getRecurringBalanceAmount() {
            return recurringBalanceAmount;
        }

        public void setRecurringBalanceAmount(double recurringBalanceAmount) {
            this.recurringBalanceAmount = recurringBalanceAmount;
        }

        public double getRecurringFeeAmount() {
            return recurringFeeAmount;
        }

        public void setRecurringFeeAmount(double recurringFeeAmount) {
            this.recurringFeeAmount = recurringFeeAmount;
        }

        public int getRecurringPaidStatus() {
            return recurringPaidStatus;
        }

        public void setRecurringPaidStatus(int recurringPaidStatus) {
            this.recurringPaidStatus = recurringPaidStatus;
        }

        public boolean isPaid() {
            return isPaid;
        }

        public void setPaid(boolean paid) {
            isPaid = paid;
        }
    }
}
