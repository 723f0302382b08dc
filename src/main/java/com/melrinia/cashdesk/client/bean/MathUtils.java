/*
 * Static BigDecimal helpers fold a varargs list with multiply, subtract or sum, skip null entries,
 * and round the result half-up to a given scale; the overloads without a precision argument use
 * scale 2.
 */
package com.melrinia.cashdesk.client.bean;

import java.math.BigDecimal;

public class MathUtils {
    private MathUtils() {
    }

    /**
     * Moves the decimal point left, e.g. movePoint(12345, 2) gives 123.45; a null value throws
     * NullPointerException.
     */
    public static BigDecimal movePoint(BigDecimal value, int point) {
        return value.movePointLeft(point);
    }

    public static BigDecimal multiply(int precision, BigDecimal... values) {
        if (values == null || values.length == 0) {
            return null;
        }
        if (values.length == 1) {
            // A single argument is returned as is, unrounded and possibly null, so multiply(2,
            // 1.005) stays 1.005.
            return values[0];
        }
        BigDecimal result = BigDecimal.ONE;
        for (BigDecimal value : values) {
            if (value != null) {
                result = result.multiply(value);
            }
        }
        // Nulls act as 1: multiply(2, 1.005, 3, null) gives 3.015, which rounds half-up to 3.02.
        return result.setScale(precision, BigDecimal.ROUND_HALF_UP);
    }

    public static BigDecimal multiply(BigDecimal... values) {
        return multiply(2, values);
    }

    public static BigDecimal subtract(int precision, BigDecimal... values) {
        if (values == null || values.length == 0) {
            return null;
        }
        if (values.length == 1) {
            return values[0];
        }
        BigDecimal result = values[0];
        // A null first operand leaves nothing to subtract from, so the result is null; later nulls
        // are skipped, e.g. subtract(2, 10, null, 3.333) gives 6.67.
        if (result == null) {
            return null;
        }
        for (int i = 1; i < values.length; i++) {
            if (values[i] != null) {
                result = result.subtract(values[i]);
            }
        }
        return result.setScale(precision, BigDecimal.ROUND_HALF_UP);
    }

    public static BigDecimal subtract(BigDecimal... values) {
        return subtract(2, values);
    }

    public static BigDecimal sum(int precision, BigDecimal... values) {
        if (values == null || values.length == 0) {
            return null;
        }
        if (values.length == 1) {
            return values[0];
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (BigDecimal value : values) {
            if (value != null) {
                sum = sum.add(value);
            }
        }
        // sum(2, 1.005, 2) gives 3.005, which rounds to 3.01; with two or more entries that are
        // all null, the result is 0.00.
        return sum.setScale(precision, BigDecimal.ROUND_HALF_UP);
    }

    public static BigDecimal sum(BigDecimal... values) {
        return sum(2, values);
    }
}
