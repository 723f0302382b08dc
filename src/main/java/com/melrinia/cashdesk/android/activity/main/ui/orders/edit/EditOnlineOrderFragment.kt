/*
 * Edits an online order's lines without data binding: the views are looked up by id in
 * onViewCreated and wired by hand. Clicking a row puts a copy of the line into
 * viewModel.editedItem and keeps the original in selectedItem. The plus, minus and apply buttons
 * change only that copy, and apply or delete then pass it to the view model together with the
 * panel. The fragment and its listeners share reasonAction. The apply and delete buttons set it,
 * and the reason dialog's result listener reads it to choose between applyEditedItem and
 * resetSelectedItem. Four other screens report back through fragment results: mark codes,
 * catalogue or goods scan, barcode scan and the reason dialog. Save stores the order, posts
 * "RefreshResult" and pops the screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog.ReasonDeleteItemDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan.EditMarkCodesScanFragment
import com.melrinia.cashdesk.android.adapters.BindableRecyclerViewAdapter
import com.melrinia.cashdesk.android.base.SearchableFragment
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.melrinia.cashdesk.android.utils.NumberFormat
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal

/**
 * The items of an online order for editing; the search narrows them, a picked row opens in the
 * sliding panel, whose apply and delete store the changed order. The menu adds goods from the
 * catalogue or the goods scan and finds a position by a scanned barcode.
 */
@AndroidEntryPoint(SearchableFragment::class)
class EditOnlineOrderFragment : Hilt_EditOnlineOrderFragment() {

    /**
     * Created on first use and scoped to this fragment, so the edited copy and the order survive
     * configuration changes.
     */
    private val viewModel: EditOnlineOrderViewModel by lazy { ViewModelProvider(this)[EditOnlineOrderViewModel::class.java] }

