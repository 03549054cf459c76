/*
 * Models a fee-payment record as a tree of plain data holders that travel two ways. Gson maps the
 * JSON keys named in each @SerializedName onto the fields, and Android's Parcelable machinery
 * flattens the same tree into a Parcel so it can pass between components. The top object holds
 * totals, mode, remarks and a receipt number, plus one ClassData, one Student and a list of
 * PaymentHistory entries. Each entry holds a FeeInfo, a PaymentInfo and a RecurringInfo list, and
 * FeeInfo in turn holds lists of FixedFee, SpecialFee and RecurringObject, whose fee items point
 * to DiscountInfo and BankInfo. Each class writes its fields in writeToParcel and reads them back
 * in its protected Parcel constructor in the same sequence, handing nested objects and lists to
 * the child's own writeToParcel and CREATOR. No class computes or validates anything, so nulls and
 * zeros pass through unchanged.
 */
package com.selnetia.school_parent.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * payment request dto
 */
public class PaymentIDRequest implements Parcelable {

    @Expose
    @SerializedName("grant_total")
    private double grantTotal;
    @Expose
    @SerializedName("calculated_fine")
    private double calculatedFine;
    @Expose
    @SerializedName("calculated_discount")
    private double calculatedDiscount;
    /**
     * A String field can be null; writeString and readString carry null through as null, so an
     * unset mode survives a round trip.
     */
    @Expose
    @SerializedName("payment_mode")
    private String paymentMode;
    @Expose
    @SerializedName("payment_summary")
    private String paymentSummary;
    /**
     * This is the sixth parcel value, a double placed between two strings. Moving it on one side
     * only would make readDouble consume the bytes of a string.
     */
    @Expose
    @SerializedName("pending_due_amount")
    private double pendingDueAmount;
    @Expose
    @SerializedName("remarks")
    private String remarks;
    /**
     * The key classData is camelCase, unlike the snake_case keys above it. Gson matches keys
     * exactly, so each key must be kept as the JSON spells it.
     */
    @Expose
    @SerializedName("classData")
    private ClassData classData;
    @Expose
    @SerializedName("student")
    private Student student;
    /**
     * Declared before paymentHistory but written to the Parcel after it, as the last value. Parcel
     * order is independent of declaration order. A JSON response without this key leaves it at 0.
     */
    @Expose
    @SerializedName("receiptNumber")
    private int receiptNumber;
    /**
     * Stays null until a setter or Gson fills it, so readers must handle null. Across a Parcel, a
     * null list comes back null and an empty list comes back empty, because writeTypedList records
     * the difference.
     */
    @Expose
    @SerializedName("payment_history")
    private List<PaymentHistory> paymentHistory = null;

    /**
     * Android finds this public static final field by its exact name, CREATOR, when it rebuilds
     * the object, for example through readParcelable or an Intent extra. Renaming or removing it
     * breaks unparceling of this type.
     */
    public static final Creator<PaymentIDRequest> CREATOR = new Creator<PaymentIDRequest>() {
        @Override
        public PaymentIDRequest createFromParcel(Parcel in) {
            // The Parcel is positioned at the start of this object's data, and the constructor
            // reads forward from there in writeToParcel's order.
            return new PaymentIDRequest(in);
        }

        @Override
        public PaymentIDRequest[] newArray(int size) {
            // Returns an array of the given size with every slot null; the platform fills it when
            // it unparcels arrays of this type.
            return new PaymentIDRequest[size];
        }
    };

    public double getGrantTotal() {
        return grantTotal;
    }

    public void setGrantTotal(double grantTotal) {
        this.grantTotal = grantTotal;
    }

    public double getCalculatedFine() {
        return calculatedFine;
    }

    public void setCalculatedFine(double calculatedFine) {
        this.calculatedFine = calculatedFine;
    }

    public double getCalculatedDiscount() {
        return calculatedDiscount;
    }

