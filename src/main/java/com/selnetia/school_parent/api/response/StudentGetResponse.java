/*
 * Models the JSON reply that carries one student's record. The top-level "data" key fills a
 * StudentData, and that object's own "dob_obj" key fills a DobObj. Each field has a plain getter
 * and setter that read or write it unchanged, with no validation, defaults or copying, so callers
 * see exactly what the JSON held, including null for absent keys. Objects are shared by reference:
 * changing the StudentData or DobObj returned by a getter also changes this response.
 */
package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Adds a single "data" payload on top of GenericResponse. Gson ignores JSON keys that match no
 * field here or in GenericResponse, so an extra key in the reply is dropped without error.
 */
public class StudentGetResponse extends GenericResponse {

    @SerializedName("data")
    @Expose
    private StudentData data;

    /**
     * Returns the stored StudentData itself rather than a copy, so edits made through it show up
     * in this response.
     */
    public StudentData getData() {
        return data;
    }

    /**
     * Replaces the payload reference; passing null clears it, after which getData returns null.
     */
    public void setData(StudentData data) {
        this.data = data;
    }


    /**
     * Non-static inner class, so Java code that creates one needs an enclosing response, as in
     * response.new DobObj(). Its three parts are boxed Integers that stay null when a key is
     * missing, and nothing here checks that together they form a real calendar date.
     */
    public class DobObj {

        /**
         * Read from the "date" key inside "dob_obj", separately from the month and year keys.
         */
        @SerializedName("date")
        @Expose
        private Integer date;
        @SerializedName("month")
        @Expose
        private Integer month;
        @SerializedName("year")
        @Expose
        private Integer year;

        /**
         * Unboxing a null result into an int, for example int y = getYear(), throws
         * NullPointerException when the reply lacked "year".
         */
        public Integer getYear() {
            return year;
        }

        public void setYear(Integer year) {
            this.year = year;
        }

        public Integer getMonth() {
            return month;
        }

        /**
         * Stores the value as given with no range check, so 13 or 0 is kept unchanged.
         */
        public void setMonth(Integer month) {
            this.month = month;
        }

        public Integer getDate() {
            return date;
        }

        public void setDate(Integer date) {
            this.date = date;
        }

    }


    /**
     * Non-static inner class holding the flat student record. Apart from dobObj and three Boolean
     * flags, every field is a String, so IDs, pincode and roll number are kept as text exactly as
     * sent and are never parsed here.
     */
    public class StudentData {

