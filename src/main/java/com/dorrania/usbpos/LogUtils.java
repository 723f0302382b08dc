/*
 * Empty package-private class with only a public no-argument constructor.
 */
package com.dorrania.usbpos;

class LogUtils {

    public LogUtils() {}
}
