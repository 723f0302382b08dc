package com.ru.ingenico.android.arcus2.internal.util;

import java.util.Currency;

/**
 * ISO 4217 numeric codes to and from currencies.
 */
public final class CurrencyUtil {

    private CurrencyUtil() {
    }

    public static int getNumericCode(Currency currency) {
        return currency.getNumericCode();
    }

    /** The numeric code of an alphabetic code such as "EUR". */
    public static int getNumericCode(String currencyCode) {
        return Currency.getInstance(currencyCode).getNumericCode();
    }

    /** The currency with this numeric code, or null when none has it. */
    public static Currency getCurrency(int numericCode) {
        for (Currency currency : Currency.getAvailableCurrencies()) {
            if (currency.getNumericCode() == numericCode) {
                return currency;
            }
        }
        return null;
    }
}
