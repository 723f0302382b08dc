/*
 * Numeric keypad view that inflates its button layout into itself and turns clicks into calls on
 * one NumpadListener. Each digit button gets its own DigitClickListener holding that button's
 * character, while cancel and backspace have their own handlers. Every handler does nothing while
 * no listener is set. Enabling or disabling the keypad is passed down to each child of the
 * inflated layout.
 */
package com.melrinia.cashdesk.mobile.views.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melrinia.cashdesk.mobile.orders.R;

public class NumpadView extends FrameLayout {

    private NumpadListener keyListener;

    /**
     * The layout is inflated with this view as the attached parent, so inflate returns this view
     * itself and its children are the layout's top-level views.
     */
    private final ViewGroup numpadContainer;
    /**
     * Kept as a field so setCancelText can change the label after construction.
     */
    private final TextView cancelButton;

    public NumpadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setCancelText(String cancelText) {
        cancelButton.setText(cancelText);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Returns early when the state does not change, so the children are not touched again.
        if (enabled == isEnabled()) {
            return;
        }
        // Only the direct children are switched; View.setEnabled does not pass down to views
        // nested deeper.
        for (int i = 0; i < numpadContainer.getChildCount(); i++) {
            numpadContainer.getChildAt(i).setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }

    /**
     * Replaces any earlier listener; passing null makes every key do nothing.
     */
    public void setKeyListener(NumpadListener numpadListener) {
        this.keyListener = numpadListener;
    }

    private class DigitClickListener implements OnClickListener {

        /**
         * The character reported for this button, for example '7' for button_7.
         */
        private final char digit;

        private DigitClickListener(char digit) {
            this.digit = digit;
        }

        @Override
        public void onClick(View v) {
            if (keyListener != null) {
                keyListener.onDigit(digit);
            }
        }
    }

    /**
     * Both constructors end here; the two-argument one passes 0 as the default style attribute.
     */
    public NumpadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        numpadContainer = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_numpad, this);
        findViewById(R.id.button_1).setOnClickListener(new DigitClickListener('1'));
        findViewById(R.id.button_2).setOnClickListener(new DigitClickListener('2'));
        findViewById(R.id.button_3).setOnClickListener(new DigitClickListener('3'));

        findViewById(R.id.button_4).setOnClickListener(new DigitClickListener('4'));
        findViewById(R.id.button_5).setOnClickListener(new DigitClickListener('5'));
        findViewById(R.id.button_6).setOnClickListener(new DigitClickListener('6'));

        findViewById(R.id.button_7).setOnClickListener(new DigitClickListener('7'));
        findViewById(R.id.button_8).setOnClickListener(new DigitClickListener('8'));
        findViewById(R.id.button_9).setOnClickListener(new DigitClickListener('9'));

        findViewById(R.id.button_0).setOnClickListener(new DigitClickListener('0'));
        cancelButton = findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyListener != null) {
                    keyListener.onCancel();
                }
            }
        });

        findViewById(R.id.button_backspace).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyListener != null) {
                    keyListener.onBackspace();
                }
            }
        });
    }

    /**
     * Receives digits as characters '0' to '9', plus separate backspace and cancel events.
     */
    public interface NumpadListener {
        void onDigit(char c);

        void onBackspace();

        void onCancel();
    }
}
