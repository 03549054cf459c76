/*
 * Carries receipt data for a PDF report request. The outer object names a template, sets a print
 * flag and holds a list of PdfData entries. Gson turns the whole tree into JSON using the
 * @SerializedName keys. Each PdfData entry is also an Android Parcelable, so the same receipt can
 * be passed between components and rebuilt through CREATOR and the Parcel constructor. Its student
 * and feesInfo fields reuse the nested types of PdfReportGetResponse, which must themselves be
 * Parcelable for the parcel methods to work.
 */
package com.selnetia.school_parent.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.api.response.PdfReportGetResponse;

import java.util.List;

/**
 * The outer request is not Parcelable. Only PdfData entries can travel in a Parcel; templateName
 * and print go only into the JSON.
 */
public class PdfReportPostRequest {

    @Expose
    @SerializedName("template_name")
    private String templateName;
    @Expose
    @SerializedName("print")
    private boolean print;
    /**
     * Starts null, so a list that is never set is left out of the JSON under default Gson settings
     * rather than sent as an empty array.
     */
    @Expose
    @SerializedName("array")
    private List<PdfData> array = null;

    public boolean getPrint() {
        return print;
    }

    public void setPrint(boolean print) {
        this.print = print;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public List<PdfData> getArray() {
        return array;
    }

    public void setArray(List<PdfData> array) {
        this.array = array;
    }

    /**
     * Holds one receipt's data, used both as a Gson-serialized body item and as a Parcelable. Any
     * field added must therefore get its annotations and also be written in writeToParcel and read
     * in the Parcel constructor at the same position.
     */
    public static class PdfData implements Parcelable {
        @Expose
        @SerializedName("pending_dues")
        private double pendingDues;
        @Expose
        @SerializedName("discount_applied")
        private double discountApplied;
        @Expose
        @SerializedName("discount_unit")
        private String discountUnit;
        @Expose
        @SerializedName("fine_paid")
        private double finePaid;
        /**
         * The wire key is camelCase totalDiscountAmount, as is feesInfo below, while the other
         * fields use snake_case. Renaming either key changes the JSON produced.
         */
        @Expose
        @SerializedName("totalDiscountAmount")
        private double totalDiscountAmount;
        @Expose
        @SerializedName("addtional_amount_paid")
        private double addtionalAmountPaid;
        @Expose
        @SerializedName("paid_amount")
        private double paidAmount;
        @Expose
        @SerializedName("total_fees_paid")
        private double totalFeesPaid;
        @Expose
        @SerializedName("school_name")
        private String schoolName;
        @Expose
        @SerializedName("school_address")
        private String schoolAddress;
        @Expose
        @SerializedName("school_logo")
        private String schoolLogo;
        @Expose
        @SerializedName("receipt_date")
        private String receiptDate;
        @Expose
        @SerializedName("payment_mode")
        private String paymentMode;
        @Expose
        @SerializedName("paid_amt_in_words")
        private String paidAmtInWords;
        /**
         * Primitive int, so a receipt number that is never set is sent and parcelled as 0.
         */
        @Expose
        @SerializedName("receipt_number")
        private int receiptNumber;
        /**
         * Holds the response-side Student type, which the Parcel constructor reads back with
         * readParcelable.
         */
        @Expose
        @SerializedName("student")
        private PdfReportGetResponse.Student student;
        @Expose
        @SerializedName("feesInfo")
        private List<PdfReportGetResponse.FeesInfo> feesInfo = null;

        /**
         * Reads fields in exactly the order writeToParcel writes them, which is not the
         * declaration order. The order is six strings, then the int, then the student, then the
         * doubles, with discountUnit read between discountApplied and finePaid, and feesInfo last.
         * A Parcel stores no field names. If two reads swapped, for example schoolAddress before
         * schoolName, each field would silently get the other's value. A read of the wrong type
         * would shift every later read.
         */
        protected PdfData(Parcel in) {
            schoolName = in.readString();
            schoolAddress = in.readString();
            schoolLogo = in.readString();
            receiptDate = in.readString();
            paymentMode = in.readString();
            paidAmtInWords = in.readString();
            receiptNumber = in.readInt();
            // Supplying Student's class loader lets the parcel rebuild that nested Parcelable
            // type.
            student = in.readParcelable(PdfReportGetResponse.Student.class.getClassLoader());
            pendingDues = in.readDouble();
            discountApplied = in.readDouble();
            discountUnit = in.readString();
            finePaid = in.readDouble();
            totalDiscountAmount = in.readDouble();
            addtionalAmountPaid = in.readDouble();
            paidAmount = in.readDouble();
            totalFeesPaid = in.readDouble();
            // Must stay paired with writeTypedList in writeToParcel; each element is rebuilt
            // through FeesInfo.CREATOR.
            feesInfo = in.createTypedArrayList(PdfReportGetResponse.FeesInfo.CREATOR);
        }

        /**
         * Leaves the strings, student and feesInfo null and every number at zero. It is used when
         * a receipt is built up through setters instead of from a Parcel.
         */
        public PdfData() {

        }

        /**
         * Android uses this factory to recreate PdfData from a Parcel. createFromParcel simply
         * hands the parcel to the protected constructor, and newArray allocates a typed array of
         * the requested size.
         */
        public static final Creator<PdfData> CREATOR = new Creator<PdfData>() {
            @Override
            public PdfData createFromParcel(Parcel in) {
                return new PdfData(in);
            }

            @Override
            public PdfData[] newArray(int size) {
                return new PdfData[size];
            }
        };

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getSchoolAddress() {
            return schoolAddress;
        }

        public void setSchoolAddress(String schoolAddress) {
            this.schoolAddress = schoolAddress;
        }

        public String getSchoolLogo() {
            return schoolLogo;
        }

        public void setSchoolLogo(String schoolLogo) {
            this.schoolLogo = schoolLogo;
        }

        public String getReceiptDate() {
            return receiptDate;
        }

        public void setReceiptDate(String receiptDate) {
            this.receiptDate = receiptDate;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        public String getPaidAmtInWords() {
            return paidAmtInWords;
        }

        public void setPaidAmtInWords(String paidAmtInWords) {
            this.paidAmtInWords = paidAmtInWords;
        }

        public int getReceiptNumber() {
            return receiptNumber;
        }

        public void setReceiptNumber(int receiptNumber) {
            this.receiptNumber = receiptNumber;
        }

        public PdfReportGetResponse.Student getStudent() {
            return student;
        }

        public void setStudent(PdfReportGetResponse.Student student) {
            this.student = student;
        }

        public double getPendingDues() {
            return pendingDues;
        }

        public void setPendingDues(double pendingDues) {
            this.pendingDues = pendingDues;
        }

        public double getDiscountApplied() {
            return discountApplied;
        }

        public void setDiscountApplied(double discountApplied) {
            this.discountApplied = discountApplied;
        }

        public String getDiscountUnit() {
            return discountUnit;
        }

        public void setDiscountUnit(String discountUnit) {
            this.discountUnit = discountUnit;
        }

        public double getFinePaid() {
            return finePaid;
        }

        public void setFinePaid(double finePaid) {
            this.finePaid = finePaid;
        }

        public double getTotalDiscountAmount() {
            return totalDiscountAmount;
        }

        public void setTotalDiscountAmount(double totalDiscountAmount) {
            this.totalDiscountAmount = totalDiscountAmount;
        }

        public double getAddtionalAmountPaid() {
            return addtionalAmountPaid;
        }

        public void setAddtionalAmountPaid(double addtionalAmountPaid) {
            this.addtionalAmountPaid = addtionalAmountPaid;
        }

        public double getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(double paidAmount) {
            this.paidAmount = paidAmount;
        }

        public double getTotalFeesPaid() {
            return totalFeesPaid;
        }

        public void setTotalFeesPaid(double totalFeesPaid) {
            this.totalFeesPaid = totalFeesPaid;
        }

        public List<PdfReportGetResponse.FeesInfo> getFeesInfo() {
            return feesInfo;
        }

        public void setFeesInfo(List<PdfReportGetResponse.FeesInfo> feesInfo) {
            this.feesInfo = feesInfo;
        }

        /**
         * Returns 0 because none of the fields is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(schoolName);
            parcel.writeString(schoolAddress);
            parcel.writeString(schoolLogo);
            parcel.writeString(receiptDate);
            parcel.writeString(paymentMode);
            parcel.writeString(paidAmtInWords);
            parcel.writeInt(receiptNumber);
            parcel.writeParcelable(student, i);
            parcel.writeDouble(pendingDues);
            parcel.writeDouble(discountApplied);
            parcel.writeString(discountUnit);
            parcel.writeDouble(finePaid);
            parcel.writeDouble(totalDiscountAmount);
            parcel.writeDouble(addtionalAmountPaid);
            parcel.writeDouble(paidAmount);
            parcel.writeDouble(totalFeesPaid);
            // writeTypedList writes each FeesInfo through its own writeToParcel. This is why the
            // constructor reads this list with createTypedArrayList rather than a plain list read.
            parcel.writeTypedList(feesInfo);
        }
    }
}
