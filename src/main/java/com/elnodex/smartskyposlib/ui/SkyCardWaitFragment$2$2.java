package com.elnodex.smartskyposlib.ui;

import android.content.DialogInterface;

    class SkyCardWaitFragment$2$2 implements DialogInterface.OnClickListener {
        public final SkyCardWaitFragment$2 this$1;

        public SkyCardWaitFragment$2$2(SkyCardWaitFragment$2 listener) {
            this.this$1 = listener;
        }

        @Override
        public final void onClick(DialogInterface d, int which) {
            // Positive button of the cancel dialog. The flag is set before dismissing and
            // releasing, so it is already true while release() runs.
            this.this$1.this$0.cancelRequested = true;
            d.dismiss();
            this.this$1.this$0.payment.release();
        }
    }
