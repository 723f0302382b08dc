/*
 * Watches the CVV field. Each change re-runs the fragment's manual-entry validation, and emptying
 * the field sends focus back to the card number field at index 0 of the shared list. The single
 * placeholder space that the card number watcher writes here has length 1, so it does not cause
 * this jump back.
 */
package com.elnodex.smartskyposlib.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;

    class PanExtraTextWatcher implements TextWatcher {
        public final ArrayList edtList;
        public final int[] focusIndex;
        public final SkyCardWaitFragment fragment;

        public PanExtraTextWatcher(SkyCardWaitFragment skyCardWaitFragment, int[] focusIndex, ArrayList edtList) {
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
            if (cSequence.length() == 0) {
                this.focusIndex[0] = 0;
                ((EditText) this.edtList.get(0)).requestFocus();
            }
        }

        @Override
        public final void afterTextChanged(Editable editable) {
        }
    }
