/*
 * Shows one receipt card from the history. onViewCreated creates a fresh ReceiptViewModel and
 * reads the navigation arguments. It then renders each non-null container from
 * receiptContainerLive into a summary text and a RecyclerView of item, payment and history rows,
 * hiding the fiscalize button once fiscal data exists. View-model events drive the return button's
 * visibility and the navigation to retail receipts, while the print, send and fiscalize buttons
 * navigate with ids taken from the arguments or the loaded receipt. A property callback on the
 * view data puts the QR bitmap on screen and is removed when the view is destroyed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.adapters.BindableRecyclerViewAdapter
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * One receipt of the history: its items with their modifiers, payments and history, the receipt
 * link as a QR code, and the return, fiscalize, copy, slip copy, link print and send actions.
 */
@AndroidEntryPoint(Fragment::class)
class ReceiptFragment : Hilt_ReceiptFragment() {

    /**
     * Assigned in onViewCreated right after the store is cleared; reading it before then throws.
     */
    private lateinit var viewModel: ReceiptViewModel

    /**
     * Plain inflation without data binding. Every view below is looked up by id, and each !!
     * lookup throws if the layout lacks that view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_receipt, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ReceiptViewModel loads its receipt once (init): each view of the card, as when it is back from
        // fiscalization, takes a new one, so the card shows the receipt as it stands now.
        viewModelStore.clear()
        viewModel = ViewModelProvider(this)[ReceiptViewModel::class.java]
        val args = ReceiptFragmentArgs.fromBundle(requireArguments())
        val linesList = view.findViewById<RecyclerView>(R.id.receipt_lines_list)!!
        linesList.layoutManager = LinearLayoutManager(requireContext())
        // One adapter serves all row kinds; its items are replaced on each receipt update below.
        val linesAdapter = BindableRecyclerViewAdapter(null, null, false)
        linesList.adapter = linesAdapter
        val returnButton = view.findViewById<Button>(R.id.receipt_return_button)!!

        // A null container is skipped, which leaves whatever was shown before.
        viewModel.receiptContainerLive.observe(viewLifecycleOwner) { container ->
            if (container == null) return@observe
            view.findViewById<TextView>(R.id.receipt_summary_text)!!.text = summary(container, args.receiptNumber)
            linesAdapter.items = lines(container)
            // The whole list is swapped, so every row is redrawn.
            linesAdapter.notifyDataSetChanged()
            // Not yet fiscal receipts can be fiscalized from here.
            view.findViewById<Button>(R.id.receipt_fiscalize_button)!!.visibility =
                if (container.fiscalizationInfo == null) View.VISIBLE else View.GONE
            // Runs on each non-null update in the view's lifecycle scope, so it is cancelled if
            // the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch { viewModel.menuItemReturnVisible() }
        }
        viewModel.returnVisibleEventLive.observe(viewLifecycleOwner, EventObserver { visible ->
            returnButton.visibility = if (visible) View.VISIBLE else View.GONE
        })
        viewModel.receiptTypeEventLive.observe(viewLifecycleOwner, EventObserver { receiptType ->
            // The refund copy is opened among the retail receipts of its type.
            findNavController().navigate(
                R.id.action_receiptFragment_to_retailReceiptsFragment,
                bundleOf("receiptType" to receiptType)
            )
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })

        returnButton.setOnClickListener { viewModel.onReceiptHistoryReturn() }
        view.findViewById<Button>(R.id.receipt_fiscalize_button)!!.setOnClickListener {
            // Nothing happens until the view model holds a receipt, so an early tap is ignored.
            val container = viewModel.receipt ?: return@setOnClickListener
            findNavController().navigate(
                // Only a receipt closed without fiscal data ("Позже") is offered here: as postponed, the server
                // gets only its fiscal data (the whole receipt only if it has not got it yet).
                ReceiptFragmentDirections.ActionReceiptFragmentToFiscalizationFragment(container.id, container.receipt.type)
                    .apply { arguments["postponed"] = true }
            )
        }
        // The print, slip, link and send actions use the ids from the navigation arguments, so
        // they work before the receipt has loaded; the link print takes only the local id.
        view.findViewById<Button>(R.id.receipt_print_button)!!.setOnClickListener {
            findNavController().navigate(
                ReceiptFragmentDirections.ActionReceiptFragmentToPrintCopyDialog(args.id, args.serverId)
            )
        }
        view.findViewById<Button>(R.id.receipt_print_slip_button)!!.setOnClickListener {
            findNavController().navigate(ReceiptFragmentDirections.ActionReceiptFragmentToPrintCopySlipDialog(args.id, args.serverId))
        }
        view.findViewById<Button>(R.id.receipt_print_link_button)!!.setOnClickListener {
            findNavController().navigate(ReceiptFragmentDirections.ActionReceiptFragmentToPrintLinkDialog(args.id))
        }
        view.findViewById<Button>(R.id.receipt_send_button)!!.setOnClickListener {
            findNavController().navigate(
                ReceiptFragmentDirections.ActionReceiptFragmentToReceiptSendFragement(args.id, args.serverId)
            )
        }
        view.findViewById<ImageView>(R.id.receipt_qr_image)!!.let { qr ->
            val viewData = viewModel.viewData
            // Fires for any property change of the view data; a change that leaves no bitmap is
            // ignored.
            val callback = object :
                androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    val bitmap = viewModel.viewData.bitmap ?: return
                    // Posting to the ImageView runs the update on the main thread, whichever
                    // thread raised the change.
                    qr.post {
                        qr.setImageBitmap(bitmap)
                        qr.visibility = View.VISIBLE
                    }
                }
            }
            viewData.addOnPropertyChangedCallback(callback)
            // ON_DESTROY of the view lifecycle matches onDestroyView, so the view data stops
            // holding a callback that references a destroyed ImageView.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    viewData.removeOnPropertyChangedCallback(callback)
                }
            })
        }
    }

    /**
     * Four lines: the receipt number, the receipt type, the status and the formatted total. The
     * number comes from the navigation arguments, not from the loaded receipt.
     */
    private fun summary(container: ReceiptContainerEntity, receiptNumber: String): String =
        listOf(
            receiptNumber,
            container.receipt.type.description,
            container.status.description,
            PriceFormat.format(container.receipt.total)
        ).joinToString("\n")

    /**
     * Root items with their modifiers, then the payments, then the receipt's history.
     */
    private fun lines(container: ReceiptContainerEntity): List<ItemViewModel> {
        val items = container.receipt.items
        val rows = ArrayList<ItemViewModel>()
        // Only items without a parent become rows, and each row gets the items whose parentUid
        // equals its uid. For example, items A, B (parent A) and C give rows A with [B] and C. An
        // item whose parent is not itself a root item appears in no row.
        items.filter { it.parentUid == null }.forEach { item ->
            rows += ReceiptItemItemModel(
                item,
                container.receipt.printFeature,
                items.filter { it.parentUid != null && it.parentUid == item.uid }
            )
        }
        // Payment rows follow all item rows, and history rows come last.
        container.receipt.payments.forEach { (type, value) -> rows += ReceiptPaymentItemModel(type, value) }
        container.receiptHistory.forEach { rows += ReceiptHistoryItemModel(it) }
        return rows
    }
}
