/*
 * Builds a form for one receipt item: name, price, quantity, VAT rate, calculation method and
 * payment subject, plus a total field. Price and quantity edits and the plus and minus buttons all
 * lead to updateResultPrice. That method writes price times quantity into the total field unless
 * currentFocus says the total is being edited. The Done button, or the keyboard's done action on
 * quantity, runs saveReceiptItem, which checks price and quantity and hands a filled
 * ReceiptItemDto to the host listener. onViewCreated binds views before building selectors and
 * listeners, and restores saved name, quantity and VAT after them so they override the defaults.
 */
package com.melrinia.cashdesk.mobile.views.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrinia.cashdesk.client.bean.CalculationMethodDto;
import com.melrinia.cashdesk.client.bean.PaymentSubjectDto;
import com.melrinia.cashdesk.client.bean.Permission;
import com.melrinia.cashdesk.client.bean.ReceiptItemDto;
import com.melrinia.cashdesk.mobile.common.DateIntervalSelector;
import com.melrinia.cashdesk.mobile.common.input.ExcludedCharsInputFilter;
import com.melrinia.cashdesk.mobile.common.input.MaxLengthInputFilter;
import com.melrinia.cashdesk.mobile.common.input.SimpleTextWatcher;
import com.melrinia.cashdesk.mobile.common.text.PaymentSubjectTextProvider;
import com.melrinia.cashdesk.mobile.common.text.VatTextProvider;
import com.melrinia.cashdesk.mobile.models.EnumVat;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.DecimalUtils;
import com.melrinia.cashdesk.mobile.utils.InputFieldUtils;
import com.melrinia.cashdesk.mobile.utils.KeyboardUtils;
import com.melrinia.cashdesk.mobile.utils.MoneyFormatter;
import com.melrinia.cashdesk.mobile.utils.StringUtils;
import com.melrinia.cashdesk.mobile.utils.ViewClicks;
import com.melrinia.cashdesk.mobile.views.PermissionChecker;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;

/**
 * The type parameter makes the inherited listener a ReceiptItemListener, which saveReceiptItem
 * calls once an item is built.
 */
