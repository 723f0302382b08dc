package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.FragmentNomenclatureWeightBinding
import app.main.MainViewModel
import utils.hideKeyboard
import utils.showKeyboard
import utils.showToast
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import filters.DecimalPrecisionFilter
import filters.DigitsFilter
import filters.MaxIntegerDigitsFilter
import com.melrinia.cashdesk.android.models.EventObserver as LiveDataObserver
import weight.BaseFragment
import weight.RelateGoodsDirections
import weight.ShowModifiersDirections
import weight.WeightFragmentArgs
import weight.WeightState
import weight.WeightViewModel
import repository.NomenclatureRepository
import java.math.BigDecimal

class WeightFragment : BaseFragment() {

    val viewModel by viewModels<WeightViewModel>()

    private val navArgs by navArgs<WeightFragmentArgs>()
    private val sharedViewModel by activityViewModels<MainViewModel>()
    private lateinit var binding: FragmentNomenclatureWeightBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The theme follows the receipt type, so views inflated from this inflater take that
        // operation's colours. Any type not listed gets the accent theme.
        val inflaterWithTheme = inflater.cloneInContext(
            ContextThemeWrapper(requireContext(), when (viewModel.receiptType) {
                ReceiptType.SELL_OPERATION, ReceiptType.SELL_OPERATION_CORRECTION ->
                    R.style.AppThemeOrange
                ReceiptType.BUY_OPERATION ->
                    R.style.AppThemeBlue
                ReceiptType.RETURN_SELL_OPERATION ->
                    R.style.AppThemeRed
                ReceiptType.RETURN_BUY_OPERATION, ReceiptType.RETURN_BUY_OPERATION_CORRECTION ->
                    R.style.AppThemeGreen
                else -> R.style.AppThemeAccent
            })
        )

        binding = FragmentNomenclatureWeightBinding.inflate(inflaterWithTheme, container, false).apply {
            viewModel = this@WeightFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        viewModel.weightState.isEditable = false

        // The focused field decides which value weightState edits.
        binding.priceInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.weightState.state = WeightState.PRICE
            }
        }
        binding.quantityInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.weightState.state = WeightState.QUANTITY
            }
        }
        binding.weightInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.weightState.state = WeightState.WEIGHT
            }
        }
        // Returning true consumes the keyboard action, so moving focus to the next field replaces
        // the default IME behaviour.
        binding.quantityInput.setOnEditorActionListener { _, _, _ ->
            viewModel.weightState.moveFocus()
            true
        }
        binding.priceInput.setOnEditorActionListener { _, _, _ ->
            viewModel.weightState.moveFocus()
            true
        }

        return binding.root
    }

    /**
     * The keyboard is opened from onViewCreated, so it is hidden here as well as after each
     * result.
     */
    override fun onDetach() {
        super.onDetach()
        requireActivity().hideKeyboard()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Наблюдаем выбранную позицию
        viewModel.nomenclature.observe(viewLifecycleOwner, LiveDataObserver { nomenclature: NomenclatureEntity ->
            // Отключаем кнопки, если товар маркированный и марка не в весовом формате
            if (nomenclature.markType != null &&
                nomenclature.markType != MarkType.UNKNOWN &&
                !nomenclature.isWeightMark) {
                binding.confirmButton.isEnabled = false
                binding.cancelButton.isEnabled = false
                binding.clearButton.isEnabled = false
            }

            if (nomenclature.weighted) {
                // Only weighted goods get the decimal filter and a focusable weight field.
                binding.quantityInput.filters = arrayOf(DecimalPrecisionFilter(6, 3))
                // Разрешаем фокус на поле веса
                binding.weightInput.isFocusable = true
                binding.weightInput.isFocusableInTouchMode = true
            } else {
                binding.quantityInput.filters = arrayOf(DigitsFilter(1), MaxIntegerDigitsFilter(6))
            }

            // Если цена не задана или равна 0
            if (nomenclature.sellingPrice == null ||
                nomenclature.sellingPrice?.compareTo(BigDecimal.ZERO) == 0) {
                // Разрешаем фокус на поле цены
                binding.priceInput.isFocusable = true
                binding.priceInput.isFocusableInTouchMode = true

                // The keyboard opens on the price field when a price must be entered, otherwise on
                // quantity.
                binding.priceInput.showKeyboard()
            } else {
                binding.quantityInput.showKeyboard()
            }
        })

        viewModel.weightResultEvent.observe(viewLifecycleOwner, LiveDataObserver { result: NomenclatureData ->
            findNavController().navigateUp()
            // The fragment manager keeps a result until a listener for its key is started, so it
            // still reaches the previous screen after navigateUp.
            setFragmentResult("WEIGHT_RESULT", bundleOf("WEIGHT_BUNDLE" to result))
            requireActivity().hideKeyboard()
        })

        viewModel.datamatrixEvent.observe(viewLifecycleOwner, LiveDataObserver { result: NomenclatureData ->
            findNavController().navigateUp()
            setFragmentResult("SHOW_DATAMATRIX_FRAGMENT", bundleOf("SHOW_DATAMATRIX_FRAGMENT_BUNDLE" to result.toJson()))
            requireActivity().hideKeyboard()
        })

        viewModel.modifiersEvent.observe(viewLifecycleOwner, LiveDataObserver { result: NomenclatureRepository.ModifiersDataWrapper ->
            requireActivity().hideKeyboard()
            result.toJson()?.let {
                val action = ShowModifiersDirections(it, viewModel.receiptType)
                // The selected position is passed as an extra "nomenclatureData" argument next to
                // the JSON payload.
                action.argumentValues.put("nomenclatureData", viewModel.selectedNomenclature)
                findNavController().navigate(action)
            }
        })

        viewModel.relateGoodsEvent.observe(viewLifecycleOwner, LiveDataObserver { result: NomenclatureRepository.RelateGoodsData ->
            requireActivity().hideKeyboard()
            result.toJson()?.let {
                val action = RelateGoodsDirections(it, viewModel.receiptType)
                action.argumentValues.put("nomenclatureData", viewModel.selectedNomenclature)
                findNavController().navigate(action)
            }
        })

        viewModel.addToReceiptEvent.observe(viewLifecycleOwner, LiveDataObserver { entity: NomenclatureData ->
            setFragmentResult(
                "ADD_NOMENCLATURE_TO_RECEIPT", bundleOf(
                "ADD_NOMENCLATURE_TO_RECEIPT_BUNDLE" to entity.toJson()
            ))
            // When opened from a receipt, the back stack is popped to the retail receipt screen,
            // which stays on the stack. Otherwise only one screen is left.
            if (navArgs.isFromReceipt) {
                findNavController().popBackStack(R.id.receiptsRetailFragment, false)
            } else {
                findNavController().navigateUp()
            }
            requireActivity().hideKeyboard()
        })

        viewModel.toastEvent.observe(viewLifecycleOwner, LiveDataObserver { text: String ->
            activity?.showToast(text)
        })

        viewModel.noScalesEvent.observe(viewLifecycleOwner, LiveDataObserver {
            // The cast requires this fragment to be hosted by MainActivity. Any other host throws
            // ClassCastException before the toast is shown.
            requireActivity() as MainActivity
            activity?.showToast("Весы не подключены")
        })

        sharedViewModel.scanStatus.observe(viewLifecycleOwner) {
            // Each scan status from the shared activity model is fed to the weight state as weight
            // input.
            viewModel.weightState.onWeightInput(it)
        }
    }

    companion object {
        const val NO_FLAG = 0
    }
}
