package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.Observable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.beans.GenerateFieldPosition
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.cash_input.CashInputView
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.CustomPaymentType
import com.melrinia.cashdesk.android.core.enums.PaymentTypeEnum
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.prefs.StringPref
import com.google.android.material.textfield.TextInputLayout
import dao.ReceiptDao
import databinding.FragmentPaymentRetailBinding
import events.ConfirmDialogConfig
import events.Event
import events.EventObserver
import input.DecimalPrecisionFilter
import items.PaymentFieldItem
import payment.BaseFragment
import payment.FiscalizeConfirmationDirections
import payment.PrintConfirmationDirections
import payment.ReceiptTypeDirections
import payment.RetailPaymentViewModel
import preferences.AppPreferences
import utils.DisplayUtils
import app.receipt.util.KeyboardUtils
import app.receipt.util.PrintDocumentBuilder
import app.receipt.util.ReceiptColors
import app.main.MainViewModel
import java.math.BigDecimal
import kotlin.math.floor

/**
 * Payment screen for a retail receipt: fixed fields for the five base payment types, plus fields
 * built at runtime from the custom payment types the user is permitted to use.
 */
class RetailPaymentFragment : BaseFragment() {

    lateinit var binding: FragmentPaymentRetailBinding

    val viewModel: RetailPaymentViewModel by viewModels()

    val processViewModel: MainViewModel by activityViewModels()

    lateinit var prefs: AppPreferences
    lateinit var userContext: UserContext
    lateinit var receiptDao: ReceiptDao

    val inputLayouts = ArrayList<TextInputLayout>()

    val addedLayouts = ArrayList<TextInputLayout>()

    /**
     * Shows the refund menu only while no processing runs, fiscalization is enabled for this
     * receipt type and the receipt is already fiscalized for horeca; invalidateOptionsMenu makes
     * the activity rebuild the menu with the new flag.
     */
    val propertyChangedCallback = object : Observable.OnPropertyChangedCallback() {

        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val isHaveMenuItem = !viewModel.isProcessing.get() &&
                    PrintDocumentBuilder.isFiscalizationEnabled(prefs, viewModel.receiptType) &&
                    viewModel.currentReceipt().isFiscalizedForHoreca
            setHasOptionsMenu(isHaveMenuItem)
            activity?.invalidateOptionsMenu()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_payment_fragment, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_item_receipt_return) {
            // The refund starts only from the dialog's yes button, never straight from the menu
            // tap.
            viewModel.confirmDialog.postValue(
                Event(
                    ConfirmDialogConfig(
                        message = getString(R.string.receipt_refund_confirm),
                        yesText = getString(R.string.yes),
                        cancelText = getString(R.string.cancel),
                        yesClicked = { viewModel.beginReceiptRefund() }
                    )
                )
            )
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // inflate the layout with the theme of the receipt type
        val themedInflater = inflater.cloneInContext(
            ContextThemeWrapper(
                requireContext(), ReceiptColors.themeRes(viewModel.receiptType)
            )
        )

        binding = FragmentPaymentRetailBinding.inflate(themedInflater, container, false)

        binding.viewModel = viewModel

        // Bindings follow the view lifecycle, so LiveData updates stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        inputLayouts.add(binding.textInputCard)
        inputLayouts.add(binding.textInputCash)
        inputLayouts.add(binding.textInputPrepayment)
        inputLayouts.add(binding.textInputPostpayment)
        inputLayouts.add(binding.textInputOther)

        // One filter array is shared by all five fixed amount fields.
        val filters = arrayOf<InputFilter>(DecimalPrecisionFilter(null, 2))

        inputLayouts.forEach {
            it.editText?.filters = filters
        }

        // Any change in the cash input recalculates the payment totals.
        binding.cashInputView.setEditText(binding.editTextInputCash)
        binding.cashInputView.setOnTextChangeListener(object : CashInputView.OnTextChangeListener {
            override fun onTextChanged() {
                viewModel.payments.recalculate()
            }
        })

        return binding.root
    }

