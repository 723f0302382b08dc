/*
 * Holds a numerator and a denominator as nullable Integers with chaining setters; printForm joins
 * them with a slash, e.g. setNumerator(1).setDenominator(3).printForm() gives 1/3, and unset parts
 * print as null.
 */
package com.melrinia.cashdesk.client.bean;

public class Fractional {

	private Integer denominator; //Знаменатель
	private Integer numerator; //Числитель

	public Integer getDenominator() {
		return denominator;
	}

	public Integer getNumerator() {
		return numerator;
	}

	public String printForm() {
		return numerator + "/" + denominator;
	}

	public Fractional setDenominator(Integer denominator) {
		this.denominator = denominator;
		return this;
	}

	public Fractional setNumerator(Integer numerator) {
		this.numerator = numerator;
		return this;
	}

}
