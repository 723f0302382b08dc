/*
 * Shows a form for adding a new order item or editing an existing one, covering name, price,
 * quantity, discount, total, VAT, payment subject and mark type, and reports the result through
 * EditOrderItemListener. An existing item arrives as JSON in the fragment arguments and is read
 * back in onCreate; it then sets the title, the menu and the initial field values. onViewCreated
 * runs bindViews, initFields and bindListeners in that order, then restores saved text and
 * selections. syncTotalAndQuantity keeps price, discount, quantity and total consistent; the text
 * watchers call it, and it reads the shared currentFocus field so it does not overwrite the field
 * being typed in. The done button builds the item with buildOrderItem and passes it to saveItem
 * only when the required fields are filled.
 */
package com.melrinia.cashdesk.mobile.views.dialog_fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrinia.cashdesk.client.bean.MarkTypeDto;
import com.melrinia.cashdesk.client.bean.NomenclatureDto;
import com.melrinia.cashdesk.client.bean.OnlineOrderItemDto;
import com.melrinia.cashdesk.client.bean.PaymentSubjectDto;
import com.melrinia.cashdesk.client.bean.UnitDto;
import com.melrinia.cashdesk.mobile.animation.ExpandableViews;
import com.melrinia.cashdesk.mobile.common.DateIntervalSelector;
import com.melrinia.cashdesk.mobile.common.formatter.MarkTypeFormatter;
import com.melrinia.cashdesk.mobile.common.formatter.PaymentSubjectFormatter;
import com.melrinia.cashdesk.mobile.common.formatter.VatFormatter;
import com.melrinia.cashdesk.mobile.common.text.ExcludedCharsInputFilter;
import com.melrinia.cashdesk.mobile.common.text.MaxLengthInputFilter;
import com.melrinia.cashdesk.mobile.common.text.SimpleTextWatcher;
import com.melrinia.cashdesk.mobile.db.dao.NomenclatureDao;
import com.melrinia.cashdesk.mobile.db.dao.UnitDao;
import com.melrinia.cashdesk.mobile.models.EnumVat;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.AmountInputFilter;
import com.melrinia.cashdesk.mobile.utils.DecimalUtils;
import com.melrinia.cashdesk.mobile.utils.ErrorLogger;
import com.melrinia.cashdesk.mobile.utils.InputFieldUtils;
import com.melrinia.cashdesk.mobile.utils.KeyboardUtils;
import com.melrinia.cashdesk.mobile.utils.MoneyFormatter;
import com.melrinia.cashdesk.mobile.utils.StringUtils;
import com.melrinia.cashdesk.mobile.utils.ViewClicks;
import com.melrinia.cashdesk.mobile.utils.json.JsonUtils;
import com.melrinia.cashdesk.mobile.views.fragments.BaseFragment;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Fragment typed on EditOrderItemListener; the inherited listener field receives the save, copy,
 * delete and close calls made here.
 */