    /**
     * Adds new fields for different types of payments
     */
    fun addPaymentField(
        name: String,
        customPaymentType: CustomPaymentType,
        position: GenerateFieldPosition
    ) {
        // Both basePaymentType and name must be non-null; either !! here and below throws
        // otherwise.
        val basePaymentType = customPaymentType.basePaymentType!!

        val addCashLayoutLp: LinearLayout.LayoutParams

        // FIRST and SECOND fields take weight 1 so they share their row with other views. A THIRD
        // cash field also takes weight so it shares its row with the "without cashback" button;
        // other THIRD fields span the full width.
        addCashLayoutLp = if (
            position == GenerateFieldPosition.FIRST ||
            position == GenerateFieldPosition.SECOND
        ) {
            LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
        } else if (position == GenerateFieldPosition.THIRD &&
            customPaymentType.basePaymentType == PaymentTypeEnum.CASH
        ) {
            LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
        } else if (position == GenerateFieldPosition.THIRD) {
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        } else {
            LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
        }

        // These margins are raw pixels, not dp; the first row gets extra space above it.
        if (position == GenerateFieldPosition.FIRST) {
            addCashLayoutLp.topMargin = 60
            addCashLayoutLp.bottomMargin = 25
            addCashLayoutLp.leftMargin = 40
            addCashLayoutLp.rightMargin = 40
        } else {
            addCashLayoutLp.topMargin = 27
            addCashLayoutLp.bottomMargin = 17
            addCashLayoutLp.leftMargin = 40
            addCashLayoutLp.rightMargin = 40
        }

        val addCashLayout = TextInputLayout(requireContext())
        addCashLayout.layoutParams = addCashLayoutLp
        addCashLayout.hint = customPaymentType.name

        //region EditText Creation

        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val editText = EditText(activity)

        editText.layoutParams = lp

        editText.textSize = 14f
        // The phone input class brings up a numeric keypad; the decimal filter set below limits
        // what is accepted.
        editText.inputType = InputType.TYPE_CLASS_PHONE or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        editText.typeface =
            ResourcesCompat.getFont(
                requireContext(),
                R.font.regular
            )

        addCashLayout.addView(editText, lp)

        //endregion

        val viewModelListItem = PaymentFieldItem(customPaymentType.name!!, customPaymentType, addCashLayout)

        // The item is registered in the view model before any view is attached, so it exists even
        // while the layout is being built.
        viewModel.paymentItems.add(viewModelListItem)

        // FAST_PAYMENT_TYPE "1" prefills the cash field with the total, "2" prefills the card
        // field. This runs before the text watcher and the decimal filter are attached below, so
        // the prefilled text neither goes through the filter nor triggers onPaymentTextChanged.
        if (basePaymentType == PaymentTypeEnum.CASH) {
            if (userContext.getStringProperty(StringPref.FAST_PAYMENT_TYPE) == "1") {
                addCashLayout.editText?.setText(
                    PriceFormat.formatPrice(
                        MathUtils.parseOrZero(viewModel.payments.total)
                    )
                )
            }

            // Only used for THIRD position, where the cash field and its button need a horizontal
            // row of their own.
            val linearLayout = LinearLayout(context)

            if (position == GenerateFieldPosition.THIRD) {
                linearLayout.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                linearLayout.orientation = LinearLayout.HORIZONTAL
            }

            val withoutCashbackButton =
                AppCompatButton(
                    ContextThemeWrapper(activity, R.style.Button),
                    null,
                    R.style.ButtonFrame
                )

            withoutCashbackButton.background =
                ReceiptColors.buttonBackground(viewModel.receiptType, requireContext())

            withoutCashbackButton.setTextColor(
                ReceiptColors.buttonTextColor(viewModel.receiptType, requireContext())
            )
            withoutCashbackButton.text = requireContext()
                .getString(R.string.without_cashback)
            withoutCashbackButton.gravity = Gravity.CENTER

            // Minimum sizes are copied from the reference button in the layout so generated
            // buttons match it.
            withoutCashbackButton.minWidth = binding.referenceButton.minWidth
            withoutCashbackButton.minHeight = binding.referenceButton.minHeight

            // The button is fixed at 120 dp wide and takes no weight, so the cash field gets the
            // remaining width.
            val btnWidth = DisplayUtils.dpToPx(requireContext(), 120)

            val btnLp = LinearLayout.LayoutParams(btnWidth, LinearLayout.LayoutParams.WRAP_CONTENT, 0f)

            // In the first row the button is moved down 33 px to line up with the field's top
            // margin of 60.
            if (position == GenerateFieldPosition.FIRST)
                btnLp.setMargins(0, 33, 40, 0)
            else
                btnLp.setMargins(40, 0, 40, 0)

            withoutCashbackButton.layoutParams = btnLp

            withoutCashbackButton.setOnClickListener {
                addWithoutCashback(addCashLayout)
            }

            when (position) {
                GenerateFieldPosition.FIRST -> {
                    binding.layoutFirstRow.addView(addCashLayout)
                    binding.layoutFirstRow.addView(withoutCashbackButton)
                }
                GenerateFieldPosition.SECOND -> {
                    binding.layoutSecondRow.addView(addCashLayout)
                    binding.layoutSecondRow.addView(withoutCashbackButton)
                }
                else -> {
                    linearLayout.addView(addCashLayout)
                    linearLayout.addView(withoutCashbackButton)
                    binding.layoutPayments.addView(linearLayout)
                }
            }
        } else if (basePaymentType == PaymentTypeEnum.CARD) {
            // The card field cannot take focus, so a tap opens the card payment flow instead of
            // the keyboard.
            editText.isFocusable = false
            if (userContext.getStringProperty(StringPref.FAST_PAYMENT_TYPE) == "2") {
                addCashLayout.editText?.setText(
                    PriceFormat.formatPrice(
                        MathUtils.parseOrZero(viewModel.payments.total)
                    )
                )
            }
            addCashLayout.editText?.setOnClickListener {
                openCardPayment(this@RetailPaymentFragment, addCashLayout, customPaymentType)
            }
            when (position) {
                GenerateFieldPosition.FIRST -> {
                    binding.layoutFirstRow.addView(addCashLayout)
                }
                GenerateFieldPosition.SECOND -> {
                    binding.layoutSecondRow.addView(addCashLayout)
                }
                else -> {
                    binding.layoutPayments.addView(addCashLayout)
                }
            }
        } else {
            when (position) {
                GenerateFieldPosition.FIRST -> {
                    binding.layoutFirstRow.addView(addCashLayout)
                }
                GenerateFieldPosition.SECOND -> {
                    binding.layoutSecondRow.addView(addCashLayout)
                }
                else -> {
                    binding.layoutPayments.addView(addCashLayout)
                }
            }
        }

        // Kept apart from inputLayouts, which holds only the five fixed fields.
        addedLayouts.add(addCashLayout)

        // Fires on both focus gain and focus loss; hasFocus is not checked.
        editText.setOnFocusChangeListener { _, hasFocus ->
            onPaymentFieldFocus(editText)
        }

        editText.filters = arrayOf<InputFilter>(DecimalPrecisionFilter(null, 2))

        // Changes to the item's amount from the view model are reflected into this field.
        viewModelListItem.amount.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                onPaymentPropertyChanged(addCashLayout, viewModelListItem)
            }
        })

        editText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onPaymentTextChanged(basePaymentType, viewModelListItem)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    /**
     * checks if user have permission to add current payment type
     */
    fun addPaymentIfPermitted(
        customPaymentType: CustomPaymentType,
        position: GenerateFieldPosition
    ): Boolean {

        // The first base type that matches and is permitted adds the field. Returns false when
        // permission is missing or the base type is none of these five, so the caller does not use
        // up a position.
        if (PaymentTypeEnum.CASH == customPaymentType.basePaymentType &&
            userContext.hasPermission(Permission.RECEIPTS_CASH_PAYMENT)
        ) {
            addPaymentField(PaymentTypeEnum.CASH.name, customPaymentType, position)
            return true
        }

        if (PaymentTypeEnum.CARD == customPaymentType.basePaymentType &&
            userContext.hasPermission(Permission.RECEIPTS_CARD_PAYMENT)
        ) {
            addPaymentField(PaymentTypeEnum.CARD.name, customPaymentType, position)
            return true
        }

        if (PaymentTypeEnum.PREPAY == customPaymentType.basePaymentType &&
            userContext.hasPermission(Permission.RECEIPTS_PREPAY_PAYMENT)
        ) {
            addPaymentField(PaymentTypeEnum.PREPAY.name, customPaymentType, position)
            return true
        }

        if (PaymentTypeEnum.POSTPAY == customPaymentType.basePaymentType &&
            userContext.hasPermission(Permission.RECEIPTS_POSTPAY_PAYMENT)
        ) {
            addPaymentField(PaymentTypeEnum.POSTPAY.name, customPaymentType, position)
            return true
        }

        if (PaymentTypeEnum.OTHER == customPaymentType.basePaymentType &&
            userContext.hasPermission(Permission.RECEIPTS_OTHER_PAYMENT)
        ) {
            addPaymentField(PaymentTypeEnum.OTHER.name, customPaymentType, position)
            return true
        }

        return false

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.framedButton.background = ContextCompat.getDrawable(
            requireContext(),
            ReceiptColors.frameBackgroundRes(viewModel.receiptType)
        )

        // The title switches to the fiscalization header only while fiscalization is enabled and
        // the receipt is not yet fiscalized for horeca.
        viewModel.receiptLoaded.observe(viewLifecycleOwner, EventObserver { receiptContainerEntity ->

            if (PrintDocumentBuilder.isFiscalizationEnabled(prefs, viewModel.receiptType) && !receiptContainerEntity.isFiscalizedForHoreca) {
                (activity as AppCompatActivity)
                    .supportActionBar?.title = getString(R.string.fiscalization_header)
            }

            // Stored payments are restored into the fixed fields only when the receipt has some
            // and its total still equals the current payments total, e.g. both 150.00.
            if (receiptContainerEntity.getReceipt().total != null &&
                receiptContainerEntity.getReceipt().total ==
                    MathUtils.parseOrZero(viewModel.payments.total)
                && receiptContainerEntity.getReceipt().payments.isNotEmpty()
            ) {
                if (!viewModel.fillOnUiThread) {
                    receiptContainerEntity.getReceipt().payments
                        .forEach { (paymentType, paymentAmount) ->
                            val existingLayout = when (paymentType) {
                                PaymentType.CASH -> binding.textInputCash
                                PaymentType.CARD -> binding.textInputCard
                                PaymentType.PREPAY -> binding.textInputPrepayment
                                PaymentType.POSTPAY -> binding.textInputPostpayment
                                PaymentType.OTHER -> binding.textInputOther
                            }
                            existingLayout.editText?.setText(
                                PriceFormat.formatPrice(paymentAmount)
                            )
                        }
                } else {
                    receiptContainerEntity.getReceipt().payments.forEach { map ->
                        var existingLayout: TextInputLayout? = null
                        requireActivity().runOnUiThread {
                            existingLayout = fragmentInputFor(map.key)
                        }
                        existingLayout?.editText?.setText(
                            PriceFormat.formatPrice(map.value)
                        )
                    }
                }
            }

            // The fast payment setting puts the whole formatted total into cash ("1") or card
            // ("2").
            val roundedTotal = PriceFormat.formatPrice(MathUtils.parseOrZero(viewModel.payments.total))
            if (userContext.getStringProperty(StringPref.FAST_PAYMENT_TYPE) == "1") {
                viewModel.payments.cash = roundedTotal
            }
            else if (userContext.getStringProperty(StringPref.FAST_PAYMENT_TYPE) == "2") {
                viewModel.payments.card = roundedTotal
            }

            // The fixed card field opens the card flow with the total formatted when the receipt
            // was loaded.
            binding.textInputCard.editText?.isFocusable = false

            binding.textInputCard.editText?.setOnClickListener {
                openCardPayment(
                    this@RetailPaymentFragment,
                    roundedTotal,
                    view
                )
            }
        })

        // Resets every payment amount, then refills the cash field with the total so the default
        // is to pay everything in cash.
        viewModel.clearPayments.observe(viewLifecycleOwner, EventObserver {

            KeyboardUtils.hideKeyboard(requireActivity())

            viewModel.payments.cash = ""
            viewModel.payments.card = ""
            viewModel.payments.prepayment = ""
            viewModel.payments.postpayment = ""
            viewModel.payments.other = ""
            // Observers are notified after all five fields are blanked, so they see one consistent
            // empty state before the recalculation.
            viewModel.payments.notifyPropertyChanged(329)
            viewModel.payments.recalculate()

            inputLayouts.forEach {
                it.editText?.clearFocus()
            }

            // The total is rounded down to whole units, e.g. 123.45 gives 123; a negative total
            // goes further from zero, -1.5 gives -2.
            val formattedAmount = PriceFormat.formatPrice(
                BigDecimal(java.lang.String.valueOf(
                    floor(MathUtils.parseOrZero(viewModel.payments.total).toDouble())
                ))
            )

            // with rounding setting "2" the cash field gets the total rounded down
            if (prefs.getString(StringPref.TYPE_OF_RECEIPT_TOTAL_ROUNDING) == "2") {
                // This branch also overwrites the total with the rounded-down value, so the
                // receipt total itself changes, not only the cash field.
                binding.textInputCash.editText?.setText(formattedAmount)
                viewModel.payments.total = formattedAmount
                viewModel.payments.notifyPropertyChanged(584)
                viewModel.payments.recalculate()
            } else {
                viewModel.payments.card = ""
                binding.textInputCash.editText?.setText(
                    PriceFormat.formatPrice(
                        MathUtils.parseOrZero(viewModel.payments.total)
                    )
                )
            }

            // Places the cursor after the prefilled amount so further typing appends to it.
            binding.textInputCash.editText?.let { editText ->
                editText.setSelection(binding.textInputCash.editText!!.length())
            }

        })

        viewModel.customPaymentTypes.observe(viewLifecycleOwner, EventObserver { customPaymentTypes ->

            binding.cashInputView.setOnTextChangeListener(object : CashInputView.OnTextChangeListener {
                override fun onTextChanged() {
                    viewModel.payments.recalculate()
                }
            })

            // the position advances only for fields that were actually added
            var addedCount = 0
            customPaymentTypes.forEach { customPaymentType ->
                when (addedCount) {
                    0 -> {
                        if (addPaymentIfPermitted(customPaymentType, GenerateFieldPosition.FIRST)) {
                            addedCount++
                        }
                    }
                    1 -> {
                        if (addPaymentIfPermitted(customPaymentType, GenerateFieldPosition.SECOND)) {
                            addedCount++
                        }
                    }
                    else -> {
                        if (addPaymentIfPermitted(customPaymentType, GenerateFieldPosition.THIRD)) {
                            addedCount++
                        }
                    }
                }
            }

            // The additional cash field is added after all payment fields, so it always sits at
            // the end of layoutPayments.
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            lp.topMargin = 50
            lp.leftMargin = 40
            lp.rightMargin = 40

            val addCashLayout = TextInputLayout(requireContext())
            addCashLayout.layoutParams = lp
            addCashLayout.hint = getString(R.string.additional_cash)

            val lpTw = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            val editText = EditText(activity)
            editText.layoutParams = lpTw

            editText.textSize = 14f

            editText.typeface =
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.regular
                )

            addCashLayout.addView(editText, lpTw)

            addCashLayout.editText!!.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    onAdditionalCashChanged()
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })

            binding.layoutPayments.addView(addCashLayout)
        })

        viewModel.clearFocus.observe(viewLifecycleOwner, EventObserver {
            inputLayouts.forEach {
                it.editText?.clearFocus()
            }
        })

        viewModel.message.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.let { KeyboardUtils.showMessage(it, message) }
        })

        viewModel.processOrder.observe(viewLifecycleOwner, EventObserver { isSelected: Boolean ->
            processViewModel.processOrderById(
                viewModel.receiptId,
                viewModel.currentReceipt().onlineOrderId,
                findNavController(),
                (activity as MainActivity).getKkmService(),
                false,
                isSelected = isSelected,
                isRetail = true
            )
        })

        viewModel.printConfirmation.observe(viewLifecycleOwner, EventObserver {
            // Setting "3" asks the user through a confirmation screen; "2" fiscalizes without
            // printing; any other value prints.
            if (viewModel.prefs.getString(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO) == "3") {
                findNavController().navigate(PrintConfirmationDirections(viewModel.receiptType))
            } else if (viewModel.prefs.getString(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO) == "2") {
                viewModel.currentReceipt().receipt.printFlag = false
                viewModel.printReceipt()
            } else {
                viewModel.currentReceipt().receipt.printFlag = true
                viewModel.printReceipt()
            }

            // Result listeners are registered on each event. A later registration for the same key
            // replaces the earlier one, so repeated events do not stack callbacks.
            setFragmentResultListener("YES_PRINT") { _, _ -> onPrintResult(true) }
            setFragmentResultListener("NO_PRINT") { _, _ -> onPrintResult(false) }
        })

        viewModel.fiscalizeConfirmation.observe(viewLifecycleOwner, EventObserver {
            // Setting "3" asks the user; "2" clears the fiscalize flag; any other value sets it,
            // then fiscalization runs at once.
            if (viewModel.prefs.getString(StringPref.RECEIPTS_FISCALIZATION) == "3") {
                findNavController().navigate(FiscalizeConfirmationDirections(viewModel.receiptType))
            } else if (viewModel.prefs.getString(StringPref.RECEIPTS_FISCALIZATION) == "2") {
                viewModel.currentReceipt().receipt.fiscalizeFlag = false
                viewModel.fiscalizeReceipt()
            } else {
                viewModel.currentReceipt().receipt.fiscalizeFlag = true
                viewModel.fiscalizeReceipt()
            }

            setFragmentResultListener("YES_FISCALIZE") { _, _ -> onFiscalizeResult(true) }
            setFragmentResultListener("NO_FISCALIZE") { _, _ -> onFiscalizeResult(false) }
        })

        viewModel.confirmDialog.observe(viewLifecycleOwner, EventObserver { config ->
            KeyboardUtils.showConfirmDialog(requireActivity(), config)
        })

        viewModel.receiptTypeSelected.observe(viewLifecycleOwner, EventObserver {
            val navController = findNavController()
            val directions = ReceiptTypeDirections()
            // The target screen reads the selected type from the "receiptType" argument.
            directions.arguments.put("receiptType", it)
            navController.navigate(directions)
        })

        // One watcher is shared by four fields. The card field is left out because its amount
        // comes from the card flow, not from typing.
        val amountWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onPaymentAmountChanged()
            }

            override fun afterTextChanged(s: Editable?) {}
        }

        listOf(
            binding.textInputCash.editText,
            binding.textInputPrepayment.editText,
            binding.textInputPostpayment.editText,
            binding.textInputOther.editText
        ).filterNotNull().forEach { it.addTextChangedListener(amountWatcher) }

        // The menu stays hidden until isProcessing changes for the first time and the callback
        // decides again.
        setHasOptionsMenu(false)
        viewModel.isProcessing.addOnPropertyChangedCallback(propertyChangedCallback)
    }

    /**
     * The when covers every PaymentType, so a layout is returned for each value.
     */
    private fun fragmentInputFor(key: PaymentType): TextInputLayout? {
        return when (key) {
            PaymentType.CASH -> binding.textInputCash
            PaymentType.CARD -> binding.textInputCard
            PaymentType.PREPAY -> binding.textInputPrepayment
            PaymentType.POSTPAY -> binding.textInputPostpayment
            PaymentType.OTHER -> binding.textInputOther
        }
    }

}
