/*
 * Sends the fee and online payment requests. Each static method starts one asynchronous Retrofit
 * call through a shared service field reached via APIAbstract. It returns at once and hands the
 * result to one OnlinePaymentEventSubscriber method. The APICallback created for each call turns a
 * failed or non-2xx exchange into an error response of the same class. For a signed-in user, a 401
 * or 403 first causes a token refresh and one retry, before anything reaches the subscriber. The
 * methods keep no state of their own, and nothing here forces an order between them.
 */
package com.selnetia.school_parent.api.event;

import com.selnetia.school_parent.api.remote.APICallback;
import com.selnetia.school_parent.api.request.OrderIdRequest;
import com.selnetia.school_parent.api.request.PaymentIDRequest;
import com.selnetia.school_parent.api.request.UnSelectedFeeRequest;
import com.selnetia.school_parent.api.response.AcademicFeeResponse;
import com.selnetia.school_parent.api.response.OrderIdFeeResponse;
import com.selnetia.school_parent.api.response.PaymentIdResponse;
import com.selnetia.school_parent.api.response.PostPaymentResponse;
import com.selnetia.school_parent.api.response.SelectedFeeDetailResponse;
import com.selnetia.school_parent.api.response.SpecialFeeResponse;
import com.selnetia.school_parent.api.response.UnSelectedFeeResponse;
import com.selnetia.school_parent.api.subscriber.OnlinePaymentEventSubscriber;

/**
 * Fee Management (Fee Management + Receipt Management)
 */
public class OnlinePaymentAPI extends APIAbstract {

    // GET Academic Fee API
    public static void getAcademicFee(String studentId, final OnlinePaymentEventSubscriber subscriber) {
        // enqueue returns without waiting. The Class argument lets APICallback build an
        // AcademicFeeResponse that carries the error when the server answers with a non-2xx code
        // or the request fails. The subscriber therefore gets a response object in those cases
        // too.
        sOnlineFeePayment.getAcademicFee( studentId).enqueue(new APICallback<AcademicFeeResponse>(AcademicFeeResponse.class) {
            @Override
            public void onAPIResponse(AcademicFeeResponse response) {
                // Runs once APICallback settles the call. The response may be the server body or
                // an error response built by APIUtil, so the subscriber has to tell the two apart.
                subscriber.onGetAcademicFee(response);
            }
        });
    }

    // GET Special Fee API
    public static void getSpecialFee(String studentId, final OnlinePaymentEventSubscriber subscriber) {
        sOnlineFeePayment.getSpecialFee( studentId).enqueue(new APICallback<SpecialFeeResponse>(SpecialFeeResponse.class) {
            @Override
            public void onAPIResponse(SpecialFeeResponse response) {
                subscriber.onGetSpecialFee(response);
            }
        });
    }

    // Get Selected Fee Details API
    public static void getSelectedFeeDetails(final String transactionId, final OnlinePaymentEventSubscriber subscriber) {
        // The transaction id is passed on as given. This is the one read in this class keyed by a
        // transaction rather than a student.
        sOnlineFeePayment.getSelectedFeeDetails( transactionId).enqueue(new APICallback<SelectedFeeDetailResponse>(SelectedFeeDetailResponse.class) {
            @Override
            public void onAPIResponse(SelectedFeeDetailResponse response) {
                subscriber.onGetSelectedFeeDetails(response);
            }
        });
    }

    // Put Unselected Fee Details
    public static void putUnselectedFeeDetail( UnSelectedFeeRequest  request, final OnlinePaymentEventSubscriber subscriber){
        // The request is sent unchanged through the fee management service field. The reply is
        // delivered to onGetUnSelectedFeeDetails.
        sFeeManagementApiInterface.updateSelectedFeeDetails( request).enqueue(new APICallback<UnSelectedFeeResponse>(UnSelectedFeeResponse.class) {
            @Override
            public void onAPIResponse(UnSelectedFeeResponse response) {
                subscriber.onGetUnSelectedFeeDetails(response);
            }
        });
    }

    // Post Order ID Fee
    public static void getOrderIdForFee( OrderIdRequest  request, final OnlinePaymentEventSubscriber subscriber){
        // The OrderIdRequest is handed to the service as the request body. The reply goes to
        // onGetOrderIdFee.
        sFeeManagementApiInterface.getOrderIdFee( request).enqueue(new APICallback<OrderIdFeeResponse>(OrderIdFeeResponse.class) {
            @Override
            public void onAPIResponse(OrderIdFeeResponse response) {
                subscriber.onGetOrderIdFee(response);
            }
        });
    }

    // Get Payment ID
    public static void getPaymentId(final String paymentId,final String orderId, String transactionId, final OnlinePaymentEventSubscriber subscriber){
        // The three strings are passed positionally in the order paymentId, orderId,
        // transactionId. Swapping two of them still compiles but sends each value under the wrong
        // parameter.
        sFeeManagementApiInterface.getPaymentId( paymentId, orderId, transactionId).enqueue(new APICallback<PaymentIdResponse>(PaymentIdResponse.class) {
            @Override
            public void onAPIResponse(PaymentIdResponse response) {
                subscriber.onGetPaymentId(response);
            }
        });
    }

    // Post Payment History
    public static void postPaymentHistory( PaymentIDRequest  request, final OnlinePaymentEventSubscriber subscriber){
        // The PaymentIDRequest is forwarded unchanged. The reply is delivered to
        // onPostPaymentIdRequest.
        sFeeManagementApiInterface.postPaymentIDRequest( request).enqueue(new APICallback<PostPaymentResponse>(PostPaymentResponse.class) {
            @Override
            public void onAPIResponse(PostPaymentResponse response) {
                subscriber.onPostPaymentIdRequest(response);
            }
        });
    }

}
