/*
 * Calls the fee methods of the CommunicationManager against the stub server and checks the decoded
 * responses, with one Replies object serving as every subscriber. Each call is paired with
 * replies.next, which waits for a queued response and pops the oldest, cast to the type the test
 * expects. Calls and reads must therefore stay in the same order. The tests cover fee lists and
 * their paid statuses, the selection and payment-check flow (including a direct edit of the stub's
 * seed data), and receipt numbers, payment history and PDF reports. Several models also go through
 * a Parcel round trip.
 */
package com.selnetia.school_parent.feepayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.selnetia.school_parent.Idle;
import com.selnetia.school_parent.TestSession;
import com.selnetia.school_parent.api.request.OrderIdRequest;
import com.selnetia.school_parent.api.request.PaymentIDRequest;
import com.selnetia.school_parent.api.request.ReceiptNoPostRequest;
import com.selnetia.school_parent.api.request.UnSelectedFeeRequest;
import com.selnetia.school_parent.api.response.AcademicFeeResponse;
import com.selnetia.school_parent.api.response.FeeDetailGetResponse;
import com.selnetia.school_parent.api.response.GenericResponse;
import com.selnetia.school_parent.api.response.OrderIdFeeResponse;
import com.selnetia.school_parent.api.response.PaymentIdResponse;
import com.selnetia.school_parent.api.response.PdfReportGetResponse;
import com.selnetia.school_parent.api.response.PdfReportPostResponse;
import com.selnetia.school_parent.api.response.PostPaymentResponse;
import com.selnetia.school_parent.api.response.ReceiptNoGetResponse;
import com.selnetia.school_parent.api.response.ReceiptNoPostResponse;
import com.selnetia.school_parent.api.response.SelectedFeeDetailResponse;
import com.selnetia.school_parent.api.response.SpecialFeeResponse;
import com.selnetia.school_parent.api.response.UnSelectedFeeResponse;
import com.selnetia.school_parent.api.subscriber.FeeDetailEventSubscriber;
import com.selnetia.school_parent.api.subscriber.FeeReceiptEventSubscriber;
import com.selnetia.school_parent.api.subscriber.OnlinePaymentEventSubscriber;
import com.selnetia.school_parent.api.subscriber.PdfReportEventSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.model.AcademicFeePayment;
import com.selnetia.school_parent.model.SelectedFeeInfo;
import com.selnetia.school_parent.model.SpecialFeePayment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/** The fee calls CommunicationManager offers, against the stub server, grouped by area. */
@RunWith(RobolectricTestRunner.class)
public class FeeCallsTest {
    /**
     * Every call below goes through this manager, and its answer comes back through the subscriber
     * passed with that call.
     */
    private final CommunicationManager calls = CommunicationManager.getInstance();
    /**
     * JUnit makes a new test instance for each test method, so every test starts with an empty
     * reply queue.
     */
    private final Replies replies = new Replies();

    @Before
    public void signIn() {
        TestSession.signIn();
    }

    @Test
    public void feeListsOfAStudentCarryTheirTotalsStatusesAndSelection() {
        calls.getFeeDetails("stu-1001", "cls-5", "sec-5a", replies);
        assertTrue(replies.next(FeeDetailGetResponse.class).isSuccess());
        // Same class and section but a different student id is expected to fail, so success hinges
        // on the student.
        calls.getFeeDetails("stu-1002", "cls-5", "sec-5a", replies);
        assertFalse(replies.next(FeeDetailGetResponse.class).isSuccess());

        calls.getAcademicFees("stu-1001", replies);
        AcademicFeePayment academic = replies.next(AcademicFeeResponse.class).getmAcademicFeeFragment();
        // Amounts arrive as strings; a total of 7500 less 2500 paid gives the 5000 due.
        assertEquals("7500", academic.getTotalFeeAmount());
        assertEquals("2500", academic.getTotalPaidAmount());
        assertEquals("5000", academic.getTotalFeeDue());
        // paid, due date passed, not yet due; Term 2 is in the pending selection
        assertEquals(2, academic.getFeeDetails().get(0).getPaidStatus());
        assertEquals(1, academic.getFeeDetails().get(1).getPaidStatus());
        assertEquals(0, academic.getFeeDetails().get(2).getPaidStatus());
        assertTrue(academic.getFeeDetails().get(1).isSelected());
        assertFalse(academic.getFeeDetails().get(2).isSelected());
        // After being written to a Parcel and read back, the selected entry still has its fee
        // name, as it would when passed through an intent.
        assertEquals("Term 2", roundTrip(academic.getFeeDetails().get(1)).getFeeName());

        calls.getSpecialFee("stu-1001", replies);
        // Only the first special fee is inspected; its recurring entries carry a paid status and
        // selection per month, like the academic entries.
        SpecialFeePayment.FeeDetails bus = replies.next(SpecialFeeResponse.class).getmSpecialFeePayment().getFeeDetails().get(0);
        assertEquals("3000", bus.getFeeAmount());
        // A 3000 fee with a 2000 balance leaves 1000 already paid.
        assertEquals("2000", bus.getBalanceAmount());
        assertEquals(2, bus.getRecurringArr().get(0).getRecurringPaidStatus());
        assertTrue(bus.getRecurringArr().get(1).isSelected());
        assertEquals(0, bus.getRecurringArr().get(2).getRecurringPaidStatus());
    }

