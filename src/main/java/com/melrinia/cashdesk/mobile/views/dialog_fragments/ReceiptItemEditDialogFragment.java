/*
 * Runs the form for adding or editing one receipt line: name, price, quantity, total, discount or
 * increase, VAT, calculation method, payment subject, mark type, barcode and serial fields.
 * onCreate reads the item id and receipt type, and onViewCreated then calls bindViews, setupForm
 * and setupListeners in that order before restoring saved state. setupForm fills the fields from
 * ReceiptItemDao and NomenclatureDao for an existing item. The field listeners funnel into
 * updateTotals, which uses the shared currentFocus flag to decide whether total or quantity is
 * derived. The done button turns the fields into a ReceiptItemDto through buildItemDto and hands
 * it to the host's saveItem.
 */
package com.melrinia.cashdesk.mobile.views.dialog_fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import com.melrinia.cashdesk.client.bean.CalculationMethodDto;
import com.melrinia.cashdesk.client.bean.DiscountType;
import com.melrinia.cashdesk.client.bean.MarkTypeDto;
import com.melrinia.cashdesk.client.bean.NomenclatureDto;
import com.melrinia.cashdesk.client.bean.PaymentSubjectDto;
import com.melrinia.cashdesk.client.bean.Permission;
import com.melrinia.cashdesk.client.bean.ReceiptDtoType;
import com.melrinia.cashdesk.client.bean.ReceiptItemDto;
import com.melrinia.cashdesk.client.bean.UnitDto;
import com.melrinia.cashdesk.mobile.animation.ExpandableViews;
import com.melrinia.cashdesk.mobile.common.DateIntervalSelector;
import com.melrinia.cashdesk.mobile.common.formatters.CalculationMethodFormatter;
import com.melrinia.cashdesk.mobile.common.formatters.DiscountTypeFormatter;
import com.melrinia.cashdesk.mobile.common.formatters.MarkTypeFormatter;
import com.melrinia.cashdesk.mobile.common.formatters.PaymentSubjectFormatter;
import com.melrinia.cashdesk.mobile.common.formatters.VatFormatter;
import com.melrinia.cashdesk.mobile.common.text.ExcludedCharsInputFilter;
import com.melrinia.cashdesk.mobile.common.text.MaxLengthInputFilter;
import com.melrinia.cashdesk.mobile.common.text.SimpleTextWatcher;
import com.melrinia.cashdesk.mobile.db.dao.NomenclatureDao;
import com.melrinia.cashdesk.mobile.db.dao.ReceiptItemDao;
import com.melrinia.cashdesk.mobile.db.dao.UnitDao;
import com.melrinia.cashdesk.mobile.enums.DiscountOrIncreaseType;
import com.melrinia.cashdesk.mobile.models.EnumVat;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.AmountInputFilter;
import com.melrinia.cashdesk.mobile.utils.KeyboardUtils;
import com.melrinia.cashdesk.mobile.utils.MinValueFilter;
import com.melrinia.cashdesk.mobile.utils.MoneyFormatter;
import com.melrinia.cashdesk.mobile.utils.PriceLimitFilter;
import com.melrinia.cashdesk.mobile.utils.RangeFilter;
import com.melrinia.cashdesk.mobile.utils.StringUtils;
import com.melrinia.cashdesk.mobile.utils.ViewClicks;
import com.melrinia.cashdesk.mobile.views.PermissionChecker;
import com.melrinia.cashdesk.mobile.views.fragments.BaseFragment;
import com.melrinia.cashdesk.mobile.views.fragments.DrawableTouchListener;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

import static com.melrinia.cashdesk.client.bean.MarkTypeDto.UNKNOWN;
import static com.melrinia.cashdesk.client.bean.ReceiptDtoType.SALE;
import static com.melrinia.cashdesk.client.bean.ReceiptDtoType.SALE_RETURN;
import static com.melrinia.cashdesk.mobile.utils.DecimalUtils.add;
import static com.melrinia.cashdesk.mobile.utils.DecimalUtils.divide;
import static com.melrinia.cashdesk.mobile.utils.DecimalUtils.multiply;
import static com.melrinia.cashdesk.mobile.utils.DecimalUtils.parse;
import static com.melrinia.cashdesk.mobile.utils.DecimalUtils.parseOrNull;
import static com.melrinia.cashdesk.mobile.utils.DecimalUtils.parseScaled;
import static com.melrinia.cashdesk.mobile.utils.DecimalUtils.parseScaledOrNull;
import static com.melrinia.cashdesk.mobile.utils.DecimalUtils.percent;
import static com.melrinia.cashdesk.mobile.utils.DecimalUtils.roundToStep;
import static com.melrinia.cashdesk.mobile.utils.DecimalUtils.roundUpToStep;
import static com.melrinia.cashdesk.mobile.utils.ErrorLogger.logError;
import static com.melrinia.cashdesk.mobile.utils.InputFieldUtils.setupActionIcon;
import static com.melrinia.cashdesk.mobile.utils.InputFieldUtils.setupErrorReset;
import static com.melrinia.cashdesk.mobile.utils.InputFieldUtils.validateLength;
import static com.melrinia.cashdesk.mobile.utils.InputFieldUtils.validateNotEmpty;
import static com.melrinia.cashdesk.mobile.utils.StringUtils.isEmpty;
import static java.math.BigDecimal.ROUND_HALF_UP;
import static java.math.BigDecimal.ZERO;
import static java.util.Arrays.asList;

public class ReceiptItemEditDialogFragment extends BaseFragment<ReceiptItemEditDialogFragment.ReceiptItemActions> {

