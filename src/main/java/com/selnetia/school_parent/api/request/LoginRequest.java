package com.selnetia.school_parent.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    /**
     * The 10-digit number as typed, without the +91 prefix.
     */
    @Expose
    @SerializedName("mobile_number")
    private String mobileNumber;

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
