/*
 * Carries a payable total as a String; with no @SerializedName, Gson matches it to the key
 * "totalPayable".
 */
package com.selnetia.school_parent.api.response;

public class UnSelectedFeeResponse extends GenericResponse{

    public String getTotalPayable() {
        return totalPayable;
    }

    public void setTotalPayable(String totalPayable) {
        this.totalPayable = totalPayable;
    }

    public String totalPayable;
}
