/*
 * Fills in the boxes of a supply document. A count typed into codeInput makes the view model
 * generate that many boxes. The FAB menu opens the catalogue or the barcode scanner, and catalogue
 * picks come back as "CALRETEC_RESULT" and go to createOrUpdate. eventLiveData from the view model
 * ends the screen by popping it, which returns to the screen that opened it, such as
 * SupplyDocumentFragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box

import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentAddBoxBinding
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.models.BaseFragment
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.repository.CalretecRepository
import javax.inject.Inject

/**
 * Adds boxes of goods to a supply document: goods come from the catalogue or the scanner, the save
 * button (bound in the layout) stores the document and closes the screen.
 */
@AndroidEntryPoint(BaseFragment::class)
class AddBoxFragment : Hilt_AddBoxFragment<FragmentAddBoxBinding>(
    { inflater, container, attach ->
        DataBindingUtil.inflate(inflater, R.layout.fragment_add_box, container, attach)
    },
    false
) {

    @Inject
    lateinit var userContext: UserContext

    @Inject
    lateinit var calretecRepository: CalretecRepository

    override val viewModel: AddBoxViewModel by viewModels()

    override fun setupListeners() {
        val binding = binding!!
        binding.fab.setOnClickListener {
            // The menu is collapsed first, so it is closed when the user comes back from the
            // catalogue.
            binding.actionsMenu.collapse()
            findNavController().navigate(AddBoxFragmentDirections.ActionAddBoxFragmentToCalretecFragment())
        }
        binding.addButton.setOnClickListener {
            binding.actionsMenu.collapse()
            findNavController().navigate(AddBoxFragmentDirections.ActionAddBoxFragmentToScanBarcodeFragment())
        }
        // The count typed makes the boxes, as picking the pallet does once the count is there.
        binding.codeInput.doAfterTextChanged { count ->
            if (!count.isNullOrEmpty()) viewModel.generateBoxes(count.toString().toLong())
        }
        // Fragment results are delivered only while this screen is started, so a catalogue pick is
        // applied on return. The cast expects a CalretecDataWrapper under "CALRETEC_BUNDLE" and
        // throws on anything else.
        setFragmentResultListener("CALRETEC_RESULT") { _, bundle ->
            viewModel.createOrUpdate(bundle["CALRETEC_BUNDLE"] as CalretecDataWrapper)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The event carries no data; any emission closes the screen.
        viewModel.eventLiveData.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }
}
