/*
 * Re-runs the fragment's manual card entry validation on every edit of the expiry year field;
 * unlike the other watchers it moves focus nowhere, the year being the last field in the sequence.
 */
package com.elnodex.smartskyposlib.ui;

import android.text.Editable;
import android.text.TextWatcher;

    class ExpiryYearTextWatcher implements TextWatcher {
        public final SkyCardWaitFragment fragment;

        public ExpiryYearTextWatcher(SkyCardWaitFragment skyCardWaitFragment) {
            this.fragment = skyCardWaitFragment;
        }

        @Override
        public final void beforeTextChanged(CharSequence cSequence, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence cSequence, int cBegin, int cBefore, int cCount) {
            this.fragment.validateMotoInput();
        }

        @Override
        public final void afterTextChanged(Editable editable) {
        }
    }
