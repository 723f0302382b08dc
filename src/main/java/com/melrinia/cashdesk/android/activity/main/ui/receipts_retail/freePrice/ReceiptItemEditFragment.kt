/*
 * Runs the free-price editing form for one retail receipt item: price, quantity, total, a discount
 * or increase, modifiers, a barcode and read-only or selectable feature fields. Text watchers pass
 * viewModel.itemData to ItemViewDataNotifier after edits, and the numbered editor-action and focus
 * listeners route keyboard and focus events. The view model answers through LiveData events, which
 * this fragment turns into input filters, dynamically built feature fields, navigation and
 * keyboard actions. Results from the scanner and modifier screens come back as fragment results
 * and go to the view model. A saved item is posted to the activity-wide MainViewModel as an
 * UPDATED receipt event, and the theme, frame backgrounds and outgoing navigation arguments follow
 * viewModel.receiptType.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptItemEditRetailBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewData
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import com.melrinia.cashdesk.android.core.enums.DiscountOrIncreaseType
import com.melrinia.cashdesk.android.core.enums.FeatureType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.utils.gson
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal
import com.melrinia.cashdesk.android.utils.PlainUtils as DisplayUtils
import com.melrinia.cashdesk.android.utils.GoodsUtil as FeatureValueFormatter
import app.receipt.util.KeyboardUtils
import com.melrinia.cashdesk.android.utils.UiUtils
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.EventReceipt
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.models.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import receiptedit.EditorActionListener
import receiptedit.FocusChangeListener
import receiptedit.FragmentLoaderCoroutine
import receiptedit.ItemViewDataNotifier
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditFragmentDirections.ActionEditReceiptItemEditFragmentToModifiersFragment as ModifierEditDirections
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditFragmentArgs as ReceiptItemEditArgs
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditFragmentDirections.ActionEditReceiptItemEditFragmentToScanBarcodeFragment as ReceiptTypeDirections
import widgets.FeatureFieldBinder
import com.melrinia.cashdesk.android.adapters.filters.DecimalDigitsInputFilter as DecimalPrecisionFilter
import filters.DigitsFilter
import com.melrinia.cashdesk.android.adapters.filters.InputFilterMaxLength as MaxIntegerDigitsFilter
import com.melrinia.cashdesk.android.adapters.filters.MinMaxInputFilter as MinMaxRangeFilter
import com.melrinia.cashdesk.android.adapters.filters.InputFilterMin as NonNegativeFilter
import com.melrinia.cashdesk.android.adapters.filters.InputFilterMinMaxInEditText as RangeFilter
import com.melrinia.cashdesk.android.models.EventObserver as LiveDataObserver
import com.melrinia.cashdesk.android.repository.CalretecRepository as NomenclatureRepository

/**
 * Every binding!! access assumes the binding exists between view creation and destruction.
 * setupViews and observeViewModel override hooks of the base class rather than being called here.
 */
