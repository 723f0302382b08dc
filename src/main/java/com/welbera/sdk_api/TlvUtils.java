/*
 * Empty utility class with no fields, constructors or methods declared.
 */
package com.welbera.sdk_api;

public class TlvUtils {
}
