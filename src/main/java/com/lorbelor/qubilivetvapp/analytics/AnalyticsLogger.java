/*
 * Writes each screen view or event as one info-level log line, prefixed "screen_view: " or "event:
 * ", and sends it nowhere else.
 */
package com.lorbelor.qubilivetvapp.analytics;

import android.content.Context;
import android.util.Log;

/** Records screen views and events in the log, under the tag "Analytics". */
public final class AnalyticsLogger {
    private static final String TAG = "Analytics";

    private AnalyticsLogger() {
    }

    public static void logScreen(Context context, String screen) {
        Log.i(TAG, "screen_view: " + screen);
    }

    public static void logEvent(Context context, String event) {
        Log.i(TAG, "event: " + event);
    }
}
