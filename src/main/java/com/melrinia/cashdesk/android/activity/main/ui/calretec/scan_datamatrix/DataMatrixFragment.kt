/*
 * Takes a marking code, typed or scanned, and returns it to the calling screen together with the
 * product data and multi-scan flag it was opened with. The scan button opens the barcode scanner,
 * whose result lands in the view model's input. The view model's confirmEvent sends the code back
 * and closes the screen; cancelEvent only closes it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix

import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentDatamatrixBinding
import com.melrinia.cashdesk.android.models.BaseFragment
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Ввод или сканирование кода маркировки. Код уходит вызвавшему экрану результатом
 * "DataMatrixResult" вместе с исходными данными товара.
 */
@AndroidEntryPoint(BaseFragment::class)
class DataMatrixFragment : Hilt_DataMatrixFragment<FragmentDatamatrixBinding>(
    { inflater, container, attach -> DataBindingUtil.inflate(inflater, R.layout.fragment_datamatrix, container, attach) },
    false
) {

    override val viewModel: DataMatrixViewModel by viewModels()

    // Lazy, so the arguments are read only when first used. requireArguments throws if the screen
    // was opened without any.
    private val args: DataMatrixFragmentArgs by lazy { DataMatrixFragmentArgs.fromBundle(requireArguments()) }

    override fun setupListeners() {
        binding?.scanButton?.setOnClickListener {
            findNavController().navigate(DataMatrixFragmentDirections.ActionDataMatrixFragmentToScanBarcodeFragment())
        }
        // The binding only shows the code: a typed one reaches the view model here.
        binding?.cardNumberInput?.doAfterTextChanged { viewModel.inputCardNumberData.value = it?.toString().orEmpty() }
        // The scanner screen's result replaces the input. A missing barcode becomes an empty code.
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle ->
            viewModel.inputCardNumberData.value = bundle.getString("barcode").orEmpty()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.confirmEvent.observe(viewLifecycleOwner, EventObserver { code ->
            setFragmentResult(
                RESULT_KEY,
                bundleOf(DATA_KEY to args.data, CODE_KEY to code, MULTI_SCAN_KEY to args.openedFromMultiScan)
            )
            findNavController().popBackStack()
        })
        // Cancelling sets no result, so the caller's result listener is not called.
        viewModel.cancelEvent.observe(viewLifecycleOwner, EventObserver { findNavController().popBackStack() })
    }

    companion object {
        const val RESULT_KEY = "DataMatrixResult"
        const val DATA_KEY = "data"
        const val CODE_KEY = "code"
        const val MULTI_SCAN_KEY = "openedFromMultiScan"
    }
}
