package com.melrinia.cashdesk.android.adapters.filters;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMaxLength implements InputFilter {

    public final int maxLength;

    public InputFilterMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence sequence, int start, int end, Spanned dest, int dstart, int dend) {
        int destLength = dest.length();
        int sourceLength = sequence.length();
        // Counts dest without the replaced range, plus all inserted text. Example:
        // maxLength 10, 8 chars present, nothing selected, pasting 3 gives 11, so nothing is inserted.
        int newLength = destLength - (dend - dstart) + sourceLength;
        if (newLength > maxLength) {
            return "";
        }
        return null;
    }

}
