package com.elnodex.smartskyposlib.ui;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.elnodex.smartskyposlib.R;

    /**
     * Stop button handler. In manual entry it goes back to waiting for a card without a dialog.
     * Otherwise it asks for confirmation and keeps that dialog in the fragment's dialog field.
     */
    class SkyCardWaitFragment$2 implements View.OnClickListener {
        public final SkyCardWaitFragment this$0;

        public SkyCardWaitFragment$2(SkyCardWaitFragment skyCardWaitFragment) {
            this.this$0 = skyCardWaitFragment;
        }

        @Override
        public final void onClick(View view) {
            // Выход из режима MOTO
            if (this.this$0.motoMode) {
                // Undoes the refund label set when manual entry opened for a cancel operation. The
                // button text and its 24 sp size return to the cancel style.
                if (this.this$0.payment.getType().equals("cancel")) {
                    this.this$0.typeText.setText(R.string.elnodex_type_cancel);
                }
                this.this$0.motoCard.setVisibility(View.GONE);
                this.this$0.statusText.setText(R.string.elnodex_title_moto);
                this.this$0.motoMode = false;
                this.this$0.stopButton.setText(R.string.elnodex_title_cancel);
                this.this$0.stopButton.setTextSize(24.0f);
                this.this$0.payment.stop();
                return;
            }
            // Подтверждение отмены операции
            this.this$0.dialog = new MaterialAlertDialogBuilder(this.this$0.requireContext()).setTitle(R.string.elnodex_dialog_cancel_title).setMessage(R.string.elnodex_dialog_cancel_message).setPositiveButton(R.string.elnodex_dialog_cancel_positive, new SkyCardWaitFragment$2$2(this)).setNegativeButton(R.string.elnodex_dialog_cancel_negative, new SkyCardWaitFragment$2$1(this)).create();
            this.this$0.dialog.show();
        }
    }