public class MsposCreateReceiptItemFragment extends
        BaseFragment<MsposCreateReceiptItemFragment.ReceiptItemListener> {

    /**
     * Bundle keys written in onSaveInstanceState and read back at the end of onViewCreated.
     */
    private static final String KEY_TEXT_INPUT_NAME = "textInputName";
    private static final String KEY_TEXT_INPUT_QUANTITY = "textInputQuantity";
    private static final String KEY_TEXT_ADAPTER_VAT = "adapterVat";

    private TextInputLayout nameInput;
    private TextInputLayout priceInput;
    private TextInputLayout resultPriceInput;
    private TextInputLayout quantityInput;
    private Button subButton;
    private Button addButton;
    private TextInputLayout vatInput;
    /**
     * Each selector is bound to its TextInputLayout in setupAdapters, and its getSelected value
     * becomes one field of the saved item.
     */
    private DateIntervalSelector<EnumVat> vatAdapter;
    private TextInputLayout calculationMethodInput;
    private DateIntervalSelector<CalculationMethodDto> calculationMethodAdapter;
    private TextInputLayout paymentSubjectInput;
    private DateIntervalSelector<PaymentSubjectDto> paymentSubjectAdapter;
    private Button doneButton;
    /**
     * A new item is created on every save attempt, even when validation fails, but it reaches the
     * listener only after both checks pass.
     */
    private ReceiptItemDto receiptItem;
    /**
     * Starts as PRICE because setupAdapters requests focus on the empty price field; the focus
     * handlers set it to null on blur, and updateResultPrice leaves the total alone only while it
     * equals TOTAL_SUM.
     */
    private CurrentFocus currentFocus = CurrentFocus.PRICE;

    private enum CurrentFocus {PRICE, TOTAL_SUM, QUANTITY}

    /**
     * The argument bundle is empty; the form starts from the defaults set in setupAdapters.
     */
    public static MsposCreateReceiptItemFragment newInstance() {
        final MsposCreateReceiptItemFragment fragment = new MsposCreateReceiptItemFragment();
        final Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override protected String getTitle() {
        return getResources().getString(R.string.create_receipt_item);
    }

    @Override public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // Lets the system decide keyboard visibility for this screen, replacing any state the
        // activity's window had set.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        // The shared dialog shell is inflated first, and the item form is then inflated into its
        // frame container, which it joins as a child.
        final View v = inflater.inflate(R.layout.dialog_fragment_layout, parent, false);
        inflater.inflate(R.layout.mspos_receipt_item_create, v.findViewById(R.id.frame));
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Dereferences nameInput, quantityInput and vatAdapter, so this relies on onViewCreated
        // having bound the views and built the selectors.
        outState.putString(KEY_TEXT_INPUT_NAME, nameInput.getEditText().getText().toString());
        outState.putString(KEY_TEXT_INPUT_QUANTITY, quantityInput.getEditText().getText().toString());
        // The VAT choice is kept by name so that EnumVat.findFromName can map it back when the
        // state is restored.
        outState.putString(KEY_TEXT_ADAPTER_VAT, vatAdapter.getSelected().getName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Swallow clicks on the root view
        addSubscription(ViewClicks.clicks(view).subscribe(ignored -> {
        }));
        // Order matters: the fields must be bound before setupAdapters and bindListeners read
        // them, and setupAdapters puts "1" into quantity before any text watcher is attached, so
        // that default does not trigger updateResultPrice.
        bindViews(view);
        setupAdapters();
        bindListeners();

        // Restore saved state
        if (savedInstanceState != null) {
            // Setting the quantity text here fires its text watcher, so the total is recomputed
            // from the restored quantity.
            nameInput.getEditText().setText(savedInstanceState.getString(KEY_TEXT_INPUT_NAME));
            quantityInput.getEditText().setText(savedInstanceState.getString(KEY_TEXT_INPUT_QUANTITY));
            vatAdapter.setSelected(
                    EnumVat.findFromName(savedInstanceState.getString(KEY_TEXT_ADAPTER_VAT)));
        }
    }

    private void bindViews(@NonNull View parent) {
        nameInput = parent.findViewById(R.id.text_input_name);
        priceInput = parent.findViewById(R.id.text_input_price);
        resultPriceInput = parent.findViewById(R.id.text_input_result_price);
        quantityInput = parent.findViewById(R.id.text_input_quantity);
        subButton = parent.findViewById(R.id.button_sub);
        addButton = parent.findViewById(R.id.button_add);
        vatInput = parent.findViewById(R.id.text_input_vat);
        calculationMethodInput = parent.findViewById(R.id.text_input_calculation_method);
        paymentSubjectInput = parent.findViewById(R.id.text_input_payment_subject);
        doneButton = parent.findViewById(R.id.button_done);
    }

    private void bindListeners() {
		// Keeps currentFocus in step with which numeric field the user is in.
		priceInput.getEditText().setOnFocusChangeListener((v, hasFocus) -> onPriceFocusChanged(v, hasFocus));
        quantityInput.getEditText().setOnFocusChangeListener((v, hasFocus) -> onQuantityFocusChanged(v, hasFocus));

		// Every edit of price or quantity recomputes the total.
		priceInput.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateResultPrice();
            }
        });
        quantityInput.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateResultPrice();
            }
        });

        // Returning false from onEditorAction lets the keyboard's default handling still run after
        // the Done click.
        quantityInput.getEditText().setOnEditorActionListener((v, i, keyEvent) -> onEditorAction(v, i, keyEvent));
        addSubscription(ViewClicks.clicks(subButton).subscribe(ignored -> onSubClicked(ignored)));
        addSubscription(ViewClicks.clicks(addButton).subscribe(ignored -> onAddClicked(ignored)));
        // Attached to the TextInputLayout wrapper rather than its EditText, so it reacts to focus
        // changes of the layout view itself.
        quantityInput.setOnFocusChangeListener((v, hasFocus) -> onKeyboardFocusChanged(v, hasFocus));
        addSubscription(ViewClicks.clicks(doneButton).subscribe(ignored -> onDoneClicked(ignored)));
        InputFieldUtils.attachValidator(priceInput);
        InputFieldUtils.attachValidator(quantityInput);
    }

    /**
     * Сохранить товарную позицию
     */
    private void saveReceiptItem() {
        receiptItem = new ReceiptItemDto();
        // The non-short-circuit | makes both checks run, so both fields can show their error at
        // once; the item is filled only when both calls return false.
        if (!(InputFieldUtils.validateNotEmpty(priceInput, getString(R.string.field_empty_error))
                | InputFieldUtils.validateNotEmpty(quantityInput,
                getString(R.string.field_empty_error)))) {
            receiptItem.setDescription(nameInput.getEditText().getText().toString());

            // Price goes through the same parseDecimal call with argument 2 that updateResultPrice
            // uses, so the saved price matches the one used for the shown total.
            receiptItem.setPrice(
                    DecimalUtils.parseDecimal(2,
                            priceInput.getEditText().getText().toString()));
            receiptItem.setQuantity(
                    DecimalUtils.parseQuantity(quantityInput.getEditText().getText().toString()));
            // VAT is stored as the selected rate's value, while calculation method and payment
            // subject are stored as the selected constants.
            receiptItem.setVatValue(vatAdapter.getSelected().getValue());
            receiptItem.setCalculationMethod(calculationMethodAdapter.getSelected());
            receiptItem.setPaymentSubject(paymentSubjectAdapter.getSelected());
            listener.onReceiptItemSaved(receiptItem);
        }
    }

    /**
     * Example: price "12.50" and quantity "3" yield the product of 12.50 and 3 from
     * DecimalUtils.multiply, which replaces the total text unless it already equals it. An empty
     * price clears the total. A quantity that fails isNumber leaves the total untouched. Neither
     * write happens while currentFocus is TOTAL_SUM.
     */
    private void updateResultPrice() {
        BigDecimal price = null;
        if (!StringUtils.isEmpty(priceInput.getEditText().getText().toString())) {
            price = DecimalUtils.parseDecimal(2,
                    priceInput.getEditText().getText().toString());
        }
        if (price != null) {
            if (StringUtils.isNumber(quantityInput.getEditText().getText().toString())) {
                BigDecimal finalPrice = DecimalUtils.multiply(price,
                        DecimalUtils.parseQuantity(quantityInput.getEditText().getText().toString()));
                BigDecimal totalPrice = StringUtils.isEmpty(resultPriceInput.getEditText().getText().toString())
                        ? BigDecimal.ZERO
                        : DecimalUtils.parseAmount(2, resultPriceInput.getEditText().getText().toString());
                // BigDecimal.equals also compares scale, so 37.5 and 37.50 count as different and
                // cause a rewrite; the rewrite does not loop back here because the total field has
                // no text watcher.
                if (!totalPrice.equals(finalPrice) &&
                		currentFocus != CurrentFocus.TOTAL_SUM) {
                    resultPriceInput.getEditText().setText(MoneyFormatter.format(finalPrice));
                }
            }
        } else if (currentFocus != CurrentFocus.TOTAL_SUM) {
            resultPriceInput.getEditText().setText("");
        }
    }
    
    /**
     * Blur sets null rather than keeping PRICE; null never equals TOTAL_SUM, so the total keeps
     * following price and quantity.
     */
    private void onPriceFocusChanged(View v, boolean hasFocus) {
    	if (hasFocus)
    	{
    		currentFocus = CurrentFocus.PRICE;
    	}
    	else
    	{
    		currentFocus = null;
    	}
	}

	/**
	 * Same focus tracking as for price, applied to the quantity field.
	 */
	private void onQuantityFocusChanged(View v, boolean hasFocus) {
    	if (hasFocus)
    		currentFocus = CurrentFocus.QUANTITY;
    	else
    		currentFocus = null;
        
	}
	
	/**
	 * Both flags are needed for the total field to take focus by touch as well as by key
	 * navigation.
	 */
	private void makeResultPriceFocusable()
	{
		resultPriceInput.getEditText().setFocusable(true);
		resultPriceInput.getEditText().setFocusableInTouchMode(true);
	}

	/**
	 * Only IME_ACTION_DONE is handled; it saves through the same path as the Done button.
	 */
	private boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_DONE) {
            doneButton.performClick();
        }
        return false;
    }

    private void onSubClicked(Object ignored) {
        // Lowers quantity by one through InputFieldUtils, then recomputes the total directly so it
        // stays in step even if no text-change event fires.
        InputFieldUtils.changeQuantity(quantityInput, false, BigDecimal.ONE.negate());
        updateResultPrice();
    }

    private void onAddClicked(Object ignored) {
        // Raises quantity by one and recomputes the total the same way.
        InputFieldUtils.changeQuantity(quantityInput, false, BigDecimal.ONE);
        updateResultPrice();
    }

    private void onKeyboardFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // On focus gain the keyboard is shown for the context; on loss it is hidden using the
            // view that lost focus.
            KeyboardUtils.showKeyboard(getContext());
        } else {
            KeyboardUtils.hideKeyboard(v);
        }
    }

    private void onDoneClicked(Object ignored) {
        saveReceiptItem();
    }

    /**
     * The defaults VAT_20, FULL_PAY and PRODUCT are set here, before onViewCreated restores state,
     * so a saved VAT choice wins.
     */
    private void setupAdapters() {
        vatAdapter = new DateIntervalSelector<>(EnumVat.values(), vatInput, new VatTextProvider());
        calculationMethodAdapter =
                new DateIntervalSelector<>(CalculationMethodDto.values(), calculationMethodInput,
                        CalculationMethodDto::getDescription);
        paymentSubjectAdapter =
                new DateIntervalSelector<>(PaymentSubjectDto.values(), paymentSubjectInput,
                        new PaymentSubjectTextProvider());

        vatAdapter.setSelected(EnumVat.VAT_20);
        calculationMethodAdapter.setSelected(CalculationMethodDto.FULL_PAY);
        paymentSubjectAdapter.setSelected(PaymentSubjectDto.PRODUCT);

        // On a fresh form the price is empty, so focus lands on it, which matches the PRICE start
        // value of currentFocus.
        if (priceInput.getEditText().getText().toString().length() == 0) {
            priceInput.getEditText().requestFocus();
            makeResultPriceFocusable();
        }

        quantityInput.getEditText().setText("1");
        // Input filters are installed after the default "1" and restrict later typing in the
        // quantity field.
        quantityInput.getEditText().setFilters(new InputFilter[] {
                new ExcludedCharsInputFilter(), new MaxLengthInputFilter(6)
        });
        doneButton.setText(R.string.save);
    }

    @Override
    protected void prepareMenu(Menu menu) {
        super.prepareMenu(menu);
        // The delete menu item is shown only to users who hold RECEIPTS_ITEM_REMOVE.
        menu.findItem(R.id.menu_item_delete).setVisible(
                PermissionChecker.hasPermission(Permission.RECEIPTS_ITEM_REMOVE));
    }

    @Override
    protected int getNavigationIcon() {
        return R.drawable.ic_close_black_24dp;
    }

    @Override
    public int getHomeIcon() {
        return R.drawable.ic_close_black_24dp;
    }

    /**
     * Интерфейс листенера сохранения товара.
     */
    public interface ReceiptItemListener {
        /**
         * Receives the item built in saveReceiptItem; called only when neither validation call
         * returned true.
         */
        void onReceiptItemSaved(ReceiptItemDto receiptItem);
    }
}