    @Test
    public void theGatewayIssuesAnOrderButAnswersUnpaidUntilATestMarksItPaid() throws Exception {
        // txn-1001-2 is the pending transaction used again at the end; its selected fees make 3500
        // payable.
        calls.getSelectedFeeDetails("txn-1001-2", replies);
        SelectedFeeInfo selected = replies.next(SelectedFeeDetailResponse.class).getSelectedFeeInfo();
        assertEquals("3500", selected.getTotalPayable());
        assertEquals("Term 2", selected.getFeeInfo().get(0).getFeeName());
        assertEquals("1000", selected.getFeeInfo().get(1).getAmountPaid());
        // An empty unselect request leaves the payable at 3500, the same as the selected total
        // above.
        calls.putUnselectedFeeDetail(new UnSelectedFeeRequest(), replies);
        assertEquals("3500", replies.next(UnSelectedFeeResponse.class).getTotalPayable());

        // The order is issued, but the payment check that follows with the same order id is
        // expected to fail while no payment id is recorded for it.
        calls.getOrderId(new OrderIdRequest(), replies);
        assertTrue(replies.next(OrderIdFeeResponse.class).isSuccess());
        calls.getPaymentId("pay_1", "order_1", "txn-1001-2", replies);
        PaymentIdResponse unpaid = replies.next(PaymentIdResponse.class);
        assertFalse(unpaid.isSuccess());
        assertEquals("Payment not confirmed", unpaid.getMessage());

        StubServer server = StubServer.shared();
        // The private seed field is reached by reflection to record pay_1 on the first payment
        // order, which the repeated lookup below then finds.
        Field seed = StubServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        // Holding the server's monitor during the edit keeps it from interleaving with any server
        // code that synchronizes on the same object.
        synchronized (server) {
            ((JsonObject) seed.get(server)).getAsJsonArray("payment_orders").get(0).getAsJsonObject().addProperty("payment_id", "pay_1");
        }
        // The arguments are identical to the call that failed; only the seed edit changes the
        // answer.
        calls.getPaymentId("pay_1", "order_1", "txn-1001-2", replies);
        assertTrue(replies.next(PaymentIdResponse.class).isSuccess());
    }