        @SerializedName("father_last_name")
        @Expose
        private String fatherLastName;
        @SerializedName("photo")
        @Expose
        private String photo;
        @SerializedName("register_number")
        @Expose
        private String registerNumber;
        @SerializedName("father_email")
        @Expose
        private String fatherEmail;
        @SerializedName("medical_condition")
        @Expose
        private String medicalCondition;
        /**
         * Boxed Boolean with three states: true, false, or null when the key is absent. Test it
         * with Boolean.TRUE.equals rather than unboxing it.
         */
        @SerializedName("is_sms_subscribed")
        @Expose
        private Boolean isSmsSubscribed;
        @SerializedName("father_occupation")
        @Expose
        private String fatherOccupation;
        @SerializedName("mother_email")
        @Expose
        private String motherEmail;
        @SerializedName("mother_first_name")
        @Expose
        private String motherFirstName;
        /**
         * Raw "dob" text, held apart from the structured dobObj. The two come from separate keys,
         * and nothing here keeps them consistent.
         */
        @SerializedName("dob")
        @Expose
        private String dob;
        @SerializedName("mother_mobile")
        @Expose
        private String motherMobile;
        @SerializedName("area")
        @Expose
        private String area;
        @SerializedName("door_no")
        @Expose
        private String doorNo;
        @SerializedName("father_phone")
        @Expose
        private String fatherPhone;
        @SerializedName("blood_group")
        @Expose
        private String bloodGroup;
        @SerializedName("mother_phone")
        @Expose
        private String motherPhone;
        @SerializedName("father_first_name")
        @Expose
        private String fatherFirstName;
        /**
         * Identifier kept as a String, so equality checks must use equals, not ==.
         */
        @SerializedName("student_id")
        @Expose
        private String studentId;
        /**
         * class_id and class_name are independent keys; setting one never updates the other.
         */
        @SerializedName("class_id")
        @Expose
        private String classId;
        @SerializedName("class_name")
        @Expose
        private String className;
        @SerializedName("first_name")
        @Expose
        private String firstName;
        /**
         * The same three-state Boolean as isSmsSubscribed, read from its own key.
         */
        @SerializedName("is_email_subscribed")
        @Expose
        private Boolean isEmailSubscribed;
        @SerializedName("father_mobile")
        @Expose
        private String fatherMobile;
        @SerializedName("mother_last_name")
        @Expose
        private String motherLastName;
        /**
         * Held as text, so leading zeros and any spacing in the reply survive unchanged.
         */
        @SerializedName("aadhar_number")
        @Expose
        private String aadharNumber;
        @SerializedName("community")
        @Expose
        private String community;
        @SerializedName("last_name")
        @Expose
        private String lastName;
        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("mother_occupation")
        @Expose
        private String motherOccupation;
        @SerializedName("academic_year_id")
        @Expose
        private String academicYearId;
        @SerializedName("contact_number")
        @Expose
        private String contactNumber;
        /**
         * Null when the reply omits "deleted"; unboxing it directly would throw.
         */
        @SerializedName("deleted")
        @Expose
        private Boolean deleted;
        /**
         * Nested object that stays null when "dob_obj" is absent, so check it before calling
         * getYear and the like.
         */
        @SerializedName("dob_obj")
        @Expose
        private DobObj dobObj;
        @SerializedName("father_office_address")
        @Expose
        private String fatherOfficeAddress;
        @SerializedName("mother_office_address")
        @Expose
        private String motherOfficeAddress;
        /**
         * Text rather than a number, so a value such as "012345" keeps its leading zero.
         */
        @SerializedName("pincode")
        @Expose
        private String pincode;
        /**
         * Compared as text, "10" sorts before "9"; parse it first if roll order matters.
         */
        @SerializedName("roll_number")
        @Expose
        private String rollNumber;
        /**
         * Like the class pair, section_id and section_name are filled independently.
         */
        @SerializedName("section_id")
        @Expose
        private String sectionId;
        @SerializedName("section_name")
        @Expose
        private String sectionName;
        @SerializedName("street")
        @Expose
        private String street;

        /**
         * Each getter in this class returns its field as last set or parsed, with no default
         * substituted for null.
         */
        public String getFatherLastName() {
            return fatherLastName;
        }

