/*
 * Cancels the manual-entry confirmation dialog from its negative button, leaving the entered card
 * fields as they are.
 */
package com.elnodex.smartskyposlib.ui;

import android.content.DialogInterface;

    class MotoDialogCancelClickListener implements DialogInterface.OnClickListener {
        public MotoDialogCancelClickListener() {
        }

        @Override
        public final void onClick(DialogInterface dialogc, int which) {
            dialogc.cancel();
        }
    }
