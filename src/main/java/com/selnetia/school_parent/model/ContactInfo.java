package com.selnetia.school_parent.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The school's contact details. Address parts are flat keys; email, mobile and website are lists
 * of Strings. Latitude and longitude are Strings that ContactActivity parses as doubles.
 */
public class ContactInfo {
    @Expose
    @SerializedName("school_name")
    private String schoolName;
    @Expose
    @SerializedName("door_no")
    private String doorNo;
    @Expose
    @SerializedName("area")
    private String area;
    @Expose
    @SerializedName("street")
    private String street;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("pincode")
    private String pincode;
    @Expose
    @SerializedName("email")
    private List<String> email;
    @Expose
    @SerializedName("mobile")
    private List<String> mobile;
    @Expose
    @SerializedName("website")
    private List<String> website;
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;

    public ContactInfo() {
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getDoorNo() {
        return doorNo;
    }

    public String getArea() {
        return area;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getPincode() {
        return pincode;
    }

    public List<String> getEmail() {
        return email;
    }

    public List<String> getMobile() {
        return mobile;
    }

    public List<String> getWebsite() {
        return website;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * The share text reads the street through this object, the screen reads getStreet(): both
     * give the one "street" value. Null when there is no street.
     */
    public Address getAddress() {
        return street == null ? null : new Address(street);
    }

    public static class Address {
        private final String street;

        Address(String street) {
            this.street = street;
        }

        public String getStreet() {
            return street;
        }
    }
}
