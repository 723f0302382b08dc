package com.elnodex.smartskyposlib.ui;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.elnodex.smartskyposlib.R;

    /**
     * Stop button handler. In manual entry it goes back to waiting for a card without a dialog.
     * Otherwise it asks for confirmation and keeps that dialog in the fragment's dialog field.
     */
    class StopButtonClickListener implements View.OnClickListener {
        public final SkyCardWaitFragment fragment;

        public StopButtonClickListener(SkyCardWaitFragment skyCardWaitFragment) {
            this.fragment = skyCardWaitFragment;
        }

        @Override
        public final void onClick(View view) {
            // Выход из режима MOTO
            if (this.fragment.motoMode) {
                // Undoes the refund label set when manual entry opened for a cancel operation. The
                // button text and its 24 sp size return to the cancel style.
                if (this.fragment.payment.getType().equals("cancel")) {
                    this.fragment.typeText.setText(R.string.elnodex_type_cancel);
                }
                this.fragment.motoCard.setVisibility(View.GONE);
                this.fragment.statusText.setText(R.string.elnodex_title_moto);
                this.fragment.motoMode = false;
                this.fragment.stopButton.setText(R.string.elnodex_title_cancel);
                this.fragment.stopButton.setTextSize(24.0f);
                this.fragment.payment.stop();
                return;
            }
            // Подтверждение отмены операции
            this.fragment.dialog = new MaterialAlertDialogBuilder(this.fragment.requireContext()).setTitle(R.string.elnodex_dialog_cancel_title).setMessage(R.string.elnodex_dialog_cancel_message).setPositiveButton(R.string.elnodex_dialog_cancel_positive, new CancelConfirmedClickListener(this)).setNegativeButton(R.string.elnodex_dialog_cancel_negative, new CancelDeclinedClickListener(this)).create();
            this.fragment.dialog.show();
        }
    }
