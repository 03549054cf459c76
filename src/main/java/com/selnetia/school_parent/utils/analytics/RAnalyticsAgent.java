/*
 * Contract for an analytics backend that RAnalyticsManager calls for session starts, session ends
 * and user events.
 */
package com.selnetia.school_parent.utils.analytics;

import android.content.Context;

public interface RAnalyticsAgent {
    void startSession(Context applicationContext);
    void endSession(Context applicationContext);
    void logUserEvent(Context context, RAnalyticsManager.TrackingEvent eventType, Object... eventData);
}
