package com.elnodex.smartskyposlib.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

    /**
     * Negative button of the cancel dialog. It closes the dialog and returns focus and the
     * keyboard to the year field.
     */
    class CancelDeclinedClickListener implements DialogInterface.OnClickListener {
        public final StopButtonClickListener stopListener;

        public CancelDeclinedClickListener(StopButtonClickListener listener) {
            this.stopListener = listener;
        }

        @Override
        public final void onClick(DialogInterface d, int which) {
            d.cancel();
            InputMethodManager imm = (InputMethodManager) this.stopListener.fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            this.stopListener.fragment.expiryYearInput.requestFocus();
            imm.showSoftInput(this.stopListener.fragment.expiryYearInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }
