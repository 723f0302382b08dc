/*
 * Declares an empty public class with no constants or methods.
 */
package com.welbera.bluetooth.util;

public class Constants {
}
