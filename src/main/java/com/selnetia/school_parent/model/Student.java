/*
 * Carries one student's profile, parents' contacts, address and class placement, mapped from
 * snake_case JSON keys through Gson annotations and passed between Android components as a
 * Parcelable. Values are only stored and returned; nothing here validates or formats them.
 * writeToParcel and the Parcel constructor work as a pair and must list the fields in the same
 * order with the same encodings, because a Parcel is read back by position with no field names.
 * The nullable deleted flag is packed into a three-value byte, and each of the three primitive
 * flags into a 0/1 byte.
 */
package com.selnetia.school_parent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implements Parcelable so instances can be put into an Intent or Bundle. The CREATOR field below
 * is what the platform uses to rebuild them on the receiving side.
 */
public class Student implements Parcelable {


    @Expose
    @SerializedName("mother_mobile")
    private String motherMobile;
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("class_name")
    private String className;
    @Expose
    @SerializedName("mother_occupation")
    private String motherOccupation;
    @Expose
    @SerializedName("register_number")
    private String registerNumber;
    @Expose
    @SerializedName("aadhar_number")
    private String aadharNumber;
    @Expose
    @SerializedName("contact_number")
    private String contactNumber;
    @Expose
    @SerializedName("mother_email")
    private String motherEmail;
    @Expose
    @SerializedName("class_id")
    private String classId;
    @Expose
    @SerializedName("community")
    private String community;
    @Expose
    @SerializedName("street")
    private String street;
    @Expose
    @SerializedName("medical_condition")
    private String medicalCondition;
    /**
     * Boxed Boolean, unlike the other flags, so it stays null when the JSON key is missing or
     * null. The parcel code keeps that null distinct from false.
     */
    @Expose
    @SerializedName("deleted")
    private Boolean deleted;
    @Expose
    @SerializedName("photo")
    private String photo;
    @Expose
    @SerializedName("blood_group")
    private String bloodGroup;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("mother_office_address")
    private String motherOfficeAddress;
    /**
     * The JSON key mother_phone maps to mothersOfficeMobile, and the separate key mother_mobile
     * maps to motherMobile. Keep both mappings intact when renaming either field.
     */
    @Expose
    @SerializedName("mother_phone")
    private String mothersOfficeMobile;
    @Expose
    @SerializedName("section_id")
    private String sectionId;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("father_email")
    private String fatherEmail;
    @Expose
    @SerializedName("father_last_name")
    private String fatherLastName;
    @Expose
    @SerializedName("father_occupation")
    private String fatherOccupation;
    /**
     * Same pattern as the mother fields: father_phone goes to fathersOfficeMobile and
     * father_mobile goes to fatherMobile.
     */
    @Expose
    @SerializedName("father_phone")
    private String fathersOfficeMobile;
    @Expose
    @SerializedName("roll_number")
    private String rollNumber;
    @Expose
    @SerializedName("area")
    private String area;
    @Expose
    @SerializedName("mother_last_name")
    private String motherLastName;
    @Expose
    @SerializedName("father_first_name")
    private String fatherFirstName;
    @Expose
    @SerializedName("father_mobile")
    private String fatherMobile;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("door_no")
    private String doorNo;
    @Expose
    @SerializedName("mother_first_name")
    private String motherFirstName;
    @Expose
    @SerializedName("section_name")
    private String sectionName;
    /**
     * The annotation order has no effect. SerializedName and Expose apply the same whichever comes
     * first.
     */
    @SerializedName("pincode")
    @Expose
    private String pincode;

    @Expose
    @SerializedName("father_office_address")
    private String fatherOfficeAddress;

    @SerializedName("student_id")
    @Expose
    private String studentId;

    @SerializedName("school_id")
    @Expose
    private String schoolId;


    @SerializedName("emergency_mobile")
    @Expose
    private String emergencyMobile;

    @SerializedName("academic_year_id")
    @Expose
    private String academicYearId;

    /**
     * Primitive boolean, so a missing is_active key leaves it false after parsing. Its accessors
     * are named getIsActive and setIsActive.
     */
    @Expose
    @SerializedName("is_active")
    private boolean isActive;

    /**
     * The accessors for this flag and for isEmailSubscribed are getSmsSubscribed and
     * getEmailSubscribed near the end of the class, not isX or getIsX.
     */
    @Expose
    @SerializedName("is_sms_subscribed")
    private boolean isSmsSubscribed;

    @Expose
    @SerializedName("is_email_subscribed")
    private boolean isEmailSubscribed;

