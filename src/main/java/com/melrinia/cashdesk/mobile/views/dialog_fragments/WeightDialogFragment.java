/*
 * Shows a dialog for entering the quantity or weight and the price of a nomenclature item, either
 * for a new order line or to edit an existing one, and hands the result to an ItemSaveCallback.
 * Price, quantity and total fields are linked by text watchers and by a focus tracker, so that
 * editing one field recomputes another through updateTotals. For weighted items it can connect a
 * scale driver chosen from a stored preference. Scale readings are posted as Strings on the
 * default EventBus and applied to the quantity field on the main thread. onViewCreated binds the
 * views, fills in initial values, runs updateTotals once and only then attaches listeners, so the
 * prefilled values do not fire the watchers.
 */
package com.melrinia.cashdesk.mobile.views.dialog_fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrinia.cashdesk.client.bean.NomenclatureDto;
import com.melrinia.cashdesk.client.bean.OnlineOrderItemDto;
import com.melrinia.cashdesk.client.bean.UnitDto;
import com.melrinia.cashdesk.mobile.common.text.ExcludedCharsInputFilter;
import com.melrinia.cashdesk.mobile.common.text.MaxLengthInputFilter;
import com.melrinia.cashdesk.mobile.common.text.SimpleTextWatcher;
import com.melrinia.cashdesk.mobile.db.dao.NomenclatureDao;
import com.melrinia.cashdesk.mobile.db.dao.UnitDao;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.preference.StringPref;
import com.melrinia.cashdesk.mobile.preference.AppPreferences;
import com.melrinia.cashdesk.mobile.scales_driver.ScaleDevice;
import com.melrinia.cashdesk.mobile.scales_driver.ScaleDriverFactory;
import com.melrinia.cashdesk.mobile.scales_driver.ScaleListener;
import com.melrinia.cashdesk.mobile.scales_driver.ScalesType;
import com.melrinia.cashdesk.mobile.scales_driver.driver.ScaleDriver;
import com.melrinia.cashdesk.mobile.utils.AmountInputFilter;
import com.melrinia.cashdesk.mobile.utils.DecimalUtils;
import com.melrinia.cashdesk.mobile.utils.ErrorLogger;
import com.melrinia.cashdesk.mobile.utils.KeyboardUtils;
import com.melrinia.cashdesk.mobile.utils.MoneyFormatter;
import com.melrinia.cashdesk.mobile.utils.StringUtils;
import com.melrinia.cashdesk.mobile.utils.ViewClicks;
import com.melrinia.cashdesk.mobile.utils.json.JsonUtils;
import com.melrinia.cashdesk.mobile.views.ReceiptsActivity;
import com.melrinia.cashdesk.mobile.views.fragments.BaseFragment;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeightDialogFragment extends BaseFragment<WeightDialogFragment.ItemSaveCallback> {

    /**
     * Receives the confirmed values on save; price is null when a zero quantity is saved for an
     * existing order item, and orderItem is null when the dialog was opened for a new line.
     */
    public interface ItemSaveCallback {
        void onSave(BigDecimal quantity, BigDecimal price, OnlineOrderItemDto orderItem, NomenclatureDto dto);
    }

    /**
     * Loaded from NomenclatureDao in onViewCreated by the id stored in the arguments, so it is
     * null until the view is created; onWeightInput checks for that.
     */
    private NomenclatureDto nomenclature;
    /**
     * Decoded from the ORDER_ITEM JSON argument; it stays null when the dialog adds a new item,
     * and the save logic branches on that.
     */
    private OnlineOrderItemDto orderItem;

    private Button scaleButton, saveButton;
    private TextInputLayout priceLayout, quantityLayout, totalLayout;
    private ImageView addButton, subButton;
    private TextView nameText;

    /**
     * Created lazily by createScales the first time connectScales runs, and disconnected in
     * onDetach.
     */
    private ScaleDriver scales = null;
    /**
     * Records which of the three fields the user is typing in, so updateTotals knows which value
     * to derive; each field's focus listener resets it to null when focus leaves. It starts as
     * QUANTITY because the initial updateTotals call runs before any focus listener is attached.
     */
    private CurrentFocus currentFocus = CurrentFocus.QUANTITY;

    /**
     * Runs last in onViewCreated, after the fields are prefilled, so filling them in does not
     * trigger updateTotals through the watchers attached here.
     */
    private void bindListeners() {
        addDisposable(ViewClicks
            .clicks(scaleButton)
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    connectScales();
                }
            }));

        priceLayout.getEditText()
            .setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    currentFocus = CurrentFocus.PRICE;
                else
                    currentFocus = null;
            }
        });

        quantityLayout.getEditText()
            .setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    currentFocus = CurrentFocus.QUANTITY;
                else
                    currentFocus = null;
            }
        });

        // Any editor action on the quantity field, such as Done on the soft keyboard, acts as a
        // tap on Save; returning false leaves the default handling of the action in place.
        quantityLayout.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                saveButton.performClick();
                KeyboardUtils.hideKeyboard(getActivity());
                return false;
            }
        });

        priceLayout.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateTotals();
            }
        });
        quantityLayout.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateTotals();
            }
        });
        // Only weighted items track focus and edits on the total field, so only for them can
        // typing a total recompute the quantity.
        if (isWeighted()) {
            totalLayout.getEditText()
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus)
                        currentFocus = CurrentFocus.TOTAL_SUM;
                    else
                        currentFocus = null;
                }
            });
            totalLayout.getEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    updateTotals();
                }
            });
        }
        // The minus button lowers the quantity by one, down to zero. An empty or unparsable field
        // is read as 1. Example: weighted 2.5 becomes 1.500, while 0.7 is not above one and
        // becomes the zero text; non-weighted 3 becomes 2.
        addDisposable(
            ViewClicks
                .clicks(subButton)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) {
                        try {
                            // Focusing the quantity field first sets currentFocus to QUANTITY, so
                            // the setText below makes updateTotals recompute the total from the
                            // new quantity.
                            quantityLayout.getEditText().requestFocus();
                            BigDecimal quantity = DecimalUtils.parseOrDefault(
                                    DecimalUtils.parseDecimal(quantityLayout.getEditText().getText().toString()),
                                    BigDecimal.ONE);

                            if (quantity.compareTo(BigDecimal.ONE) > 0) {
                                if (isWeighted())
                                    quantityLayout.getEditText().setText(
                                            String.valueOf(quantity.subtract(BigDecimal.ONE).setScale(3, BigDecimal.ROUND_HALF_UP))
                                    );
                                else quantityLayout.getEditText().setText(
                                        String.valueOf(quantity.subtract(BigDecimal.ONE).setScale(0, BigDecimal.ROUND_HALF_UP))
                                );
                            }
                            else
                                if (isWeighted())
                                    quantityLayout.getEditText().setText("0,000");
                                else quantityLayout.getEditText().setText("0");
                            // Moves the cursor to the end so the user can keep typing after the
                            // new value.
                            quantityLayout.getEditText().setSelection(quantityLayout.getEditText().length());
                        } catch (Exception e) {
                            ErrorLogger.logError(e);
                        }
                    }
                })
        );

        // This listener sits on the TextInputLayout, not on its EditText, and only shows or hides
        // the soft keyboard.
        quantityLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    KeyboardUtils.showKeyboard(getContext());
                else
                    KeyboardUtils.hideKeyboardFromView(v);
            }
        });


        priceLayout.getEditText().setFilters(
                new InputFilter[] { new AmountInputFilter(null, 2) }
        );

        quantityLayout.getEditText().setFilters(
                new InputFilter[] { new AmountInputFilter(null, 3) }
        );
        totalLayout.getEditText().setFilters(
                new InputFilter[] { new AmountInputFilter(null, 2) }
        );

        // The plus button adds one to the quantity, at scale 3 for weighted items and scale 0
        // otherwise. An empty field starts from zero, so the first tap gives one.
        addDisposable(
            ViewClicks
                .clicks(addButton)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) {
                        try {
                            quantityLayout.getEditText().requestFocus();
                            BigDecimal quantity = BigDecimal.ZERO.setScale(3, BigDecimal.ROUND_HALF_UP);

                            if (quantityLayout.getEditText().getText().toString().length() > 0)
                                quantity = DecimalUtils.toDecimal(quantityLayout.getEditText().getText().toString());

                            BigDecimal newQuant = isWeighted()
                                    ? DecimalUtils.increment(3, quantity, BigDecimal.ONE)
                                    : DecimalUtils.increment(0, quantity, BigDecimal.ONE);

                            quantityLayout.getEditText().setText(MoneyFormatter.formatWeight(newQuant));
                            quantityLayout.getEditText().setSelection(quantityLayout.getEditText().length());
                        } catch (Exception e) {
                            ErrorLogger.logError(e);
                        }
                    }
                })
        );

        // Save parses the quantity at the scale that matches the item kind. A zero quantity with
        // no order item sends no callback. In every branch the fragment manager's j() is called
        // afterwards.
        addDisposable(
            ViewClicks
                .clicks(saveButton)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) {
                        String quantity = quantityLayout.getEditText().getText().toString();

                        BigDecimal q;
                        if (isWeighted())
                            q = DecimalUtils.parseScaled(3, quantity);
                        else q = DecimalUtils.parseScaled(0, quantity);

                        // a zero quantity only matters when editing an existing order item
                        if (q.compareTo(BigDecimal.ZERO) == 0 && orderItem != null)
                            callback.onSave(q, null, orderItem, nomenclature);
                        else if (q.compareTo(BigDecimal.ZERO) != 0) {
                            // Price is read only for a non-zero quantity; the zero-quantity branch
                            // above passes null instead.
                            BigDecimal p = DecimalUtils.parseScaled(2, priceLayout.getEditText().getText().toString());
                            callback.onSave(q, p, orderItem, nomenclature);
                        }
                        getFragmentManager().j();
                    }
                })
        );
    }

    /**
     * Must run before any other setup in onViewCreated, because every later step uses these view
     * fields.
     */
    private void bindViews(View root) {
        nameText = root.findViewById(R.id.text_nomenclature_name);
        subButton = root.findViewById(R.id.button_sub);
        quantityLayout = root.findViewById(R.id.quantity);
        addButton = root.findViewById(R.id.button_add);
        totalLayout = root.findViewById(R.id.total_amount);
        priceLayout = root.findViewById(R.id.text_input_price);
        saveButton = root.findViewById(R.id.button_save);
        scaleButton = root.findViewById(R.id.button_scale);
    }

    @Override
    public int getCloseIcon() {
        return R.drawable.ic_close_white_24dp;
    }

    @Override
    protected String getTitle() {
        if (isWeighted())
            return getString(R.string.weight_input_title);
        else return getString(R.string.quantity_input_title);
    }

    /**
     * EventBus throws if the same subscriber is registered twice, so registration is skipped when
     * the fragment is attached again while still registered.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the shared dialog shell, then inflates the weight and quantity form into that
        // shell's frame container.
        View v = inflater.inflate(R.layout.dialog_fragment_layout, container, false);
        inflater.inflate(R.layout.dialog_fragment_weight_and_quantity, (ViewGroup) v.findViewById(R.id.frame));
        return v;
    }

    /**
     * Releases the scale connection, stops receiving weight events and tells the
     * ReceiptsActivity's current fragment, if there is one, that the dialog has closed. A failing
     * disconnect is logged and does not prevent the unregister.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        if (scales != null)
            try {
                scales.disconnect();
            } catch (Exception e) {
                ErrorLogger.logMessage(e.getMessage());
            }

        EventBus.getDefault().unregister(this);

        if (getActivity() instanceof ReceiptsActivity && ((ReceiptsActivity) getActivity()).getCurrentFragment() != null)
            ((ReceiptsActivity) getActivity())
                    .getCurrentFragment()
                    .onDialogClosed();
    }

    // Keeps price, quantity and total consistent depending on which field is being edited
    private void updateTotals() {
        // All three fields are parsed up front: price and total at scale 2, quantity at scale 3.
        final BigDecimal price = DecimalUtils.parseScaled(
                2,
                priceLayout.getEditText().getText().toString()
        );

        final BigDecimal quantity =  DecimalUtils.parseScaled(
                3,
                quantityLayout.getEditText().getText().toString()
        );

        final BigDecimal total = DecimalUtils.parseScaled(
                2,
                totalLayout.getEditText().getText().toString()
        );

        // When the user edits price or quantity, the total follows. An empty price or quantity
        // field, or a zero quantity, clears the total. A zero price with a non-zero quantity sets
        // the total to "0". Otherwise the total becomes price times quantity, for example 12.50
        // and 2 give 25.00.
        if (currentFocus == CurrentFocus.PRICE || currentFocus == CurrentFocus.QUANTITY) {
            if (priceLayout.getEditText().getText().toString().length() != 0 &&
                    quantityLayout.getEditText().getText().toString().length() != 0 &&
                    !DecimalUtils.parseScaled(3, quantityLayout.getEditText().getText().toString()).equals(BigDecimal.ZERO)) {
                if (!quantity.equals(BigDecimal.ZERO) && !price.equals(BigDecimal.ZERO)) {
                    final BigDecimal totalMoney = DecimalUtils.parseScaled( 2,
                            totalLayout.getEditText().getText().toString()
                    );

                    final BigDecimal mult = DecimalUtils.multiply(price, quantity);
                    // The total is rewritten only when it differs after rounding to two places.
                    // Without this check, the watcher on the total field would call updateTotals
                    // again on every write.
                    if (totalMoney.compareTo(mult.setScale(2, BigDecimal.ROUND_HALF_UP)) != 0)
                        totalLayout.getEditText().setText(MoneyFormatter.formatMoney(mult));
                } else
                    if (!totalLayout.getEditText().getText().toString().equals("0"))
                        totalLayout.getEditText().setText("0");
            } else if (!StringUtils.isBlank(totalLayout.getEditText().getText()))
                    totalLayout.getEditText().setText("");
        }
        else if (currentFocus == CurrentFocus.TOTAL_SUM) {
            // When the user types a total, the quantity is derived by dividing it by the price at
            // scale 3. A zero price leaves the quantity untouched, and a zero total sets it to
            // zero. It is rewritten only when the value changes, which again stops the watchers
            // from looping.
            if (price.compareTo(BigDecimal.ZERO) != 0) {
                final BigDecimal newQuantity = total.equals(BigDecimal.ZERO)
                        ? BigDecimal.ZERO
                        :  DecimalUtils.divide(3, total, price);
                if (newQuantity.compareTo(quantity) != 0)
                    quantityLayout.getEditText().setText(MoneyFormatter.formatWeight(newQuantity));

            }
        }
        // Save is hidden while the total field is empty and shown for any other content.
        if (totalLayout.getEditText().getText().toString().length() == 0 &&
            !totalLayout.getEditText().getText().toString().equals("0"))
            saveButton.setVisibility(View.GONE);
        else saveButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);

        // Weighted items try to connect the scale right away, before the tap on the scale button.
        if (isWeighted())
            connectScales();

        nomenclature = new NomenclatureDao().getById(getArguments().getString("NOMENCLATURE"));

        final String oi = getArguments().getString("ORDER_ITEM");
        if (oi != null)
            orderItem = JsonUtils.fromJson(oi, OnlineOrderItemDto.class);

        // New entries start at a quantity of one; an existing order item overwrites this further
        // down.
        quantityLayout.getEditText().setText("1");
        // Items with a mark type have their quantity locked, so the field and both step buttons
        // are disabled.
        if (nomenclature.hasMarkType()) {
            quantityLayout.setEnabled(false);
            addButton.setEnabled(false);
            subButton.setEnabled(false);
        }

        nameText.setText(nomenclature.getName());
        // This focus request happens before the focus listeners exist, so currentFocus keeps its
        // initial QUANTITY value.
        quantityLayout.requestFocus();

        // Weighted items allow a quantity of up to six integer digits and three decimals, and they
        // make the total field editable so a sum can be entered. Other items get count hints and a
        // length-limited quantity filter.
        if (nomenclature.getWeighted()) {
            quantityLayout
                .getEditText()
                .setFilters(
                new InputFilter[] { new AmountInputFilter(6, 3) }
            );

            totalLayout.getEditText().setFocusable(true);
            totalLayout.getEditText().setFocusableInTouchMode(true);
        }
        else {
            priceLayout.setHint(getString(R.string.price_quantity_item));
            quantityLayout.setHint(getString(R.string.quantity_input_title));

            quantityLayout.getEditText().setFilters(
                    new InputFilter[] {
                            new ExcludedCharsInputFilter(),
                            new MaxLengthInputFilter(6)
                    }
            );
        }
        // The price hint names the item's unit when the unit code is found in UnitDao. It uses the
        // national code first, then the international code, then the unit name, lowercased after
        // the price_weight_for text. Without a known unit, a generic weight or piece hint is used.
        if (!StringUtils.isBlank(nomenclature.getUnitCode()) &&
            new UnitDao().exists(String.valueOf(nomenclature.getUnitCode()))) {
            UnitDto unitDto = new UnitDao().getByCode(String.valueOf(nomenclature.getUnitCode()));
            String unit;

            if (!StringUtils.isBlank(unitDto.getCodeNationalUnit()))
                unit = unitDto.getCodeNationalUnit();
            else if (!StringUtils.isBlank(unitDto.getCodeInternationalUnit()))
                unit = unitDto.getCodeInternationalUnit();
            else unit = unitDto.getName();

            if (!StringUtils.isBlank(unit))
                priceLayout.setHint(String.format("%s %s.", getString(R.string.price_weight_for), unit.toLowerCase()));
        }
        else {
            if (isWeighted())
                priceLayout.setHint(getString(R.string.price_weight_item));
            else priceLayout.setHint(getString(R.string.price_quantity_item));
        }
        orderItem = JsonUtils.fromJson(getArguments().getString("ORDER_ITEM"), OnlineOrderItemDto.class);
        // Editing an existing line prefills the quantity (as weight or count), its total and its
        // discounted price. A new line takes its price from the nomenclature in initPrice.
        if (orderItem != null) {
            if (isWeighted()) {
                quantityLayout.getEditText().setText(MoneyFormatter.formatWeight(orderItem.getQuantity()));
            }
            else quantityLayout.getEditText().setText(MoneyFormatter.formatCount(orderItem.getQuantity()));

            quantityLayout.getEditText().setSelection(quantityLayout.getEditText().getText().length());
            BigDecimal total = orderItem.calculateTotal();
            totalLayout
                    .getEditText()
                    .setText(MoneyFormatter.formatMoney(total));
            priceLayout
                    .getEditText()
                    .setText(MoneyFormatter.formatMoney(orderItem.calculateDiscountedPrice()));
        }
        else
            initPrice();

        // Computes the initial total from the prefilled price and quantity, and sets the Save
        // visibility before the listeners are attached.
        updateTotals();
        bindListeners();
        // Shows the keyboard after a 50 ms delay on a Handler created on this thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(getContext());
            }
        }, 50);
    }

    /**
     * Receives every String event posted to the default bus while this fragment is registered,
     * including the readings that the scale listener posts. It delivers them on the main thread,
     * so the EditText can be updated directly. The reading is applied only when the loaded
     * nomenclature is weighted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeightInput(String weight) {
        if (nomenclature != null && nomenclature.getWeighted() != null && nomenclature.getWeighted()) {
            quantityLayout.getEditText().setText(String.valueOf(weight));
            quantityLayout.getEditText().setSelection(quantityLayout.getEditText().length());
        }
    }

    /**
     * Shows the scale button and connects only when the driver reports that it is available for
     * this activity; otherwise the button is hidden. The listener forwards each reading through
     * EventBus instead of touching views from the driver callback. Any exception is logged and the
     * UI is left as it was.
     */
    private void connectScales() {
        if (scales == null)
            createScales();
        try {
            if (scales.isAvailable(getActivity())) {
                scaleButton.setVisibility(View.VISIBLE);
                scales.connect(getActivity());
                scales.setListener(new ScaleListener() {
                    @Override
                    public void onWeight(double weight) {
                        EventBus.getDefault().post(String.valueOf(weight));
                    }
                });
            }
            else
                scaleButton.setVisibility(View.GONE);
        } catch (Exception e) {
            ErrorLogger.logMessage(e.getLocalizedMessage());
        }

    }

    /**
     * Save starts hidden until updateTotals shows it. A positive selling price is filled in. If
     * the price is missing or not positive, the price field is made focusable and takes focus so
     * the user types a price.
     */
    private void initPrice() {
        saveButton.setVisibility(View.GONE);
        if (nomenclature.getSellingPrice() != null &&
                nomenclature.getSellingPrice().compareTo(BigDecimal.ZERO) > 0)
            priceLayout
                    .getEditText()
                    .setText(MoneyFormatter.formatMoney(nomenclature.getSellingPrice()));
        else {
            priceLayout.getEditText().setFocusable(true);
            priceLayout.getEditText().setFocusableInTouchMode(true);
            priceLayout.getEditText().requestFocus();
        }
    }

    private void createScales() {
        String scalesDevice = AppPreferences
                .getString(StringPref.SCALES_DEVICE);

        // stored as "<scales type>::<device>"
        if (!StringUtils.isBlank(scalesDevice)) {
            // A value that does not split into exactly two parts leaves scales unset. Enum valueOf
            // throws IllegalArgumentException for an unknown type name.
            String[] d = scalesDevice.split("::");
            if (d.length != 2)
                return;

            scales = ScaleDriverFactory.create(
                    new ScaleDevice(
                            ScalesType.valueOf( d[0]),
                            d[1]
                    )
            );
        }
    }

    /**
     * Reads the flag stored by newInstance, falling back to false when it is absent.
     */
    private boolean isWeighted() {
        return getArguments().getBoolean("IS_WEIGHTED", false);
    }

    /**
     * Only the nomenclature id, the order item as JSON and the weighted flag travel in the
     * arguments. The nomenclature itself is reloaded from the database in onViewCreated.
     */
    public static WeightDialogFragment newInstance(NomenclatureDto nomenclature, OnlineOrderItemDto orderItem) {
        Bundle args = new Bundle();
        args.putString("NOMENCLATURE", String.valueOf(nomenclature.getId()));

        if (orderItem != null)
            args.putString("ORDER_ITEM", JsonUtils.toJson(orderItem));

        args.putBoolean("IS_WEIGHTED", nomenclature.getWeighted());

        WeightDialogFragment wf = new WeightDialogFragment();
        wf.setArguments(args);
        return wf;
    }

    /**
     * PRICE and QUANTITY drive the total; TOTAL_SUM drives the quantity.
     */
    private enum CurrentFocus { PRICE, TOTAL_SUM, QUANTITY }
}
