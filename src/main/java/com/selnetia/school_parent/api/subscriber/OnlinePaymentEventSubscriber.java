/*
 * Callback contract for online fee payment, with seven handlers covering academic and special
 * fees, selected and unselected fee details, the order ID, the payment ID and the payment post.
 * Each takes its own response type, so an implementer must define all seven.
 */
package com.selnetia.school_parent.api.subscriber;

import com.selnetia.school_parent.api.response.AcademicFeeResponse;
import com.selnetia.school_parent.api.response.OrderIdFeeResponse;
import com.selnetia.school_parent.api.response.PaymentIdResponse;
import com.selnetia.school_parent.api.response.PostPaymentResponse;
import com.selnetia.school_parent.api.response.SelectedFeeDetailResponse;
import com.selnetia.school_parent.api.response.SpecialFeeResponse;
import com.selnetia.school_parent.api.response.UnSelectedFeeResponse;

public interface OnlinePaymentEventSubscriber {

    void onGetAcademicFee(AcademicFeeResponse response);

    void onGetSpecialFee(SpecialFeeResponse response);

    void onGetSelectedFeeDetails(SelectedFeeDetailResponse response);

    void onGetOrderIdFee(OrderIdFeeResponse response);

    void onGetPaymentId(PaymentIdResponse response);

    void onPostPaymentIdRequest(PostPaymentResponse response);


    // Get unselected fee
    void onGetUnSelectedFeeDetails(UnSelectedFeeResponse response);

}
