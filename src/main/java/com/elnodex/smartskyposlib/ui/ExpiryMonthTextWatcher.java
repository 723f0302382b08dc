/*
 * Moves input from the expiry month field to the expiry year field once two characters are
 * present, after re-running the fragment's manual-entry validation on every change. The focus
 * array and field list are shared with the other watchers, so index 3 is the year field in the
 * order the fragment builds the list.
 */
package com.elnodex.smartskyposlib.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;

    class ExpiryMonthTextWatcher implements TextWatcher {
        public final ArrayList edtList;
        public final int[] focusIndex;
        public final SkyCardWaitFragment fragment;

        public ExpiryMonthTextWatcher(SkyCardWaitFragment skyCardWaitFragment, int[] focusIndex, ArrayList edtList) {
            this.fragment = skyCardWaitFragment;
            this.focusIndex = focusIndex;
            this.edtList = edtList;
        }

        @Override
        public final void beforeTextChanged(CharSequence cSequence, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence cSequence, int cBegin, int cBefore, int cCount) {
            this.fragment.validateMotoInput();
            if (cSequence.length() == 2) {
                this.focusIndex[0] = 3;
                ((EditText) this.edtList.get(3)).requestFocus();
            }
        }

        @Override
        public final void afterTextChanged(Editable editable) {
        }
    }
