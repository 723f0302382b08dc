package com.elnodex.smartskyposlib.ui;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

    /**
     * Negative button of the cancel dialog. It closes the dialog and returns focus and the
     * keyboard to the year field; 1 is SHOW_IMPLICIT.
     */
    class CancelDeclinedClickListener implements DialogInterface.OnClickListener {
        public final StopButtonClickListener stopListener;

        public CancelDeclinedClickListener(StopButtonClickListener listener) {
            this.stopListener = listener;
        }

        @Override
        public final void onClick(DialogInterface d, int which) {
            d.cancel();
            InputMethodManager imm = (InputMethodManager) this.stopListener.fragment.requireContext().getSystemService("input_method");
            this.stopListener.fragment.expiryYearInput.requestFocus();
            imm.showSoftInput(this.stopListener.fragment.expiryYearInput, 1);
        }
    }