    @Test
    public void receiptNumbersPaymentHistoryAndReceiptsOfPaidTransactions() {
        calls.getFeeReceiptNo(replies);
        assertTrue(replies.next(ReceiptNoGetResponse.class).isSuccess());
        ReceiptNoPostRequest receipt = new ReceiptNoPostRequest();
        // The same request object is posted twice, so the second post differs from the first only
        // in being a repeat.
        receipt.setReceiptNumber(1043);
        calls.postFeeReceiptNo(receipt, replies);
        assertTrue(replies.next(ReceiptNoPostResponse.class).isSuccess());
        calls.postFeeReceiptNo(receipt, replies);
        assertFalse("a receipt number is used once", replies.next(ReceiptNoPostResponse.class).isSuccess());

        // Each nested list gets exactly one element, so the round trip below can check that every
        // list keeps its size.
        PaymentIDRequest payment = new PaymentIDRequest();
        PaymentIDRequest.Student student = new PaymentIDRequest.Student();
        student.setStudentId("stu-1001");
        payment.setStudent(student);
        payment.setReceiptNumber(1043);
        PaymentIDRequest.PaymentHistory history = new PaymentIDRequest.PaymentHistory();
        history.setFeeInfo(new PaymentIDRequest.FeeInfo());
        history.getFeeInfo().setSpecialFee(Collections.singletonList(new PaymentIDRequest.SpecialFee()));
        history.getFeeInfo().setRecurringObject(Collections.singletonList(new PaymentIDRequest.RecurringObject()));
        history.setRecurringInfo(Collections.singletonList(new PaymentIDRequest.RecurringInfo()));
        payment.setPaymentHistory(Collections.singletonList(history));
        calls.postPaymentHistory(payment, replies);
        assertTrue(replies.next(PostPaymentResponse.class).isSuccess());
        // Sizes of 1 after reading back show that each nested list survived being written and
        // read.
        PaymentIDRequest.PaymentHistory parcelled = roundTrip(payment).getPaymentHistory().get(0);
        assertEquals(1, parcelled.getRecurringInfo().size());
        assertEquals(1, parcelled.getFeeInfo().getSpecialFee().size());
        assertEquals(1, parcelled.getFeeInfo().getRecurringObject().size());

        // txn-1001-1 succeeds while txn-1001-2, the pending transaction from the other test, is
        // refused.
        calls.getPdfReport("txn-1001-1", replies);
        assertTrue(replies.next(PdfReportGetResponse.class).isSuccess());
        calls.getPdfReport("txn-1001-2", replies);
        assertFalse("the pending transaction was never paid", replies.next(PdfReportGetResponse.class).isSuccess());
    }

    /** Written to a parcel and read back, as an intent extra or saved state is. */
    private static <T extends Parcelable> T roundTrip(T value) {
        // Writes the value, rewinds to position 0 before reading because writing leaves the
        // position at the end, reads it with the value's own class loader so its concrete class
        // resolves, and recycles the parcel.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(value, 0);
        parcel.setDataPosition(0);
        T back = parcel.readParcelable(value.getClass().getClassLoader());
        parcel.recycle();
        return back;
    }

    /** Whatever the fee subscribers receive, in order; a reply in the wrong callback fails the cast. */
    static class Replies implements FeeDetailEventSubscriber, OnlinePaymentEventSubscriber, PdfReportEventSubscriber, FeeReceiptEventSubscriber {
        /**
         * Callbacks only append, so the list holds responses in the order the callbacks fired.
         */
        private final List<GenericResponse> got = new ArrayList<>();

        <T extends GenericResponse> T next(Class<T> type) {
            // Waits until at least one response is queued, then removes index 0; with two calls
            // outstanding, the first answer to arrive is the first one returned.
            Idle.until(() -> !got.isEmpty());
            return type.cast(got.remove(0));
        }

        /**
         * All twelve callbacks, across the four subscriber interfaces, do nothing but append their
         * response.
         */
        @Override public void onGetFeeDetailCompleted(FeeDetailGetResponse response) { got.add(response); }
        @Override public void onGetAcademicFee(AcademicFeeResponse response) { got.add(response); }
        @Override public void onGetSpecialFee(SpecialFeeResponse response) { got.add(response); }
        @Override public void onGetSelectedFeeDetails(SelectedFeeDetailResponse response) { got.add(response); }
        @Override public void onGetOrderIdFee(OrderIdFeeResponse response) { got.add(response); }
        @Override public void onGetPaymentId(PaymentIdResponse response) { got.add(response); }
        @Override public void onPostPaymentIdRequest(PostPaymentResponse response) { got.add(response); }
        @Override public void onGetUnSelectedFeeDetails(UnSelectedFeeResponse response) { got.add(response); }
        @Override public void onPostPdfReport(PdfReportPostResponse response) { got.add(response); }
        @Override public void onGetPdfReport(PdfReportGetResponse response) { got.add(response); }
        @Override public void onPostReceipt(ReceiptNoPostResponse response) { got.add(response); }
        @Override public void onGetReceipt(ReceiptNoGetResponse response) { got.add(response); }
    }
}
