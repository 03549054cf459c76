/*
 * Walks the fee screens under Robolectric: from the dashboard drawer into the two-tab fee detail
 * screen, then the payment summary, the payment status and the PDF view. Screens do not open by
 * themselves. Each test reads the intent an activity asked to start through started, checks its
 * target class, and builds the next activity from that intent by hand. Shared helpers idle the
 * main looper after each tap and give a list a fixed 480 by 4000 layout before taking a row, so
 * that row views exist and have widths. Assertions cover totals, row colours, toasts, the fees
 * handed on under FeeSelectedToPay, back navigation and dialogs.
 */
package com.selnetia.school_parent.feepayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.TestSession;
import com.selnetia.school_parent.dashboard.DashboardActivity;
import com.selnetia.school_parent.model.DrawerItem;
import com.selnetia.school_parent.model.PaymentInformation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The fee screens as a parent uses them, from the drawer's "Fee details" to the payment status. */
@RunWith(RobolectricTestRunner.class)
public class FeeScreensTest {

    @Before
    public void signIn() {
        TestSession.signIn();
    }

    @Test
    public void feeDetailsFromTheDrawerSelectsFeesOnBothTabsAndContinuesToTheSummary() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ListView menu = dashboard.findViewById(R.id.lvNaviMenu);
        // The drawer entry is found by its label rather than its position, and the click goes to
        // layoutNaviMenu on a row view that the adapter's getView produces.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((DrawerItem) menu.getAdapter().getItem(i)).getItemName().equals(dashboard.getString(R.string.menu_fee_details))) {
                menu.getAdapter().getView(i, null, menu).findViewById(R.id.layoutNaviMenu).performClick();
            }
        }
        // The drawer click only queues an intent; the fee screen is built from it, then idled so
        // its fee calls answer before the fragments are read.
        FeeDetailPaymentActivity fees = Robolectric.buildActivity(FeeDetailPaymentActivity.class, started(dashboard, FeeDetailPaymentActivity.class)).setup().get();
        idle();
        ViewPager pager = fees.findViewById(R.id.vpFeeDetails);
        // Fragment 0 is the academic tab and fragment 1 the special tab, and the tests index them
        // that way throughout.
        List<Fragment> pages = fees.getSupportFragmentManager().getFragments();
        View academic = pages.get(0).getView(), special = pages.get(1).getView();

        // 5000 due plus 5000 paid makes up the 10000 total.
        assertEquals("10000", text(academic, R.id.tvTotalFeeAmount));
        assertEquals("5000", text(academic, R.id.tvFeeAmountDue));
        assertEquals("5000", text(academic, R.id.tvTotalFeeAmountPaid));
        RecyclerView academicFees = academic.findViewById(R.id.rvAcademicsFee);
        assertEquals(7, academicFees.getAdapter().getItemCount());
        // Row 0 is already paid, so tapping it only toasts the paid label and does not select it.
        tap(row(academicFees, 0));
        assertEquals(fees.getString(R.string.label_fee_paid), ShadowToast.getTextOfLatestToast());
        tap(row(academicFees, 2));
        // Selection is shown as the status_selected colour on the row's ColorDrawable background.
        assertEquals(fees.getColor(R.color.status_selected), ((ColorDrawable) row(academicFees, 2).getBackground()).getColor());
        View term3 = row(academicFees, 2);
        // The selected row's colour spans the list.
        assertEquals(academicFees.getWidth(), term3.getWidth());
        // Continue on the academic tab moves the pager to page 1 instead of leaving the screen.
        tap(academic.findViewById(R.id.btnContinue));
        assertEquals(1, pager.getCurrentItem());

        assertEquals("12000", text(special, R.id.tvTotalFeeAmount));
        RecyclerView specialFees = special.findViewById(R.id.rvSpecialFeeDetail);
        View sports = row(specialFees, 1);
        assertEquals(specialFees.getWidth(), sports.getWidth());
        // Row 1 is the sports fee; tapping it selects it along with its months.
        tap(sports);
        View more = row(specialFees, 1).findViewById(R.id.ivViewMore);
        // ivViewMore opens the month list; the second tap below closes it, and the one-second idle
        // lets delayed work from the collapse run before GONE is checked.
        tap(more);
        assertEquals(View.VISIBLE, row(specialFees, 1).findViewById(R.id.layoutSpecialFee).getVisibility());
        RecyclerView months = row(specialFees, 1).findViewById(R.id.rvSpecialDetails);
        assertEquals(2, months.getAdapter().getItemCount());
        tap(row(specialFees, 1).findViewById(R.id.ivViewMore));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, row(specialFees, 1).findViewById(R.id.layoutSpecialFee).getVisibility());
        tap(special.findViewById(R.id.btnContinue));

        // Three fees are handed on in order: the academic Term 3, then the two sports months.
        Intent summary = started(fees, PaymentInformationActivity.class);
        ArrayList<PaymentInformation.FeeDetails> chosen = summary.getParcelableArrayListExtra("FeeSelectedToPay");
        assertEquals(3, chosen.size());
        assertEquals("Term 3", chosen.get(0).getFeeName());
        assertEquals("Sports Fee July", chosen.get(1).getFeeName());
        assertEquals("Sports Fee August", chosen.get(2).getFeeName());
        // Continuing a second time still hands on three fees, so the selection is not appended
        // again.
        tap(special.findViewById(R.id.btnContinue));
        assertEquals(3, started(fees, PaymentInformationActivity.class).getParcelableArrayListExtra("FeeSelectedToPay").size());

        // The first back returns the pager to tab 0; only a second back finishes the activity.
        fees.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        fees.onBackPressed();
        assertTrue(fees.isFinishing());
    }

    @Test
    public void paymentSummaryTogglesFeesIntoTheTotalAndBackAsksBeforeCancelling() {
        // summary() preselects 2500 and 1000, so the total starts at 3500, shown with the rupee
        // sign and an asterisk.
        PaymentInformationActivity summary = summary();
        TextView total = summary.findViewById(R.id.tvTotalPayable);
        assertEquals("\u20b93500 *", total.getText().toString());
        RecyclerView list = summary.findViewById(R.id.rvPaymentInformation);
        // Tapping row 0 (Term 2, 2500) deselects it, so 3500 - 2500 leaves 1000; a second tap adds
        // it back.
        tap(row(list, 0));
        assertEquals("\u20b91000 *", total.getText().toString());
        tap(row(list, 0));
        assertEquals("\u20b93500 *", total.getText().toString());

        // The back arrow and the system back raise the same cancel dialog: the negative button
        // starts nothing, and the positive one starts the dashboard.
        tap(summary.findViewById(R.id.ivBackButton));
        assertEquals(summary.getString(R.string.alert_message_cancel_payment), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(summary).getNextStartedActivity());
        summary.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        started(summary, DashboardActivity.class);
    }

    @Test
    public void theSummaryOpenedThroughItsOwnStartShowsNoFees() {
        FeeDetailPaymentActivity fees = feeDetails();
        // The summary is built from exactly the intent start queued, and it shows a total of 0.
        PaymentInformationActivity.start(fees);
        PaymentInformationActivity summary = Robolectric.buildActivity(PaymentInformationActivity.class, started(fees, PaymentInformationActivity.class)).setup().get();
        assertEquals("\u20b90 *", text(summary.getWindow().getDecorView(), R.id.tvTotalPayable));
    }

    @Test
    public void proceedToPayShowsTheStatusWithItsReceiptLinesAndTryAgainOpensTheDashboard() {
        PaymentInformationActivity summary = summary();
        tap(summary.findViewById(R.id.btnProceedToPay));
        // Proceed to pay leads to the status screen, which lists seven receipt lines; Try again
        // then starts the dashboard.
        PaymentStatusActivity status = Robolectric.buildActivity(PaymentStatusActivity.class, started(summary, PaymentStatusActivity.class)).setup().get();
        RecyclerView lines = status.findViewById(R.id.rvPaidFee);
        assertEquals(7, lines.getAdapter().getItemCount());
        tap(status.findViewById(R.id.btnTryAgain));
        started(status, DashboardActivity.class);
    }

    @Test
    public void pdfReportViewOpensWhenStartedAndItsBackArrowLeaves() {
        // Built with no intent at all, yet it shows the school name and a visible PDF view.
        Activity pdf = Robolectric.buildActivity(PdfReportViewActivity.class).setup().get();
        assertEquals(pdf.getString(R.string.school_name), text(pdf.getWindow().getDecorView(), R.id.tvToolbarTitle));
        assertTrue(pdf.findViewById(R.id.pdfView).isShown());
        tap(pdf.findViewById(R.id.ivBackButton));
        assertTrue(pdf.isFinishing());
    }

    @Test
    public void aMonthTapTogglesThatMonthAndAPaidFeeOrMonthOnlySaysItIsPaid() {
        FeeDetailPaymentActivity fees = feeDetails();
        RecyclerView specialFees = fees.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rvSpecialFeeDetail);
        // Row 0 is the bus fee, which is paid, so both the fee row and its first month only toast
        // the paid label.
        tap(row(specialFees, 0));
        assertEquals(fees.getString(R.string.label_fee_paid), ShadowToast.getTextOfLatestToast());
        // Reset so that the next check can only see a toast from the month tap.
        ShadowToast.reset();
        tap(row(specialFees, 0).findViewById(R.id.ivViewMore));
        RecyclerView busMonths = row(specialFees, 0).findViewById(R.id.rvSpecialDetails);
        tap(row(busMonths, 0));
        assertEquals(fees.getString(R.string.label_fee_paid), ShadowToast.getTextOfLatestToast());

        tap(row(specialFees, 2).findViewById(R.id.ivViewMore));
        // Opening the yoga months collapses the bus months.
        assertEquals(View.GONE, row(specialFees, 0).findViewById(R.id.layoutSpecialFee).getVisibility());
        RecyclerView yogaMonths = row(specialFees, 2).findViewById(R.id.rvSpecialDetails);
        // Yoga month 1 stays selected, while sports month 0 is tapped twice and ends up white
        // again.
        tap(row(yogaMonths, 1));
        assertEquals(fees.getColor(R.color.status_selected), ((ColorDrawable) row(yogaMonths, 1).getBackground()).getColor());
        tap(row(specialFees, 1).findViewById(R.id.ivViewMore));
        RecyclerView sportsMonths = row(specialFees, 1).findViewById(R.id.rvSpecialDetails);
        tap(row(sportsMonths, 0));
        assertEquals(fees.getColor(R.color.status_selected), ((ColorDrawable) row(sportsMonths, 0).getBackground()).getColor());
        tap(row(sportsMonths, 0));
        assertEquals(fees.getColor(R.color.white), ((ColorDrawable) row(sportsMonths, 0).getBackground()).getColor());
        // Selecting the sports fee selects its months; unselecting it unselects them again.
        tap(row(specialFees, 1));
        tap(row(specialFees, 1));

        // Only the yoga month remains chosen, because the sports taps cancel out and the bus fee
        // is paid.
        tap(fees.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.btnContinue));
        ArrayList<PaymentInformation.FeeDetails> chosen = started(fees, PaymentInformationActivity.class).getParcelableArrayListExtra("FeeSelectedToPay");
        assertEquals(1, chosen.size());
        assertEquals("Yoga Fee September", chosen.get(0).getFeeName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachSpecialFeeStatusShowsItsOwnColourAroundTheWhiteMark() {
        // Each status icon is drawn into a bitmap with native graphics, then its centre and a
        // point a tenth of the height from the top are sampled.
        RecyclerView specialFees = feeDetails().getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rvSpecialFeeDetail);
        // Bus is paid, sports yet to pay, yoga payable.
        int[] edges = new int[3];
        for (int i = 0; i < edges.length; i++) {
            View status = row(specialFees, i).findViewById(R.id.ivFeeStatus);
            Bitmap drawn = Bitmap.createBitmap(status.getWidth(), status.getHeight(), Bitmap.Config.ARGB_8888);
            status.draw(new Canvas(drawn));
            // The centre holds the white mark; the upper sample lies in the coloured part and must
            // not be white.
            assertEquals(Color.WHITE, drawn.getPixel(status.getWidth() / 2, status.getHeight() / 2));
            edges[i] = drawn.getPixel(status.getWidth() / 2, status.getHeight() / 10);
            assertNotEquals(Color.WHITE, edges[i]);
        }
        // The three edge colours differ pairwise, so each of the three statuses has its own
        // colour.
        assertNotEquals(edges[0], edges[1]);
        assertNotEquals(edges[1], edges[2]);
        assertNotEquals(edges[0], edges[2]);
    }

    @Test
    public void theSpecialFeeTabListsItsFeesOnceWhenItsViewIsMadeAgain() {
        FeeDetailPaymentActivity fees = feeDetails();
        Fragment special = fees.getSupportFragmentManager().getFragments().get(1);
        // Detaching and reattaching recreates the fragment's view; three rows afterwards show that
        // the list was not filled again on top of the old rows.
        fees.getSupportFragmentManager().beginTransaction().detach(special).commitNow();
        fees.getSupportFragmentManager().beginTransaction().attach(special).commitNow();
        assertEquals(3, ((RecyclerView) special.getView().findViewById(R.id.rvSpecialFeeDetail)).getAdapter().getItemCount());
    }

    @Test
    public void continuingAgainFromTheFirstTabHandsOnTheCurrentSelectionOnce() {
        FeeDetailPaymentActivity fees = feeDetails();
        View academic = fees.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView academicFees = academic.findViewById(R.id.rvAcademicsFee);
        // Rows 2 and 3 are selected and handed on, then the test goes back and deselects row 3, so
        // only Term 3 should arrive, and only once.
        tap(row(academicFees, 2));
        tap(row(academicFees, 3));
        tap(academic.findViewById(R.id.btnContinue));
        fees.onBackPressed();
        idle();
        tap(row(academicFees, 3));
        tap(academic.findViewById(R.id.btnContinue));
        tap(fees.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.btnContinue));

        ArrayList<PaymentInformation.FeeDetails> chosen = started(fees, PaymentInformationActivity.class).getParcelableArrayListExtra("FeeSelectedToPay");
        assertEquals(1, chosen.size());
        assertEquals("Term 3", chosen.get(0).getFeeName());
    }

    /** Started with the intent the drawer's FeeDetailPaymentActivity.start builds. */
    private static FeeDetailPaymentActivity feeDetails() {
        // Idled so that the fee calls answer and both tabs are filled before a test reads them.
        FeeDetailPaymentActivity fees = Robolectric.buildActivity(FeeDetailPaymentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeeDetailPaymentActivity.class)).setup().get();
        idle();
        return fees;
    }

    /** The summary as FeeDetailPaymentActivity starts it: the chosen fees under "FeeSelectedToPay", all selected. */
    private static PaymentInformationActivity summary() {
        // Two fees of 2500 and 1000, both selected, give the 3500 total that the summary test
        // starts from.
        ArrayList<PaymentInformation.FeeDetails> chosen = new ArrayList<>();
        for (String[] fee : new String[][]{{"Term 2", "2500"}, {"Bus Fee July", "1000"}}) {
            PaymentInformation.FeeDetails details = new PaymentInformation.FeeDetails();
            details.setFeeName(fee[0]);
            details.setFeeAmount(Double.parseDouble(fee[1]));
            details.setSelected(true);
            chosen.add(details);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentInformationActivity.class)
                .putParcelableArrayListExtra("FeeSelectedToPay", chosen);
        return Robolectric.buildActivity(PaymentInformationActivity.class, intent).setup().get();
    }

    private static Intent started(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the oldest queued intent, so each call consumes one and
        // two calls see two separate starts; if nothing was started, the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View row(RecyclerView list, int position) {
        idle();
        // Measuring and laying out at exactly 480 by 4000 makes the RecyclerView bind rows with
        // real widths; without a layout, no view holder would exist for the position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View view) {
        // Idling after the click lets posted work and adapter updates finish before the next
        // assertion.
        view.performClick();
        idle();
    }

    private static void idle() {
        // Runs every task currently due on the paused main looper without moving the clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
