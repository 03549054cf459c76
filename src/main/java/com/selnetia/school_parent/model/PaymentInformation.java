/*
 * The outer class has no state and only groups FeeDetails. FeeDetails carries no Gson annotations:
 * the fee screens fill it through setters, mark chosen rows with setSelected, and pass the list on
 * as Parcelables. writeToParcel and the Parcel constructor keep the same order: feeId, feeName,
 * feeAmount, startDate, dueDate, isSelected.
 */
package com.selnetia.school_parent.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds FeeDetails, a fee picked for payment on the fee screens and passed to
 * PaymentInformationActivity as a Parcelable list under "FeeSelectedToPay".
 */
public class PaymentInformation {

    public PaymentInformation() {
    }

    public static class FeeDetails implements Parcelable {
        private String feeId;
        private String feeName;
        /**
         * Stored as a double and parcelled with writeDouble, so the exact value set by the fee
         * screen reaches the payment screen.
         */
        private double feeAmount;
        private String startDate;
        private String dueDate;
        /**
         * The row's pick state. It travels in the Parcel, so the receiving screen still knows
         * which fees were ticked.
         */
        private boolean isSelected;

        public FeeDetails() {
        }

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

        public double getFeeAmount() {
            return feeAmount;
        }

        public void setFeeAmount(double feeAmount) {
            this.feeAmount = feeAmount;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getDueDate() {
            return dueDate;
        }

        public void setDueDate(String dueDate) {
            this.dueDate = dueDate;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Every field, startDate included, is written here, and the Parcel constructor must
            // read them in this exact order and with matching types.
            dest.writeString(feeId);
            dest.writeString(feeName);
            dest.writeDouble(feeAmount);
            dest.writeString(startDate);
            dest.writeString(dueDate);
            // The flag is stored as one byte, 1 for true and 0 for false. The constructor treats
            // any nonzero byte as true.
            dest.writeByte((byte) (isSelected ? 1 : 0));
        }

        protected FeeDetails(Parcel in) {
            feeId = in.readString();
            feeName = in.readString();
            feeAmount = in.readDouble();
            startDate = in.readString();
            dueDate = in.readString();
            isSelected = in.readByte() != 0;
        }

        /**
         * Android rebuilds each FeeDetails through this CREATOR when the list is read from the
         * Intent. newArray serves typed array reads.
         */
        public static final Parcelable.Creator<FeeDetails> CREATOR = new Parcelable.Creator<FeeDetails>() {
            @Override
            public FeeDetails createFromParcel(Parcel source) {
                return new FeeDetails(source);
            }

            @Override
            public FeeDetails[] newArray(int size) {
                return new FeeDetails[size];
            }
        };
    }
}
