/*
 * Static argument checks that return nothing on success and throw ValidateException, with a
 * Russian message naming the parameter, on failure.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.utils;

import com.melrinia.cashdesk.android.shtrih.cashdesk.exception.ValidateException;

import java.util.Calendar;
import java.util.Date;

public class ValidateUtils {

	/**
	 * The expected string only fills the message; the caller's boolean decides pass or fail.
	 */
	public static void isTrue(String nameParam, String expected,  boolean value) {
		if (!value) {
			throw new ValidateException("Параметр \"" + nameParam + "\" должен быть в границах: " + expected);
		}
	}
	
	/**
	 * Both bounds are inclusive: with min 1 and max 5, a value of 5 passes and 6 throws.
	 */
	public static void minmax(String nameParam, long value, long min, long max) {
		if (value < min || value > max) {
			throw new ValidateException("Параметр \"" + nameParam + "\" должен быть в границах: " + min + " ... " + max);
		}
	}
	
	public static void validateMinYear(String nameParam, Date date, int yearMin) {
		// The year is read in the default time zone, so a date near New Year may fall into either
		// year.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		if (calendar.get(Calendar.YEAR) < yearMin) {
			throw new ValidateException("Параметр \"" + nameParam + "\" должен быть не меньше " + yearMin);
		}
	}

	private ValidateUtils() {
		
	}
}
