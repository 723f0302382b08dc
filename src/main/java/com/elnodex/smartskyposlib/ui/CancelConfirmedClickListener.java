package com.elnodex.smartskyposlib.ui;

import android.content.DialogInterface;

    class CancelConfirmedClickListener implements DialogInterface.OnClickListener {
        public final StopButtonClickListener stopListener;

        public CancelConfirmedClickListener(StopButtonClickListener listener) {
            this.stopListener = listener;
        }

        @Override
        public final void onClick(DialogInterface d, int which) {
            // Positive button of the cancel dialog. The flag is set before dismissing and
            // releasing, so it is already true while release() runs.
            this.stopListener.fragment.cancelRequested = true;
            d.dismiss();
            this.stopListener.fragment.payment.release();
        }
    }
