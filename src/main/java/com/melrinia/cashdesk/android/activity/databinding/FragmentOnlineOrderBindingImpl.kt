/*
 * Keeps a four-bit dirty mask: setViewModel and invalidateAll set bits and request a rebind, and
 * onFieldChange sets the loading or order bit when one of the two observed slots reports a change.
 * executeBindings swaps the mask for zero under a lock and reruns the loading block, the order
 * block, or both. Slot 0 observes the view model's loading ObservableBoolean and slot 1 its order
 * LiveData, and each registration is renewed on every pass that reruns its block. Click listeners
 * are rebuilt on each order pass and close over the model, container and order read in that pass.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageSwitcher
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.utils.PlainUtils

/**
 * Binds the order card: the refresh spinner follows the view model's loading flag; the head texts
 * (with the delivery's date and time, the note and the client's phone to call), the positions, the
 * payments and the payment summary follow the loaded order.
 */
class FragmentOnlineOrderBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentOnlineOrderBinding(
    bindingComponent, root,
    bindings[1] as TextView, bindings[2] as TextView, bindings[3] as RecyclerView, bindings[4] as Button,
    bindings[5] as TextView, bindings[6] as TextView, bindings[7] as TextView, bindings[8] as Button,
    bindings[9] as TextView, bindings[10] as TextView, bindings[11] as ImageButton, bindings[12] as Button,
    bindings[13] as ImageButton, bindings[14] as TextView, bindings[15] as TextView, bindings[16] as TextView,
    bindings[17] as Button, bindings[18] as Button, bindings[19] as Button, bindings[20] as ConstraintLayout,
    bindings[21] as ConstraintLayout, bindings[22] as ImageSwitcher, bindings[23] as RecyclerView,
    bindings[24] as TextView, bindings[25] as Button, bindings[26] as TextView, bindings[27] as ConstraintLayout,
    bindings[28] as ConstraintLayout, bindings[29] as ImageSwitcher, bindings[30] as RecyclerView,
    bindings[31] as TextView, bindings[32] as TextView, bindings[33] as TextView, bindings[34] as Button,
    bindings[35] as Button, bindings[36] as SwipeRefreshLayout, bindings[37] as Button, bindings[38] as TextView
) {

    // dirty flags: 0x1 loading changed, 0x2 order changed, 0x4 view model changed, 0x8 rebind all
    private var dirtyFlags = 0xfL

    /**
     * Public entry point: mapBindings fills 39 slots, index 0 for the root and 1 to 38 for the ids
     * in sViewsWithIds, and the primary constructor casts each slot to its view type.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, null, sViewsWithIds))

    init {
        (bindings[0] as View).tag = null
        setRootTag(root)
        // Runs after dirtyFlags is initialised, because property initialisers and init blocks
        // execute in source order; the 0x8 it writes passes both masks, so the first pass runs
        // both blocks even with no model.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x8L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only the id VIEW_MODEL is accepted, and the cast lets null through; any other id returns
        // false.
        if (variableId != VIEW_MODEL) return false
        setViewModel(variable as OnlineOrderViewModel?)
        return true
    }

    override fun setViewModel(viewModel: OnlineOrderViewModel?) {
        mViewModel = viewModel
        // Bit 0x4 lies in both 0xd and 0xe, so a new model reruns the loading and the order
        // blocks.
        synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
        notifyPropertyChanged(VIEW_MODEL)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slot 0 maps to bit 0x1 and slot 1 to 0x2; fieldId is not checked, so any change a slot
        // reports marks it dirty, while other slots return false and leave the mask alone.
        val flag = when (localFieldId) {
            0 -> 0x1L
            1 -> 0x2L
            else -> return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or flag }
        return true
    }

    override fun executeBindings() {
        val flags: Long
        // Reading and zeroing in one synchronized step means a change arriving during this pass
        // sets new bits for the next pass instead of being wiped.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel = mViewModel

        // 0xd is bits 0x1, 0x4 and 0x8; an order-only change sets 0x2, and 0x2 and 0xd is 0, so
        // the spinner block is skipped.
        if (flags and 0xdL != 0L) {
            val loading: ObservableBoolean? = viewModel?.loading
            // Re-registering slot 0 on each pass moves observation to the current model's flag, or
            // stops it when there is no model.
            updateRegistration(0, loading)
            swipeRefresh.isRefreshing = loading?.get() ?: false
        }

        // 0xe covers the order, model and full-rebind bits, so a loading-only change (0x1) leaves
        // the order views untouched.
        if (flags and 0xeL != 0L) {
            val containerLive: LiveData<OnlineOrderContainer>? = viewModel?.container
            // The container LiveData in slot 1 only delivers updates while the binding has a
            // lifecycle owner; the value read below is whatever it holds now, possibly null.
            updateLiveDataRegistration(1, containerLive)
            val container = containerLive?.value
            val order = container?.onlineOrder
            headerText.text = viewModel?.viewData?.titleText
            subHeaderText.text = viewModel?.viewData?.subtitleText
            addressText.text = order?.address
            // the delivery's date and time (while the order is on its way), the order's note and the client's phone to call
            val deliveryDate = DateUtils.convertLongToTime(order?.deliveryTime)
            // One visibility value from the view model governs both the date and the time rows, so
            // they show or hide together.
            val deliveryFlags = OnlineOrderViewModel.getDeliveryFlags(order, deliveryDate)
            dateText.text = root.context.getString(R.string.order_delivery_date, deliveryDate)
            dateText.visibility = deliveryFlags
            // With no delivery time the placeholder gets an empty string instead of a formatted
            // time.
            timeText.text = root.context.getString(R.string.order_delivery_time, order?.deliveryTime?.let { PlainUtils.formatTime(it) }.orEmpty())
            timeText.visibility = deliveryFlags
            noteText.text = root.context.getString(R.string.order_note, order?.comment.orEmpty())
            noteText.visibility = PlainUtils.getEmptyVisibility(order?.comment)
            val phone = container?.client?.phone
            phoneText.text = root.context.getString(R.string.order_call_client, phone.orEmpty())
            // Shown only when canCallClient returns true; a null model yields GONE.
            phoneText.visibility = if (viewModel?.canCallClient(root.context, container) == true) View.VISIBLE else View.GONE
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call;
            // the number is the phone read in this pass.
            phoneText.setOnClickListener { v -> v.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))) }
            rejectButton.text = viewModel?.viewData?.returnButtonText
            countText.text = viewModel?.getItemsTitle(container?.onlineOrderItems)
            totalText.text = viewModel?.getPaymentSummary(order, container?.onlineOrderPayments)
            // The client's e-mail and phone open their edit dialogs; the footer button edits the
            // positions and the detail button opens the loyalty of the order.
            val requisites = OnlineOrderViewModel.ClientRequisitesInfo(
                container?.client?.phone.orEmpty(), container?.client?.email.orEmpty()
            )
            // The requisites captured in this pass are wrapped in an Event and posted; postValue
            // hands the value to the main thread, so observers see it after this click handler
            // returns.
            headerText.setOnClickListener { viewModel?.clientRequisitesInfo?.postValue(Event(requisites)) }
            subHeaderText.setOnClickListener { viewModel?.clientRequisitesDetails?.postValue(Event(requisites)) }
            footerButton.text = root.context.getString(R.string.button_edit_order)
            footerButton.setOnClickListener { v ->
                if (viewModel != null && container != null) {
                    viewModel.edit(v, order!!.externalId.orEmpty(), order.currentStatusType?.description.orEmpty(), container)
                }
            }
            detailButton.text = root.context.getString(R.string.button_order_loyalty)
            detailButton.setOnClickListener { v -> viewModel?.loyalty(v) }
            // Both lists are rebuilt from item view models the view model makes from the
            // container's positions and payments; with no model the list receives null.
            DataBindingAdapters.bindRecyclerItems(
                itemsList,
                viewModel?.getOnlineOrderItemsViewModels(container?.onlineOrderItems),
                null, null, false, null, null
            )
            DataBindingAdapters.bindRecyclerItems(
                detailsList,
                viewModel?.getOnlineOrderPaymentViewModels(container?.onlineOrderPayments),
                null, null, false, null, null
            )
        }
    }

    companion object {
        private const val VIEW_MODEL = 563

        /**
         * List position plus one is the slot index, so headerText lands in 1 and swipeRefresh in
         * 36, matching the casts in the primary constructor; inserting or reordering an id shifts
         * every later slot and breaks those casts.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            listOf(
                R.id.headerText, R.id.subHeaderText, R.id.ordersList, R.id.actionButton, R.id.labelText,
                R.id.valueText, R.id.totalText, R.id.confirmButton, R.id.dateText, R.id.timeText,
                R.id.menuButton, R.id.cancelButton, R.id.closeButton, R.id.addressText, R.id.phoneText,
                R.id.noteText, R.id.acceptButton, R.id.rejectButton, R.id.printButton, R.id.topLayout,
                R.id.bottomLayout, R.id.photoSwitcher, R.id.itemsList, R.id.countText, R.id.detailButton,
                R.id.priceText, R.id.leftLayout, R.id.rightLayout, R.id.imageSwitcher, R.id.detailsList,
                R.id.detailLabel, R.id.detailValue, R.id.detailTotal, R.id.stateButton, R.id.actionButton2,
                R.id.swipeRefresh, R.id.footerButton, R.id.footerText
            ).forEachIndexed { index, id -> put(id, index + 1) }
        }
    }
}
