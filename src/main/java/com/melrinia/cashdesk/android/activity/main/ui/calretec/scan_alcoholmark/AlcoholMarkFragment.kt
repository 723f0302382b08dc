/*
 * Takes an excise mark, typed or scanned, and returns it with the product to the calling screen.
 * Typed text and scan results both write into the view model's viewData. The view model's
 * scanEvent opens the barcode scanner. Its confirmEvent packs the product as JSON, plus the
 * current mark, into the result and closes the screen. Listeners are set in setupListeners and
 * event observers in observeViewModel, both tied to the view's lifecycle.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_alcoholmark

import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentAlcoholMarkBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentAlcoholMarkBindingImpl
import com.melrinia.cashdesk.android.core.getGson
import com.melrinia.cashdesk.android.models.BaseFragment
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Ввод или сканирование акцизной марки. Товар с маркой уходит вызвавшему экрану результатом
 * "AlcoholMarkResult".
 */
@AndroidEntryPoint(BaseFragment::class)
class AlcoholMarkFragment : Hilt_AlcoholMarkFragment<FragmentAlcoholMarkBinding>(
    { inflater, container, attach -> DataBindingUtil.inflate(inflater, R.layout.fragment_alcohol_mark, container, attach) },
    false
) {

    override val viewModel: AlcoholMarkViewModel by viewModels()

    override fun setupListeners() {
        // The binding only shows the mark: a typed one reaches the view data here.
        (binding as? FragmentAlcoholMarkBindingImpl)?.alcoholMarkEditText?.doAfterTextChanged { viewModel.viewData.value = it?.toString().orEmpty() }
        // Receives the barcode that the scanner screen sets before it pops. A missing barcode
        // becomes an empty mark.
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle ->
            viewModel.viewData.value = bundle.getString("barcode").orEmpty()
            // Pushes the scanned value to the binding so that the edit text shows it.
            viewModel.viewData.notifyChange()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.scanEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(AlcoholMarkFragmentDirections.ActionAlcoholMarkFragmentToScanBarcodeFragment())
        })
        viewModel.confirmEvent.observe(viewLifecycleOwner, EventObserver { nomenclature ->
            setFragmentResult(
                RESULT_KEY,
                bundleOf(DATA_KEY to getGson().toJson(nomenclature), MARK_KEY to viewModel.viewData.value)
            )
            findNavController().popBackStack()
        })
    }

    companion object {
        const val RESULT_KEY = "AlcoholMarkResult"
        const val DATA_KEY = "data"
        const val MARK_KEY = "mark"
    }
}