	/**
	 * Argument key for the receipt type, stored as the type's integer code by newInstance and read
	 * back only from the arguments.
	 */
	private static final String EXTRA_RECEIPT_TYPE = "EXTRA_RECEIPT_TYPE";
	/**
	 * Key for the receipt item id, used both in the arguments and in the saved instance state.
	 */
	private static final String EXTRA_NOMENCLATURE_ID = "RECEIPT_ITEM_ID";

	/**
	 * Callbacks the host implements and this fragment reaches through actions: saving the built
	 * item, closing, and deleting or copying the item by its id.
	 */
	public interface ReceiptItemActions {

		void saveItem(ReceiptItemDto item);

		void closeForm();

		void deleteItem(String itemId);

		void copyItem(String itemId);
	}

	// Field whose input currently drives the recalculation
	private enum CurrentFocus {
		/**
		 * currentFocus is null while none of these three fields has focus, because each focus
		 * listener clears it when its field loses focus.
		 */
		PRICE, TOTAL_SUM, QUANTITY
	}

	private View expandableLayout;
	private ImageSwitcher imageSwitcher;
	private View expandableContent;
	private TextInputLayout nameInput;
	private TextInputLayout priceInput;
	private TextInputLayout resultPriceInput;
	private TextInputLayout quantityInput;
	private TextInputLayout eanInput;
	private TextInputLayout serialInput;
	private TextInputLayout amInput;
	private TextInputLayout vatInput;
	private TextInputLayout discountTypeInput;
	private TextInputLayout discountValueInput;
	private TextInputLayout agentSignInput;
	private TextInputLayout agentInput;
	private TextInputLayout paymentSubjectInput;
	private TextInputLayout calculationMethodInput;
	private TextInputLayout markTypeInput;
	private Button subButton;
	private Button addButton;
	private Button doneButton;

	private DateIntervalSelector<DiscountOrIncreaseType> discountTypeSelector;
	private DateIntervalSelector<EnumVat> vatSelector;
	private DateIntervalSelector<CalculationMethodDto> calculationMethodSelector;
	private DateIntervalSelector<PaymentSubjectDto> paymentSubjectSelector;
	private DateIntervalSelector<MarkTypeDto> markTypeSelector;

	/**
	 * Loaded only in setupForm for an existing item with a nomenclature id. While it stays null
	 * the item is treated like a weighted one: three-decimal quantity, mark type locked, serial
	 * and AM hidden.
	 */
	private NomenclatureDto nomenclature;
	private String receiptItemId;
	/**
	 * True only for SALE and SALE_RETURN receipts; otherwise the AM field is hidden and its
	 * sale-only validation is skipped.
	 */
	private boolean saleMode;
	/**
	 * Set from the nomenclature in edit mode. While true, any AM text change keeps quantity locked
	 * at 1, and buildItemDto requires a 14-character AM value in sale mode.
	 */
	private boolean alcohol;
	/**
	 * Set by enableResultPriceEdit during setupForm and read by setupListeners, so setupForm must
	 * run first or the total field gets no listeners.
	 */
	private boolean resultPriceEditable;
	private ReceiptDtoType receiptType;

	/**
	 * Starts as PRICE so that totals computed before any focus event are written into the total
	 * field.
	 */
	private CurrentFocus currentFocus = CurrentFocus.PRICE;

	private void setupListeners() {

		// Two rotations for the expand arrow; the click handler alternates between them on
		// successive taps.
		final Animation anim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.rotate_center_down);

		final Animation anim1 = AnimationUtils.loadAnimation(getActivity(),
				R.anim.rotate_center_up);

		addDisposable(ViewClicks.clicks(expandableLayout).subscribe(new Consumer<Object>() {

			@Override
			public void accept(@NonNull Object o) {

				// The first tap, or a tap after the up rotation, uses the down rotation, so the
				// arrow direction tracks the expanded state.
				if (imageSwitcher.getInAnimation() == null || imageSwitcher.getInAnimation().equals(anim1)) {
					imageSwitcher.setInAnimation(anim);
				} else {
					imageSwitcher.setInAnimation(anim1);
				}

				imageSwitcher.showNext();

				// Visibility GONE is the only collapsed state checked, so any other visibility
				// counts as expanded and the next tap collapses.
				if (expandableContent.getVisibility() == View.GONE) {
					ExpandableViews.expand(expandableContent, getActivity());
				} else {
					ExpandableViews.collapse(expandableContent, getActivity());
				}
			}
		}));