        public void setFatherLastName(String fatherLastName) {
            this.fatherLastName = fatherLastName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getRegisterNumber() {
            return registerNumber;
        }

        public void setRegisterNumber(String registerNumber) {
            this.registerNumber = registerNumber;
        }

        public String getFatherEmail() {
            return fatherEmail;
        }

        public void setFatherEmail(String fatherEmail) {
            this.fatherEmail = fatherEmail;
        }

        public String getMedicalCondition() {
            return medicalCondition;
        }

        public void setMedicalCondition(String medicalCondition) {
            this.medicalCondition = medicalCondition;
        }

        /**
         * May return null; the getIs prefix comes from the field name, not from a primitive
         * boolean.
         */
        public Boolean getIsSmsSubscribed() {
            return isSmsSubscribed;
        }

        public void setIsSmsSubscribed(Boolean isSmsSubscribed) {
            this.isSmsSubscribed = isSmsSubscribed;
        }

        public String getFatherOccupation() {
            return fatherOccupation;
        }

        public void setFatherOccupation(String fatherOccupation) {
            this.fatherOccupation = fatherOccupation;
        }

        public String getMotherEmail() {
            return motherEmail;
        }

        public void setMotherEmail(String motherEmail) {
            this.motherEmail = motherEmail;
        }

        public String getMotherFirstName() {
            return motherFirstName;
        }

        public void setMotherFirstName(String motherFirstName) {
            this.motherFirstName = motherFirstName;
        }

        /**
         * Returns the raw "dob" string; getDobObj gives the date split into numbers.
         */
        public String getDob() {
            return dob;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public String getMotherMobile() {
            return motherMobile;
        }

        public void setMotherMobile(String motherMobile) {
            this.motherMobile = motherMobile;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getDoorNo() {
            return doorNo;
        }

        public void setDoorNo(String doorNo) {
            this.doorNo = doorNo;
        }

        public String getFatherPhone() {
            return fatherPhone;
        }

        public void setFatherPhone(String fatherPhone) {
            this.fatherPhone = fatherPhone;
        }

        public String getBloodGroup() {
            return bloodGroup;
        }

        public void setBloodGroup(String bloodGroup) {
            this.bloodGroup = bloodGroup;
        }

        public String getMotherPhone() {
            return motherPhone;
        }

        public void setMotherPhone(String motherPhone) {
            this.motherPhone = motherPhone;
        }

        public String getFatherFirstName() {
            return fatherFirstName;
        }

        public void setFatherFirstName(String fatherFirstName) {
            this.fatherFirstName = fatherFirstName;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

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

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        /**
         * Null when unknown, which is distinct from an explicit false.
         */
        public Boolean getIsEmailSubscribed() {
            return isEmailSubscribed;
        }

        public void setIsEmailSubscribed(Boolean isEmailSubscribed) {
            this.isEmailSubscribed = isEmailSubscribed;
        }

        public String getFatherMobile() {
            return fatherMobile;
        }

        public void setFatherMobile(String fatherMobile) {
            this.fatherMobile = fatherMobile;
        }

        public String getMotherLastName() {
            return motherLastName;
        }

        public void setMotherLastName(String motherLastName) {
            this.motherLastName = motherLastName;
        }

        public String getAadharNumber() {
            return aadharNumber;
        }

        public void setAadharNumber(String aadharNumber) {
            this.aadharNumber = aadharNumber;
        }

        public String getCommunity() {
            return community;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getMotherOccupation() {
            return motherOccupation;
        }

        public void setMotherOccupation(String motherOccupation) {
            this.motherOccupation = motherOccupation;
        }

        public String getAcademicYearId() {
            return academicYearId;
        }

        public void setAcademicYearId(String academicYearId) {
            this.academicYearId = academicYearId;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        /**
         * Returns null, true or false exactly as received.
         */
        public Boolean getDeleted() {
            return deleted;
        }

        public void setDeleted(Boolean deleted) {
            this.deleted = deleted;
        }

        /**
         * Returns the same DobObj held here, so setting its year through the result changes this
         * record.
         */
        public DobObj getDobObj() {
            return dobObj;
        }

        /**
         * Swaps in the given reference; it does not merge with the old date parts.
         */
        public void setDobObj(DobObj dobObj) {
            this.dobObj = dobObj;
        }

        public String getFatherOfficeAddress() {
            return fatherOfficeAddress;
        }

        public void setFatherOfficeAddress(String fatherOfficeAddress) {
            this.fatherOfficeAddress = fatherOfficeAddress;
        }

        public String getMotherOfficeAddress() {
            return motherOfficeAddress;
        }

        public void setMotherOfficeAddress(String motherOfficeAddress) {
            this.motherOfficeAddress = motherOfficeAddress;
        }

        public String getPincode() {
            return pincode;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public String getRollNumber() {
            return rollNumber;
        }

        /**
         * Accepts any string, including null or empty, without validation.
         */
        public void setRollNumber(String rollNumber) {
            this.rollNumber = rollNumber;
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

        public String getStreet() {
            return street;
        }

        /**
         * Like every setter here, writes straight to the field with no side effects.
         */
        public void setStreet(String street) {
            this.street = street;
        }

    }
}
