/*
 * Builds a correction-receipt form with two kinds of input. Receipt type, tax system, correction
 * reason, payment type and VAT are read-only fields driven by SelectionAdapter instances, and the
 * amount is typed, with a collapsible section for the document date and number. onCreate runs
 * initViews first, because initAdapters and bindListeners both use the layouts it looks up. The
 * action button validates the fields, parses the amount and starts a CorrectionTask, whose
 * TaskResultEvent comes back through EventBus to onKkmCash. Selections, field texts and the picked
 * date are carried across recreation in the saved-state Bundle.
 */
package com.melrinia.cashdesk.mobile.views;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageSwitcher;

import androidx.fragment.app.FragmentManager;

import com.melrinia.cashdesk.client.bean.ReceiptDtoType;
import com.melrinia.cashdesk.client.bean.TaxSystemCodeDto;
import com.melrinia.cashdesk.mobile.common.watchers.SimpleTextWatcher;
import com.melrinia.cashdesk.mobile.common.SelectionAdapter;
import com.melrinia.cashdesk.mobile.common.formatters.VatFormatter;
import com.melrinia.cashdesk.mobile.common.formatters.PaymentTypeFormatter;
import com.melrinia.cashdesk.mobile.common.formatters.TaxSystemFormatter;
import com.melrinia.cashdesk.mobile.enums.CorrectionReason;
import com.melrinia.cashdesk.mobile.models.CorrectionPaymentType;
import com.melrinia.cashdesk.mobile.models.EnumVat;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.ToastUtils;
import com.melrinia.cashdesk.mobile.utils.InputFieldUtils;
import com.melrinia.cashdesk.mobile.utils.DateUtils;
import com.melrinia.cashdesk.mobile.utils.KeyboardUtils;
import com.melrinia.cashdesk.mobile.utils.ErrorLogger;
import com.melrinia.cashdesk.mobile.utils.AmountInputFilter;
import com.melrinia.cashdesk.mobile.utils.DecimalUtils;
import com.melrinia.cashdesk.mobile.utils.ViewClicks;
import com.melrinia.cashdesk.mobile.animations.ExpandableViews;
import com.melrinia.cashdesk.mobile.views.custom_views.CashInputView;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.DatePickerDialogFragment;
import com.melrinia.cashdesk.mobile.views.tasks.CorrectionTask;
import com.melrinia.cashdesk.mobile.views.tasks.BackgroundTask;
import com.melrinia.cashdesk.mobile.views.tasks.ReportTask;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements DatePickerListener so that the date picked in DatePickerDialogFragment comes back
 * through onDateSelected.
 */
public class MsposCorrectionActivity extends BaseActivity implements DatePickerDialogFragment.DatePickerListener {

    private TextInputLayout receiptTypeLayout;
    private TextInputLayout taxSystemLayout;
    private TextInputLayout correctionReasonLayout;
    private TextInputLayout paymentTypeLayout;
    private TextInputLayout vatLayout;

    private SelectionAdapter<String> receiptTypeAdapter;
    private SelectionAdapter<TaxSystemCodeDto> taxSystemAdapter;
    private SelectionAdapter<String> correctionReasonAdapter;
    private SelectionAdapter<CorrectionPaymentType> paymentTypeAdapter;
    private SelectionAdapter<EnumVat> vatAdapter;

    private View expandableLayout;
    private View expandableContent;
    private ImageSwitcher expandableSwitcher;

    private TextInputLayout documentNumberLayout;
    private TextInputLayout documentDateLayout;
    /**
     * Stays null until a date is picked or restored, and while null the task receives 0L as the
     * document date.
     */
    private Calendar documentDate;

    private TextInputLayout amountLayout;
    private CashInputView cashInputView;

    private Button actionButton;