    /**
     * Kept separately from studentId, which comes from the student_id key. Both are parceled, so
     * code that needs an identifier must choose the right one.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("mobile_number")
    private String mobileNumber;


    /**
     * Bean introspection reads this getter as a property named isActive, not active. Tools that
     * look accessors up by name will see that spelling.
     */
    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean active) {
        isActive = active;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }


    public String getFatherOfficeAddress() {
        return fatherOfficeAddress;
    }

    public void setFatherOfficeAddress(String fatherOfficeAddress) {
        this.fatherOfficeAddress = fatherOfficeAddress;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }


    public String getMotherMobile() {
        return motherMobile;
    }

    public void setMotherMobile(String motherMobile) {
        this.motherMobile = motherMobile;
    }


    /**
     * Date of birth is kept as the raw string from JSON; no format is parsed or enforced here.
     */
    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }


    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }


    public String getMotherOccupation() {
        return motherOccupation;
    }

    public void setMotherOccupation(String motherOccupation) {
        this.motherOccupation = motherOccupation;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }


    public String getAadharNumber() {
        return aadharNumber;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }


    public String getMotherEmail() {
        return motherEmail;
    }

    public void setMotherEmail(String motherEmail) {
        this.motherEmail = motherEmail;
    }


    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }


    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }


    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getMedicalCondition() {
        return medicalCondition;
    }

    public void setMedicalCondition(String medicalCondition) {
        this.medicalCondition = medicalCondition;
    }


    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMotherOfficeAddress() {
        return motherOfficeAddress;
    }

    public void setMotherOfficeAddress(String motherOfficeAddress) {
        this.motherOfficeAddress = motherOfficeAddress;
    }


    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }


    public String getFatherEmail() {
        return fatherEmail;
    }

    public void setFatherEmail(String fatherEmail) {
        this.fatherEmail = fatherEmail;
    }

    public String getFatherLastName() {
        return fatherLastName;
    }

    public void setFatherLastName(String fatherLastName) {
        this.fatherLastName = fatherLastName;
    }


    public String getFatherOccupation() {
        return fatherOccupation;
    }

    public void setFatherOccupation(String fatherOccupation) {
        this.fatherOccupation = fatherOccupation;
    }


    public String getMothersOfficeMobile() {
        return mothersOfficeMobile;
    }

    public void setMothersOfficeMobile(String mothersOfficeMobile) {
        this.mothersOfficeMobile = mothersOfficeMobile;
    }

    public String getFathersOfficeMobile() {
        return fathersOfficeMobile;
    }

    public void setFathersOfficeMobile(String fathersOfficeMobile) {
        this.fathersOfficeMobile = fathersOfficeMobile;
    }


    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getEmergencyMobile() {
        return emergencyMobile;
    }

    public void setEmergencyMobile(String emergencyMobile) {
        this.emergencyMobile = emergencyMobile;
    }

    public String getAcademicYearId() {
        return academicYearId;
    }

    public void setAcademicYearId(String academicYearId) {
        this.academicYearId = academicYearId;
    }


    public String getRollNumber() {
        return rollNumber;
    }

    public void setRollNumber(String rollNumber) {
        this.rollNumber = rollNumber;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getMotherLastName() {
        return motherLastName;
    }

    public void setMotherLastName(String motherLastName) {
        this.motherLastName = motherLastName;
    }

    public String getFatherFirstName() {
        return fatherFirstName;
    }

    public void setFatherFirstName(String fatherFirstName) {
        this.fatherFirstName = fatherFirstName;
    }

    public String getFatherMobile() {
        return fatherMobile;
    }

    public void setFatherMobile(String fatherMobile) {
        this.fatherMobile = fatherMobile;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDoorNo() {
        return doorNo;
    }

    public void setDoorNo(String doorNo) {
        this.doorNo = doorNo;
    }

    public String getMotherFirstName() {
        return motherFirstName;
    }

    public void setMotherFirstName(String motherFirstName) {
        this.motherFirstName = motherFirstName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }


    /**
     * Leaves every String and the deleted flag null, and the three primitive flags false. Gson
     * uses a no-argument constructor like this one when one exists, and it also serves for
     * building a Student by hand.
     */
    public Student() {

    }


    /**
     * Reads values in exactly the order writeToParcel wrote them. A read placed out of step shifts
     * every later value. For example, a new string written after academicYearId but read after id
     * would land in id, and mobileNumber would then receive the old id.
     */
    protected Student(Parcel in) {
        motherMobile = in.readString();
        dob = in.readString();
        className = in.readString();
        motherOccupation = in.readString();
        registerNumber = in.readString();
        aadharNumber = in.readString();
        contactNumber = in.readString();
        motherEmail = in.readString();
        classId = in.readString();
        community = in.readString();
        street = in.readString();
        medicalCondition = in.readString();
        // Decodes the three-value byte from writeToParcel: 0 gives null, 1 gives true, and any
        // other value (2 as written) gives false.
        byte tmpDeleted = in.readByte();
        deleted = tmpDeleted == 0 ? null : tmpDeleted == 1;
        photo = in.readString();
        bloodGroup = in.readString();
        firstName = in.readString();
        motherOfficeAddress = in.readString();
        mothersOfficeMobile = in.readString();
        sectionId = in.readString();
        city = in.readString();
        fatherEmail = in.readString();
        fatherLastName = in.readString();
        fatherOccupation = in.readString();
        fathersOfficeMobile = in.readString();
        rollNumber = in.readString();
        area = in.readString();
        motherLastName = in.readString();
        fatherFirstName = in.readString();
        fatherMobile = in.readString();
        lastName = in.readString();
        doorNo = in.readString();
        motherFirstName = in.readString();
        sectionName = in.readString();
        pincode = in.readString();
        fatherOfficeAddress = in.readString();
        studentId = in.readString();
        schoolId = in.readString();
        emergencyMobile = in.readString();
        academicYearId = in.readString();
        // Primitive flags come back true for any non-zero byte. The order here (email, sms, then
        // id, mobileNumber and isActive) differs from the field declarations and must follow
        // writeToParcel, not the class layout.
        isEmailSubscribed = in.readByte() != 0;
        isSmsSubscribed = in.readByte() != 0;
        id = in.readString();
        mobileNumber = in.readString();
        isActive = in.readByte() != 0;
    }

    /**
     * Required static field named CREATOR. The platform finds it when unparcelling, calls
     * createFromParcel for a single object and newArray when it needs a typed array.
     */
    public static final Creator<Student> CREATOR = new Creator<Student>() {
        @Override
        public Student createFromParcel(Parcel in) {
            return new Student(in);
        }

        @Override
        public Student[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the caller fills the
            // slots.
            return new Student[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the written data holds no file descriptors, which matches the strings
        // and bytes written below.
        return 0;
    }

    /**
     * The field order here is the wire format that the Parcel constructor reads. Add any new field
     * at the same position in both methods. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(motherMobile);
        dest.writeString(dob);
        dest.writeString(className);
        dest.writeString(motherOccupation);
        dest.writeString(registerNumber);
        dest.writeString(aadharNumber);
        dest.writeString(contactNumber);
        dest.writeString(motherEmail);
        dest.writeString(classId);
        dest.writeString(community);
        dest.writeString(street);
        dest.writeString(medicalCondition);
        // Packs the nullable deleted flag into one byte: null as 0, true as 1, false as 2, so the
        // reader can tell null from false. For example, deleted = false writes 2 and reads back as
        // false.
        dest.writeByte((byte) (deleted == null ? 0 : deleted ? 1 : 2));
        dest.writeString(photo);
        dest.writeString(bloodGroup);
        dest.writeString(firstName);
        dest.writeString(motherOfficeAddress);
        dest.writeString(mothersOfficeMobile);
        dest.writeString(sectionId);
        dest.writeString(city);
        dest.writeString(fatherEmail);
        dest.writeString(fatherLastName);
        dest.writeString(fatherOccupation);
        dest.writeString(fathersOfficeMobile);
        dest.writeString(rollNumber);
        dest.writeString(area);
        dest.writeString(motherLastName);
        dest.writeString(fatherFirstName);
        dest.writeString(fatherMobile);
        dest.writeString(lastName);
        dest.writeString(doorNo);
        dest.writeString(motherFirstName);
        dest.writeString(sectionName);
        dest.writeString(pincode);
        dest.writeString(fatherOfficeAddress);
        dest.writeString(studentId);
        dest.writeString(schoolId);
        dest.writeString(emergencyMobile);
        dest.writeString(academicYearId);
        // Primitive booleans have no null state, so they are written as plain 1 or 0.
        dest.writeByte((byte) (isEmailSubscribed ? 1 : 0));
        dest.writeByte((byte) (isSmsSubscribed ? 1 : 0));
        dest.writeString(id);
        dest.writeString(mobileNumber);
        dest.writeByte((byte) (isActive ? 1 : 0));
    }

    /**
     * Reads the is_email_subscribed flag. It is parceled as the first of the three one-byte flags,
     * ahead of the SMS flag.
     */
    public boolean getEmailSubscribed() {
        return isEmailSubscribed;
    }

    /**
     * Changing this value changes the byte that writeToParcel emits right after academicYearId.
     */
    public void setEmailSubscribed(boolean emailSubscribed) {
        isEmailSubscribed = emailSubscribed;
    }

    public boolean getSmsSubscribed() {
        return isSmsSubscribed;
    }

    /**
     * Sets the is_sms_subscribed flag, which is parceled right after the email flag and before id.
     */
    public void setSmsSubscribed(boolean smsSubscribed) {
        isSmsSubscribed = smsSubscribed;
    }
}
