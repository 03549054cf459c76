/*
 * Maps the "data" object of a reply onto one SelectedFeeInfo, held in a single field with plain
 * accessors; it stays null when "data" is missing.
 */
package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.SelectedFeeInfo;

public class SelectedFeeDetailResponse extends GenericResponse {

    @Expose
    @SerializedName("data")
    private SelectedFeeInfo mSelectedFeeInfo;

    public SelectedFeeInfo getSelectedFeeInfo() {
        return mSelectedFeeInfo;
    }

    public void setSelectedFeeInfo(SelectedFeeInfo mSelectedFeeInfo) {
        this.mSelectedFeeInfo = mSelectedFeeInfo;
    }
}
