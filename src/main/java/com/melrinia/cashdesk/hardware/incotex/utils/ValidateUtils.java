package com.melrinia.cashdesk.hardware.incotex.utils;

/**
 * Utility class that declares no members, so it offers nothing to call.
 */
public class ValidateUtils {
}
