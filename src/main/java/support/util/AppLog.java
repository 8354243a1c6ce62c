/*
 * Writes error messages, with the throwable's stack trace, to the Android log under one fixed tag.
 */
package support.util;

import android.util.Log;

/**
 * The app's log.
 */
public final class AppLog {
    public static final String TAG = "AppLog";

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