@AndroidEntryPoint(BaseFragment::class)
class ReceiptItemEditFragment : Hilt_ReceiptItemEditFragment<FragmentReceiptItemEditRetailBinding>(FragmentReceiptItemEditRetailBinding::inflate, false) {
    /**
     * Scoped to this fragment instance. itemData, receiptType and every event observed below come
     * from it.
     */
    public override val viewModel by viewModels<ReceiptItemEditViewModel>()
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity. Here it is used
     * to publish the saved item and to receive scanResult.
     */
    private val sharedViewModel by activityViewModels<MainViewModel>()
    /**
     * Only receiptItem is read from these arguments, to decide whether the copy and delete menu
     * appears.
     */
    private val navArgs by navArgs<ReceiptItemEditArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Copy and delete are inflated only when navArgs carries a receiptItem. With a null one
        // the menu stays empty, and onOptionsItemSelected never sees those ids.
        if (navArgs.receiptItem != null) {
            inflater.inflate(R.menu.menu_edit_item, menu)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = requireContext()
        // The theme is chosen from receiptType before anything is inflated. The cloned inflater is
        // handed to super, so views inflated through it resolve styles against that theme rather
        // than the host's.
        val themeId = UiUtils.getThemeResId(viewModel.receiptType)
        val themedInflater = inflater.cloneInContext(
            ContextThemeWrapper(context, themeId)
        )
        return super.onCreateView(themedInflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so a keyboard opened for the price or quantity fields is
        // dismissed when this fragment is destroyed.
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for the two handled ids. Any other id falls through to the superclass,
        // which decides whether it was consumed.
        when (item.itemId) {
            R.id.menu_item_copy -> viewModel.copyItem()
            R.id.menu_item_delete -> viewModel.deleteItem()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every new view. Registering again replaces the earlier listener for the same
        // key.
        registerResultListeners()
        binding!!.contentLayout.background = UiUtils.getButtonFrameDrawable(viewModel.receiptType, requireContext())
        binding!!.toolbarLayout.background = UiUtils.getButtonFrameDrawable(viewModel.receiptType, requireContext())
        // Replaces every filter on the price field with a single DigitsFilter(0). The discount
        // value filters below also end with DigitsFilter(0).
        binding!!.textInputPrice.editText!!.filters = arrayOf(
            DigitsFilter(0)
        )
    }

    override fun setupViews() {
        // toolbar is nullable in the binding, so layouts without it skip the title, icon and close
        // handling.
        binding!!.toolbar?.apply {
            title = getString(R.string.free_price)
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_white_24dp)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        // The save button stores the form in the receipt, as on the landscape tablet layout.
        binding!!.saveButton.setOnClickListener { viewModel.onConfirmClick(it) }

        // Price, quantity and total watchers report every finished change. TextWatcher fires for
        // programmatic setText as well as typing.
        binding!!.editTextPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                ItemViewDataNotifier.notifyChanged(viewModel.itemData)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding!!.editQuantity.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                ItemViewDataNotifier.notifyChanged(viewModel.itemData)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding!!.totalInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                ItemViewDataNotifier.notifyChanged(viewModel.itemData)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding!!.editTextDiscountOrIncreaseValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The discount value and percent watchers notify only while the item's focus
                // marker is VALUE. Text that changes while another field is marked focused
                // produces no notification from these two.
                if (viewModel.itemData.currentFocus == ReceiptItemViewData.CurrentFocus.VALUE) {
                    ItemViewDataNotifier.notifyChanged(viewModel.itemData)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding!!.editTextDiscountOrIncreasePercent?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (viewModel.itemData.currentFocus == ReceiptItemViewData.CurrentFocus.VALUE) {
                    ItemViewDataNotifier.notifyChanged(viewModel.itemData)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Editor-action indices 0 to 3 and focus indices 0 to 5 are separate numberings. The same
        // field can get different numbers in each; for example, quantity is 0 for editor actions
        // but 2 for focus.
        binding!!.textInputQuantity.editText!!.setOnEditorActionListener(
            EditorActionListener(this, 0)
        )
        binding!!.editTextPrice.setOnEditorActionListener(
            EditorActionListener(this, 1)
        )
        binding!!.editTextDiscountOrIncreaseValue.setOnEditorActionListener(
            EditorActionListener(this, 2)
        )
        binding!!.editTextAmount.setOnEditorActionListener(
            EditorActionListener(this, 3)
        )
        binding!!.editTextPrice.onFocusChangeListener =
            FocusChangeListener(this, 1)
        binding!!.editQuantity.onFocusChangeListener =
            FocusChangeListener(this, 2)
        binding!!.editTextDiscountOrIncreasePercent?.onFocusChangeListener =
            FocusChangeListener(
                this,
                3
            )
        binding!!.editTextDiscountOrIncreaseValue.onFocusChangeListener =
            FocusChangeListener(this, 4)

        // Without a price, the keyboard moves from the price to the quantity and finishes there
        if (binding!!.textInputPrice.editText!!.text.isEmpty()) {
            // Checked once while views are set up, so filling the price later does not change
            // these IME options.
            binding!!.editTextPrice.setImeOptions(EditorInfo.IME_ACTION_NEXT)
            binding!!.editQuantity.setImeOptions(EditorInfo.IME_ACTION_DONE)
        }
        binding!!.editTextCode.onFocusChangeListener =
            FocusChangeListener(this, 5)
        binding!!.editTextName.onFocusChangeListener =
            FocusChangeListener(this, 0)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each saved item becomes an UPDATED event. postValue queues it for the main thread, so
        // shared observers receive it after this callback returns.
        viewModel.savedItem.observe(viewLifecycleOwner) {
            sharedViewModel.eventReceiptLive.postValue(EventReceipt(it, ReceiptEventActionType.UPDATED, null))
            // Only the non-tablet branch pops this screen off the navigation stack.
            if (resources.getBoolean(R.bool.isTablet)) {
                requireActivity() as MainActivity
            } else {
                findNavController().navigateUp()
            }
        }
        // Each branch assigns a new filters array, which drops the other mode's filters. Switching
        // between whole and fractional quantity therefore never leaves both sets active.
        viewModel.isFractionalQuantity.observe(viewLifecycleOwner, LiveDataObserver { isFractional: Boolean ->
            if (isFractional == true) {
                binding!!.textInputQuantity.editText!!.filters = arrayOf(
                    DecimalPrecisionFilter(6, 3)
                )
            } else {
                binding!!.textInputQuantity.editText!!.filters =
                    arrayOf(
                        DigitsFilter(1),
                        MaxIntegerDigitsFilter(6)
                    )
            }
        })
        viewModel.discountOrIncreaseType.observe(
            viewLifecycleOwner,
            LiveDataObserver {
                when (it) {
                    // All bounds are fixed when the type is emitted. The fractional-quantity
                    // ceiling uses price and quantity as they are at that moment and is not
                    // recomputed when either changes later, until the type is emitted again.
                    DiscountOrIncreaseType.DISCOUNT_AMOUNT -> {
                        // A fractional quantity caps the absolute discount at price × quantity,
                        // e.g. price 120.00 × 0.5 gives a ceiling of 60.00. A price that does not
                        // parse counts as zero here. A whole quantity caps it by the
                        // current contents of the price field instead.
                        if (MathUtils.isFractional(
                                MathUtils.parseQuantity(
                                    viewModel.itemData.quantity
                                )
                            )
                        ) {
                            binding!!.textInputDiscountOrIncreaseValue.editText!!.filters = arrayOf(
                                MinMaxRangeFilter(
                                    BigDecimal.ZERO, MathUtils.multiply(
                                        MathUtils.parse(viewModel.itemData.priceInput) ?: BigDecimal.ZERO,
                                        MathUtils.parseQuantity(viewModel.itemData.quantity)
                                    )
                                ),
                                DecimalPrecisionFilter(null, 2),
                                DigitsFilter(0)
                            )
                        } else {
                            // RangeFilter receives the price TextInputLayout itself rather than a
                            // number, so its upper bound comes from that field's text.
                            binding!!.textInputDiscountOrIncreaseValue.editText!!.filters = arrayOf(
                                RangeFilter(BigDecimal.ZERO, binding!!.textInputPrice),
                                DecimalPrecisionFilter(null, 2),
                                DigitsFilter(0)
                            )
                        }
                        binding!!.textInputTotalDiscountOrIncrease.hint =
                            getString(R.string.total_discount)
                    }

                    // A percentage discount is limited to 0 through 100, with
                    // DecimalPrecisionFilter(null, 5) in place of the amount case's (null, 2).
                    DiscountOrIncreaseType.DISCOUNT_PERCENTAGE -> {
                        binding!!.textInputDiscountOrIncreaseValue.editText!!.filters = arrayOf(
                            MinMaxRangeFilter(BigDecimal.ZERO, BigDecimal("100")),
                            DecimalPrecisionFilter(null, 5),
                            DigitsFilter(0)
                        )
                        binding!!.textInputTotalDiscountOrIncrease.hint =
                            getString(R.string.total_discount)
                    }

                    // Increases get only a lower bound of zero among these filters. Both increase
                    // kinds switch the total hint to the increase label.
                    DiscountOrIncreaseType.INCREASE_AMOUNT, DiscountOrIncreaseType.INCREASE_PERCENTAGE -> {
                        binding!!.textInputDiscountOrIncreaseValue.editText!!.filters = arrayOf(
                            NonNegativeFilter(BigDecimal.ZERO),
                            DecimalPrecisionFilter(null, 5),
                            DigitsFilter(0)
                        )
                        binding!!.textInputTotalDiscountOrIncrease.hint =
                            getString(R.string.total_increase)
                    }
                    else -> {
                    }
                }
                // Any other type leaves the value filters and hint untouched. The optional percent
                // field gets the 0 to 100 range after every emission, whatever the type.
                binding!!.textInputDiscountOrIncreasePercent?.editText?.filters = arrayOf(
                    MinMaxRangeFilter(BigDecimal.ZERO, BigDecimal("100")),
                    DecimalPrecisionFilter(null, 5)
                )
            })
        // Maps each modifier's itemId, as a string, to its quantity and serializes the map. A
        // repeated itemId keeps the later modifier's quantity. If the wrapper serializes to null,
        // an empty string is sent instead.
        viewModel.openModifiers.observe(
            viewLifecycleOwner,
            LiveDataObserver { modifiersDataWrapper: NomenclatureRepository.ModifiersDataWrapper ->
                val values: MutableMap<String, Any?> =
                    HashMap()
                for (value in
                viewModel.itemData.modifiers) {
                    values[java.lang.String.valueOf(value.itemId)] = value.quantity
                }
                findNavController().navigate(
                    ModifierEditDirections(
                        modifiersDataWrapper.toJson() ?: "",
                        viewModel.receiptType
                    )
                        .setModifiersCount(values.toJson())
                        .setEditMode(true)
                )
            })
        // Forwards scan results unchanged. The same onScanResult also receives barcodes from the
        // fragment result in registerResultListeners.
        sharedViewModel.scanResult.observe(
            viewLifecycleOwner,
            { result: String -> viewModel.onScanResult(result) })
        // The destination is the scan-barcode action, and it carries the current receiptType.
        viewModel.navigateNext.observe(viewLifecycleOwner, LiveDataObserver {
            findNavController().navigate(
                ReceiptTypeDirections()
                    .setReceiptType(viewModel.receiptType)
            )
        })
        // features and featureEntities are paired by index. If featureEntities is null or shorter
        // than features, the unmatched features are skipped and not counted in addedFields. The
        // first field actually added therefore still gets the zero margin.
        viewModel.featuresLoaded.observe(viewLifecycleOwner, LiveDataObserver {
            var addedFields = 0
            for (i in viewModel.features.indices) {
                val feature: NomenclatureFeature =
                    viewModel.features[i]
                val fields =
                    viewModel.featureEntities
                val field = fields?.getOrNull(i)
                if (field != null) {
                    // Options are replaced in place with their formatted form. The binder and the
                    // match against the current value then both work on formatted strings.
                    val possibleValues: MutableList<String>? = field.options?.toMutableList()
                    possibleValues?.forEachIndexed { index, _ ->
                        possibleValues[index] =
                            FeatureValueFormatter.formatFeatureValue(
                                requireContext(),
                                field.featureType,
                                possibleValues[index]
                            )
                    }
                    val editText =
                        EditText(requireContext())
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    editText.layoutParams = params
                    editText.textSize = 16F
                    editText.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                    editText.typeface =
                        ResourcesCompat.getFont(requireContext(), R.font.regular)
                    // These fields never take focus. Other types get a dropdown arrow, while
                    // INTERVAL, DATE and TIMESTAMP get no arrow and are disabled, so they only
                    // display their value.
                    editText.isFocusable = false
                    if (field.featureType != FeatureType.INTERVAL && field.featureType != FeatureType.DATE && field.featureType != FeatureType.TIMESTAMP) {
                        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_arrow_down,
                            0
                        )
                    }
                    if (field.featureType == FeatureType.DATE || field.featureType == FeatureType.INTERVAL || field.featureType == FeatureType.TIMESTAMP) {
                        editText.isEnabled = false
                    }
                    val inputLayout =
                        TextInputLayout(requireContext())
                    var topMargin =
                        16
                    val inputLayoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    // DEFAULT_POSITION is compared with a count but also used as a margin. The
                    // first added field has a top margin of 0, and each later one gets 16 dp
                    // converted to pixels by dpToPx.
                    topMargin = if (addedFields == DEFAULT_POSITION) {
                        DEFAULT_POSITION
                    } else {
                        DisplayUtils.dpToPx(topMargin, requireContext())
                    }
                    inputLayoutParams.setMargins(0, topMargin, 0, 0)
                    inputLayout.layoutParams = inputLayoutParams
                    inputLayout.hint = field.name
                    inputLayout.addView(editText)
                    val value: String? =
                        feature.featureValue
                    // data stays null when the feature has no value. setText(null) on a TextView
                    // then shows an empty field.
                    var data: String? = null
                    if (value != null) {
                        data =
                            FeatureValueFormatter.formatFeatureValue(
                                requireContext(), field.featureType, value
                            )
                    }
                    if (field.featureType == FeatureType.INTERVAL || field.featureType == FeatureType.DATE || field.featureType == FeatureType.TIMESTAMP) {
                        editText.setText(data)
                    } else {
                        val binder = FeatureFieldBinder(
                            null,
                            null,
                            inputLayout,
                            possibleValues ?: emptyList()
                        )
                        // Show the current value only when it is one of the offered options
                        if (possibleValues != null) {
                            // The match uses the formatted value, since the options were formatted
                            // above. If the binder has a valueFormatter, it is applied on top of
                            // that, and init runs only after the text is set.
                            val selected = possibleValues.firstOrNull { option -> option == data }
                            if (selected != null && data != null) {
                                val formatter = binder.valueFormatter
                                if (formatter != null) {
                                    data = formatter.format(data)
                                }
                                binder.inputLayout.editText?.setText(data)
                            }
                        }
                        binder.init()
                    }
                    // featuresContainer is nullable. In layouts without it nothing is attached,
                    // yet addedFields still increases.
                    binding!!.featuresContainer?.addView(
                        inputLayout
                    )
                    addedFields++
                }
            }
        })
        viewModel.loadEvent.observe(
            viewLifecycleOwner,
            LiveDataObserver {
                // Launched in viewModelScope on Dispatchers.IO, so it is cancelled with the view
                // model, not with this fragment's view.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = FragmentLoaderCoroutine(this))
            })
        // Opens the keyboard on the price field. Nothing happens if the layout gives that field no
        // EditText.
        viewModel.focusPrice.observe(
            viewLifecycleOwner,
            LiveDataObserver { binding!!.textInputPrice.editText?.let { KeyboardUtils.showKeyboard(it) } })
    }

    private fun registerResultListeners() {
        // Shows the barcode row before the view model gets the barcode. getString returns null if
        // the bundle lacks the key.
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle ->
            binding!!.barcodeLayout.visibility = View.VISIBLE
            viewModel.onScanResult(bundle.getString("barcode"))
        }
        // The bundle must hold MODIFIER_BUNDLE JSON; !! throws if it is missing. Any result still
        // stored under this key is cleared after it is applied.
        setFragmentResultListener("MODIFIER_RESULT") { key, bundle ->
            val modifiersResult = gson.fromJson(bundle.getString("MODIFIER_BUNDLE")!!, NomenclatureRepository.ModifiersResultWrapper::class.java)
            viewModel.applyModifiers(modifiersResult)
            clearFragmentResult(key)
        }
    }

    /**
     * Toggles the activated state of the discount percent, value and total editors, which
     * activated-state drawables respond to. When the item is disabled, the call changes nothing.
     * The percent editor is optional in the layout.
     */
    public fun setInputsActivated(isActivated: Boolean) {
        if (viewModel.itemData.enabled){
            binding!!.textInputDiscountOrIncreasePercent?.editText?.setActivated(isActivated)
            binding!!.textInputDiscountOrIncreaseValue.editText!!.setActivated(isActivated)
            binding!!.textInputTotalDiscountOrIncrease.editText!!.setActivated(isActivated)
        }
    }

    companion object {
        /**
         * Serves both as the added-field count that marks the first feature field and as that
         * field's top margin.
         */
        const val DEFAULT_POSITION = 0
    }
}
