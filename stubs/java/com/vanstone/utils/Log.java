// Stand-in for the Vanstone POS SDK class com.vanstone.utils.Log, which no registry serves:
// forwards to android.util.Log.
package com.vanstone.utils;

public final class Log {

    private static final String TAG = "Vanstone";

    private Log() {
    }

    public static void writeLog(Throwable e) {
        android.util.Log.e(TAG, String.valueOf(e), e);
    }
}