		// These focus listeners keep currentFocus on the field being typed in, which updateTotals
		// uses to avoid overwriting it.
		priceInput.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean b) {
				if (b) {
					currentFocus = CurrentFocus.PRICE;
				} else {
					currentFocus = null;
				}
			}
		});

		quantityInput.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean b) {
				if (b) {
					currentFocus = CurrentFocus.QUANTITY;
				} else {
					currentFocus = null;
				}
			}
		});

		// Edits to price or quantity always recompute the total, never the quantity.
		priceInput.getEditText().addTextChangedListener(new SimpleTextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				updateTotals(false);
			}
		});

		quantityInput.getEditText().addTextChangedListener(new SimpleTextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				updateTotals(false);
			}
		});

		// The total field is editable only for weighted goods or items without a piece
		// nomenclature, so only then can the total drive the quantity.
		if (resultPriceEditable) {
			resultPriceInput.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {

				@Override
				public void onFocusChange(View view, boolean b) {
					if (b) {
						currentFocus = CurrentFocus.TOTAL_SUM;
					} else {
						currentFocus = null;
					}
				}
			});

			resultPriceInput.getEditText().addTextChangedListener(new SimpleTextWatcher() {

				@Override
				public void afterTextChanged(Editable s) {
					// Only a total the user types, with the total focused, derives quantity from
					// total divided by price; a total written by updateTotals leaves quantity alone.
					if (currentFocus == CurrentFocus.TOTAL_SUM) {
						updateTotals(true);
					}
				}
			});
		}

		quantityInput.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Returning false leaves the default handling of the action in place.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					doneButton.performClick();
				}
				return false;
			}
		});

		// Steps the quantity with roundToStep using a step of one, at scale 0 for piece goods and
		// scale 3 otherwise.
		addDisposable(ViewClicks.clicks(subButton).subscribe(new Consumer<Object>() {

			@Override
			public void accept(@NonNull Object o) {
				try {
					BigDecimal quantity = parse(quantityInput.getEditText()
							.getText().toString());

					if (nomenclature != null && !nomenclature.getWeighted()) {
						quantity = roundToStep(
								0,
								quantity,
								BigDecimal.ONE);
					} else {
						quantity = roundToStep(
								3,
								quantity,
								BigDecimal.ONE);
					}
					// A result at or below zero is shown as zero in the field's format, "0" for
					// piece goods and "0,000" otherwise, so the field never shows a negative
					// count.
					if (quantity.compareTo(BigDecimal.ZERO) > 0) {
						quantityInput.getEditText().setText(MoneyFormatter.formatAmount(quantity));
					} else {
						if (nomenclature != null && !nomenclature.getWeighted()) {
							quantityInput.getEditText().setText("0");
						} else {
							quantityInput.getEditText().setText("0,000");
						}
					}
					// Moves the cursor to the end so further typing appends. A parse failure is
					// only logged, and updateTotals still runs on whatever text is left.
					quantityInput.getEditText().setSelection(quantityInput
							.getEditText().length());
				} catch (Exception e) {
					logError(e);
				}
				updateTotals(false);
			}
		}));

		addDisposable(ViewClicks.clicks(addButton).subscribe(new Consumer<Object>() {

			@Override
			public void accept(@NonNull Object o) {
				try {
					// An empty quantity field counts as 0.000, so the first tap on plus starts
					// from zero.
					BigDecimal quantity = BigDecimal.ZERO.setScale(3,
							ROUND_HALF_UP);
					if (quantityInput.getEditText().getText().toString().length() > 0) {
						quantity = parse(quantityInput.getEditText()
								.getText().toString());
					}
					if (nomenclature != null && !nomenclature.getWeighted()) {
						quantity = roundUpToStep(0, quantity, BigDecimal.ONE);
					} else {
						quantity = roundUpToStep(3, quantity, BigDecimal.ONE);
					}
					quantityInput.getEditText().setText(MoneyFormatter.formatAmount(quantity));
					quantityInput.getEditText().setSelection(quantityInput.getEditText().length());
				} catch (Exception e) {
					logError(e);
				}
				updateTotals(false);
			}
		}));

		// This listener is attached to the TextInputLayout, separately from the EditText focus
		// listener above, and only shows or hides the keyboard.
		quantityInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean isHasFocus) {

				if (isHasFocus) {
					KeyboardUtils.showKeyboard(getContext());
				} else {
					KeyboardUtils.hideKeyboard(v);
				}
			}
		});

		// A null DTO means validation failed and the field errors are already shown, so nothing is
		// passed to the host.
		addDisposable(ViewClicks.clicks(doneButton).subscribe(new Consumer<Object>() {

			@Override
			public void accept(@NonNull Object o) {
				ReceiptItemDto dto = buildItemDto();
				if (dto != null) {
					actions.saveItem(dto);
				}
			}
		}));

		// A tap on the field's drawable opens an input dialog for that field; returning true
		// consumes the touch.
		eanInput.getEditText().setOnTouchListener(new DrawableTouchListener(eanInput.getEditText()) {

			@Override
			public boolean onDrawableClick() {
				openInputDialog(eanInput.getEditText());
				return true;
			}
		});
		setupActionIcon(eanInput);

		amInput.getEditText().setOnTouchListener(new DrawableTouchListener(amInput.getEditText()) {

			@Override
			public boolean onDrawableClick() {
				openInputDialog(amInput.getEditText());
				return true;
			}
		});

		// While the item is alcohol, or the AM field has any text, quantity is forced to "1" and
		// disabled. That setText also fires the quantity watcher, so the total follows. Clearing
		// AM on a non-alcohol item re-enables quantity but leaves its value as it is.
		amInput.getEditText().addTextChangedListener(new SimpleTextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (alcohol || s.length() != 0) {
					quantityInput.getEditText().setEnabled(false);
					quantityInput.getEditText().setText("1");
				} else {
					quantityInput.getEditText().setEnabled(true);
				}
			}
		});
		setupActionIcon(amInput);

		setupErrorReset(priceInput);
		setupErrorReset(quantityInput);
		setupErrorReset(eanInput);
		setupErrorReset(serialInput);
		setupErrorReset(amInput);

		// Filters are swapped before recomputing so that new input is checked against the rules of
		// the newly chosen type. Text already in the field is not re-filtered.
		discountTypeSelector.setListener(new DateIntervalSelector.DateIntervalListener<DiscountOrIncreaseType>() {

			@Override
			public void onTypeSelected(final DiscountOrIncreaseType discountOrIncreaseType) {
				applyDiscountFilters(discountOrIncreaseType);
				updateTotals(false);
			}
		});

		// Recomputes on every change of the discount value, using onTextChanged rather than
		// afterTextChanged as the price watcher does.
		discountValueInput.getEditText().addTextChangedListener(new SimpleTextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateTotals(false);
			}
		});
	}

	/**
	 * Must run before setupForm, which uses these views and selectors. The VAT selector is created
	 * later, in setupForm.
	 */
	private void bindViews(View view) {
		expandableLayout = view.findViewById(R.id.layout_expandable);
		imageSwitcher = (ImageSwitcher) view.findViewById(R.id.image_switcher);
		expandableContent = view.findViewById(R.id.layout_expandable_content);

		nameInput = (TextInputLayout) view.findViewById(R.id.text_input_name);
		priceInput = (TextInputLayout) view.findViewById(R.id.text_input_price);
		resultPriceInput = (TextInputLayout) view.findViewById(R.id.text_input_result_price);
		eanInput = (TextInputLayout) view.findViewById(R.id.text_input_ean);
		serialInput = (TextInputLayout) view.findViewById(R.id.text_input_serial);
		amInput = (TextInputLayout) view.findViewById(R.id.text_input_am);
		quantityInput = (TextInputLayout) view.findViewById(R.id.text_input_quantity);
		agentSignInput = (TextInputLayout) view.findViewById(R.id.text_input_agent_sign);
		agentInput = (TextInputLayout) view.findViewById(R.id.text_input_agent);
		subButton = (Button) view.findViewById(R.id.button_sub);
		addButton = (Button) view.findViewById(R.id.button_add);

		vatInput = (TextInputLayout) view.findViewById(R.id.text_input_vat);
		// The VAT and discount-type fields are not focusable, so their values come only through
		// their selectors.
		vatInput.setFocusable(false);

		discountTypeInput = (TextInputLayout) view.findViewById(R.id.text_input_discount_or_increase_type);
		discountTypeInput.getEditText().setFocusable(false);
		// Defaults set here are a percentage discount, full pay and product. Mark type has no
		// default here and is selected in setupForm.
		discountTypeSelector = new DateIntervalSelector<>(asList(DiscountOrIncreaseType.values()),
				discountTypeInput, new DiscountTypeFormatter());
		discountTypeSelector.select(DiscountOrIncreaseType.DISCOUNT_PERCENTAGE);
		discountValueInput = (TextInputLayout) view.findViewById(R.id.text_input_or_increase_value);

		calculationMethodInput = (TextInputLayout) view.findViewById(R.id.text_input_calculation_method);
		calculationMethodSelector = new DateIntervalSelector<>(asList(CalculationMethodDto.values()),
				calculationMethodInput, new CalculationMethodFormatter());
		calculationMethodSelector.select(CalculationMethodDto.FULL_PAY);

		paymentSubjectInput = (TextInputLayout) view.findViewById(R.id.text_input_payment_subject);
		paymentSubjectSelector = new DateIntervalSelector<>(asList(PaymentSubjectDto.values()),
				paymentSubjectInput, new PaymentSubjectFormatter());
		paymentSubjectSelector.select(PaymentSubjectDto.PRODUCT);

		markTypeInput = (TextInputLayout) view.findViewById(R.id.text_input_mark_type);
		markTypeSelector = new DateIntervalSelector<>(asList(MarkTypeDto.values()),
				markTypeInput, new MarkTypeFormatter());

		doneButton = (Button) view.findViewById(R.id.button_done);
	}

	/**
	 * Returns null when validation fails. An existing item is reloaded from ReceiptItemDao and its
	 * fields overwritten, so values the form does not show, such as the nomenclature id, are kept.
	 * A new item starts empty.
	 */
	private ReceiptItemDto buildItemDto() {

		ReceiptItemDto result;

		if (receiptItemId == null) {
			result = new ReceiptItemDto();
		} else {
			result = new ReceiptItemDao().getById(receiptItemId);
		}

		NomenclatureDto nomenclatureDto = null;
		if (result.getNomenclatureId() != null) {
			nomenclatureDto = new NomenclatureDao().getById(String.valueOf(result.getNomenclatureId()));
		}
		// Uses |= rather than || so every check runs and all failing fields show their errors at
		// once.
		boolean validationError = false;
		validationError |= validateNotEmpty(priceInput, getString(R.string.field_empty_error));
		validationError |= validateNotEmpty(quantityInput, getString(R.string.field_empty_error));

		// This nomenclature is reloaded from the item itself, independently of the nomenclature
		// field. For alcohol in sale mode, AM must be non-empty and pass validateLength with 14.
		// For other goods, a non-zero AM requires the EAN field.
		if (nomenclatureDto != null && nomenclatureDto.isAlcohol()) {
			if (saleMode && (alcohol)) {
				validationError |= validateLength(amInput, getString(R.string.field_short_error,
						Integer.valueOf(14)), 14);
				validationError |= validateNotEmpty(amInput, getString(R.string.field_empty_error));
			}
		} else if (StringUtils.isNonZero(amInput.getEditText().getText().toString())) {
			validationError |= validateNotEmpty(eanInput, getString(R.string.field_empty_error));
		}

		if (validationError) {
			return null;
		}

		result.setDescription(nameInput.getEditText().getText().toString());
		result.setPrice(parseScaled(2,
				priceInput.getEditText().getText().toString()));
		result.setQuantity(parse(quantityInput.getEditText().getText()
				.toString()));
		result.setVatValue(vatSelector.getSelected().getValue());
		result.setMarkType(markTypeSelector.getSelected());
		result.setGtin(eanInput.getEditText().getText().toString());
		result.setSerial(amInput.getEditText().getText().toString());
		result.getDiscount();

		// An empty discount value clears both type and amount, so a saved item carries either both
		// or neither.
		if (discountValueInput.getEditText() == null || isEmpty(discountValueInput.getEditText().getText().toString())) {
			result.setDiscountType(null);
			result.setDiscount(null);
		} else {
			// Discounts are stored as positive values and increases as negative ones, each with
			// SUM or PERCENT. For example, a 5 percent increase is saved as PERCENT with -5.00.
			// setupForm reads the sign back to restore the selector.
			switch (discountTypeSelector.getSelected()) {
				case DISCOUNT_AMOUNT:
					result.setDiscountType(DiscountType.SUM);
					result.setDiscount(parseScaled(2,
							discountValueInput.getEditText().getText().toString()));

					break;
				case DISCOUNT_PERCENTAGE:
					result.setDiscountType(DiscountType.PERCENT);
					result.setDiscount(parseScaled(2,
							discountValueInput.getEditText().getText().toString()));
					break;
				case INCREASE_AMOUNT:
					result.setDiscountType(DiscountType.SUM);
					result.setDiscount(parseScaled(2,
							discountValueInput.getEditText().getText().toString()).negate());
					break;
				case INCREASE_PERCENTAGE:
					result.setDiscountType(DiscountType.PERCENT);
					result.setDiscount(parseScaled(2,
							discountValueInput.getEditText().getText().toString()).negate());
					break;
			}
		}
		result.setCalculationMethod(calculationMethodSelector.getSelected());
		result.setPaymentSubject(paymentSubjectSelector.getSelected());

		return result;
	}

	/**
	 * Returns the unit price adjusted by a fixed amount. A discount is negated before adding, so
	 * price 100 with a discount of 15 gives 85, while an increase of 15 gives 115. For percentage
	 * types the discount stays null and the plain price is returned; an empty price gives null.
	 */
	private BigDecimal computeAmountDiscount() {

		BigDecimal price = isEmpty(priceInput.getEditText().getText().toString()) ? null
				: parseOrNull(priceInput.getEditText().getText().toString());

		BigDecimal discount = null;
		if (!isEmpty(discountValueInput.getEditText().getText().toString())) {

			switch (discountTypeSelector.getSelected()) {
				case DISCOUNT_AMOUNT:
					discount = parseOrNull(discountValueInput.getEditText().getText().toString()).negate();
					break;
				case INCREASE_AMOUNT:
					discount = parseOrNull(discountValueInput.getEditText().getText().toString());
					break;

			}
		}

		if (price != null && discount != null) {
			return add(price, discount);

		} else {
			return price;
		}
	}

	/**
	 * Returns price plus price times the signed percentage, with discounts negated as in the
	 * amount case. If percent turns -10 into the fraction -0.10, price 200 with a 10 percent
	 * discount gives 180. For amount types the plain price is returned.
	 */
	private BigDecimal computePercentDiscount() {

		BigDecimal price = isEmpty(priceInput.getEditText().getText().toString()) ? null
				: parseOrNull(priceInput.getEditText().getText().toString());

		BigDecimal discount = null;
		if (!isEmpty(discountValueInput.getEditText().getText().toString())) {
			switch (discountTypeSelector.getSelected()) {
				case DISCOUNT_PERCENTAGE:
					discount = parseOrNull(discountValueInput.getEditText()
							.getText().toString()).negate();
					break;
				case INCREASE_PERCENTAGE:
					discount = parseOrNull(discountValueInput.getEditText()
							.getText().toString());
					break;
			}
		}

		if (price != null && discount != null) {
			return add(price, multiply(price,
					percent(discount, 2)));
		} else {
			return price;
		}
	}

	// Recalculates the total from price, discount and quantity,
	// or the quantity from the total when the total was edited
	private void updateTotals(boolean isEditResultPrice) {
		// price is the unit price after any discount or increase. With no discount text it is the
		// raw price at scale 2, or null when the price field is empty.
		BigDecimal price;
		if (isEmpty(discountValueInput.getEditText().getText().toString())) {
			if (isEmpty(priceInput.getEditText().getText().toString())) {
				price = null;
			} else {
				price = parseScaled(2, priceInput.getEditText()
						.getText().toString());
			}
		} else {
			switch (discountTypeSelector.getSelected()) {
				case DISCOUNT_AMOUNT:
				case INCREASE_AMOUNT:
					price = computeAmountDiscount();
					break;
				case DISCOUNT_PERCENTAGE:
				case INCREASE_PERCENTAGE:
					price = computePercentDiscount();
					break;
				default:
					price = null;
			}
		}

		// With a price and a non-zero quantity, the total is price times quantity. For example, 85
		// times 2 writes 170 into the total field. A zero quantity leaves the total text
		// untouched.
		if (price != null) {
			if (!isEditResultPrice && StringUtils.isNonZero(quantityInput.getEditText().getText().toString())) {

				BigDecimal quantity = multiply(price, parse(quantityInput.getEditText().getText().toString()));

				BigDecimal resultPrice = isEmpty(resultPriceInput.getEditText()
						.getText().toString()) ? BigDecimal.ZERO : parseScaledOrNull(2, resultPriceInput.getEditText()
						.getText().toString());
				// Skips the write when the value is unchanged, and while the user is typing the
				// total, so their input is not replaced mid-edit.
				if (!quantity.equals(resultPrice) && currentFocus != CurrentFocus.TOTAL_SUM) {
					resultPriceInput.getEditText().setText(MoneyFormatter.formatPrice(quantity));
				}

			} else if (isEditResultPrice) {
				BigDecimal quantity;
				if (price.compareTo(BigDecimal.ZERO) == 0) {
					quantity = BigDecimal.ZERO;
				} else {
					quantity = divide(3, parseOrNull(resultPriceInput.getEditText()
							.getText().toString()), price);
				}

				BigDecimal inputQuantity = parse(quantityInput.getEditText().getText().toString());
				// A null division result clears the quantity, and an unchanged one is not
				// rewritten. Neither happens while the quantity field has focus.
				if (quantity == null && inputQuantity != null && currentFocus != CurrentFocus.QUANTITY) {
					quantityInput.getEditText().setText("");
				} else if (quantity != null && !quantity.equals(inputQuantity) && currentFocus != CurrentFocus.QUANTITY) {
					quantityInput.getEditText().setText(MoneyFormatter.formatAmount(quantity));
				}
			}
		} else {
			// Without a usable price, the total is cleared unless the user is typing in it.
			if (!isEditResultPrice && currentFocus != CurrentFocus.TOTAL_SUM) {
				resultPriceInput.getEditText().setText("");
			}
		}
	}

	/**
	 * The starting drawables serve SALE and any type not listed in the switch; PURCHASE and the
	 * two return types swap them and tint the header. With no receipt type the layout's own
	 * styling stays.
	 */
	private void applyButtonStyle() {

		if (receiptType == null) {
			return;
		}

		Drawable btSubIcon = getResources().getDrawable(R.drawable.shape_button_sub_icon_blue);
		Drawable btAddIcon = getResources().getDrawable(R.drawable.shape_button_add_icon_white);
		Drawable btDoneColor = getResources().getDrawable(R.drawable.selector_button_orange);

		switch (receiptType) {
			case PURCHASE:
				btSubIcon = getResources().getDrawable(R.drawable.shape_button_sub_icon_gray);
				btAddIcon = getResources().getDrawable(R.drawable.shape_button_add_icon_gray);
				btDoneColor = getResources().getDrawable(R.drawable.selector_button_green);

				expandableLayout.setBackgroundColor(getResources().getColor(R.color.gray_700));
				break;
			case SALE_RETURN:
				btSubIcon = getResources().getDrawable(R.drawable.shape_button_sub_icon_orage);
				btAddIcon = getResources().getDrawable(R.drawable.shape_button_add_icon_orange);
				btDoneColor = getResources().getDrawable(R.drawable.selector_button_blue);

				expandableLayout.setBackgroundColor(getResources().getColor(R.color.orange_deep));
				break;
			case PURCHASE_RETURN:
				btSubIcon = getResources().getDrawable(R.drawable.shape_button_sub_icon_green);
				btAddIcon = getResources().getDrawable(R.drawable.shape_button_add_icon_green);
				btDoneColor = getResources().getDrawable(R.drawable.selector_button_gray);

				expandableLayout.setBackgroundColor(getResources().getColor(R.color.lite_green));
				break;
		}

		// mutate gives each button its own drawable state, so these instances can be changed
		// without affecting other users of the same resources.
		btAddIcon.mutate();
		btSubIcon.mutate();
		btDoneColor.mutate();

		addButton.setBackgroundDrawable(btAddIcon);
		subButton.setBackgroundDrawable(btSubIcon);
		doneButton.setBackgroundDrawable(btDoneColor);

	}

	/**
	 * Lets the total field take focus and marks it editable for setupListeners.
	 */
	private void enableResultPriceEdit() {
		resultPriceInput.getEditText().setFocusable(true);
		resultPriceInput.getEditText().setFocusableInTouchMode(true);
		resultPriceEditable = true;
	}

	private void setupForm() {

		applyButtonStyle();

		// Created here rather than in bindViews, so any use of vatSelector must come after
		// setupForm.
		vatSelector = new DateIntervalSelector<>(EnumVat.values(),
				vatInput, new VatFormatter());

		if (priceInput.getEditText().getText().toString().length() == 0) {
			priceInput.getEditText().requestFocus();
		}
		priceInput.getEditText().setFilters(new InputFilter[]{new
				AmountInputFilter(7, 2)});

		// Piece goods keep the total read-only and label the price per item. Weighted goods make
		// the total editable and take their hints from the unit, when a unit code exists. New
		// items and items without a nomenclature also get an editable total.
		if (receiptItemId != null) {
			ReceiptItemDto dto = new ReceiptItemDao().getById(receiptItemId);
			if (dto.getNomenclatureId() != null) {
				nomenclature = new NomenclatureDao().getById(String.valueOf(dto
						.getNomenclatureId()));

				if (nomenclature != null) {
					if (!nomenclature.getWeighted()) {
						priceInput.setHint(getString(R.string.price_quantity_item));
					} else {
						enableResultPriceEdit();

						if (nomenclature.getUnitCode() != null) {
							UnitDto unitDto = new UnitDao().getById(String.valueOf(nomenclature
									.getUnitCode()));
							priceInput.setHint(getString(R.string.price_weight_for) +
									" " + unitDto.getCodeNationalUnit());
							quantityInput.setHint(unitDto.getName());
						}
					}
				}
			} else {
				enableResultPriceEdit();
			}
		} else {
			enableResultPriceEdit();
		}

		// Weighted goods and items without a nomenclature use a three-decimal quantity starting at
		// 1,000, a locked UNKNOWN mark type, and hidden serial and AM fields. Piece goods get an
		// integer quantity of 1.
		if (nomenclature == null || nomenclature.getWeighted()) {

			quantityInput.getEditText().setText("1,000");
			quantityInput.getEditText().setFilters(new InputFilter[]{new AmountInputFilter(6, 3)});

			markTypeSelector.select(UNKNOWN);
			markTypeInput.setEnabled(false);

			serialInput.setVisibility(View.GONE);
			amInput.setVisibility(View.GONE);
		} else {
			quantityInput.getEditText().setText("1");
			quantityInput.getEditText().setFilters(new InputFilter[]{new ExcludedCharsInputFilter(), new MaxLengthInputFilter(6)});
		}

		// A new item only needs the filters for the default discount type. An existing item is
		// loaded again and every field is filled from it.
		if (receiptItemId == null) {
			KeyboardUtils.showKeyboard(getActivity());

			applyDiscountFilters(discountTypeSelector.getSelected());
		} else {

			doneButton.setText(R.string.save);

			ReceiptItemDto dto = new ReceiptItemDao().getById(receiptItemId);

			agentSignInput.setVisibility(View.GONE);
			agentInput.setVisibility(View.GONE);

			// The agent fields are shown only when the item has a contractor activity type, and
			// then they are read-only.
			if (dto.getContractorActivityType() != null) {
				agentSignInput.setVisibility(View.VISIBLE);
				agentInput.setVisibility(View.VISIBLE);

				agentSignInput.setEnabled(false);
				agentInput.setEnabled(false);

				agentSignInput.getEditText().setText(
						dto.getContractorActivityType().getDescription());
				agentInput.getEditText().setText(dto.getContractorName());
			}

			calculationMethodSelector.select(dto.getCalculationMethod());
			paymentSubjectSelector.select(dto.getPaymentSubject());
			vatSelector.select(EnumVat.findFromValue(dto.getVatValue()));
			nameInput.getEditText().setText(dto.getDescription());

			if (nomenclature == null || nomenclature.getWeighted()) {
				quantityInput.getEditText().setText(MoneyFormatter.formatAmount(dto.getQuantity()));
			} else {
				quantityInput.getEditText().setText(MoneyFormatter.formatAmount(dto.getQuantity()));
			}

			priceInput.getEditText().setText(MoneyFormatter.formatPrice(dto.getPrice()));

			if (receiptItemId != null) {
				priceInput.getEditText().setSelection(priceInput
						.getEditText().length());
				priceInput.getEditText().requestFocus();
				KeyboardUtils.showKeyboard(getActivity());
			}

			markTypeSelector.select(dto.getMarkType());
			markTypeInput.setEnabled(false);

			eanInput.getEditText().setText(dto.getGtin());

			serialInput.setVisibility(View.GONE);
			amInput.getEditText().setText(dto.getSerial());

			// A non-zero discount picks its selector entry from its sign and type, and the field
			// shows its absolute value. For example, PERCENT with -5 selects a percentage increase
			// showing 5.
			boolean hasDiscount = dto.getDiscount() != null &&
					dto.getDiscount().compareTo(BigDecimal.ZERO) != 0;
			if (hasDiscount) {

				if (dto.getDiscount().compareTo(BigDecimal.ZERO) > 0) {
					if (dto.getDiscountType() == DiscountType.SUM) {
						discountTypeSelector.select(DiscountOrIncreaseType.DISCOUNT_AMOUNT);
					} else {
						discountTypeSelector.select(DiscountOrIncreaseType.DISCOUNT_PERCENTAGE);
					}
				} else {
					if (dto.getDiscountType() == DiscountType.SUM) {
						discountTypeSelector.select(DiscountOrIncreaseType.INCREASE_AMOUNT);
					} else {
						discountTypeSelector.select(DiscountOrIncreaseType.INCREASE_PERCENTAGE);
					}
				}

				discountValueInput.getEditText().setText(MoneyFormatter.formatPrice(dto.getDiscount().abs()));
			}

			// Filters are applied after the value was set, so the loaded discount is not checked
			// against them.
			applyDiscountFilters(discountTypeSelector.getSelected());

			if (nomenclature != null) {
				alcohol = nomenclature.isAlcohol();
				amInput.setVisibility(alcohol ? View.VISIBLE : View.GONE);
			}

			// An item with a serial, or an alcohol item, cannot change its quantity at all,
			// including through the plus and minus buttons.
			if ((!isEmpty(dto.getSerial()) | alcohol)) {
				quantityInput.getEditText().setEnabled(false);
				addButton.setEnabled(false);
				subButton.setEnabled(false);
			}

			// Permission restrictions are applied only when editing an existing item.
			applyPermissions();
		}

		// Outside sale and sale-return receipts, the AM field is hidden whatever was decided
		// above.
		if (!saleMode) {
			amInput.setVisibility(View.GONE);
		}

		// Listeners are not attached yet, so none of the setText calls above recomputed anything;
		// this call fills the total once.
		updateTotals(false);
	}

	/**
	 * type must be non-null because its code is read. A null receiptItemId means a new item.
	 */
	public static ReceiptItemEditDialogFragment newInstance(String receiptItemId, ReceiptDtoType type) {
		ReceiptItemEditDialogFragment result = new ReceiptItemEditDialogFragment();

		Bundle bundle = new Bundle();
		bundle.putString(EXTRA_NOMENCLATURE_ID, receiptItemId);
		bundle.putInt(EXTRA_RECEIPT_TYPE, type.code);

		result.setArguments(bundle);

		return result;
	}

	/**
	 * The three checks are independent. A full edit restriction disables every field and hides
	 * done; a price restriction also locks the discount and total; a quantity restriction locks
	 * only quantity.
	 */
	private void applyPermissions() {
		if (PermissionChecker.isRestricted(Permission.RECEIPTS_ITEM_EDIT)) {
			nameInput.getEditText().setEnabled(false);
			quantityInput.getEditText().setEnabled(false);
			priceInput.getEditText().setEnabled(false);
			eanInput.getEditText().setEnabled(false);
			amInput.getEditText().setEnabled(false);
			serialInput.getEditText().setEnabled(false);
			agentSignInput.getEditText().setEnabled(false);
			agentInput.getEditText().setEnabled(false);
			discountTypeSelector.setEnabled(false);
			discountValueInput.getEditText().setEnabled(false);
			resultPriceInput.getEditText().setEnabled(false);
			calculationMethodSelector.setEnabled(false);
			paymentSubjectSelector.setEnabled(false);
			vatSelector.setEnabled(false);
			markTypeSelector.setEnabled(false);

			doneButton.setVisibility(View.GONE);
		}

		if (PermissionChecker.isRestricted(Permission.RECEIPTS_ITEM_PRICE_EDIT)) {
			priceInput.getEditText().setEnabled(false);

			discountTypeSelector.setEnabled(false);
			discountValueInput.getEditText().setEnabled(false);
			resultPriceInput.getEditText().setEnabled(false);
		}

		if (PermissionChecker.isRestricted(Permission.RECEIPTS_ITEM_QUANTITY_EDIT)) {
			quantityInput.getEditText().setEnabled(false);
		}
	}

	/**
	 * Replaces the whole filter array each time. A discount amount is capped by PriceLimitFilter
	 * against the price field, a discount percentage by 0 to 100, and both increase kinds only by
	 * a minimum of zero. Every type also gets AmountInputFilter with 2 as its second argument.
	 */
	private void applyDiscountFilters(final DiscountOrIncreaseType discountOrIncreaseType) {
		switch (discountOrIncreaseType) {
			case DISCOUNT_AMOUNT:

				discountValueInput.getEditText().setFilters(new InputFilter[]{
						new PriceLimitFilter(ZERO, priceInput),
						new AmountInputFilter(null, 2)
				});


				break;
			case DISCOUNT_PERCENTAGE:

				discountValueInput.getEditText().setFilters(new InputFilter[]{
						new RangeFilter(ZERO, new BigDecimal("100")),
						new AmountInputFilter(null, 2)
				});


				break;
			case INCREASE_AMOUNT:
			case INCREASE_PERCENTAGE:
				discountValueInput.getEditText().setFilters(new InputFilter[]{
						new MinValueFilter(ZERO),
						new AmountInputFilter(null, 2)
				});


				break;
		}
	}

	@Override
	protected String getTitle() {
		// New items get the free-price title and existing ones the editing title.
		return getString(receiptItemId == null ? R.string.free_price : R.string.editing);
	}

	@Override
	protected int getMenuRes() {
		// Only an existing item gets the menu with delete and copy, since both act on
		// receiptItemId.
		return receiptItemId == null ? super.getMenuRes() : R.menu.menu_receipt_item;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// After recreation the item id comes from the saved state written by onSaveInstanceState.
		// The receipt type is always read from the arguments, and saleMode stays false if it is
		// absent.
		Bundle inputBundle = savedInstanceState == null ? getArguments() : savedInstanceState;
		receiptItemId = inputBundle.getString(EXTRA_NOMENCLATURE_ID);

		if (getArguments() != null && getArguments().containsKey(EXTRA_RECEIPT_TYPE)) {
			receiptType = ReceiptDtoType.fromCode(getArguments().getInt
					(EXTRA_RECEIPT_TYPE));

			saleMode = receiptType == SALE || receiptType == SALE_RETURN;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates the shared dialog container and places the item form inside its frame.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);

		View root = inflater.inflate(R.layout.dialog_fragment_layout,
				container, false);

		ViewGroup frame = (ViewGroup) root.findViewById(R.id.frame);

		inflater.inflate(R.layout.include_receipt_item_edit, frame);

		return root;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// Delete and copy go to the host with the current item id.
		if (itemId == R.id.menu_item_delete) {
			actions.deleteItem(receiptItemId);
			return true;
		}
		if (itemId == R.id.menu_item_copy) {
			actions.copyItem(receiptItemId);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves the item id, name, quantity and the selector choices by name or code;
		// onViewCreated reapplies them after setup.
		super.onSaveInstanceState(outState);

		outState.putString(EXTRA_NOMENCLATURE_ID, receiptItemId);

		outState.putString("textInputName", nameInput.getEditText().getText()
				.toString());

		outState.putString("textInputQuantity", quantityInput.getEditText()
				.getText().toString());

		outState.putString("adapterVat", vatSelector.getSelected().getName());

		outState.putInt("adapterCalculationMethods", calculationMethodSelector.getSelected().getCode());

		outState.putInt("adapterPaymentSubjects", paymentSubjectSelector.getSelected().getCode());

		outState.putInt("adapterDiscountOrIncreaseType", discountTypeSelector.getSelected().getCode());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		addDisposable(ViewClicks.clicks(view).subscribe(new Consumer<Object>() {

			@Override
			public void accept(@NonNull Object o) {
			}
		}));

		// The order is required: views must be bound before setupForm, and setupForm must set
		// resultPriceEditable before setupListeners reads it.
		bindViews(view);
		setupForm();
		setupListeners();

		// Restored values are set after the listeners are attached, so restoring the quantity also
		// recomputes the total. They override what setupForm loaded from the database.
		if (savedInstanceState != null) {
			nameInput.getEditText().setText(
					savedInstanceState.getString("textInputName"));
			quantityInput.getEditText().setText(
					savedInstanceState.getString("textInputQuantity"));
			vatSelector.select(EnumVat.findFromName(
					savedInstanceState.getString("adapterVat")));
			calculationMethodSelector.select(CalculationMethodDto.fromCode(
					savedInstanceState.getInt("adapterCalculationMethods")));
			paymentSubjectSelector.select(PaymentSubjectDto.fromCode(
					savedInstanceState.getInt("adapterPaymentSubjects")));

			discountTypeSelector.select(DiscountOrIncreaseType
					.fromCode(savedInstanceState.getInt("adapterDiscountOrIncreaseType")));
		}
	}

	@Override
	protected void prepareMenu(Menu menu) {
		super.prepareMenu(menu);

		// The delete entry is visible only to users allowed to remove receipt items.
		menu.findItem(R.id.menu_item_delete).setVisible(PermissionChecker.isAllowed(Permission.RECEIPTS_ITEM_REMOVE));
	}

	@Override
	protected void onNavigateBack() {
		// Back navigation closes the form through the host without saving.
		actions.closeForm();
	}

	@Override
	protected int getNavigationIconRes() {
		return R.drawable.ic_close_black_24dp;
	}

	@Override
	public int getCloseIconRes() {
		return R.drawable.ic_close_black_24dp;
	}

}
