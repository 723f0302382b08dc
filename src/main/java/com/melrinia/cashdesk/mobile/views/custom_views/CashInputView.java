/*
 * A row of six preset-amount buttons that add a fixed sum to the number in a bound EditText. The
 * constructor inflates the button layout into this view. setEditText then finds the buttons and
 * wires each one to an EditTextAmountApplier, which parses the field, adds the preset and writes
 * the formatted total back. The button fields are assigned only during that binding, so
 * setBackground and setEnabled rely on setEditText having been called first. After each button
 * press the optional OnTextChangeListener is notified.
 */
package com.melrinia.cashdesk.mobile.views.custom_views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.DecimalUtils;
import com.melrinia.cashdesk.mobile.utils.MoneyFormatter;

import java.math.BigDecimal;

public class CashInputView extends FrameLayout {

    private Button button100;
    private Button button200;
    private Button button500;
    private Button button1000;
    private Button button2000;
    private Button button5000;

    /**
     * Optional callback, read at click time, so it can be set or replaced before or after
     * setEditText; null means no notification.
     */
    private OnTextChangeListener textChangeListener;

    public CashInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating here puts the button views into the hierarchy, but the fields stay null until
        // bindAmountButtons looks them up.
        inflateKeyboard();
    }

    /**
     * Each click applies its preset through the given applier and then notifies the listener.
     * Calling this again replaces every click handler, so only the most recently bound EditText
     * receives amounts.
     */
    private void bindAmountButtons(final AmountApplier applier) {
        button100 = (Button) findViewById(R.id.button_100);
        button100.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applier.applyAmount(100);
                // The listener runs after the field has been rewritten, so it sees the new total.
                if (textChangeListener != null) {
                    textChangeListener.onTextChange();
                }
            }
        });
        button200 = (Button) findViewById(R.id.button_200);
        button200.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applier.applyAmount(200);
                if (textChangeListener != null) {
                    textChangeListener.onTextChange();
                }
            }
        });
        button500 = (Button) findViewById(R.id.button_500);
        button500.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applier.applyAmount(500);
                if (textChangeListener != null) {
                    textChangeListener.onTextChange();
                }
            }
        });
        button1000 = (Button) findViewById(R.id.button_1000);
        button1000.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applier.applyAmount(1000);
                if (textChangeListener != null) {
                    textChangeListener.onTextChange();
                }
            }
        });
        button2000 = (Button) findViewById(R.id.button_2000);
        button2000.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applier.applyAmount(2000);
                if (textChangeListener != null) {
                    textChangeListener.onTextChange();
                }
            }
        });
        button5000 = (Button) findViewById(R.id.button_5000);
        button5000.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applier.applyAmount(5000);
                if (textChangeListener != null) {
                    textChangeListener.onTextChange();
                }
            }
        });
    }

    private void inflateKeyboard() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout's views become children of this FrameLayout, which
        // lets findViewById on this view reach the buttons.
        inflater.inflate(R.layout.include_cash_keyboard, this, true);
    }

    /**
     * Applies the drawable to the six buttons rather than to this container; the view's own
     * background is left unchanged.
     */
    @Override
    public void setBackground(Drawable background) {
        button100.setBackground(background);
        button200.setBackground(background);
        button500.setBackground(background);
        button1000.setBackground(background);
        button2000.setBackground(background);
        button5000.setBackground(background);
    }

    /**
     * Needs to run before setBackground or setEnabled, because it is what assigns the button
     * fields.
     */
    public void setEditText(EditText editText) {
        bindAmountButtons(new EditTextAmountApplier(editText));
    }

    /**
     * Enables or disables only the six buttons, so a disabled keyboard stops adding amounts.
     */
    @Override
    public void setEnabled(boolean enabled) {
        button100.setEnabled(enabled);
        button200.setEnabled(enabled);
        button500.setEnabled(enabled);
        button1000.setEnabled(enabled);
        button2000.setEnabled(enabled);
        button5000.setEnabled(enabled);
    }

    public void setOnTextChangeListener(OnTextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    private interface AmountApplier {
        void applyAmount(int amount);
    }

    public interface OnTextChangeListener {
        void onTextChange();
    }

    /**
     * Adds a preset to the current value of the EditText.
     */
    private static class EditTextAmountApplier implements AmountApplier {

        private EditText editText;

        EditTextAmountApplier(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void applyAmount(int amount) {
            // A non-empty selection clears the field, so the preset replaces the selected value.
            // For example, if "150" is selected and 500 is pressed, the result is 0 + 500.
            if (editText.getSelectionEnd() - editText.getSelectionStart() > 0) {
                editText.setText(null);
            }
            String text = editText.getText().toString();
            // An empty field counts as zero, so the first press yields the preset itself.
            if (text.isEmpty()) {
                text = "0";
            }
            // Handles a value typed up to a trailing comma separator, such as "12,", by dropping
            // that last character from the field.
            if (text.indexOf(',') == text.length() - 1) {
                editText.setText(text.substring(0, text.length() - 1));
            }
            // For example, a field holding 150 with the 100 button pressed is parsed and summed to
            // 250, then written back through MoneyFormatter.
            BigDecimal sum = DecimalUtils.parse(2, text);
            text = MoneyFormatter.format(DecimalUtils.add(sum, DecimalUtils.valueOf(amount)));
            editText.setText(text);
            // Moves the cursor to the end so that further typing continues after the new total.
            editText.setSelection(editText.getText().length());
        }
    }
}
