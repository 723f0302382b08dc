/*
 * Form for putting cash into, or paying cash out of, the till. The direction comes from the
 * ReceiptDtoType passed in the launching intent. onCreate builds the toolbar, inflates the form
 * into the frame and wires an expandable section and the action button. A parsed amount, together
 * with optional reason and counterparty lines, is handed to a ReceiptTask. The outcome arrives as
 * a sticky TaskResultEvent on the main thread. The handler clears the amount and, when the form
 * was opened from a dialog, restarts the app on the receipts list. The three field texts are saved
 * and restored by hand when the activity is recreated.
 */
package com.melrinia.cashdesk.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.melrinia.cashdesk.client.bean.ReceiptDtoType;
import com.melrinia.cashdesk.mobile.animation.ExpandableViews;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.AmountInputFilter;
import com.melrinia.cashdesk.mobile.utils.DecimalUtils;
import com.melrinia.cashdesk.mobile.utils.ErrorLogger;
import com.melrinia.cashdesk.mobile.utils.InputFieldUtils;
import com.melrinia.cashdesk.mobile.utils.KeyboardUtils;
import com.melrinia.cashdesk.mobile.utils.StringUtils;
import com.melrinia.cashdesk.mobile.utils.ToastUtils;
import com.melrinia.cashdesk.mobile.utils.ViewClicks;
import com.melrinia.cashdesk.mobile.views.custom_views.CashInputView;
import com.melrinia.cashdesk.mobile.views.tasks.ReceiptTask;
import com.melrinia.cashdesk.mobile.views.tasks.ReportTask;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashActivity extends AbstractActivityWithDrawer {

    /**
     * Key for the ReceiptDtoType extra that chooses between entry and payout wording and
     * behaviour.
     */
    public static String RECEIPT_TYPE_EXTRA = "receipt type";

    private TextInputLayout reasonInput;
    private TextInputLayout infoInput;
    private TextInputLayout amountInput;
    private Button actionButton;
    private View expandableLayout;
    private View expandableContent;
    private ImageSwitcher imageSwitcher;
    private ReceiptDtoType receiptType;
    private Toolbar toolbar2;

    private void setupExpandable() {
        expandableLayout = findViewById(R.id.layout_expandable);
        imageSwitcher = (ImageSwitcher) findViewById(R.id.image_switcher);
        expandableContent = findViewById(R.id.layout_expandable_content);

        final Animation animDown = AnimationUtils.loadAnimation(this, R.anim.rotate_center_down);
        final Animation animUp = AnimationUtils.loadAnimation(this, R.anim.rotate_center_up);

        addDisposable(ViewClicks.clicks(expandableLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // The arrow rotation alternates. On the first click, or after an up rotation, the
                // down rotation is used; otherwise the up one. showNext then flips to the other
                // image.
                if (imageSwitcher.getInAnimation() == null || imageSwitcher.getInAnimation().equals(animUp)) {
                    imageSwitcher.setInAnimation(animDown);
                } else {
                    imageSwitcher.setInAnimation(animUp);
                }
                imageSwitcher.showNext();

                // The current visibility decides the direction. A GONE section expands, and any
                // other state, visible or invisible, collapses.
                if (expandableContent.getVisibility() == View.GONE) {
                    ExpandableViews.expand(expandableContent, CashActivity.this);
                } else {
                    ExpandableViews.collapse(expandableContent, CashActivity.this);
                }
            }
        }));
    }

    @Override
    protected NavigationItem getCurrentNavigationItem() {
        // Only ENTRY_CASH maps to the entry item. Any other type, or a null one when the extra is
        // missing, highlights the payout item.
        return receiptType == ReceiptDtoType.ENTRY_CASH ? NavigationItem.ENTRY_CASH : NavigationItem.PAY_CASH;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        receiptType = (ReceiptDtoType) getIntent().getSerializableExtra(RECEIPT_TYPE_EXTRA);
        // Every type other than ENTRY_CASH, including a missing extra, counts as a payout. The
        // title, hint, label and button then all use the pay wording.
        boolean isEntry = receiptType == ReceiptDtoType.ENTRY_CASH;
        toolbar2 = (Toolbar) findViewById(R.id.toolbar);
        toolbar2.setTitle(isEntry ? getString(R.string.entry_cash_name) : getString(R.string.pay_cash_name));
        toolbar2.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar2.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The form is inflated into the frame of activity_menu. So setupExpandable and the
        // findViewById calls below must come after this line.
        getLayoutInflater().inflate(R.layout.cash_layout, (ViewGroup) findViewById(R.id.frame));
        setupExpandable();
        TextView titleText = (TextView) findViewById(R.id.text_title);
        reasonInput = (TextInputLayout) findViewById(R.id.text_input_reason);
        infoInput = (TextInputLayout) findViewById(R.id.text_input_info);
        infoInput.setHint(isEntry ? getString(R.string.from_whom) : getString(R.string.to_whom));
        amountInput = (TextInputLayout) findViewById(R.id.text_input_amount);
        InputFieldUtils.setup(amountInput);
        titleText.setText(isEntry ? getString(R.string.entry_cash_amount) : getString(R.string.pay_cash_amount));
        // setFilters replaces the whole filter array, so this drops any filter that was on the
        // field before, including one that InputFieldUtils.setup may have added.
        amountInput.getEditText().setFilters(new InputFilter[]{new AmountInputFilter(null, 2)});
        actionButton = (Button) findViewById(R.id.action_button);
        actionButton.setText(isEntry ? getString(R.string.entry_cash_command) : getString(R.string.pay_cash_command));
        ((CashInputView) findViewById(R.id.cash_input)).setEditText(amountInput.getEditText());

        addDisposable(ViewClicks.clicks(actionButton).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                boolean hasError = false;
                // Only an empty amount is caught here. Text that does not parse is caught further
                // down. Both cases set an error on the amount field and start no receipt.
                if (amountInput.getEditText().getText().length() == 0) {
                    amountInput.setError(getString(R.string.field_empty_error));
                    hasError = true;
                }
                if (!hasError) {
                    KeyboardUtils.hide(CashActivity.this);
                    BigDecimal amount = null;
                    // A parse failure is logged and shown on the amount field. amount stays null,
                    // so no task is started.
                    try {
                        amount = DecimalUtils.parse(amountInput.getEditText().getText().toString());
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                        amountInput.setError(getString(R.string.error_not_digit));
                    }
                    if (amount != null) {
                        String reason = null;
                        // A blank reason stays null. Otherwise the typed text gets a fixed prefix,
                        // for example "rent" becomes "Основание: rent".
                        if (!StringUtils.isEmpty(reasonInput.getEditText().getText().toString())) {
                            reason = ("Основание: " + reasonInput.getEditText().getText().toString());
                        }
                        String info = null;
                        // The counterparty line reuses the hint string, a space, then the typed
                        // text. For an entry it is the from_whom text followed by what the user
                        // entered.
                        if (!StringUtils.isEmpty(infoInput.getEditText().getText().toString())) {
                            info = (isEntry ? getString(R.string.from_whom) : getString(R.string.to_whom)) + " " +
                                    infoInput.getEditText().getText().toString();
                        }
                        // The task gets both the isEntry flag and the receipt type itself, along
                        // with the parsed amount.
                        new ReceiptTask(reason, info, isEntry, amount, receiptType).execute();
                    }
                }
            }
        }));
    }

    /**
     * Because the subscription is sticky, an event posted while this activity was not subscribed,
     * such as during recreation, is still delivered once it subscribes. The result inside the
     * event is not inspected, so any TaskResultEvent triggers this handler.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onKkmCash(ReportTask.TaskResultEvent event) {
        // Removing the sticky event first stops it from being delivered again on the next
        // subscription.
        EventBus.getDefault().removeStickyEvent(event);
        // Only the amount is cleared. The reason and info fields keep their text for the next
        // operation.
        amountInput.getEditText().setText(null);
        ToastUtils.show(this, getResources().getString(R.string.operation_successful));

        // When the form was opened with extra_from_dialog true, success clears the task and starts
        // ReceiptsActivity with the SALE code in RECEIPT_TYPE. Otherwise the user stays on this
        // form.
        boolean fromDialog = getIntent().getBooleanExtra("extra_from_dialog", false);
        if (fromDialog) {
            Intent intent = new Intent(this, ReceiptsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("RECEIPT_TYPE", ReceiptDtoType.SALE.code);
            startActivity(intent);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate has built the inputs, so the fields exist. A missing key yields
        // null, and setText(null) leaves the field empty.
        reasonInput.getEditText().setText(savedInstanceState.getString("textInputReason"));
        infoInput.getEditText().setText(savedInstanceState.getString("textInputInfo"));
        amountInput.getEditText().setText(savedInstanceState.getString("textInputAmount"));
        // Puts the cursor at the end of the restored amount, so further typing appends to it.
        amountInput.getEditText().setSelection(amountInput.getEditText().getText().length());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match the ones read in onRestoreInstanceState.
        outState.putString("textInputReason", reasonInput.getEditText().getText().toString());
        outState.putString("textInputInfo", infoInput.getEditText().getText().toString());
        outState.putString("textInputAmount", amountInput.getEditText().getText().toString());
    }
}
