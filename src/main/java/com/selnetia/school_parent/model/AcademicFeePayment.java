/*
 * Holds fee payment data in two nested types that can travel through Android Parcels, with an
 * outer wrapper that cannot. The outer class keeps totals as strings and a list of FeeDetails.
 * FeeDetails and FixedFeeInfo each write their fields to a Parcel in a fixed order and read them
 * back in the same order. FeeDetails also embeds its FixedFeeInfo list, which it rebuilds through
 * FixedFeeInfo.CREATOR. Because the order is fixed, both sides of each pair must change together.
 */
package com.selnetia.school_parent.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AcademicFeePayment  {
    /**
     * Totals are strings here, not ints as in AcademicFee, and nothing in this class parses or
     * sums them.
     */
    private String totalFeeAmount;
    private String totalPaidAmount;
    private String totalFeeDue;
    private List<FeeDetails> feeDetails;

    public void setTotalFeeAmount(String totalFeeAmount) {
        this.totalFeeAmount = totalFeeAmount;
    }

    public String getTotalFeeAmount() {
        return totalFeeAmount;
    }

    public void setTotalPaidAmount(String totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    public String getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public void setTotalFeeDue(String totalFeeDue) {
        this.totalFeeDue = totalFeeDue;
    }

    public String getTotalFeeDue() {
        return totalFeeDue;
    }

    public void setFeeDetails(List<FeeDetails> feeDetails) {
        this.feeDetails = feeDetails;
    }

    public List<FeeDetails> getFeeDetails() {
        return feeDetails;
    }

    /**
     * Implements Parcelable so entries can be put into Bundles or Intents, but its only
     * constructor reads from a Parcel.
     */
    public static class FeeDetails implements Parcelable {

        private String feeId;
        private String fixedFeeId;
        private String feeName;
        private String startDate;
        private String dueDate;
        /**
         * Stored as a double, but setFeeAmount takes an int, so values set through the setter are
         * always whole numbers.
         */
        private double feeAmount;
        private List<FixedFeeInfo> fixedFeeInfo;
        /**
         * Android finds this static field by name to rebuild FeeDetails. createFromParcel
         * delegates to the Parcel constructor, and newArray returns an array of nulls of the
         * requested size.
         */
        public static final Parcelable.Creator<FeeDetails> CREATOR = new Creator<FeeDetails>() {
            @Override
            public FeeDetails createFromParcel(Parcel source) {
                return new FeeDetails(source);
            }

            @Override
            public FeeDetails[] newArray(int size) {
                return new FeeDetails[size];
            }
        };
        private int paidStatus;
        private boolean isSelected;
        private boolean isCurrentDate;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * Parcels carry no field names, so these reads must match the write order in writeToParcel
         * exactly. Adding, removing or reordering a field on only one side shifts every later read
         * onto the wrong data.
         */
        protected FeeDetails(Parcel in) {
            feeId = in.readString();
            fixedFeeId = in.readString();
            feeName = in.readString();
            startDate = in.readString();
            dueDate = in.readString();
            feeAmount = in.readDouble();
            paidStatus = in.readInt();
            // readBoolean and writeBoolean are Parcel methods available from API level 29, and
            // this read pairs with the writeBoolean call below.
            isSelected = in.readBoolean();
            // Each element is rebuilt through FixedFeeInfo.CREATOR, and a list written as null
            // comes back as null rather than empty.
            fixedFeeInfo=in.createTypedArrayList(FixedFeeInfo.CREATOR);
            // Any nonzero byte reads back as true, matching the 1 or 0 written for isCurrentDate.
            isCurrentDate=in.readByte()!=0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(feeId);
            dest.writeString(fixedFeeId);
            dest.writeString(feeName);
            dest.writeString(startDate);
            dest.writeString(dueDate);
            dest.writeDouble(feeAmount);
            dest.writeInt(paidStatus);
            dest.writeBoolean(isSelected);
            // Writes a length prefix followed by each FixedFeeInfo's own fields, in the form
            // createTypedArrayList expects.
            dest.writeTypedList(fixedFeeInfo);
            dest.writeByte((byte)(isCurrentDate?1:0));
        }

        /**
         * Zero declares that the flattened content holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public void setFeeId(String feeId) {
            this.feeId = feeId;
        }

        public String getFeeId() {
            return feeId;
        }

        public void setFixedFeeId(String fixedFeeId) {
            this.fixedFeeId = fixedFeeId;
        }

        public String getFixedFeeId() {
            return fixedFeeId;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }

        public String getFeeName() {
            return feeName;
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

        /**
         * The int argument widens to double, so for example 1500 is stored as 1500.0.
         */
        public void setFeeAmount(int feeAmount) {
            this.feeAmount = feeAmount;
        }

        public double getFeeAmount() {
            return feeAmount;
        }

        public void setPaidStatus(int paidStatus) {
            this.paidStatus = paidStatus;
        }

        public int getPaidStatus() {
            return paidStatus;
        }

        public void setFixedFeeInfo(List<FixedFeeInfo> fixedFeeInfo) {
            this.fixedFeeInfo = fixedFeeInfo;
        }

        public List<FixedFeeInfo> getFixedFeeInfo() {
            return fixedFeeInfo;
        }

        /**
         * The boolean setter and getter both keep the "Is" prefix in their names.
         */
        public void setIsCurrentDate(boolean isCurrentDate) {
            this.isCurrentDate = isCurrentDate;
        }

        public boolean getIsCurrentDate() {
            return isCurrentDate;
        }

    }
    /**
     * Parcelable record whose snake_case fields are all strings, including the amount. Its parcel
     * format is the five strings in declaration order.
     */
    public static class FixedFeeInfo implements Parcelable {
        private String bank_id;
        private String bank_name;
        private String fixed_fee_id;
        private String fixed_fee_name;
        private String fixed_fee_amount;

        public String getFixed_fee_amount() {
            return fixed_fee_amount;
        }

        public void setFixed_fee_amount(String fixed_fee_amount) {
            this.fixed_fee_amount = fixed_fee_amount;
        }

        /**
         * Reads the five strings in the same order writeToParcel writes them; each side depends on
         * the other.
         */
        protected FixedFeeInfo(Parcel in) {
            bank_id = in.readString();
            bank_name = in.readString();
            fixed_fee_id = in.readString();
            fixed_fee_name = in.readString();
            fixed_fee_amount = in.readString();

        }

        /**
         * Used by FeeDetails when it rebuilds its fixedFeeInfo list, as well as by Android when
         * rebuilding a standalone FixedFeeInfo.
         */
        public static final Creator<FixedFeeInfo> CREATOR = new Creator<FixedFeeInfo>() {
            @Override
            public FixedFeeInfo createFromParcel(Parcel in) {
                return new FixedFeeInfo(in);
            }

            @Override
            public FixedFeeInfo[] newArray(int size) {
                return new FixedFeeInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bank_id);
            dest.writeString(bank_name);
            dest.writeString(fixed_fee_id);
            dest.writeString(fixed_fee_name);
            dest.writeString(fixed_fee_amount);
        }

        public void setBank_id(String bank_id) {
            this.bank_id = bank_id;
        }

        public String getBank_id() {
            return bank_id;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setFixed_fee_id(String fixed_fee_id) {
            this.fixed_fee_id = fixed_fee_id;
        }

        public String getFixed_fee_id() {
            return fixed_fee_id;
        }

        public void setFixed_fee_name(String fixed_fee_name) {
            this.fixed_fee_name = fixed_fee_name;
        }

        public String getFixed_fee_name() {
            return fixed_fee_name;
        }
    }
}
