/*
 * Carries a fee reply whose JSON "data" object Gson maps onto one AcademicFeePayment, read and
 * replaced through the accessors below.
 */
package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.AcademicFeePayment;

public class AcademicFeeResponse extends GenericResponse {

    /**
     * Stays null when the reply has no "data" key.
     */
    @Expose
    @SerializedName("data")
    private AcademicFeePayment mAcademicFeeFragment;

    public AcademicFeePayment getmAcademicFeeFragment() {
        return mAcademicFeeFragment;
    }

    public void setmAcademicFeeFragment(AcademicFeePayment mAcademicFeeFragment) {
        this.mAcademicFeeFragment = mAcademicFeeFragment;
    }
}
