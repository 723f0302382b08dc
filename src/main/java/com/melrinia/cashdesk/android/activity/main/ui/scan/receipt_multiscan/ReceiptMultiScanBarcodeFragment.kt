package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptMultiScanBarcodeBinding
import com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier.ModifiersFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.related.RelatedGoodsFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.base.ScanFragment
import com.melrinia.cashdesk.android.core.getGson
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Continuous camera scanning into the open receipt: each barcode is looked up and added, or leads
 * to the screen that the good needs (weight, marks, choice among several goods...).
 */
@AndroidEntryPoint(ScanFragment::class)
class ReceiptMultiScanBarcodeFragment : Hilt_ReceiptMultiScanBarcodeFragment() {

    private val viewModel: ReceiptMultiScanBarcodeViewModel by viewModels()

    private lateinit var binding: FragmentReceiptMultiScanBarcodeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_receipt_multi_scan_barcode, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
        })
        // The next scan goes into the receipt as the last scan left it.
        viewModel.receiptEvents.observe(viewLifecycleOwner) { event ->
            viewModel.currentReceipt = event.receipt
        }
        // The mark code of a marked good, typed or scanned on the DataMatrix screen.
        setFragmentResultListener(DataMatrixFragment.RESULT_KEY) { _, bundle ->
            val data = getGson().fromJson(bundle.getString(DataMatrixFragment.DATA_KEY), NomenclatureData::class.java)
            viewModel.onDataMatrixScanned(data.nomenclatureId, bundle.getString(DataMatrixFragment.CODE_KEY).orEmpty(), findNavController())
        }
        // The modifiers chosen for a scanned good: it goes into the receipt with them, then its related goods are offered.
        setFragmentResultListener(ModifiersFragment.RESULT_KEY) { _, bundle ->
            val result = getGson().fromJson(bundle.getString(ModifiersFragment.DATA_KEY), CalretecRepository.ModifiersResultWrapper::class.java)
            viewModel.viewModelScope.launch { ModifiersSelectionAction(viewModel, result)() }
            result.relatedGoods?.takeIf { it.isNotEmpty() }?.let {
                viewModel.showRelatedGoods(findNavController(), CalretecRepository.RelatedGoodsDataWrapper(result.nomenclatureParentId, it, null))
            }
        }
        // The related goods chosen for a scanned good go into the receipt.
        setFragmentResultListener(RelatedGoodsFragment.RESULT_KEY) { _, bundle ->
            val result = getGson().fromJson(bundle.getString(RelatedGoodsFragment.DATA_KEY), CalretecRepository.RelatedGoodsResultWrapper::class.java)
            viewModel.viewModelScope.launch { onRelatedGoodsSelected(viewModel, result) }
        }
    }

    override fun getPreviewView(): PreviewView = binding.previewView

    override fun onCodeScanned(code: String) {
        viewModel.handleScannerResult(viewModel.currentReceipt, code, emptyList(), findNavController())
    }
}
