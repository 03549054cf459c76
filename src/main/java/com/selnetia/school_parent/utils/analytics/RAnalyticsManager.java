/*
 * Keeps one process-wide manager that hands tracking events to a list of analytics agents on a
 * single background thread. initialize must be called first: it builds the instance with its
 * executor and registers a FirebaseAnalyticsAgent, and every other static method reaches the state
 * through sInstance. logAnalyticEvent queues a task that turns START_SESSION and END_SESSION into
 * session calls on each agent and forwards listed user events to logUserEvent. Agents can be added
 * or removed while events are being delivered, since the list is copy-on-write.
 */
package com.selnetia.school_parent.utils.analytics;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RAnalyticsManager {

    /**
     * Assigned only by initialize.
     */
    private static RAnalyticsManager sInstance;
    private static final String CLASSTAG = RAnalyticsManager.class.getSimpleName();
    private Context mContext;
    /**
     * Copy-on-write so the worker thread can iterate while other threads add or remove agents;
     * each loop works on the snapshot taken when it starts.
     */
    private CopyOnWriteArrayList<RAnalyticsAgent> mAgents = new CopyOnWriteArrayList<>();
    /**
     * One worker thread, so queued events reach the agents in the order logAnalyticEvent was
     * called.
     */
    private ExecutorService mExecutorService = null;

    public enum TrackingEvent {
        START_SESSION,
        END_SESSION,

        ENTERED_SPLASH_SCREEN,
        ENTERED_LOGIN_SCREEN,
        TAPPED_FB_LOGIN,
        ENTERED_SIGNUP_SCREEN,
        ENTERED_SIGNUP_CONFIRMATION_SCREEN,
        TAPPED_LOGOUT,

        ENTERED_ONLINE_PAYMENT,
        ENTERED_ACADEMIC_FEE,
        ENTERED_SPECIAL_FEE,

        ENTER_SPECIAL_FEE_VIA_PAY_SELECTED,
        ENTER_SPECIAL_FEE_VIA_TAB_VIEW,
        ENTERED_PAYMENT_INFORMATION,
        TRY_TO_CANCEL_PROCEED_TO_PAY,
        CANCELLED_PAYMENT_BEFORE_PROCEED_TO_PAY,

        ENTERED_PAYMENT_GATEWAY,
        GATEWAY_CANCELLED_TRY_AGAIN,

        PAYMENT_SUCCESS,
        PAYMENT_ERROR,

        ACADEMIC_FEE_SELECTED,
        SPECIAL_FEE_SELECTED,
        RECURRING_FEE_SELECTED,

        EXCEPTIONS_TRACKING,
    }

    private RAnalyticsManager(Context context) {
        mContext = context;
        mExecutorService = Executors.newSingleThreadExecutor();
    }

    /**
     * Only the first call creates the instance; later calls return true without using their
     * context, so the first context is the one kept.
     */
    public synchronized static boolean initialize(Context context) {
        try {
            if (null == sInstance) {
                synchronized (RAnalyticsManager.class) {
                    if (null == sInstance) {
                        Log.d(CLASSTAG, " initialize() creating new instance.");
                        // The default agent is added only after sInstance is assigned, because
                        // addAnalyticsAgent reads sInstance.
                        sInstance = new RAnalyticsManager(context);
                        //Add the default analytics agent
                        RAnalyticsManager.addAnalyticsAgent(new FirebaseAnalyticsAgent());
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Log.i(CLASSTAG + " initialize() exception caught: " + e.getMessage(), "");
            return false;
        }
    }

    /**
     * Before initialize, sInstance is null, so the NullPointerException is caught and false is
     * returned; a null agent fails the same way at getClass.
     */
    public synchronized static boolean addAnalyticsAgent(RAnalyticsAgent agent) {
        try {
            Log.v(CLASSTAG + " addAnalyticsAgent() adding agent type:" + agent.getClass().getSimpleName(), "");
            return RAnalyticsManager.sInstance.mAgents.add(agent);
        } catch (Exception e) {
            Log.i(CLASSTAG + " addAnalyticsAgent() exception caught: " + e.getMessage(), "");
            return false;
        }
    }

    /**
     * Returns false when no equal agent is registered.
     */
    public synchronized static boolean removeAnalyticsAgent(RAnalyticsAgent agent) {
        try {
            Log.v(CLASSTAG + " addAnalyticsAgent() adding agent type:" + agent.getClass().getSimpleName(), "");
            return RAnalyticsManager.sInstance.mAgents.remove(agent);
        } catch (Exception e) {
            Log.i(CLASSTAG + " addAnalyticsAgent() exception caught: " + e.getMessage(), "");
            return false;
        }
    }

    /**
     * Returns once the task is queued, and delivery happens later on the worker thread. Calling
     * this before initialize throws NullPointerException to the caller, because sInstance is
     * dereferenced outside any try.
     */
    public synchronized static void logAnalyticEvent(Context context, TrackingEvent eventType, Object... eventData) {
        RAnalyticsManager.sInstance.mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // An exception from one agent ends the loop, so later agents miss that event;
                    // it is logged and the worker thread goes on to the next task.
                    switch (eventType) {
                        case START_SESSION:
                            for (RAnalyticsAgent agent : sInstance.mAgents) {
                                agent.startSession(context);
                            }
                            break;
                        case END_SESSION:
                            for (RAnalyticsAgent agent : sInstance.mAgents) {
                                agent.endSession(context);
                            }
                            break;
                        // Events not listed in these cases, such as ENTERED_SPLASH_SCREEN,
                        // TAPPED_LOGOUT or ENTERED_SPECIAL_FEE, match nothing and reach no agent.
                        case ENTERED_ONLINE_PAYMENT:
                        case ENTERED_ACADEMIC_FEE:
                        case ENTER_SPECIAL_FEE_VIA_PAY_SELECTED:
                        case ENTER_SPECIAL_FEE_VIA_TAB_VIEW:

                        case ACADEMIC_FEE_SELECTED:
                        case SPECIAL_FEE_SELECTED:
                        case RECURRING_FEE_SELECTED:


                        case ENTERED_PAYMENT_INFORMATION:
                        case TRY_TO_CANCEL_PROCEED_TO_PAY:
                        case CANCELLED_PAYMENT_BEFORE_PROCEED_TO_PAY:
                        case ENTERED_PAYMENT_GATEWAY:
                        case PAYMENT_SUCCESS:
                        case PAYMENT_ERROR:
                        case GATEWAY_CANCELLED_TRY_AGAIN:
                        case EXCEPTIONS_TRACKING:
                            for (RAnalyticsAgent agent : sInstance.mAgents) {
                                agent.logUserEvent(context, eventType, eventData);
                            }
                            break;
                    }
                } catch (Exception e) {
                    Log.i(CLASSTAG + " logAnalyticEvent() exception caught: " + e.getMessage(), "");
                }
            }
        });

    }
}
