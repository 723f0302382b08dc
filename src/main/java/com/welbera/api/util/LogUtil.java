/*
 * Wraps Android's Log in two ways. An instance logger sends info messages to Log.i under its own
 * tag, and only while enabled is true. A static helper tags each message with a caller's file,
 * method and line, taken from a stack trace the caller passes in. The int constructor ignores its
 * argument and only sets the tag to Command.
 */
package com.welbera.api.util;

import android.util.Log;

public class LogUtil {
	/**
	 * Public and mutable, so a caller can retag a logger after it is built.
	 */
	public String tag = "LogUtil";

	/**
	 * When false, info drops messages; logWithCaller does not check this flag.
	 */
	public boolean enabled = true;

	public LogUtil() {
	}

	// Logger tagged for command frames
	public LogUtil(int i) {
		tag = "Command";
		enabled = true;
	}

	public final void info(String msg) {
		if (enabled) {
			Log.i(tag, msg);
		}
	}

	/**
	 * Reads element 2 of the given trace, so the array needs at least three entries or an
	 * ArrayIndexOutOfBoundsException is thrown.
	 */
	public static void logWithCaller(String msg,String level, final StackTraceElement[] sts) {
        // extract the good method + lineNumber
        StackTraceElement methodAndLineNumber = sts[2];
        int lineNumber = methodAndLineNumber.getLineNumber();
        String className = methodAndLineNumber.getFileName();
        String method = methodAndLineNumber.getMethodName();
        // Levels match by exact string; only e, w, i, d and v log, any other string logs nothing,
        // and a null level throws NullPointerException.
        if (level.equals("e")) {
            Log.e(className, method + "[" + lineNumber + "]" + ":" + msg);
        } else if (level.equals("w")) {
            Log.w(className, method + "[" + lineNumber + "]" + ":" + msg);
        } else if (level.equals("i")) {
            Log.i(className, method + "[" + lineNumber + "]" + ":" + msg);
        } else if (level.equals("d")) {
            Log.d(className, method + "[" + lineNumber + "]" + ":" + msg);
        } else if (level.equals("v")) {
            Log.v(className, method + "[" + lineNumber + "]" + ":" + msg);
        }

    }
}
