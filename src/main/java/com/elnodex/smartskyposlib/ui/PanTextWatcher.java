/*
 * Formats the card number field as four-digit groups separated by spaces while it is typed. Each
 * change first re-runs the fragment's validation, then either rejects the edit by restoring
 * lastPanText or appends a space. A key listener flags delete presses so that the next change
 * skips the insertion. At 19 characters focus moves to the month field and a single space is
 * written into the CVV field. Because setText inside onTextChanged fires this watcher again,
 * lastPanText is refreshed on every path.
 */
package com.elnodex.smartskyposlib.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

    class PanTextWatcher implements TextWatcher {
        /**
         * Set to 1 by the key listener when delete is pressed and cleared by the next change,
         * which then only records the text; otherwise deleting the space from "1234 " would leave
         * "1234" and have the space appended straight back.
         */
        public int deleteKeyPressed = 0;
        public final ArrayList edtList;
        public final int[] focusIndex;
        public String lastPanText = "";
        public final SkyCardWaitFragment fragment;

        public PanTextWatcher(SkyCardWaitFragment skyCardWaitFragment, int[] focusIndex, ArrayList edtList) {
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
            // Группы номера карты не длиннее 4 цифр
            String[] genValue = this.fragment.panInput.getText().toString().split(" ");
            boolean isValidValue = true;
            for (String st1 : genValue) {
                if (st1.length() > 4) {
                    isValidValue = false;
                }
            }
            if (isValidValue) {
                this.fragment.panInput.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            PanTextWatcher.this.deleteKeyPressed = 1;
                        }
                        return false;
                    }
                });
                // Автоматическая вставка пробела после каждых 4 цифр, кроме удаления
                if (this.deleteKeyPressed == 0) {
                    // Appends a space when the next character would start a new group: "1234" has
                    // length 4, 4+1 is divisible by 5, so it becomes "1234 ". The limit of three
                    // groups stops a space after the fourth group, where the length is 19.
                    if ((this.fragment.panInput.getText().length() + 1) % 5 == 0 && this.fragment.panInput.getText().toString().split(" ").length <= 3) {
                        this.fragment.panInput.setText(String.format("%s ", this.fragment.panInput.getText()));
                        this.fragment.panInput.setSelection(this.fragment.panInput.getText().length());
                    }
                    this.lastPanText = this.fragment.panInput.getText().toString();
                } else {
                    this.lastPanText = this.fragment.panInput.getText().toString();
                    this.deleteKeyPressed = 0;
                }
            } else {
                this.fragment.panInput.setText(this.lastPanText);
            }
            // 16 цифр + 3 пробела
            if (cSequence.length() == 19) {
                this.focusIndex[0] = 2;
                ((EditText) this.edtList.get(2)).requestFocus();
                this.focusIndex[0] = 1;
                ((EditText) this.edtList.get(1)).setText(" ");
            }
        }

        @Override
        public final void afterTextChanged(Editable editable) {
        }
    }
