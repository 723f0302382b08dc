/*
 * Shows an entry screen for one nomenclature item, themed by receipt type, where a price and a
 * quantity are keyed in or the quantity is taken from scales. The view model drives the screen
 * through LiveData. nomenclatureResultSource sets the input filters, the enabled buttons and the
 * starting field once the item is known. Each event stream then leaves the screen its own way:
 * returning a fragment result, going on to modifiers or related goods, or popping back toward the
 * receipts list. Scale readings posted to the activity-wide MainViewModel overwrite the quantity
 * in viewData.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melrinia.cashdesk.android.activity.databinding.FragmentNomenclatureWeightBinding
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.utils.hideKeyboard
import com.melrinia.cashdesk.android.utils.showToast
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.scale.ScaleSettings
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.adapters.filters.DecimalDigitsInputFilter as DecimalPrecisionFilter
import filters.DigitsFilter
import com.melrinia.cashdesk.android.adapters.filters.InputFilterMaxLength as MaxIntegerDigitsFilter
import com.melrinia.cashdesk.android.models.EventObserver as LiveDataObserver
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewData
import com.melrinia.cashdesk.android.repository.CalretecRepository
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal

@AndroidEntryPoint(Fragment::class)
class WeightFragment : Hilt_WeightFragment() {

    val viewModel by viewModels<WeightViewModel>()

    private val navArgs by navArgs<WeightFragmentArgs>()
    /**
     * Scoped to the activity, so scales and scanStatus are shared with other fragments of the same
     * activity.
     */
    private val sharedViewModel by activityViewModels<MainViewModel>()
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException,
     * which the observers avoid because they are registered later, in onViewCreated.
     */
    private lateinit var binding: FragmentNomenclatureWeightBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The theme must be applied to the inflater before inflation to reach the inflated views.
        // For example, PURCHASE gives AppThemeBlue, and any receipt type not listed falls back to
        // AppThemeAccent.
        val inflaterWithTheme = inflater.cloneInContext(
            ContextThemeWrapper(requireContext(), when (viewModel.receiptType) {
                ReceiptType.SALE, ReceiptType.CORRECTION_SALE ->
                    R.style.AppThemeOrange
                ReceiptType.PURCHASE ->
                    R.style.AppThemeBlue
                ReceiptType.SALE_RETURN ->
                    R.style.AppThemeRed
                ReceiptType.PURCHASE_RETURN, ReceiptType.CORRECTION_PURCHASE_RETURN ->
                    R.style.AppThemeGreen
                else -> R.style.AppThemeAccent
            })
        )

        binding = DataBindingUtil.inflate<FragmentNomenclatureWeightBinding>(
            inflaterWithTheme, R.layout.fragment_nomenclature_weight, container, false
        ).apply {
            setViewModel(this@WeightFragment.viewModel)
            // Lets bound LiveData expressions update the views, and stops them when the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

        // The focused field decides which value the view data recalculates from: the price
        // (weightInput) or the quantity (tareInput); the total is in noteInput.
        binding.weightInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.viewData.focus = ReceiptItemViewData.CurrentFocus.PRICE
            }
        }
        binding.tareInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.viewData.focus = ReceiptItemViewData.CurrentFocus.QUANTITY
            }
        }
        // The keyboard action on either field moves focus to the other field. Returning true
        // consumes the action, so the default handling does not run.
        binding.weightInput.setOnEditorActionListener { _, _, _ ->
            binding.tareInput.requestFocus()
            true
        }
        binding.tareInput.setOnEditorActionListener { _, _, _ ->
            binding.weightInput.requestFocus()
            true
        }

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Hides the keyboard opened by showKeyboard, so it does not stay over the next screen.
        requireActivity().hideKeyboard()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Наблюдаем выбранную позицию
        viewModel.nomenclatureResultSource.observe(viewLifecycleOwner, LiveDataObserver { nomenclature: NomenclatureEntity ->
            // Отключаем кнопки, если товар маркированный и марка не в весовом формате
            if (nomenclature.markType != null &&
                nomenclature.markType != MarkType.UNKNOWN &&
                !nomenclature.isWeightMark()) {
                binding.confirmButton.isEnabled = false
                binding.clearIcon.isEnabled = false
            }

            // Weighted goods get a decimal filter on the quantity, and others get digit filters.
            // Assigning filters replaces any set earlier. Only the first configured scale, if
            // there is one, is checked. Null artifactId or device become empty strings, and only
            // the last callback does anything: it posts each reading to scanStatus.
            if (nomenclature.weighted) {
                binding.tareInput.filters = arrayOf(DecimalPrecisionFilter(6, 3))
                // The organization's scales are read: their weight comes in as the quantity.
                sharedViewModel.scales.firstOrNull()?.let { scale ->
                    (requireActivity() as MainActivity).scaleService.checkConnection(ScaleSettings(scale.artifactId.orEmpty(), scale.device.orEmpty()),
                        requireActivity(), {}, { _, _ -> }, { sharedViewModel.scanStatus.postValue(it) })
                }
            } else {
                binding.tareInput.filters = arrayOf(DigitsFilter(1), MaxIntegerDigitsFilter(6))
            }

            // Если цена не задана или равна 0
            if (nomenclature.sellingPrice == null ||
                nomenclature.sellingPrice?.compareTo(BigDecimal.ZERO) == 0) {
                // With no price, the cursor starts in weightInput so a price is keyed first;
                // otherwise it starts in tareInput. compareTo is used rather than equals because
                // BigDecimal("0.00").equals(ZERO) is false while compareTo gives 0.
                showKeyboard(binding.weightInput)
            } else {
                showKeyboard(binding.tareInput)
            }
        })

        // The result goes to whatever listener the previous screen registered for WEIGHT_RESULT.
        // Setting it after navigateUp still works, because the FragmentManager keeps a result
        // until a started listener receives it.
        viewModel.nomenclatureDataEvents.observe(viewLifecycleOwner, LiveDataObserver { result: NomenclatureData ->
            findNavController().navigateUp()
            setFragmentResult("WEIGHT_RESULT", bundleOf("WEIGHT_BUNDLE" to result))
            requireActivity().hideKeyboard()
        })

        // A marked good with no mark code and no open keg: the mark code is to be scanned.
        viewModel.nomenclatureSaveEvents.observe(viewLifecycleOwner, LiveDataObserver { result: NomenclatureData ->
            findNavController().navigateUp()
            // Unlike WEIGHT_RESULT, this result carries the data as a JSON string rather than the
            // object itself.
            setFragmentResult("SHOW_DATAMATRIX_FRAGMENT", bundleOf("SHOW_DATAMATRIX_FRAGMENT_BUNDLE" to result.toJson()))
            requireActivity().hideKeyboard()
        })

        viewModel.modifiersEvents.observe(viewLifecycleOwner, LiveDataObserver { result: CalretecRepository.ModifiersDataWrapper ->
            requireActivity().hideKeyboard()
            // If toJson gives null, nothing navigates and the screen stays open. Otherwise, the
            // view model's current nomenclatureData is added to the action's values before
            // navigating.
            result.toJson()?.let {
                val action = WeightFragmentDirections.actionWeightFragmentToModifiersFragment(it, viewModel.receiptType)
                action.values["nomenclatureData"] = viewModel.nomenclatureData
                findNavController().navigate(action)
            }
        })

        // Same pattern as the modifiers event, but it leads to the related goods screen.
        viewModel.relatedGoodsEvents.observe(viewLifecycleOwner, LiveDataObserver { result: CalretecRepository.RelatedGoodsDataWrapper ->
            requireActivity().hideKeyboard()
            result.toJson()?.let {
                val action = WeightFragmentDirections.actionWeightFragmentToRelatedGoodsFragment(it, viewModel.receiptType)
                action.values["nomenclatureData"] = viewModel.nomenclatureData
                findNavController().navigate(action)
            }
        })

        viewModel.dataMatrixEvents.observe(viewLifecycleOwner, LiveDataObserver { entity: NomenclatureData ->
            setFragmentResult(
                "ADD_NOMENCLATURE_TO_RECEIPT", bundleOf(
                "ADD_NOMENCLATURE_TO_RECEIPT_BUNDLE" to entity.toJson()
            ))
            // The result is set first, then navReceipts picks how far back to go. If true, the
            // back stack is popped down to receiptsRetailFragment and that screen is kept, because
            // inclusive is false; otherwise the app goes up only one step.
            if (navArgs.navReceipts) {
                findNavController().popBackStack(R.id.receiptsRetailFragment, false)
            } else {
                findNavController().navigateUp()
            }
            requireActivity().hideKeyboard()
        })

        sharedViewModel.scanStatus.observe(viewLifecycleOwner) {
            // Each weight the scales report becomes the quantity.
            viewModel.viewData.quantity = it
            viewModel.viewData.notifyChange()
        }
    }

    /** Focuses the field and opens the soft keyboard for it. */
    private fun showKeyboard(view: View) {
        // Focus is requested first because showSoftInput acts on the view that has focus.
        // SHOW_IMPLICIT is only a request, so the keyboard may not appear.
        view.requestFocus()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    companion object {
        const val NO_FLAG = 0
    }
}