    public void setCalculatedDiscount(double calculatedDiscount) {
        this.calculatedDiscount = calculatedDiscount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPaymentSummary() {
        return paymentSummary;
    }

    public void setPaymentSummary(String paymentSummary) {
        this.paymentSummary = paymentSummary;
    }

    public double getPendingDueAmount() {
        return pendingDueAmount;
    }

    public void setPendingDueAmount(double pendingDueAmount) {
        this.pendingDueAmount = pendingDueAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public ClassData getClassData() {
        return classData;
    }

    public void setClassData(ClassData classData) {
        this.classData = classData;
    }

    public Student getStudent() {
        return student;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show up in this
     * object and in any later parcel or JSON output.
     */
    public List<PaymentHistory> getPaymentHistory() {
        return paymentHistory;
    }

    /**
     * Keeps the caller's list reference rather than a copy; later changes to that list are seen
     * here.
     */
    public void setPaymentHistory(List<PaymentHistory> paymentHistory) {
        this.paymentHistory = paymentHistory;
    }

    public int getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(int receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    /**
     * Leaves every field at its default (0, 0.0, null) so callers can fill it through setters.
     * Gson can also use this constructor when deserializing.
     */
    public PaymentIDRequest() {
    }

    /**
     * Reads in exactly the sequence writeToParcel writes: three doubles, two strings, a double, a
     * string, two nested objects, the list and the int. Any field added to one method must go in
     * the same position in the other. For example, reading receiptNumber before the list would
     * take the list's length slot as the receipt number and then misread everything after it.
     */
    protected PaymentIDRequest(Parcel in) {
        grantTotal = in.readDouble();
        calculatedFine = in.readDouble();
        calculatedDiscount = in.readDouble();
        paymentMode = in.readString();
        paymentSummary = in.readString();
        pendingDueAmount = in.readDouble();
        remarks = in.readString();
        // writeParcelable stored the class name ahead of the data. This loader resolves that name
        // so the class's CREATOR can rebuild the object, and a classData written as null reads
        // back as null.
        classData = in.readParcelable(ClassData.class.getClassLoader());
        student = in.readParcelable(Student.class.getClassLoader());
        // Reads the element count and then each element through PaymentHistory.CREATOR. The
        // element type comes from the CREATOR passed here, not from the Parcel.
        paymentHistory = in.createTypedArrayList(PaymentHistory.CREATOR);
        receiptNumber = in.readInt();
    }

    /**
     * Returns 0 because none of the contents are file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is passed on to the nested writeParcelable calls. The primitive and
     * string writes do not use it.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeDouble(grantTotal);
        dest.writeDouble(calculatedFine);
        dest.writeDouble(calculatedDiscount);
        dest.writeString(paymentMode);
        dest.writeString(paymentSummary);
        dest.writeDouble(pendingDueAmount);
        dest.writeString(remarks);
        // Writes the class name followed by ClassData's own writeToParcel output, which is why the
        // reading side passes a class loader to readParcelable.
        dest.writeParcelable(classData, i);
        dest.writeParcelable(student, i);
        // Writes the size and then each element inline without class names, unlike
        // writeParcelable. The reader must therefore supply the element type, which it does with
        // PaymentHistory.CREATOR.
        dest.writeTypedList(paymentHistory);
        dest.writeInt(receiptNumber);
    }

    /**
     * Holds the class and section ids and names as four strings. It is static so that its CREATOR
     * and Gson can create it without an enclosing PaymentIDRequest.
     */
    public static class ClassData implements Parcelable {

        @Expose
        @SerializedName("class_id")
        private String classId;
        @Expose
        @SerializedName("class_name")
        private String className;
        @Expose
        @SerializedName("section_id")
        private String sectionId;
        @Expose
        @SerializedName("section_name")
        private String sectionName;


        public static final Creator<ClassData> CREATOR = new Creator<ClassData>() {
            @Override
            public ClassData createFromParcel(Parcel in) {
                return new ClassData(in);
            }

            @Override
            public ClassData[] newArray(int size) {
                return new ClassData[size];
            }
        };

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getSectionId() {
            return sectionId;
        }

        public void setSectionId(String sectionId) {
            this.sectionId = sectionId;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public ClassData() {
        }

        /**
         * Reads the four strings in the order they were written. Because every value has the same
         * type, swapping two writeString calls, say classId and className, would not fail; the two
         * values would silently trade places.
         */
        protected ClassData(Parcel in) {
            classId = in.readString();
            className = in.readString();
            sectionId = in.readString();
            sectionName = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int i) {
            dest.writeString(classId);
            dest.writeString(className);
            dest.writeString(sectionId);
            dest.writeString(sectionName);
        }
    }

    /**
     * Groups one fee's definition with its payment details and its list of recurring instalments.
     * Instances arrive through PaymentIDRequest's payment_history list or its typed-list
     * parceling.
     */
    public static class PaymentHistory implements Parcelable {

        /**
         * Declared first but parceled last, after the discount int. The existing constructor
         * comment gives the parcel sequence.
         */
        @Expose
        @SerializedName("recurring_info")
        private List<RecurringInfo> recurringInfo;
        @Expose
        @SerializedName("fee_info")
        private FeeInfo feeInfo;
        @Expose
        @SerializedName("payment_info")
        private PaymentInfo paymentInfo;
        /**
         * Held as an int and parceled with writeInt, while the top-level amounts are doubles.
         */
        @Expose
        @SerializedName("all_discount_in_inr")
        private int allDiscountInInr;

        public static final Creator<PaymentHistory> CREATOR = new Creator<PaymentHistory>() {
            @Override
            public PaymentHistory createFromParcel(Parcel in) {
                return new PaymentHistory(in);
            }

            @Override
            public PaymentHistory[] newArray(int size) {
                return new PaymentHistory[size];
            }
        };

        public FeeInfo getFeeInfo() {
            return feeInfo;
        }

        public void setFeeInfo(FeeInfo feeInfo) {
            this.feeInfo = feeInfo;
        }

        public PaymentInfo getPaymentInfo() {
            return paymentInfo;
        }

        public void setPaymentInfo(PaymentInfo paymentInfo) {
            this.paymentInfo = paymentInfo;
        }

        public List<RecurringInfo> getRecurringInfo() {
            return recurringInfo;
        }

        public void setRecurringInfo(List<RecurringInfo> recurringInfo) {
            this.recurringInfo = recurringInfo;
        }

        public int getAllDiscountInInr() {
            return allDiscountInInr;
        }

        public void setAllDiscountInInr(int allDiscountInInr) {
            this.allDiscountInInr = allDiscountInInr;
        }

        public PaymentHistory() {
        }

        /**
         * Reads fee info, payment info, the discount int and then the recurring info list,
         * matching the four writes in writeToParcel one for one.
         */
        protected PaymentHistory(Parcel in) {
            feeInfo = in.readParcelable(FeeInfo.class.getClassLoader());
            paymentInfo = in.readParcelable(PaymentInfo.class.getClassLoader());
            allDiscountInInr = in.readInt();
            recurringInfo = in.createTypedArrayList(RecurringInfo.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The two nested objects go through writeParcelable, which stores their class names. The
         * recurring list goes through writeTypedList, whose element type the reader supplies
         * through RecurringInfo.CREATOR.
         */
        @Override
        public void writeToParcel(Parcel dest, int i) {
            dest.writeParcelable(feeInfo, i);
            dest.writeParcelable(paymentInfo, i);
            dest.writeInt(allDiscountInInr);
            dest.writeTypedList(recurringInfo);
        }
    }

    /**
     * Describes one fee: its id, name, dates and type, whether it recurs, and three child lists.
     * Fixed items, special items and recurrence slots are each parceled as typed lists.
     */
    public static class FeeInfo implements Parcelable {

        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("fee_name")
        private String feeName;
        @Expose
        @SerializedName("start_date")
        private String startDate;
        @Expose
        @SerializedName("due_date")
        private String dueDate;
        @Expose
        @SerializedName("fee_type")
        private String feeType;
        /**
         * A boxed Boolean, so it can hold null as a third state when the JSON omits the key. The
         * Parcel code keeps all three states apart with a one-byte code.
         */
        @Expose
        @SerializedName("is_recurring")
        private Boolean isRecurring;
        /**
         * A primitive int, so an absent JSON key leaves it at 0 rather than null.
         */
        @Expose
        @SerializedName("recurring_period")
        private int recurringPeriod;
        /**
         * Each of the three lists starts as null and is parceled with writeTypedList, so null and
         * empty stay distinct after a round trip.
         */
        @Expose
        @SerializedName("fixed_fee")
        private List<FixedFee> fixedFee = null;
        @Expose
        @SerializedName("special_fee")
        private List<SpecialFee> specialFee = null;
        @Expose
        @SerializedName("recurring_object")
        private List<RecurringObject> recurringObject = null;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFeeName() {
            return feeName;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }

        public String getStartDate() {
            return startDate;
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

        public String getFeeType() {
            return feeType;
        }

        public void setFeeType(String feeType) {
            this.feeType = feeType;
        }

        public List<FixedFee> getFixedFee() {
            return fixedFee;
        }

        public void setFixedFee(List<FixedFee> fixedFee) {
            this.fixedFee = fixedFee;
        }

        public List<SpecialFee> getSpecialFee() {
            return specialFee;
        }

        public void setSpecialFee(List<SpecialFee> specialFee) {
            this.specialFee = specialFee;
        }

        public Boolean getIsRecurring() {
            return isRecurring;
        }

        public void setIsRecurring(Boolean isRecurring) {
            this.isRecurring = isRecurring;
        }

        public int getRecurringPeriod() {
            return recurringPeriod;
        }

        public void setRecurringPeriod(int recurringPeriod) {
            this.recurringPeriod = recurringPeriod;
        }

        public List<RecurringObject> getRecurringObject() {
            return recurringObject;
        }

        public void setRecurringObject(List<RecurringObject> recurringObject) {
            this.recurringObject = recurringObject;
        }

        public FeeInfo() {
        }

        /**
         * The parcel sequence differs from the declaration order: fixedFee is read before
         * isRecurring, and specialFee after recurringPeriod. Only the match with writeToParcel
         * matters, so new fields must follow the parcel sequence.
         */
        protected FeeInfo(Parcel in) {
            id = in.readString();
            feeName = in.readString();
            startDate = in.readString();
            dueDate = in.readString();
            feeType = in.readString();
            fixedFee = in.createTypedArrayList(FixedFee.CREATOR);
            byte tmpIsRecurring = in.readByte();
            // Decodes the tri-state byte. 0 gives null, 1 gives TRUE, and 2 gives FALSE because 2
            // == 1 is false. Any other nonzero byte would also read as FALSE.
            isRecurring = tmpIsRecurring == 0 ? null : tmpIsRecurring == 1;
            recurringPeriod = in.readInt();
            specialFee = in.createTypedArrayList(SpecialFee.CREATOR);
            recurringObject = in.createTypedArrayList(RecurringObject.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int i) {
            dest.writeString(id);
            dest.writeString(feeName);
            dest.writeString(startDate);
            dest.writeString(dueDate);
            dest.writeString(feeType);
            dest.writeTypedList(fixedFee);
            // Encodes the tri-state Boolean so that false stays distinct from null. null writes 0,
            // true writes 1 and false writes 2. The null test comes first, so isRecurring is
            // unboxed only when it is not null.
            dest.writeByte((byte) (isRecurring == null ? 0 : isRecurring ? 1 : 2));
            dest.writeInt(recurringPeriod);
            dest.writeTypedList(specialFee);
            dest.writeTypedList(recurringObject);
        }
    }

    /**
     * Describes a fee item with its own start and due dates, two paid flags, a recurrence id and
     * nested discount and bank details.
     */
    public static class SpecialFee implements Parcelable {

        @Expose
        @SerializedName("fee_id")
        private String feeId;
        @Expose
        @SerializedName("fee_name")
        private String feeName;
        @Expose
        @SerializedName("start_date")
        private String startDate;
        @Expose
        @SerializedName("due_date")
        private String dueDate;
        /**
         * Boxed so that an absent JSON key stays null. It is parceled with the same 0/1/2 byte
         * code as the other nullable Booleans.
         */
        @Expose
        @SerializedName("fee_paid")
        private Boolean feePaid;
        @Expose
        @SerializedName("recurring_id")
        private String recurringId;
        @Expose
        @SerializedName("current_paid")
        private Boolean currentPaid;
        @Expose
        @SerializedName("discount_info")
        private DiscountInfo discountInfo;
        @Expose
        @SerializedName("bank_info")
        private BankInfo bankInfo;

        public static final Creator<SpecialFee> CREATOR = new Creator<SpecialFee>() {
            @Override
            public SpecialFee createFromParcel(Parcel in) {
                return new SpecialFee(in);
            }

            @Override
            public SpecialFee[] newArray(int size) {
                return new SpecialFee[size];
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

        public String getStartDate() {
            return startDate;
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

        public Boolean getFeePaid() {
            return feePaid;
        }

        public void setFeePaid(Boolean feePaid) {
            this.feePaid = feePaid;
        }

        public Boolean getCurrentPaid() {
            return currentPaid;
        }

        public void setCurrentPaid(Boolean currentPaid) {
            this.currentPaid = currentPaid;
        }

        public DiscountInfo getDiscountInfo() {
            return discountInfo;
        }

        public void setDiscountInfo(DiscountInfo discountInfo) {
            this.discountInfo = discountInfo;
        }

        public BankInfo getBankInfo() {
            return bankInfo;
        }

        public void setBankInfo(BankInfo bankInfo) {
            this.bankInfo = bankInfo;
        }

        public String getRecurringId() {
            return recurringId;
        }

        public void setRecurringId(String recurringId) {
            this.recurringId = recurringId;
        }

        public SpecialFee() {
        }

        /**
         * The recurringId string sits between the two flag bytes in the Parcel. Moving either byte
         * read past it would read string data as a flag.
         */
        protected SpecialFee(Parcel in) {
            feeId = in.readString();
            feeName = in.readString();
            startDate = in.readString();
            dueDate = in.readString();
            byte tmpFeePaid = in.readByte();
            // Byte 0 restores null, 1 restores true, and any other value, normally 2, restores
            // false.
            feePaid = tmpFeePaid == 0 ? null : tmpFeePaid == 1;
            recurringId = in.readString();
            byte tmpCurrentPaid = in.readByte();
            currentPaid = tmpCurrentPaid == 0 ? null : tmpCurrentPaid == 1;
            // Both nested objects were written with writeParcelable, so each is resolved through
            // its class loader and CREATOR, and a null written earlier reads back as null.
            discountInfo = in.readParcelable(DiscountInfo.class.getClassLoader());
            bankInfo = in.readParcelable(BankInfo.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int i) {
            dest.writeString(feeId);
            dest.writeString(feeName);
            dest.writeString(startDate);
            dest.writeString(dueDate);
            // null writes 0, true writes 1 and false writes 2, matching the decoding in the Parcel
            // constructor.
            dest.writeByte((byte) (feePaid == null ? 0 : feePaid ? 1 : 2));
            dest.writeString(recurringId);
            dest.writeByte((byte) (currentPaid == null ? 0 : currentPaid ? 1 : 2));
            dest.writeParcelable(discountInfo, i);
            dest.writeParcelable(bankInfo, i);
        }
    }

    /**
     * Describes a fee item carrying a total amount in place of dates and a recurrence id.
     * Otherwise it has the same paid flags and nested discount and bank objects as SpecialFee.
     */
    public static class FixedFee implements Parcelable {

        @Expose
        @SerializedName("fee_id")
        private String feeId;
        @Expose
        @SerializedName("fee_name")
        private String feeName;
        /**
         * Holds a double that is parceled between the name string and the two flag bytes.
         */
        @Expose
        @SerializedName("total_amount")
        private double totalAmount;
        @Expose
        @SerializedName("fee_paid")
        private Boolean feePaid;
        @Expose
        @SerializedName("current_paid")
        private Boolean currentPaid;
        @Expose
        @SerializedName("discount_info")
        private DiscountInfo discountInfo;
        @Expose
        @SerializedName("bank_info")
        private BankInfo bankInfo;

        public static final Creator<FixedFee> CREATOR = new Creator<FixedFee>() {
            @Override
            public FixedFee createFromParcel(Parcel in) {
                return new FixedFee(in);
            }

            @Override
            public FixedFee[] newArray(int size) {
                return new FixedFee[size];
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

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public Boolean getFeePaid() {
            return feePaid;
        }

        public void setFeePaid(Boolean feePaid) {
            this.feePaid = feePaid;
        }

        public Boolean getCurrentPaid() {
            return currentPaid;
        }

        public void setCurrentPaid(Boolean currentPaid) {
            this.currentPaid = currentPaid;
        }

        public DiscountInfo getDiscountInfo() {
            return discountInfo;
        }

        public void setDiscountInfo(DiscountInfo discountInfo) {
            this.discountInfo = discountInfo;
        }

        public BankInfo getBankInfo() {
            return bankInfo;
        }

        public void setBankInfo(BankInfo bankInfo) {
            this.bankInfo = bankInfo;
        }

        public FixedFee() {
        }

        /**
         * Reads two strings, a double, two tri-state flag bytes and two nested objects, in exactly
         * the order writeToParcel writes them.
         */
        protected FixedFee(Parcel in) {
            feeId = in.readString();
            feeName = in.readString();
            totalAmount = in.readDouble();
            byte tmpFeePaid = in.readByte();
            feePaid = tmpFeePaid == 0 ? null : tmpFeePaid == 1;
            byte tmpCurrentPaid = in.readByte();
            currentPaid = tmpCurrentPaid == 0 ? null : tmpCurrentPaid == 1;
            discountInfo = in.readParcelable(DiscountInfo.class.getClassLoader());
            bankInfo = in.readParcelable(BankInfo.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int i) {
            dest.writeString(feeId);
            dest.writeString(feeName);
            dest.writeDouble(totalAmount);
            // The two flags use the same 0 = null, 1 = true, 2 = false code, so a false flag
            // survives a round trip as false rather than null.
            dest.writeByte((byte) (feePaid == null ? 0 : feePaid ? 1 : 2));
            dest.writeByte((byte) (currentPaid == null ? 0 : currentPaid ? 1 : 2));
            dest.writeParcelable(discountInfo, i);
            dest.writeParcelable(bankInfo, i);
        }
    }

    /**
     * Describes one recurrence slot as an order number and a pair of date strings. Here order is a
     * primitive int, so an absent key gives 0, unlike the nullable order in RecurringInfo.
     */
    public static class RecurringObject implements Parcelable {

        @Expose
        @SerializedName("order")
        private int order;
        @Expose
        @SerializedName("due_date")
        private String dueDate;
        @Expose
        @SerializedName("start_date")
        private String startDate;

        public static final Creator<RecurringObject> CREATOR = new Creator<RecurringObject>() {
            @Override
            public RecurringObject createFromParcel(Parcel in) {
                return new RecurringObject(in);
            }

            @Override
            public RecurringObject[] newArray(int size) {
                return new RecurringObject[size];
            }
        };

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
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

        public RecurringObject() {
        }

        /**
         * Reads one int and then two strings. The int comes first because writeToParcel writes it
         * first.
         */
        protected RecurringObject(Parcel in) {
            order = in.readInt();
            dueDate = in.readString();
            startDate = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int i) {
            dest.writeInt(order);
            dest.writeString(dueDate);
            dest.writeString(startDate);
        }
    }

    /**
     * Holds a student's identifiers, contact numbers and parents' names, all as eleven nullable
     * strings.
     */
    public static class Student implements Parcelable {

        @Expose
        @SerializedName("student_id")
        private String studentId;
        @Expose
        @SerializedName("first_name")
        private String firstName;
        @Expose
        @SerializedName("last_name")
        private String lastName;
        @Expose
        @SerializedName("roll_number")
        private String rollNumber;
        @Expose
        @SerializedName("register_number")
        private String registerNumber;
        @Expose
        @SerializedName("mobile_number")
        private String mobileNumber;
        @Expose
        @SerializedName("father_mobile")
        private String fatherMobile;
        @Expose
        @SerializedName("father_first_name")
        private String fatherFirstName;
        @Expose
        @SerializedName("father_last_name")
        private String fatherLastName;
        @Expose
        @SerializedName("mother_first_name")
        private String motherFirstName;
        @Expose
        @SerializedName("mother_last_name")
        private String motherLastName;

        public static final Creator<Student> CREATOR = new Creator<Student>() {
            @Override
            public Student createFromParcel(Parcel in) {
                return new Student(in);
            }

            @Override
            public Student[] newArray(int size) {
                return new Student[size];
            }
        };

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getRollNumber() {
            return rollNumber;
        }

        public void setRollNumber(String rollNumber) {
            this.rollNumber = rollNumber;
        }

        public String getRegisterNumber() {
            return registerNumber;
        }

        public void setRegisterNumber(String registerNumber) {
            this.registerNumber = registerNumber;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getFatherMobile() {
            return fatherMobile;
        }

        public void setFatherMobile(String fatherMobile) {
            this.fatherMobile = fatherMobile;
        }

        public String getFatherFirstName() {
            return fatherFirstName;
        }

        public void setFatherFirstName(String fatherFirstName) {
            this.fatherFirstName = fatherFirstName;
        }

        public String getFatherLastName() {
            return fatherLastName;
        }

        public void setFatherLastName(String fatherLastName) {
            this.fatherLastName = fatherLastName;
        }

        public String getMotherFirstName() {
            return motherFirstName;
        }

        public void setMotherFirstName(String motherFirstName) {
            this.motherFirstName = motherFirstName;
        }

        public String getMotherLastName() {
            return motherLastName;
        }

        public void setMotherLastName(String motherLastName) {
            this.motherLastName = motherLastName;
        }

        public Student() {
        }

        /**
         * Reads all eleven strings in writeToParcel's order. Since they share one type, a
         * reordering on one side would not fail; it would put each value into the wrong field, for
         * example a mobile number into a name.
         */
        protected Student(Parcel in) {
            studentId = in.readString();
            firstName = in.readString();
            lastName = in.readString();
            rollNumber = in.readString();
            registerNumber = in.readString();
            mobileNumber = in.readString();
            fatherMobile = in.readString();
            fatherFirstName = in.readString();
            fatherLastName = in.readString();
            motherFirstName = in.readString();
            motherLastName = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int i) {
            dest.writeString(studentId);
            dest.writeString(firstName);
            dest.writeString(lastName);
            dest.writeString(rollNumber);
            dest.writeString(registerNumber);
            dest.writeString(mobileNumber);
            dest.writeString(fatherMobile);
            dest.writeString(fatherFirstName);
            dest.writeString(fatherLastName);
            dest.writeString(motherFirstName);
            dest.writeString(motherLastName);
        }
    }

    /**
     * Describes one recurring instalment of a fee: its slot, dates, id, amounts, current-date flag
     * and paid flag. It is parceled as a list element inside PaymentHistory.
     */
    public static class RecurringInfo implements Parcelable {

        /**
         * A boxed Integer so that null can be kept. The Parcel writes a presence byte ahead of the
         * value to carry that null.
         */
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
        /**
         * Gson reads and writes fields directly, so the JSON key isCurrentDate maps here even
         * though the accessors are named getCurrentDate and setCurrentDate.
         */
        @Expose
        @SerializedName("isCurrentDate")
        private Boolean isCurrentDate;
        @Expose
        @SerializedName("allocatedRecurringAmount")
        private double allocatedRecurringAmount;
        @Expose
        @SerializedName("recurringPaidAmount")
        private double recurringPaidAmount;
        @Expose
        @SerializedName("recurringBalanceAmount")
        private double recurringBalanceAmount;
        @Expose
        @SerializedName("recurringFeeAmount")
        private double recurringFeeAmount;
        /**
         * Carried as a double, so it is parceled with writeDouble like the four amounts before it.
         */
        @Expose
        @SerializedName("recurringPaidStatus")
        private double recurringPaidStatus;
        /**
         * A primitive boolean with no null state. It defaults to false when the JSON omits isPaid.
         */
        @Expose
        @SerializedName("isPaid")
        private boolean isPaid;

        public static final Creator<RecurringInfo> CREATOR = new Creator<RecurringInfo>() {
            @Override
            public RecurringInfo createFromParcel(Parcel in) {
                return new RecurringInfo(in);
            }

            @Override
            public RecurringInfo[] newArray(int size) {
                return new RecurringInfo[size];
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

        /**
         * May return null. Unboxing the result directly, for example in an if condition, would
         * throw a NullPointerException when the value is absent.
         */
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

        public double getRecurringPaidStatus() {
            return recurringPaidStatus;
        }

        public void setRecurringPaidStatus(double recurringPaidStatus) {
            this.recurringPaidStatus = recurringPaidStatus;
        }

        public boolean isPaid() {
            return isPaid;
        }

        public void setPaid(boolean paid) {
            isPaid = paid;
        }

        public RecurringInfo() {
        }

        protected RecurringInfo(Parcel in) {
            // The presence flag decides whether an int follows. If order is 3, the writer puts 1
            // and then 3, and this branch reads both. If order is null, only 0 was written, so no
            // int must be read here.
            if (in.readByte() == 0) {
                order = null;
            } else {
                order = in.readInt();
            }
            dueDate = in.readString();
            startDate = in.readString();
            recurringId = in.readString();
            byte tmpIsCurrentDate = in.readByte();
            // The same tri-state decoding as elsewhere: 0 gives null, 1 gives true, and other
            // values give false.
            isCurrentDate = tmpIsCurrentDate == 0 ? null : tmpIsCurrentDate == 1;
            allocatedRecurringAmount = in.readDouble();
            recurringPaidAmount = in.readDouble();
            recurringBalanceAmount = in.readDouble();
            recurringFeeAmount = in.readDouble();
            recurringPaidStatus = in.readDouble();
            // Any nonzero byte reads as true. The writer only ever emits 1 or 0 for this field.
            isPaid = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int i) {
            // Writes the presence flag before the optional int so the reader knows whether the
            // value is there. Unboxing order happens only in the non-null branch.
            if (order == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(order);
            }
            dest.writeString(dueDate);
            dest.writeString(startDate);
            dest.writeString(recurringId);
            // Unlike isPaid below, this Boolean can be null, so it needs the three-value code
            // instead of a plain 1/0.
            dest.writeByte((byte) (isCurrentDate == null ? 0 : isCurrentDate ? 1 : 2));
            dest.writeDouble(allocatedRecurringAmount);
            dest.writeDouble(recurringPaidAmount);
            dest.writeDouble(recurringBalanceAmount);
            dest.writeDouble(recurringFeeAmount);
            dest.writeDouble(recurringPaidStatus);
            dest.writeByte((byte) (isPaid ? 1 : 0));
        }
    }

    /**
     * Holds a single payment's details as twenty-one scalar values: a previous status int, two
     * discount descriptions with ids, units and values, a total discount, bank fields, amounts, a
     * date and fine and due figures.
     */
    public static class PaymentInfo implements Parcelable {

        @Expose
        @SerializedName("previous_status")
        private int previousStatus;
        @Expose
        @SerializedName("discount_id")
        private String discountId;
        /**
         * Here the key discount_info maps to a String, while in FixedFee and SpecialFee the same
         * key maps to a DiscountInfo object. Gson picks the type from the declaring class, so the
         * JSON shape must match each class.
         */
        @Expose
        @SerializedName("discount_info")
        private String discountInfo;
        @Expose
        @SerializedName("discount_name")
        private String discountName;
        @Expose
        @SerializedName("discount_unit")
        private String discountUnit;
        @Expose
        @SerializedName("discount_value")
        private double discountValue;
        @Expose
        @SerializedName("other_discount_id")
        private String otherDiscountId;
        @Expose
        @SerializedName("other_discount_name")
        private String otherDiscountName;
        @Expose
        @SerializedName("other_discount_info")
        private String otherDiscountInfo;
        @Expose
        @SerializedName("other_discount_value")
        private double otherDiscountValue;
        @Expose
        @SerializedName("other_discount_unit")
        private String otherDiscountUnit;
        @Expose
        @SerializedName("totalDiscountAmount")
        private double totalDiscountAmount;
        @Expose
        @SerializedName("bank_id")
        private String bankId;
        @Expose
        @SerializedName("bank_name")
        private String bankName;
        @Expose
        @SerializedName("additionanl_info")
        private String additionanlInfo;
        /**
         * Kept as a String, so it is parceled with writeString, unlike the double amounts around
         * it.
         */
        @Expose
        @SerializedName("amount_paid")
        private String amountPaid;
        @Expose
        @SerializedName("total_calculated_amount")
        private double totalCalculatedAmount;
        @Expose
        @SerializedName("payment_date")
        private String paymentDate;
        @Expose
        @SerializedName("due_amount")
        private double dueAmount;
        @Expose
        @SerializedName("fine_amount")
        private double fineAmount;
        @Expose
        @SerializedName("total_amount")
        private double totalAmount;

        public static final Creator<PaymentInfo> CREATOR = new Creator<PaymentInfo>() {
            @Override
            public PaymentInfo createFromParcel(Parcel in) {
                return new PaymentInfo(in);
            }

            @Override
            public PaymentInfo[] newArray(int size) {
                return new PaymentInfo[size];
            }
        };

        public int getPreviousStatus() {
            return previousStatus;
        }

        public void setPreviousStatus(int previousStatus) {
            this.previousStatus = previousStatus;
        }

        public String getDiscountId() {
            return discountId;
        }

        public void setDiscountId(String discountId) {
            this.discountId = discountId;
        }

        public String getDiscountInfo() {
            return discountInfo;
        }

        public void setDiscountInfo(String discountInfo) {
            this.discountInfo = discountInfo;
        }

        public String getDiscountName() {
            return discountName;
        }

        public void setDiscountName(String discountName) {
            this.discountName = discountName;
        }

        public String getDiscountUnit() {
            return discountUnit;
        }

        public void setDiscountUnit(String discountUnit) {
            this.discountUnit = discountUnit;
        }

        public double getDiscountValue() {
            return discountValue;
        }

        public void setDiscountValue(double discountValue) {
            this.discountValue = discountValue;
        }

        public String getOtherDiscountId() {
            return otherDiscountId;
        }

        public void setOtherDiscountId(String otherDiscountId) {
            this.otherDiscountId = otherDiscountId;
        }

        public String getOtherDiscountName() {
            return otherDiscountName;
        }

        public void setOtherDiscountName(String otherDiscountName) {
            this.otherDiscountName = otherDiscountName;
        }

        public String getOtherDiscountInfo() {
            return otherDiscountInfo;
        }

        public void setOtherDiscountInfo(String otherDiscountInfo) {
            this.otherDiscountInfo = otherDiscountInfo;
        }

        public double getOtherDiscountValue() {
            return otherDiscountValue;
        }

        public void setOtherDiscountValue(double otherDiscountValue) {
            this.otherDiscountValue = otherDiscountValue;
        }

        public String getOtherDiscountUnit() {
            return otherDiscountUnit;
        }

        public void setOtherDiscountUnit(String otherDiscountUnit) {
            this.otherDiscountUnit = otherDiscountUnit;
        }

        public double getTotalDiscountAmount() {
            return totalDiscountAmount;
        }

        public void setTotalDiscountAmount(double totalDiscountAmount) {
            this.totalDiscountAmount = totalDiscountAmount;
        }

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getAdditionanlInfo() {
            return additionanlInfo;
        }

        public void setAdditionanlInfo(String additionanlInfo) {
            this.additionanlInfo = additionanlInfo;
        }

        public String getAmountPaid() {
            return amountPaid;
        }

        public void setAmountPaid(String amountPaid) {
            this.amountPaid = amountPaid;
        }

        public double getTotalCalculatedAmount() {
            return totalCalculatedAmount;
        }

        public void setTotalCalculatedAmount(double totalCalculatedAmount) {
            this.totalCalculatedAmount = totalCalculatedAmount;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public void setPaymentDate(String paymentDate) {
            this.paymentDate = paymentDate;
        }

        public double getDueAmount() {
            return dueAmount;
        }

        public void setDueAmount(double dueAmount) {
            this.dueAmount = dueAmount;
        }

        public double getFineAmount() {
            return fineAmount;
        }

        public void setFineAmount(double fineAmount) {
            this.fineAmount = fineAmount;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public PaymentInfo() {
        }

        /**
         * The read sequence by type is: one int, four strings, a double, three strings, a double,
         * a string, a double, four strings, a double, a string and three doubles. writeToParcel
         * must keep exactly this pattern, or each read consumes bytes of the wrong kind.
         */
        protected PaymentInfo(Parcel in) {
            previousStatus = in.readInt();
            discountId = in.readString();
            discountInfo = in.readString();
            discountName = in.readString();
            discountUnit = in.readString();
            discountValue = in.readDouble();
            otherDiscountId = in.readString();
            otherDiscountName = in.readString();
            otherDiscountInfo = in.readString();
            otherDiscountValue = in.readDouble();
            otherDiscountUnit = in.readString();
            totalDiscountAmount = in.readDouble();
            bankId = in.readString();
            bankName = in.readString();
            additionanlInfo = in.readString();
            amountPaid = in.readString();
            totalCalculatedAmount = in.readDouble();
            paymentDate = in.readString();
            dueAmount = in.readDouble();
            fineAmount = in.readDouble();
            totalAmount = in.readDouble();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int i) {
            // Writes the twenty-one values in the same sequence the constructor reads them,
            // starting with the only int.
            dest.writeInt(previousStatus);
            dest.writeString(discountId);
            dest.writeString(discountInfo);
            dest.writeString(discountName);
            dest.writeString(discountUnit);
            dest.writeDouble(discountValue);
            dest.writeString(otherDiscountId);
            dest.writeString(otherDiscountName);
            dest.writeString(otherDiscountInfo);
            dest.writeDouble(otherDiscountValue);
            dest.writeString(otherDiscountUnit);
            dest.writeDouble(totalDiscountAmount);
            dest.writeString(bankId);
            dest.writeString(bankName);
            dest.writeString(additionanlInfo);
            dest.writeString(amountPaid);
            dest.writeDouble(totalCalculatedAmount);
            dest.writeString(paymentDate);
            dest.writeDouble(dueAmount);
            dest.writeDouble(fineAmount);
            dest.writeDouble(totalAmount);
        }
    }

    /**
     * Names a discount by id, name and info string. It is nested whole inside fee items through
     * writeParcelable.
     */
    public static class DiscountInfo implements Parcelable {

        @Expose
        @SerializedName("discount_id")
        private String discountId;
        @Expose
        @SerializedName("discount_name")
        private String discountName;
        @Expose
        @SerializedName("discount_info")
        private String discountInfo;

        public static final Creator<DiscountInfo> CREATOR = new Creator<DiscountInfo>() {
            @Override
            public DiscountInfo createFromParcel(Parcel in) {
                return new DiscountInfo(in);
            }

            @Override
            public DiscountInfo[] newArray(int size) {
                return new DiscountInfo[size];
            }
        };

        public String getDiscountId() {
            return discountId;
        }

        public void setDiscountId(String discountId) {
            this.discountId = discountId;
        }

        public String getDiscountName() {
            return discountName;
        }

        public void setDiscountName(String discountName) {
            this.discountName = discountName;
        }

        public String getDiscountInfo() {
            return discountInfo;
        }

        public void setDiscountInfo(String discountInfo) {
            this.discountInfo = discountInfo;
        }

        public DiscountInfo() {
        }

        /**
         * Reads three strings in the written order. A swap on one side would exchange values
         * without any error.
         */
        protected DiscountInfo(Parcel in) {
            discountId = in.readString();
            discountName = in.readString();
            discountInfo = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int i) {
            dest.writeString(discountId);
            dest.writeString(discountName);
            dest.writeString(discountInfo);
        }
    }

    /**
     * Holds a bank's id, name and extra info, nested inside fee items. Its third key is
     * additional_info, which Gson matches exactly as written.
     */
    public static class BankInfo implements Parcelable {

        @Expose
        @SerializedName("bank_id")
        private String bankId;
        @Expose
        @SerializedName("bank_name")
        private String bankName;
        @Expose
        @SerializedName("additional_info")
        private String additionalInfo;

        public static final Creator<BankInfo> CREATOR = new Creator<BankInfo>() {
            @Override
            public BankInfo createFromParcel(Parcel in) {
                return new BankInfo(in);
            }

            @Override
            public BankInfo[] newArray(int size) {
                return new BankInfo[size];
            }
        };

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getAdditionalInfo() {
            return additionalInfo;
        }

        public void setAdditionalInfo(String additionalInfo) {
            this.additionalInfo = additionalInfo;
        }

        public BankInfo() {
        }

        /**
         * Mirrors writeToParcel's three writeString calls. A null written for any field reads back
         * as null.
         */
        protected BankInfo(Parcel in) {
            bankId = in.readString();
            bankName = in.readString();
            additionalInfo = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags argument is not needed here because only strings are written.
         */
        @Override
        public void writeToParcel(Parcel dest, int i) {
            dest.writeString(bankId);
            dest.writeString(bankName);
            dest.writeString(additionalInfo);
        }
    }
}
