/*
 * Drives one supply document on its screen. Buttons and the FAB menu start view-model actions or
 * navigate, view-model events open dialogs and screens, and those dialogs and screens answer
 * through fragment results that go back to the view model. The results are told apart by key:
 * "PROCESS_DOCUMENT" from the creation dialog, "Comment" from the comment dialog,
 * "ADD_ITEMS_METHOD" from the add-items dialog and "CALRETEC_RESULT" for goods. catalogueBox links
 * two of them: it is set when the catalogue is opened for a box and cleared when the goods result
 * arrives.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document

import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentSupplyDocumentBinding
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.model.SupplyDocumentWrapper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.models.BaseFragment
import com.melrinia.cashdesk.android.models.DialogData
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.gson
import com.melrinia.cashdesk.android.utils.showDialog
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.repository.CalretecRepository
import javax.inject.Inject

/**
 * One supply document: its boxes and pallets, adding boxes, pallets and goods, the comment and the
 * number-and-date dialogs, accepting and sending. A new document opens the creation dialog first;
 * an accepted or sent one closes the screen.
 */
@AndroidEntryPoint(BaseFragment::class)
class SupplyDocumentFragment : Hilt_SupplyDocumentFragment<FragmentSupplyDocumentBinding>(
    FragmentSupplyDocumentBinding::inflate,
    false
) {

    @Inject
    lateinit var userContext: UserContext

    @Inject
    lateinit var calretecRepository: CalretecRepository

    override val viewModel: SupplyDocumentViewModel by viewModels()

    /**
     * Lazy, so the arguments are read on first use inside a listener or observer; requireArguments
     * throws if none were passed.
     */
    private val args by lazy { SupplyDocumentFragmentArgs.fromBundle(requireArguments()) }

    /** The opened document's id; a document made in the creation dialog has it only in the view model. */
    private val documentId get() = viewModel.document?.id?.toString() ?: args.documentId

    /** The box the catalogue was opened for from the add-items dialog; its goods go into that box. */
    private var catalogueBox: DocumentItem? = null

    /**
     * Each fragment result key keeps one listener, so registering again here replaces the earlier
     * one instead of adding a second.
     */
    override fun setupListeners() {
        val binding = binding!!
        binding.buttonAccept.setOnClickListener { viewModel.acceptDocument() }
        binding.buttonSend.setOnClickListener { viewModel.sendDocument() }
        // The FAB menu is collapsed before navigating, so it is not left open when the user comes
        // back.
        binding.fabAddBox.setOnClickListener {
            binding.fabMenu.collapse()
            findNavController().navigate(
                SupplyDocumentFragmentDirections.ActionSupplyDocumentFragmentToAddBoxFragment()
                    .also { it.arguments["document_id"] = documentId }
            )
        }
        binding.fabAddPallet.setOnClickListener {
            binding.fabMenu.collapse()
            findNavController().navigate(
                SupplyDocumentFragmentDirections.ActionSupplyDocumentFragmentToAddPalletFragment()
                    .also { it.arguments["document_id"] = documentId }
            )
        }
        binding.textComment.setOnClickListener {
            // While documentId is null the comment dialog is not opened. The id must be numeric,
            // or toLong throws.
            documentId?.let {
                findNavController().navigate(
                    SupplyDocumentFragmentDirections.ActionSupplyDocumentFragmentToCommentSupplyDialog(it.toLong())
                )
            }
        }

        // The cast needs the creation dialog's SupplyDocumentWrapper under "DOCUMENT_BUNDLE". Its
        // create flag tells the view model whether to store a new document or update this one.
        setFragmentResultListener("PROCESS_DOCUMENT") { _, bundle ->
            viewModel.createOrUpdateDocument(bundle["DOCUMENT_BUNDLE"] as SupplyDocumentWrapper)
        }
        // A null comment is ignored, so the note changes only when a string, even an empty one,
        // comes back.
        setFragmentResultListener("Comment") { _, bundle ->
            bundle.getString("Comment")?.let { viewModel.addComment(it) }
        }
        // The add-items dialog of a box: the first option (false) scans goods into it, the second (true) takes them from the catalogue.
        setFragmentResultListener("ADD_ITEMS_METHOD") { _, bundle ->
            val box = viewModel.document?.items?.firstOrNull { it.temporalId == bundle.getLong("document_item_id") }
                ?: return@setFragmentResultListener
            // The box is looked up by the temporalId the dialog returned; if no box of the current
            // document has it, the result is dropped. getLong gives 0 when the id is missing,
            // which matches only a box whose temporalId is 0.
            if (bundle.getBoolean("ADD_ITEMS_METHOD")) {
                // Remembered so that the next CALRETEC_RESULT is applied to this box.
                catalogueBox = box
                findNavController().navigate(SupplyDocumentFragmentDirections.ActionSupplyDocumentFragmentToCalretecFragment()
                    .also { it.arguments["document_item_id"] = box.temporalId.toString() })
            } else {
                // The selected-box list built here holds only this box's name, serialised with
                // gson. For example, a box named B1 gives ["B1"]. The supply screen's destination
                // id goes along as a string with documentId.
                findNavController().navigate(
                    SupplyDocumentFragmentDirections.ActionSupplyDocumentFragmentToMultiScanBarcodeFragment(R.id.supplyDocumentFragment.toString(), documentId)
                        .also {
                            it.arguments["document_item_id"] = box.temporalId.toString()
                            it.arguments["selected_boxes"] = gson.toJson(listOf(box.name))
                        }
                )
            }
        }
        setFragmentResultListener("CALRETEC_RESULT") { _, bundle ->
            val wrapper = bundle["CALRETEC_BUNDLE"] as CalretecDataWrapper
            // A pending catalogueBox sends the goods into that box through createOrUpdate. Without
            // one, the result goes to createOrUpdateScanned for the document.
            catalogueBox?.let { viewModel.createOrUpdate(it, wrapper) } ?: viewModel.createOrUpdateScanned(wrapper)
            // Cleared after every result, so a later goods result does not land in the same box.
            catalogueBox = null
        }
    }

    /** Back from adding a box or a pallet, the document is read again (a new one loads itself once made). */
    override fun loadData() {
        if (viewModel.document != null) viewModel.loadData()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // backEvent opens the number-and-date dialog with a true argument. Its answer comes back
        // through "PROCESS_DOCUMENT" above.
        viewModel.backEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                SupplyDocumentFragmentDirections.ActionSupplyDocumentFragmentToSupplyCreationDialog(true)
            )
        })
        viewModel.noteEvent.observe(viewLifecycleOwner, EventObserver { note ->
            requireActivity().showLongSnackbar(note)
        })
        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
        // The box screen receives args.sent, the flag this screen was opened with, along with the
        // box's name and its temporalId as a string, which is null when the item has none.
        viewModel.editItemEvent.observe(viewLifecycleOwner, EventObserver { item ->
            findNavController().navigate(
                SupplyDocumentFragmentDirections.ActionSupplyDocumentFragmentToSupplyBoxFragment(args.sent)
                    .also {
                        it.arguments["document_id"] = documentId
                        it.arguments["document_item_id"] = item.temporalId?.toString()
                        it.arguments["box_name"] = item.name
                    }
            )
        })
        // The more-options icon of a box asks how to add goods to it.
        viewModel.itemClickEvent.observe(viewLifecycleOwner, EventObserver { item ->
            item.temporalId?.let {
                // Items without a temporalId could not be matched when the dialog answers, so the
                // dialog is not opened for them.
                findNavController().navigate(SupplyDocumentFragmentDirections.ActionSupplyDocumentFragmentToAddSupplyItemsMethodDialog(it))
            }
        })
        // Deletion waits for the yes button, and no does nothing. The item captured by this lambda
        // is the one deleted.
        viewModel.deleteItemEvent.observe(viewLifecycleOwner, EventObserver { item ->
            requireActivity().showDialog(
                DialogData(
                    textMessage = getString(R.string.question_delete_item),
                    textPositiveButton = getString(R.string.yes),
                    textNegativeButton = getString(R.string.no),
                    doPositive = { viewModel.deleteItem(item) }
                )
            )
        })
    }
}