    /**
     * A plain layout inflate; every view is looked up again in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_edit_online_order, container, false)

    /** What the reason dialog was asked for: "delete" the line or "reduce" its quantity. */
    private var reasonAction: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws IllegalArgumentException if the layout lacks the id, so a renamed
        // view fails here rather than later.
        val panel = view.requireViewById<SlidingUpPanelLayout>(R.id.edit_order_panel_layout)
        val description = view.requireViewById<TextView>(R.id.edit_item_description)
        val quantity = view.requireViewById<EditText>(R.id.edit_item_quantity)
        val addView = view.requireViewById<ImageView>(R.id.edit_item_add)
        val adapter = BindableRecyclerViewAdapter(object : OnItemClickListener {
            override fun onItemClick(view: View, item: ItemViewModel) {
                // The panel edits a copy; nothing reaches the order until it is applied.
                val selected = (item as EditOnlineOrderItemViewModel).item
                // copy is shallow, so markCodes and weightMarks are copied into new collections;
                // otherwise the mark code listener's removeAll would also change the original
                // line.
                viewModel.editedItem.value = selected.copy(markCodes = selected.markCodes?.toMutableSet(), weightMarks = selected.weightMarks?.toMutableMap())
                // The original stays here so apply can compare the new quantity with it.
                viewModel.selectedItem.value = selected
                panel.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
            }
        }, null, true)
        view.requireViewById<RecyclerView>(R.id.edit_order_items).adapter = adapter
        viewModel.orderItemsData.observe(viewLifecycleOwner) { items ->
            adapter.items = items.orEmpty().map { EditOnlineOrderItemViewModel(it) }
            adapter.notifyDataSetChanged()
        }
        viewModel.editedItemData.observe(viewLifecycleOwner) { item ->
            description.text = item?.description
            // With no edited item the quantity field is cleared, because setText(null) shows empty
            // text.
            quantity.setText(item?.let { NumberFormat.formatQuantity(it.quantity) })
        }
        // The minus button goes through step with add = false.
        view.requireViewById<ImageView>(R.id.edit_item_reduce).setOnClickListener { step(it as ImageView, quantity, false) }
        addView.setOnClickListener { step(addView, quantity, true) }
        view.requireViewById<Button>(R.id.edit_item_apply).setOnClickListener {
            // Apply does nothing until a row has been picked.
            val edited = viewModel.editedItemData.value ?: return@setOnClickListener
            // The typed text wins over the plus and minus steps, since it is parsed again here.
            edited.quantity = MathUtils.parseQuantity(quantity.text)
            // A smaller quantity needs a reason unless the user may reduce without one.
            if (edited.quantity < viewModel.selectedItemData.value!!.quantity
                && !viewModel.userContext.hasPermission(Permission.DELETE_REDUCE_WITHOUT_REASON)) {
                // Set before opening the dialog so its result is routed to applyEditedItem; for
                // example, an original quantity of 3 and a new one of 2 ask for a reason, while 3
                // or 4 apply at once.
                reasonAction = "reduce"
                NavHostFragment.findNavController(this).navigate(EditOnlineOrderFragmentDirections.actionEditOnlineOrderFragmentToReasonDeleteItemDialog("reduce"))
            } else {
                // A null reason is passed when none is needed.
                viewModel.applyEditedItem(panel, null)
            }
        }
        view.requireViewById<Button>(R.id.edit_item_delete).setOnClickListener {
            // Set first so that any reason result that follows is routed to resetSelectedItem.
            reasonAction = "delete"
            viewModel.deleteItem(panel, addView)
        }
        view.requireViewById<Button>(R.id.edit_order_save).setOnClickListener {
            // With no loaded order the button does nothing and the screen stays open.
            viewModel.orderData.value?.let { order ->
                viewModel.saveOrder(order)
                // "refresh" = true tells the listener on "RefreshResult" to reload the order, and
                // the screen leaves right after this call.
                setFragmentResult("RefreshResult", bundleOf("refresh" to true))
                NavHostFragment.findNavController(this).popBackStack()
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })
        // Adding joins the scanned codes to the copy as a set, so duplicates collapse ({A,B} plus
        // [B,C] gives {A,B,C}); removing deletes them, and does nothing when the copy has no
        // codes. Without a picked row the result is ignored.
        setFragmentResultListener(EditMarkCodesScanFragment.RESULT_KEY) { _, bundle ->
            val codes = bundle.getStringArrayList(EditMarkCodesScanFragment.CODES).orEmpty()
            viewModel.editedItemData.value?.let { item ->
                if (bundle.getBoolean(EditMarkCodesScanFragment.IS_ADDING)) item.markCodes = (item.markCodes.orEmpty() + codes).toMutableSet()
                else item.markCodes?.removeAll(codes.toSet())
            }
        }
        // goods picked in the catalogue or scanned go into the order; a scanned barcode opens its position
        setFragmentResultListener("CALRETEC_RESULT") { _, bundle ->
            processCalretecData(bundle["CALRETEC_BUNDLE"] as CalretecDataWrapper, viewModel)
        }
        // A result without a barcode is passed on as an empty string.
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle ->
            selectByCode(viewModel, panel, bundle.getString("barcode").orEmpty())
        }
        // When fromCode gives null for the returned code, neither call is made and the line stays
        // as it was.
        setFragmentResultListener(ReasonDeleteItemDialog.REASON_DELETE_KEY) { _, bundle ->
            OnlineOrderItemReason.fromCode(bundle.get(ReasonDeleteItemDialog.REASON_CODE) as Int?)?.let {
                // Only "reduce" applies the copy with the reason; "delete" and any other value
                // reset the selected line with it.
                if (reasonAction == "reduce") viewModel.applyEditedItem(panel, it)
                else viewModel.resetSelectedItem(panel, addView, it)
            }
        }
    }

    /** One unit more or less on the edited copy; a marked good may first need its codes scanned. */
    private fun step(button: ImageView, quantity: EditText, add: Boolean) {
        // Without a picked row the buttons do nothing.
        val edited = viewModel.editedItemData.value ?: return
        // Plus adds one to the typed value; minus subtracts one but never goes below zero, so 2
        // becomes 1, 0 stays 0 and a typed 0.5 becomes 0.
        val next = MathUtils.parseQuantity(quantity.text).let { if (add) it + BigDecimal.ONE else (it - BigDecimal.ONE).max(BigDecimal.ZERO) }
        edited.quantity = next
        quantity.setText(NumberFormat.formatQuantity(next))
        // toInt truncates the fraction, so a quantity of 2.7 is passed as 2.
        viewModel.navigateToMarkScanIfNeeded(button, add, next.toInt())
    }

    /**
     * SearchableFragment inflates this menu, whose items are handled in onOptionsItemSelected.
     */
    override val menuResId: Int
        get() = R.menu.menu_edit_online_order

    /** The order's goods with their counts, so the catalogue and the goods scan add onto them. */
    private fun orderGoods() = CalretecDataWrapper(viewModel.orderData.value?.onlineOrderItems.orEmpty()
        .filter { it.nomenclatureId != null }
        .associate { it.nomenclatureId!! to NomenclatureData(it.nomenclatureId!!, it.description, price = it.price, quantity = it.quantity) })

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val navController = NavHostFragment.findNavController(this)
        when (item.itemId) {
            // orderGoods skips lines with no nomenclature id, and when two lines share an id,
            // associate keeps the later one.
            R.id.menu_item_add_from_catalogue ->
                navController.navigate(R.id.action_editOnlineOrderFragment_to_calretecFragment, bundleOf("calretecData" to orderGoods()))
            // Both !! and requiredOrgId need a current trade object and organization in
            // userContext; without them this menu item fails.
            R.id.menu_item_scan_goods -> navController.navigate(EditOnlineOrderFragmentDirections.actionEditOnlineOrderFragmentToCalretecScanFragment(
                orderGoods(), viewModel.userContext.currentTradeOject!!, viewModel.userContext.requiredOrgId()))
            // The scanned barcode comes back through the "ScanBarcodeFragmentResult" listener.
            R.id.menu_item_find_by_barcode -> navController.navigate(EditOnlineOrderFragmentDirections.actionEditOnlineOrderFragmentToScanBarcodeFragment())
            else -> return super.onOptionsItemSelected(item)
        }
        // Every handled item reports the click as consumed.
        return true
    }

    /**
     * The item list is filtered on each change of the query, not only when it is submitted.
     */
    override fun onQueryChanged(query: String) {
        viewModel.filterItems(query)
    }
}
