/*
 * Sends app tracking events to Firebase Analytics as one agent behind the RAnalyticsAgent
 * interface. startSession must run before any event is logged, because it creates the
 * FirebaseAnalytics handle and stores the context that later turns resource ids into event names.
 * logUserEvent maps each supported TrackingEvent to a resource-named event and passes it to one of
 * the trackEvent overloads, which wrap optional values in a Bundle. Contexts seen by startSession
 * are remembered until endSession drops them, so repeated starts from the same context do no setup
 * again.
 */
package com.selnetia.school_parent.utils.analytics;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.utils.commonutil.log.L;

import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAnalyticsAgent implements RAnalyticsAgent {

    private static final String TAG = FirebaseAnalyticsAgent.class.getSimpleName();

    /**
     * Stays null until the first startSession, so a trackEvent call made before then throws
     * NullPointerException.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Holds every context passed to startSession, so each context sets up Firebase only once.
     * endSession removes its context again.
     */
    private CopyOnWriteArrayList<Context> mSessionActivities = new CopyOnWriteArrayList<>();
    /**
     * Holds the context from the latest startSession that did setup; getString resolves event
     * names and keys through it.
     */
    private Context mContext;

    @Override
    public void startSession(Context activityContext) {
        // Exceptions are logged here and not passed to the caller; initialize also catches its own
        // exceptions and returns false, which this call ignores.
        try {
            initialize(activityContext);
        } catch (Exception e) {
            L.log(e);
        }
    }

    @Override
    public void endSession(Context context) {
        // The list matches by equals, so only that context is forgotten; a later startSession with
        // it runs setup again.
        mSessionActivities.remove(context);
    }

    private boolean initialize(Context context) {
        try {
            // Setup runs only for a context not already in the list, and each run replaces
            // mContext and the Firebase handle with ones from the newest context.
            if (!mSessionActivities.contains(context)) {
                mContext = context;
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
                mSessionActivities.add(context);
                Log.d(TAG, " initialize() initializing : GoogleAnalytics agent");
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Events without a case here, such as EXCEPTIONS_TRACKING or the splash and login events, send
     * nothing. Only ENTERED_ONLINE_PAYMENT reads params: its first element must be a String used
     * as the source value, and an empty array gives an empty source. A non-String first element
     * throws ClassCastException, which the catch below logs like any other failure.
     */
    @Override
    public void logUserEvent(Context context, RAnalyticsManager.TrackingEvent event, Object... params) {
        try {
            switch (event) {
                case ENTERED_ONLINE_PAYMENT:
                    String source = params.length > 0 ? (String) params[0] : "";
                    trackEvent(getString(R.string.analytics_entered_online_payment), source);
                    break;

                case ENTERED_ACADEMIC_FEE:
                    trackEvent(getString(R.string.analytics_entered_academic_fee));
                    break;

                case ENTER_SPECIAL_FEE_VIA_PAY_SELECTED:
                    trackEvent(getString(R.string.analytics_entered_special_fee_via_pay_selected));
                    break;

                case ENTER_SPECIAL_FEE_VIA_TAB_VIEW:
                    trackEvent(getString(R.string.analytics_entered_special_fee_via_tab_view));
                    break;

                case ACADEMIC_FEE_SELECTED:
                    trackEvent(getString(R.string.analytics_academic_fee_selected));
                    break;

                case SPECIAL_FEE_SELECTED:
                    trackEvent(getString(R.string.analytics_special_fee_selected));
                    break;

                case RECURRING_FEE_SELECTED:
                    trackEvent(getString(R.string.analytics_recurring_fee_selected));
                    break;

                case ENTERED_PAYMENT_INFORMATION:
                    trackEvent(getString(R.string.analytics_entered_payment_information));
                    break;

                case TRY_TO_CANCEL_PROCEED_TO_PAY:
                    trackEvent(getString(R.string.analytics_try_to_cancel_before_proceed_to_pay));
                    break;

                case CANCELLED_PAYMENT_BEFORE_PROCEED_TO_PAY:
                    trackEvent(getString(R.string.analytics_cancelled_payment_before_proceed_to_pay));
                    break;

                case ENTERED_PAYMENT_GATEWAY:
                    trackEvent(getString(R.string.analytics_entered_payment_gateway));
                    break;

                case PAYMENT_SUCCESS:
                    trackEvent(getString(R.string.analytics_payment_success));
                    break;

                case PAYMENT_ERROR:
                    trackEvent(getString(R.string.analytics_payment_error));
                    break;

                case GATEWAY_CANCELLED_TRY_AGAIN:
                    trackEvent(getString(R.string.analytics_gateway_cancelled_try_again));
                    break;
            }
        } catch (Exception e) {
            L.log(e);
        }
    }

    /**
     * Logs the event with an empty Bundle, so it carries no parameters.
     */
    public void trackEvent(String eventName) {
        mFirebaseAnalytics.logEvent(eventName, new Bundle());
    }

    /**
     * Stores the source under the key named by analytics_key_source.
     */
    public void trackEvent(String eventName, String source) {
        Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.analytics_key_source), source);
        mFirebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * Same as the two-argument form, plus the params string under the key named by
     * analytics_key_params.
     */
    public void trackEvent(String eventName, String source, String params) {
        Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.analytics_key_source), source);
        bundle.putString(getString(R.string.analytics_key_params), params);
        mFirebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * When the lookup throws NotFoundException, the resource id in decimal is used instead, so the
     * event is still sent under that numeric name. A null mContext before any startSession throws
     * NullPointerException, which this catch does not handle.
     */
    private String getString(int key) {
        try {
            return mContext.getString(key);
        } catch (Resources.NotFoundException e) {
            return Integer.toString(key);
        }
    }
}
