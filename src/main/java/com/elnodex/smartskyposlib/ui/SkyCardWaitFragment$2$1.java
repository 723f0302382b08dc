package com.elnodex.smartskyposlib.ui;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

    /**
     * Negative button of the cancel dialog. It closes the dialog and returns focus and the
     * keyboard to the year field; 1 is SHOW_IMPLICIT.
     */
    class SkyCardWaitFragment$2$1 implements DialogInterface.OnClickListener {
        public final SkyCardWaitFragment$2 this$1;

        public SkyCardWaitFragment$2$1(SkyCardWaitFragment$2 listener) {
            this.this$1 = listener;
        }

        @Override
        public final void onClick(DialogInterface d, int which) {
            d.cancel();
            InputMethodManager imm = (InputMethodManager) this.this$1.this$0.requireContext().getSystemService("input_method");
            this.this$1.this$0.expiryYearInput.requestFocus();
            imm.showSoftInput(this.this$1.this$0.expiryYearInput, 1);
        }
    }
