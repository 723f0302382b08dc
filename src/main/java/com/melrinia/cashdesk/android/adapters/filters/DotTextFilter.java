/*
 * Rejects a whole typed or pasted chunk if it contains a period; returning "" drops it, while null
 * keeps the input as entered.
 */
package com.melrinia.cashdesk.android.adapters.filters;

import android.text.InputFilter;
import android.text.Spanned;

public class DotTextFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.toString().contains(".")) {
            return "";
        }
        return null;
    }
}