public class EditOrderItemDialogFragment
        extends BaseFragment<EditOrderItemDialogFragment.EditOrderItemListener> {
    private View expandableLayout;
    private ImageSwitcher imageSwitcher;
    private View expandableContent;
    private TextInputLayout nameInput;
    private TextInputLayout priceInput;
    private TextInputLayout resultPriceInput;
    private TextInputLayout quantityInput;
    private TextInputLayout vatInput;
    /**
     * Created in initFields rather than bindViews, so it is null until initFields has run;
     * buildOrderItem and onSaveInstanceState both read it.
     */
    private DateIntervalSelector<EnumVat> vatSelector;
    private TextInputLayout paymentSubjectInput;
    private DateIntervalSelector<PaymentSubjectDto> paymentSubjectSelector;
    private TextInputLayout markTypeInput;
    private DateIntervalSelector<MarkTypeDto> markTypeSelector;
    private TextInputLayout agentSignInput;
    private TextInputLayout agentInput;
    private TextInputLayout discountInput;
    private ImageView addButton;
    private ImageView subButton;
    private Button doneButton;
    /**
     * Looked up in initFields from the item's nomenclature id. It stays null for a new item or
     * when the lookup finds nothing. The quantity steppers and initFields treat null like a
     * weighted good.
     */
    private NomenclatureDto nomenclature;

    /**
     * Object rebuilt from the argument JSON in onCreate; null means the form adds a new item. When
     * it is set, buildOrderItem fills this same object in place.
     */
    private OnlineOrderItemDto orderItem;
    /**
     * Position reported back to the listener; left null for a new item.
     */
    private Integer orderItemIndex;
    /**
     * Set by enableResultPriceEditing during initFields and read in bindListeners, which attaches
     * the total field's focus and text listeners only when it is true.
     */
    private boolean resultPriceEditable;
    /**
     * Records which of price, total or quantity has focus, or null when none does;
     * syncTotalAndQuantity leaves the focused field's text alone.
     */
    private CurrentFocus currentFocus = CurrentFocus.PRICE;

    private static enum CurrentFocus {
        PRICE,
        TOTAL_SUM,
        QUANTITY
    }

    /**
     * Wires the expander, the price/quantity/total/discount recalculation, the quantity steppers
     * and the done button, and registers the Rx subscriptions with addDisposable. It must run
     * after initFields so the texts set there do not fire these watchers and resultPriceEditable
     * is already known.
     */
    private void bindListeners() {
        final Animation animationDown =
                AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_center_down);
        final Animation animationUp = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_center_up);

        addDisposable(ViewClicks.clicks(expandableLayout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull final Object o) {
                        // The in-animation alternates. The first click finds none set and picks
                        // down, the next finds down and picks up, and so on.
                        if (imageSwitcher.getInAnimation() != null
                                && !imageSwitcher.getInAnimation().equals(animationUp)) {
                            imageSwitcher.setInAnimation(animationUp);
                        } else {
                            imageSwitcher.setInAnimation(animationDown);
                        }
                        imageSwitcher.showNext();
                        // The content's visibility, not the arrow state, decides whether to expand
                        // or collapse.
                        if (expandableContent.getVisibility() == View.GONE) {
                            ExpandableViews.expand(expandableContent, getActivity());
                        } else {
                            ExpandableViews.collapse(expandableContent, getActivity());
                        }
                    }
                }));

        // Each focus listener records its field on gain and resets to null on loss, so no field is
        // protected until another one gains focus.
        priceInput.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    currentFocus = CurrentFocus.PRICE;
                } else {
                    currentFocus = null;
                }
            }
        });

        quantityInput.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    currentFocus = CurrentFocus.QUANTITY;
                } else {
                    currentFocus = null;
                }
            }
        });

        // Typing in price or quantity recomputes the total from them.
        priceInput.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                syncTotalAndQuantity(false);
            }
        });

        quantityInput.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                syncTotalAndQuantity(false);
            }
        });

        // The total gets listeners only when it was made focusable; edits to it then recompute the
        // quantity through syncTotalAndQuantity(true) instead.
        if (resultPriceEditable) {
            resultPriceInput.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        currentFocus = CurrentFocus.TOTAL_SUM;
                    } else {
                        currentFocus = null;
                    }
                }
            });
            resultPriceInput.getEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(final Editable s) {
                    syncTotalAndQuantity(true);
                }
            });
        }

        // Done on the keyboard acts as the done button; returning false lets the editor continue
        // its default handling.
        quantityInput.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    doneButton.performClick();
                }
                return false;
            }
        });

        addDisposable(ViewClicks.clicks(subButton)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull final Object o) {
                        try {
                            // Steps the quantity down by one, passing scale 0 for a non-weighted
                            // good and 3 otherwise, and clamps at zero. For text "1" on a piece
                            // good the difference is 0, which is not above zero, so "0" is
                            // written.
                            final BigDecimal quantity = DecimalUtils.
                                    parseQuantity(quantityInput.getEditText().getText().toString());
                            BigDecimal ressult;
                            if (nomenclature != null && !nomenclature.getWeighted()) {
                                ressult = DecimalUtils.subtractScaled(0, quantity, BigDecimal.ONE);
                            } else {
                                ressult = DecimalUtils.subtractScaled(3, quantity, BigDecimal.ONE);
                            }
                            if (ressult.compareTo(BigDecimal.ZERO) > 0) {
                                quantityInput.getEditText().setText(MoneyFormatter.formatQuantity(ressult));
                            } else {
                                if (nomenclature != null && !nomenclature.getWeighted()) {
                                    quantityInput.getEditText().setText("0");
                                } else {
                                    quantityInput.getEditText().setText("0,000");
                                }
                            }
                            // Keeps the cursor at the end of the rewritten text.
                            quantityInput.getEditText().setSelection(quantityInput.getEditText().length());
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                        // Runs even when the step failed and was only logged, so the total matches
                        // whatever quantity text remains.
                        syncTotalAndQuantity(false);
                    }
                }));

        addDisposable(ViewClicks.clicks(addButton)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull final Object o) {
                        try {
                            // An empty quantity field counts as zero, so the first press yields
                            // one.
                            BigDecimal quantity = BigDecimal.ZERO.setScale(3, BigDecimal.ROUND_HALF_UP);
                            if (quantityInput.getEditText().getText().toString().length() > 0) {
                                quantity = DecimalUtils.
                                        parseQuantity(quantityInput.getEditText().getText().toString());
                            }

                            BigDecimal result;
                            if (null != nomenclature && !nomenclature.getWeighted()) {
                                result = DecimalUtils.addScaled(0, quantity, BigDecimal.ONE);
                            } else {
                                result = DecimalUtils.addScaled(3, quantity, BigDecimal.ONE);
                            }
                            quantityInput.getEditText().setText(MoneyFormatter.formatQuantity(result));
                            quantityInput.getEditText().setSelection(quantityInput.getEditText().length());
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                        syncTotalAndQuantity(false);
                    }
                }));

        // Listens on the layout rather than its edit text, and shows or hides the soft keyboard as
        // its focus changes.
        quantityInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KeyboardUtils.showKeyboard(getContext());
                } else {
                    KeyboardUtils.hideKeyboard(v);
                }
            }
        });

        addDisposable(ViewClicks.clicks(doneButton)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull final Object o) {
                        // buildOrderItem returns null after marking empty fields, and in that case
                        // nothing is saved.
                        final OnlineOrderItemDto orderItem = buildOrderItem();
                        if (orderItem != null) {
                            listener.saveItem(orderItem, orderItemIndex);
                        }
                    }
                }));

        // Pairs with the empty-field errors that buildOrderItem sets on these two fields.
        InputFieldUtils.clearErrorOnEdit(priceInput);
        InputFieldUtils.clearErrorOnEdit(quantityInput);

        // The discount uses onTextChanged rather than afterTextChanged, but it too recomputes the
        // total.
        discountInput.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                syncTotalAndQuantity(false);
            }
        });
    }

    /**
     * Looks up every view and builds the payment subject and mark type selectors over all enum
     * values. Payment subject starts at PRODUCT, while the mark type is chosen later in
     * initFields.
     */
    private void bindViews(final View view) {
        expandableLayout = view.findViewById(R.id.layout_expandable);
        imageSwitcher = (ImageSwitcher) view.findViewById(R.id.image_switcher);
        expandableContent = view.findViewById(R.id.layout_expandable_content);
        nameInput = (TextInputLayout) view.findViewById(R.id.text_input_name);
        priceInput = (TextInputLayout) view.findViewById(R.id.text_input_price);
        resultPriceInput = (TextInputLayout) view.findViewById(R.id.text_input_result_price);
        quantityInput = (TextInputLayout) view.findViewById(R.id.text_input_quantity);
        agentSignInput = (TextInputLayout) view.findViewById(R.id.text_input_agent_sign);
        agentInput = (TextInputLayout) view.findViewById(R.id.text_input_agent);
        subButton = (ImageView) view.findViewById(R.id.button_sub);
        addButton = (ImageView) view.findViewById(R.id.button_add);
        vatInput = (TextInputLayout) view.findViewById(R.id.text_input_vat);
        vatInput.setFocusable(false);
        discountInput = (TextInputLayout) view.findViewById(R.id.text_input_or_increase_value);
        paymentSubjectInput = (TextInputLayout) view.findViewById(R.id.text_input_payment_subject);
        paymentSubjectSelector = new DateIntervalSelector<>(
                Arrays.asList(PaymentSubjectDto.values()),
                paymentSubjectInput,
                new PaymentSubjectFormatter());
        paymentSubjectSelector.setSelected(PaymentSubjectDto.PRODUCT);
        markTypeInput = (TextInputLayout) view.findViewById(R.id.text_input_mark_type);
        markTypeSelector = new DateIntervalSelector<>(
                Arrays.asList(MarkTypeDto.values()),
                markTypeInput,
                new MarkTypeFormatter());
        doneButton = (Button) view.findViewById(R.id.button_done);
    }

    /**
     * Validates the required fields and copies the form into an item, or returns null when any of
     * them is empty.
     */
    private OnlineOrderItemDto buildOrderItem() {
        // Reuses the existing item so that fields the form never sets, such as the nomenclature id
        // and contractor data, carry over; a new item starts empty.
        OnlineOrderItemDto orderItem = this.orderItem;
        if (orderItem == null) {
            orderItem = new OnlineOrderItemDto();
        }

        boolean hasErrors = false;
        // The checks use |= rather than ||, so every showErrorIfEmpty call runs and all empty
        // fields show their error together.
        hasErrors |= InputFieldUtils.showErrorIfEmpty(priceInput, getString(R.string.field_empty_error));
        hasErrors |= InputFieldUtils.showErrorIfEmpty(nameInput, getString(R.string.field_empty_error));
        hasErrors |= InputFieldUtils.showErrorIfEmpty(quantityInput, getString(R.string.field_empty_error));
        hasErrors |= InputFieldUtils.showErrorIfEmpty(vatInput, getString(R.string.field_empty_error));

        if (hasErrors) {
            return null;
        }

        orderItem.setDescription(nameInput.getEditText().getText().toString());
        // Price is parsed at two decimals and quantity with parseQuantity, the same parsers that
        // syncTotalAndQuantity uses.
        orderItem.setPrice(DecimalUtils.parseScaled(2, priceInput.getEditText().getText().toString()));
        orderItem.setQuantity(DecimalUtils.parseQuantity(quantityInput.getEditText().getText().toString()));
        orderItem.setVatValue(vatSelector.getSelected().getValue());
        orderItem.setMarkType(markTypeSelector.getSelected());

        // A blank discount is stored as zero, not null.
        if (discountInput.getEditText() != null
                && !StringUtils.isBlank(discountInput.getEditText().getText().toString())) {
            orderItem.setDiscount(DecimalUtils.parseScaled(2, discountInput.getEditText().getText().toString()));
        } else {
            orderItem.setDiscount(BigDecimal.ZERO);
        }

        orderItem.setPaymentSubject(paymentSubjectSelector.getSelected());

        return orderItem;
    }

    /**
     * Treats the discount text as a percentage of the price: price 100 with discount 10 gives 100
     * × 0.10 = 10 off, leaving 90. A blank discount returns the price unchanged, and a blank price
     * returns null whatever the discount is.
     */
    private BigDecimal calculatePriceWithDiscount() {
        BigDecimal price = null;
        BigDecimal discount = null;
        if (!StringUtils.isBlank(priceInput.getEditText().getText().toString())) {
            price = DecimalUtils.parse(priceInput.getEditText().getText().toString());
        }
        if (!StringUtils.isBlank(discountInput.getEditText().getText().toString())) {
            discount = DecimalUtils.parse(discountInput.getEditText().getText().toString());
        }

        if (price != null && discount != null) {
            final BigDecimal discountAmount = DecimalUtils.multiply(price, DecimalUtils.movePointLeft(discount, 2));
            return DecimalUtils.subtract(price, discountAmount);
        }
        return price;
    }

    /**
     * Keeps total equal to effective price × quantity. With fromResultPrice false it rewrites the
     * total from price and quantity; with true it rewrites the quantity as total ÷ price at three
     * decimals. The effective price is the discounted price when a discount is typed, otherwise
     * the price at two decimals.
     */
    private void syncTotalAndQuantity(boolean fromResultPrice) {
        BigDecimal price = null;
        if (!StringUtils.isBlank(discountInput.getEditText().getText().toString())) {
            price = calculatePriceWithDiscount();
        } else {
            if (!StringUtils.isBlank(priceInput.getEditText().getText().toString())) {
                price = DecimalUtils.parseScaled(2, priceInput.getEditText().getText().toString());
            }
        }

        if (price != null) {
            // Example: price 90 and quantity 2 give 180, which is written to the total unless it
            // already reads that or is being typed in.
            if (!fromResultPrice && StringUtils.isNotBlank(quantityInput.getEditText().getText().toString())) {
                final BigDecimal quantity = DecimalUtils.
                        parseQuantity(quantityInput.getEditText().getText().toString());
                final BigDecimal total = DecimalUtils.multiply(price, quantity);
                final BigDecimal resultPrice;
                if (StringUtils.isBlank(resultPriceInput.getEditText().getText().toString())) {
                    resultPrice = BigDecimal.ZERO;
                } else {
                    resultPrice = DecimalUtils.parseRounded(2, resultPriceInput.getEditText().getText().toString());
                }
                // Skipping equal values and a focused total matters because writing the total
                // fires its own watcher, which calls back with true and could rewrite the quantity
                // while the user types.
                if (!resultPrice.equals(total) && currentFocus != CurrentFocus.TOTAL_SUM) {
                    resultPriceInput.getEditText().setText(MoneyFormatter.formatAmount(total));
                }
            } else if (fromResultPrice) {
                final BigDecimal quantity;
                if (price.compareTo(BigDecimal.ZERO) == 0) {
                    quantity = BigDecimal.ZERO;
                } else {
                    final BigDecimal resultPrice = DecimalUtils.parse(resultPriceInput.getEditText().getText().toString());
                    quantity = DecimalUtils.divide(3, resultPrice, price);
                }
                final BigDecimal editQuantity = DecimalUtils.parseQuantity(quantityInput.getEditText().getText().toString());
                // A null quotient clears the quantity text; otherwise the quantity is rewritten
                // only when it differs and is not the focused field.
                if (quantity == null && editQuantity != null && currentFocus != CurrentFocus.QUANTITY) {
                    quantityInput.getEditText().setText("");
                } else if (quantity != null && !quantity.equals(editQuantity) && currentFocus != CurrentFocus.QUANTITY) {
                    quantityInput.getEditText().setText(MoneyFormatter.formatQuantity(quantity));
                }
            }
        } else {
            // With no usable price the total is cleared unless it is being typed in; when the call
            // came from the total itself, nothing changes.
            if (!fromResultPrice) {
                if (currentFocus != CurrentFocus.TOTAL_SUM) {
                    resultPriceInput.getEditText().setText("");
                }
            }
        }
    }

    /**
     * Makes the total field reachable by focus and touch and records that, so bindListeners
     * attaches its listeners.
     */
    private void enableResultPriceEditing() {
        resultPriceInput.getEditText().setFocusable(true);
        resultPriceInput.getEditText().setFocusableInTouchMode(true);
        resultPriceEditable = true;
    }

    /**
     * Sets the form up from orderItem and its nomenclature before any listener exists, then
     * computes the total once at the end because no watcher has fired yet.
     */
    private void initFields() {
        vatSelector = new DateIntervalSelector<>(
                EnumVat.values(),
                vatInput,
                new VatFormatter());

        // Fresh views have an empty price, so price gets focus; for an existing item it is focused
        // again below once its text is filled.
        if (priceInput.getEditText().getText().toString().length() == 0) {
            priceInput.getEditText().requestFocus();
        }

        priceInput.getEditText().setFilters(new InputFilter[]{new AmountInputFilter(7, 2)});

        // The total is made editable for a new item, an item without a nomenclature id, or a
        // weighted nomenclature. It is not made editable for piece goods, or when the id is set
        // but no nomenclature is found.
        if (orderItem != null) {
            if (orderItem.getNomenclatureId() != null) {
                final NomenclatureDao nomenclatureDao = new NomenclatureDao();
                nomenclature = nomenclatureDao.findById(String.valueOf(orderItem.getNomenclatureId()));
                if (nomenclature != null) {
                    if (!nomenclature.getWeighted()) {
                        priceInput.setHint(getString(R.string.price_quantity_item));
                    } else {
                        enableResultPriceEditing();
                        // Weighted goods label price and quantity with the unit found through the
                        // nomenclature's unit code.
                        if (nomenclature.getUnitCode() != null) {
                            final UnitDao unitDao = new UnitDao();
                            final UnitDto unitDto = unitDao.findById(String.valueOf(nomenclature.getUnitCode()));
                            priceInput.setHint(getString(R.string.price_weight_for) + " " + unitDto.getCodeNationalUnit());
                            quantityInput.setHint(unitDto.getName());
                        }
                    }
                }
            } else {
                enableResultPriceEditing();
            }
        } else {
            enableResultPriceEditing();
        }

        // A null nomenclature or a weighted good starts at "1,000", takes three decimals and gets
        // a selectable mark type starting at UNKNOWN. Piece goods start at "1" and get a character
        // filter plus a six-character limit.
        if (nomenclature == null || nomenclature.getWeighted()) {
            quantityInput.getEditText().setText("1,000");
            quantityInput.getEditText().setFilters(new InputFilter[]{new AmountInputFilter(6, 3)});
            markTypeSelector.setSelected(MarkTypeDto.UNKNOWN);
            markTypeInput.setEnabled(true);
        } else {
            quantityInput.getEditText().setText("1");
            quantityInput.getEditText().setFilters(new InputFilter[]{
                    new ExcludedCharsInputFilter(), new MaxLengthInputFilter(6)
            });
        }

        // A new item gets the add label, VAT_20 as the default VAT, and hidden agent fields.
        if (orderItem == null) {
            doneButton.setText(R.string.add_to_order);
            vatSelector.setSelected(EnumVat.VAT_20);
            agentSignInput.setVisibility(View.GONE);
            agentInput.setVisibility(View.GONE);
            KeyboardUtils.showKeyboard(getActivity());
        } else {
            doneButton.setText(R.string.save);
            agentSignInput.setVisibility(View.GONE);
            agentInput.setVisibility(View.GONE);
            // Agent fields appear, read-only, only when the item carries a contractor activity
            // type.
            if (orderItem.getContractorActivityType() != null) {
                agentSignInput.setVisibility(View.VISIBLE);
                agentInput.setVisibility(View.VISIBLE);
                agentSignInput.setEnabled(false);
                agentInput.setEnabled(false);
                agentSignInput.getEditText().setText(orderItem.getContractorActivityType().getDescription());
                agentInput.getEditText().setText(orderItem.getContractorName());
            }

            paymentSubjectSelector.setSelected(orderItem.getPaymentSubject());
            vatSelector.setSelected(EnumVat.findFromValue(orderItem.getVatValue()));
            nameInput.getEditText().setText(orderItem.getDescription());
            if (nomenclature == null || nomenclature.getWeighted()) {
                quantityInput.getEditText().setText(MoneyFormatter.formatQuantity(orderItem.getQuantity()));
            } else {
                quantityInput.getEditText().setText(MoneyFormatter.formatQuantity(orderItem.getQuantity()));
            }
            // After the stored price is written, the cursor moves to its end so typing continues
            // after the existing amount.
            priceInput.getEditText().setText(MoneyFormatter.formatAmount(orderItem.getPrice()));
            if (orderItem != null) {
                priceInput.getEditText().setSelection(priceInput.getEditText().length());
                priceInput.getEditText().requestFocus();
                KeyboardUtils.showKeyboard(getActivity());
            }
            // The stored mark type is shown but locked, overriding the enabled state set above.
            markTypeSelector.setSelected(orderItem.getMarkType());
            markTypeInput.setEnabled(false);

            // A null or zero discount leaves the discount field blank, so buildOrderItem stores
            // zero again.
            final BigDecimal discount = orderItem.getDiscount();
            final boolean hasDiscount = discount != null && discount.compareTo(BigDecimal.ZERO) != 0;
            if (hasDiscount) {
                // The stored discount is shown with its sign. After saving, the discount is
                // always parsed back from this text.
                discountInput.getEditText().setText(MoneyFormatter.formatAmount(discount));
            }
        }

        // No focus listener is bound yet, so currentFocus still holds its initial PRICE and the
        // total gets written.
        syncTotalAndQuantity(false);
    }

    /**
     * Without arguments, orderItem and orderItemIndex stay null, so the form adds a new item.
     */
    public static EditOrderItemDialogFragment newInstance() {
        return new EditOrderItemDialogFragment();
    }

    /**
     * Stores the item as JSON and its position under the keys that onCreate reads back, so the
     * fragment edits an object rebuilt from that JSON.
     */
    public static EditOrderItemDialogFragment newInstanceForItem(
            final OnlineOrderItemDto orderItem,
            final Integer position) {
        final EditOrderItemDialogFragment fragment = new EditOrderItemDialogFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("ONLINE_ORDER_ITEM", JsonUtils.toJson(orderItem));
        arguments.putInt("ONLINE_ORDER_ITEM_INDEX", position);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Title and menu both depend on whether onCreate found an item in the arguments.
     */
    @Override
    protected String getTitle() {
        return getString(orderItem == null
                ? R.string.free_price : R.string.editing);
    }

    @Override
    protected int getMenuResId() {
        return orderItem == null
                ? super.getMenuResId() : R.menu.menu_receipt_item;
    }

    /**
     * Restores the item and its index only when the JSON string is present; otherwise both stay
     * null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            final String onlineOrderItem = arguments.getString("ONLINE_ORDER_ITEM");
            if (onlineOrderItem != null) {
                orderItem = JsonUtils.fromJson(onlineOrderItem, OnlineOrderItemDto.class);
                orderItemIndex = getArguments().getInt("ONLINE_ORDER_ITEM_INDEX");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog layout supplies a frame, and the item form layout is inflated and attached
        // inside it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        final View view = inflater.inflate(R.layout.dialog_fragment_layout, container, false);
        inflater.inflate(R.layout.include_order_item_edit, (ViewGroup) view.findViewById(R.id.frame));
        return view;
    }

    /**
     * Copy and delete come from R.menu.menu_receipt_item, which getMenuResId supplies only for an
     * existing item; both report orderItemIndex.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.menu_item_copy) {
            listener.copyItem(orderItemIndex);
            return true;
        }
        if (itemId == R.id.menu_item_delete) {
            listener.deleteItem(orderItemIndex);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the name, the quantity text, the VAT by name and the payment subject by code under the
     * keys that onViewCreated reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("textInputName", nameInput.getEditText().getText().toString());
        outState.putString("textInputQuantity", quantityInput.getEditText().getText().toString());
        outState.putString("adapterVat", vatSelector.getSelected().getName());
        outState.putInt("adapterPaymentSubjects", paymentSubjectSelector.getSelected().getCode());
    }

    /**
     * Views must be bound before initFields uses them, and listeners come after initFields so its
     * texts do not trigger them. Saved values are applied last, with listeners in place, so the
     * restored quantity recomputes the total.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Swallows clicks on the root view
        addDisposable(ViewClicks.clicks(view)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull final Object o) {
                    }
                }));

        bindViews(view);

        initFields();

        bindListeners();

        if (savedInstanceState != null) {
            nameInput.getEditText().setText(savedInstanceState.getString("textInputName"));
            quantityInput.getEditText().setText(savedInstanceState.getString("textInputQuantity"));
            vatSelector.setSelected(EnumVat.findFromName(savedInstanceState.getString("adapterVat")));
            paymentSubjectSelector.setSelected(PaymentSubjectDto.fromCode(savedInstanceState.getInt("adapterPaymentSubjects")));
        }
    }

    /**
     * Close requests go straight to the listener.
     */
    @Override
    protected void onCloseRequested() {
        listener.close();
    }

    @Override
    protected int getNavigationIconRes() {
        return R.drawable.ic_close_white_24dp;
    }

    @Override
    public int getCloseIconRes() {
        return R.drawable.ic_close_white_24dp;
    }

    /**
     * Callbacks to the host; position is orderItemIndex, which is null when saving a new item.
     */
    public static interface EditOrderItemListener {

        void copyItem(Integer position);

        void saveItem(OnlineOrderItemDto item, Integer position);

        void close();

        void deleteItem(Integer position);
    }
}
