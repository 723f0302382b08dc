/*
 * Six preset buttons that set a bound EditText to a fixed discount value. They replace the field's
 * contents rather than adding to them. Inflation happens in the constructor, and button lookup and
 * click wiring happen in setEditText. The buttonBackground field carries a background set earlier
 * across to the buttons once they exist. Each press notifies the optional OnTextChangeListener
 * after the field has been written.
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

/**
 * Six preset discount buttons that write a fixed value into a bound EditText. The buttons are
 * looked up only in setEditText; a background set before that is applied to them there.
 */
public class DiscountInputView extends FrameLayout {

    private Button button5;
    private Button button10;
    private Button button15;
    private Button button25;
    private Button button30;
    private Button button50;

    /**
     * Read at click time, so the listener may be set before or after setEditText; when it is null,
     * clicks are not reported.
     */
    private OnTextChangeListener textChangeListener;

    /**
     * Remembers the last background passed to setBackground so that setEditText can reapply it
     * after binding.
     */
    private Drawable buttonBackground;

    public DiscountInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only inflates the layout; the button fields remain null until setEditText binds them.
        inflateKeyboard();
    }

    /**
     * Finds each button and gives it a handler that writes its preset and then notifies the
     * listener. Rebinding replaces the handlers, so only the latest EditText is updated.
     */
    private void bindAmountButtons(final AmountApplier applier) {
        button5 = (Button) findViewById(R.id.button_5);
        button5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applier.applyAmount(5);
                if (textChangeListener != null) {
                    textChangeListener.onTextChange();
                }
            }
        });
        button10 = (Button) findViewById(R.id.button_10);
        button10.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applier.applyAmount(10);
                if (textChangeListener != null) {
                    textChangeListener.onTextChange();
                }
            }
        });
        button15 = (Button) findViewById(R.id.button_15);
        button15.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applier.applyAmount(15);
                if (textChangeListener != null) {
                    textChangeListener.onTextChange();
                }
            }
        });
        button25 = (Button) findViewById(R.id.button_25);
        button25.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applier.applyAmount(25);
                if (textChangeListener != null) {
                    textChangeListener.onTextChange();
                }
            }
        });
        button30 = (Button) findViewById(R.id.button_30);
        button30.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applier.applyAmount(30);
                if (textChangeListener != null) {
                    textChangeListener.onTextChange();
                }
            }
        });
        button50 = (Button) findViewById(R.id.button_50);
        button50.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applier.applyAmount(50);
                if (textChangeListener != null) {
                    textChangeListener.onTextChange();
                }
            }
        });
    }

    private void inflateKeyboard() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.include_discount_keyboard, this, true);
    }

    @Override
    public void setBackground(Drawable background) {
        // The value is stored before the null check, so a call made before binding is still
        // applied later.
        buttonBackground = background;
        // The buttons are all assigned together in bindAmountButtons, so checking button5 alone
        // shows whether binding has happened.
        if (button5 == null) {
            return;
        }
        button5.setBackground(background);
        button10.setBackground(background);
        button15.setBackground(background);
        button25.setBackground(background);
        button30.setBackground(background);
        button50.setBackground(background);
    }

    /**
     * Binding comes first so that the reapplied background reaches buttons that now exist.
     */
    public void setEditText(EditText editText) {
        bindAmountButtons(new EditTextAmountApplier(editText));
        if (buttonBackground != null) {
            setBackground(buttonBackground);
        }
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
     * Writes a preset discount into the EditText, replacing whatever value was there.
     */
    private static class EditTextAmountApplier implements AmountApplier {

        private EditText editText;


        EditTextAmountApplier(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void applyAmount(int amount) {
            // A non-empty selection is cleared before the new value is written.
            if (editText.getSelectionEnd() - editText.getSelectionStart() > 0) {
                editText.setText(null);
            }
            String text = editText.getText().toString();
            if (text.isEmpty()) {
                text = "0";
            }
            // Drops a trailing '.' from the field, so an entry such as "10." becomes "10".
            if (text.indexOf('.') == text.length() - 1) {
                editText.setText(text.substring(0, text.length() - 1));
            }
            // Only the preset is parsed, so the field's earlier contents do not affect the result.
            // For example, pressing 25 while the field shows 10 gives the formatted 25, not 35.
            BigDecimal sum = DecimalUtils.parse(0, String.valueOf(amount));
            text = MoneyFormatter.format(sum);
            editText.setText(text);
            // Puts the cursor at the end of the new value.
            editText.setSelection(editText.getText().length());
        }
    }
}