    private boolean documentFieldsRequired;
    /**
     * A mutable copy of all EnumVat values that backs the VAT adapter, whose first entry is the
     * default selection.
     */
    private List<EnumVat> vatList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu);
        // The correction form is inflated into the frame container of the shared menu layout
        // rather than set as the whole content view.
        getLayoutInflater().inflate(R.layout.correction_layout, (ViewGroup) findViewById(R.id.frame));
        setToolbarTitle(getString(R.string.navigation_correction))
                .setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

        // initViews must come first, since the adapters bind to its layouts and the listeners
        // subscribe to its views.
        initViews();
        initAdapters();
        bindListeners();
        KeyboardUtils.setupKeyboard(this);
    }

    private void initViews() {
        receiptTypeLayout = findViewById(R.id.text_input_receipt_type);
        taxSystemLayout = findViewById(R.id.text_input_tax_system);
        correctionReasonLayout = findViewById(R.id.text_input_correction_reason);

        expandableLayout = findViewById(R.id.layout_expandable);
        expandableSwitcher = findViewById(R.id.image_switcher);
        expandableContent = findViewById(R.id.layout_expandable_content);
        documentDateLayout = findViewById(R.id.text_input_document_date);
        documentNumberLayout = findViewById(R.id.text_input_document_number);
        paymentTypeLayout = findViewById(R.id.text_input_payment_type);
        vatLayout = findViewById(R.id.text_input_vat);

        // The five selection fields get no key listener, no input type and no focus, so their text
        // cannot be typed and is set through their SelectionAdapter instead.
        taxSystemLayout.getEditText().setKeyListener(null);
        taxSystemLayout.getEditText().setInputType(InputType.TYPE_NULL);
        taxSystemLayout.getEditText().setFocusable(false);
        receiptTypeLayout.getEditText().setKeyListener(null);
        receiptTypeLayout.getEditText().setInputType(InputType.TYPE_NULL);
        receiptTypeLayout.getEditText().setFocusable(false);
        correctionReasonLayout.getEditText().setKeyListener(null);
        correctionReasonLayout.getEditText().setInputType(InputType.TYPE_NULL);
        correctionReasonLayout.getEditText().setFocusable(false);
        paymentTypeLayout.getEditText().setKeyListener(null);
        paymentTypeLayout.getEditText().setInputType(InputType.TYPE_NULL);
        paymentTypeLayout.getEditText().setFocusable(false);
        vatLayout.getEditText().setKeyListener(null);
        vatLayout.getEditText().setInputType(InputType.TYPE_NULL);
        vatLayout.getEditText().setFocusable(false);

        amountLayout = findViewById(R.id.text_input_amount);
        cashInputView = findViewById(R.id.cash_input);
        actionButton = findViewById(R.id.action_button);

        // The same EditText is then handed to cashInputView, so the filter and the custom cash
        // view both act on one field.
        amountLayout.getEditText().setFilters(new InputFilter[]{new AmountInputFilter(null, 2)});
        cashInputView.setEditText(amountLayout.getEditText());
    }

    private void initAdapters() {
        List<String> receiptTypes = new ArrayList<>();
        receiptTypes.add(ReceiptDtoType.CORRECTION_SALE.description);
        receiptTypes.add(ReceiptDtoType.CORRECTION_PURCHASE.description);
        receiptTypeAdapter = new SelectionAdapter<>(receiptTypes, receiptTypeLayout);
        // The first entry, the sale-correction description, is preselected so the field is never
        // empty at start.
        receiptTypeAdapter.select(receiptTypes.get(0));

        taxSystemAdapter = new SelectionAdapter<>(TaxSystemCodeDto.values(),
                taxSystemLayout, new TaxSystemFormatter());
        taxSystemAdapter.select(TaxSystemCodeDto.COMMON);

        correctionReasonAdapter = new SelectionAdapter<>(CorrectionReason.getDescriptionList(), correctionReasonLayout);
        // The reason adapter holds plain description strings, so the default is selected by
        // BY_PRECEPT's description rather than by the enum.
        correctionReasonAdapter.select(CorrectionReason.BY_PRECEPT.getDescription());

        paymentTypeAdapter = new SelectionAdapter<>(Arrays.asList(CorrectionPaymentType.values()), paymentTypeLayout, new PaymentTypeFormatter());
        paymentTypeAdapter.select(CorrectionPaymentType.CASH);

        vatList = new ArrayList<>(Arrays.asList(EnumVat.values()));
        vatAdapter = new SelectionAdapter<>(vatList, vatLayout, new VatFormatter());
        vatAdapter.select(vatList.get(0));
    }

    private void bindListeners() {
        // Both animations are loaded once and captured by the click handler, so its equals check
        // compares the same instances on every click.
        final Animation rotateDown = AnimationUtils.loadAnimation(this, R.anim.rotate_center_down);
        final Animation rotateUp = AnimationUtils.loadAnimation(this, R.anim.rotate_center_up);

        addDisposable(ViewClicks.clicks(expandableLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) {
                // The in-animation alternates between clicks. On the first click it is still null,
                // so rotateDown is used, then rotateUp on the second click and rotateDown again on
                // the third.
                if (expandableSwitcher.getInAnimation() != null && !expandableSwitcher.getInAnimation().equals(rotateUp)) {
                    expandableSwitcher.setInAnimation(rotateUp);
                } else {
                    expandableSwitcher.setInAnimation(rotateDown);
                }
                expandableSwitcher.showNext();
                // Visibility decides the direction: a GONE section is expanded and any other state
                // is collapsed.
                if (expandableContent.getVisibility() == View.GONE) {
                    ExpandableViews.expand(expandableContent, MsposCorrectionActivity.this);
                } else {
                    ExpandableViews.collapse(expandableContent, MsposCorrectionActivity.this);
                }
            }
        }));
        // Clicks on the date field open the picker instead of accepting typed input.
        addDisposable(ViewClicks.clicks(documentDateLayout.getEditText()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) {
                showDatePicker();
            }
        }));
        InputFieldUtils.setup(amountLayout);
        // Editing the text clears any earlier "field empty" error, including a date set from the
        // picker, whose setText fires this watcher.
        documentDateLayout.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                documentDateLayout.setError(null);
            }
        });
        documentNumberLayout.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                documentNumberLayout.setError(null);
            }
        });
        addDisposable(ViewClicks.clicks(actionButton).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) {
                // The adapter holds descriptions, so the selected text is mapped to a type through
                // fromDescription and then resolved again by its code.
                ReceiptDtoType receiptType = ReceiptDtoType.fromCode(ReceiptDtoType.fromDescription(receiptTypeAdapter.getSelected()).code);

                // Every field is checked (no short-circuit) so that each empty one shows its error
                String fieldError =  getString(R.string.field_empty_error);
                boolean hasErrors = InputFieldUtils.checkNotEmpty(receiptTypeLayout, fieldError);
                hasErrors |= InputFieldUtils.checkNotEmpty(taxSystemLayout, fieldError);
                hasErrors |= InputFieldUtils.checkNotEmpty(paymentTypeLayout, fieldError);
                hasErrors |= InputFieldUtils.checkNotEmpty(vatLayout, fieldError);
                hasErrors |= InputFieldUtils.checkNotEmpty(amountLayout, fieldError);

                if (documentFieldsRequired) {
                    hasErrors |= InputFieldUtils.checkNotEmpty(documentDateLayout, fieldError);
                    hasErrors |= InputFieldUtils.checkNotEmpty(documentNumberLayout, fieldError);
                }

                // The keyboard is hidden and the amount parsed only after every required field has
                // passed the empty check.
                if (!hasErrors) {
                    KeyboardUtils.hideKeyboard(MsposCorrectionActivity.this);

                    BigDecimal sum = null;

                    // A parse failure is logged and shown on the amount field, and sum stays null,
                    // so no task is started.
                    try {
                        sum = DecimalUtils.parseAmount(2, amountLayout.getEditText().getText().toString());
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                        amountLayout.setError(getString(R.string.error_not_digit));
                    }

                    if (sum != null) {
                        BackgroundTask<ReportTask.TaskResultEvent<Void>> task;
                        task = new CorrectionTask(
                                sum,
                                receiptType,
                                paymentTypeAdapter.getSelected(),
                                vatAdapter.getSelected(),
                                CorrectionReason.fromDescription(correctionReasonLayout.getEditText().getText().toString()),
                                documentDate == null ? 0L : documentDate.getTimeInMillis(),
                                documentNumberLayout.getEditText().getText().toString(),
                                taxSystemAdapter.getSelected(),
                                true
                        );
                        // The outcome arrives later through EventBus in onKkmCash rather than from
                        // this call.
                        task.execute();
                    }
                }
            }
        }));
    }

    private void showDatePicker() {
        FragmentManager fm = getSupportFragmentManager();
        // The dialog is tagged with its class name, and the chosen date comes back through
        // onDateSelected.
        DatePickerDialogFragment datePickerDialogFragment = DatePickerDialogFragment.newInstance();
        datePickerDialogFragment.show(fm, DatePickerDialogFragment.class.getName());
    }


    @Override
    public void onDateSelected(Calendar date) {
        // The Calendar is kept for the milliseconds sent to the task and for saved state, while
        // the field shows it in DateUtils' format.
        this.documentDate = date;
        documentDateLayout.getEditText().setText(DateUtils.getDateFormat().format(date.getTime()));
    }

    /**
     * These keys must match the ones written in onSaveInstanceState. The date's text and
     * documentDate are both restored here.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        receiptTypeAdapter.select(savedInstanceState.getString("adapterReceiptTypes"));
        // Each value is restored with the inverse of the conversion used when saving: valueOf for
        // name(), fromType for getType() and findFromName for getName().
        taxSystemAdapter.select(TaxSystemCodeDto.valueOf(savedInstanceState.getString("adapterTaxSystem")));
        paymentTypeAdapter.select(CorrectionPaymentType.fromType(savedInstanceState.getString("adapterPaymentTypes")));
        vatAdapter.select(EnumVat.findFromName(savedInstanceState.getString("adapterVat")));
        amountLayout.getEditText().setText(savedInstanceState.getString("textInputAmount"));
        correctionReasonAdapter.select(savedInstanceState.getString("adapterCorrectionReasons"));
        documentDateLayout.getEditText().setText(savedInstanceState.getString("textInputDocumentDate"));
        // The milliseconds are stored only when a date was picked, so this key's presence tells
        // whether documentDate should be rebuilt or stay null.
        if (savedInstanceState.containsKey("documentDateMillis")) {
            documentDate = Calendar.getInstance();
            documentDate.setTimeInMillis(savedInstanceState.getLong("documentDateMillis"));
        }
        documentNumberLayout.getEditText().setText(savedInstanceState.getString("textInputDocumentNumber"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("adapterReceiptTypes", receiptTypeAdapter.getSelected());
        // name() is written here so that TaxSystemCodeDto.valueOf can turn it back into the
        // constant on restore.
        outState.putString("adapterTaxSystem", taxSystemAdapter.getSelected().name());
        // A null payment selection is saved as a null string instead of calling getType on it.
        outState.putString("adapterPaymentTypes", paymentTypeAdapter.getSelected() != null ? paymentTypeAdapter.getSelected().getType() : null);
        outState.putString("adapterVat", vatAdapter.getSelected().getName());
        outState.putString("textInputAmount", amountLayout.getEditText().getText().toString());
        outState.putString("adapterCorrectionReasons", correctionReasonAdapter.getSelected());
        outState.putString("textInputDocumentDate", documentDateLayout.getEditText().getText().toString());
        // The date key is omitted while no date is picked, which leaves documentDate null after
        // restore.
        if (documentDate != null) {
            outState.putLong("documentDateMillis", documentDate.getTimeInMillis());
        }
        outState.putString("textInputDocumentNumber", documentNumberLayout.getEditText().getText().toString());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onKkmCash(ReportTask.TaskResultEvent<Void> event) {
        // The sticky event is removed first so that it is not delivered again to a later
        // subscriber, such as a recreated activity.
        EventBus.getDefault().removeStickyEvent(event);
        // A successful correction clears only the amount, and the other selections and document
        // fields keep their values.
        amountLayout.getEditText().setText(null);
        ToastUtils.showToast(this, getResources().getString(R.string.operation_successful));
    }

}
