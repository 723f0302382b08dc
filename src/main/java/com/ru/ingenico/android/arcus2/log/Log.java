package com.ru.ingenico.android.arcus2.log;

/**
 * The library's log, written to the Android log.
 */
public final class Log {

    private Log() {
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
