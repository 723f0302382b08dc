/*
 * Binds an order-details panel on a map screen to OnlineOrdersGoogleMapViewModel, turning the
 * currently selected order into texts, colors, visibilities, list items and click handlers. Three
 * dirty bits drive the work: bit 1 when the selectedOrder LiveData changes, bit 2 when a new view
 * model is set, and bit 4 for a full invalidation. setViewModel, invalidateAll and
 * onChangeViewModelSelectedOrder only set bits and request a rebind. The view updates happen later
 * in executeBindings, which reads and clears the bits under the same lock. Section expand/collapse
 * clicks go through two numbered callbacks, while the call and take-order buttons use two reusable
 * listener classes holding the current view model.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageSwitcher
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.components.CustomTypefaceSpan
import com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener
import com.melrinia.cashdesk.android.activity.main.ui.orders.map.OnlineOrdersGoogleMapFragmentDirections
import com.melrinia.cashdesk.android.activity.main.ui.orders.map.OnlineOrdersGoogleMapViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderPaymentItemViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.utils.NumberFormat
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.google.android.material.tabs.TabLayout
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import java.math.BigDecimal

/**
 * Generated-style binding for the orders map layout, also acting as the dispatcher for the
 * numbered click callbacks created in the constructor.
 */
open class FragmentOrdersMapBindingImpl : FragmentOrdersMapBinding, OnClickListener.Listener {

    /**
     * Created on the first rebind that has a view model, then reused; only its viewModel field is
     * replaced on later rebinds.
     */
    @JvmField
    var takeOrderClickListener: OnClickListenerImpl? = null

    /**
     * Same lazy, reused pattern as takeOrderClickListener, for the call button.
     */
    @JvmField
    var phoneClickListener: OnClickListenerImpl1? = null

    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 4 before
     * any binding runs.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Fixed for the binding's lifetime, so executeBindings attaches it only on a full
     * invalidation.
     */
    @JvmField
    val mCallback2: OnClickListener

    @JvmField
    val mCallback1: OnClickListener

    /**
     * Public entry point: mapBindings fills a 30-slot array with the layout's views, and the
     * private constructor below unpacks it.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 30, null, sViewsWithIds))

    /**
     * Each slot index must match how the layout tags or ids its views; a mismatch fails here with
     * a ClassCastException.
     */
    private constructor(
            component: DataBindingComponent?,
            view: View,
            os: Array<Any?>) : super(component, view,
            os[5] as TextView,
            os[4] as TextView,
            os[10] as Button,
            os[7] as TextView,
            os[6] as TextView,
            os[3] as TextView,
            os[12] as ConstraintLayout,
            os[27] as ConstraintLayout,
            os[26] as ImageSwitcher,
            os[14] as RecyclerView,
            os[13] as TextView,
            os[1] as TextView,
            os[15] as ConstraintLayout,
            os[29] as ConstraintLayout,
            os[28] as ImageSwitcher,
            os[17] as RecyclerView,
            os[16] as TextView,
            os[9] as TextView,
            os[8] as TextView,
            os[22] as NestedScrollView,
            os[20] as SlidingUpPanelLayout,
            os[2] as TextView,
            os[19] as TabLayout,
            os[11] as Button,
            os[18] as TextView
    ) {
        // Tags used by mapBindings to locate views are cleared so they do not stay on the views as
        // ordinary tags.
        this.headerText.tag = null
        this.titleText.tag = null
        this.actionButton.tag = null
        this.labelText.tag = null
        this.valueText.tag = null
        this.tabText.tag = null
        this.topLayout.tag = null
        this.listView.tag = null
        this.statusText.tag = null
        (os[0] as ConstraintLayout).tag = null
        this.infoText.tag = null
        this.leftLayout.tag = null
        this.secondList.tag = null
        this.firstText.tag = null
        this.secondText.tag = null
        this.thirdText.tag = null
        this.panelText.tag = null
        this.panelButton.tag = null
        this.footerText.tag = null
        // Marks the root view so the binding can later be looked up from it.
        setRootTag(view)
        // The ids 1 and 2 are what _internalCallbackOnClick switches on, so they must stay paired with the
        // views they are set on.
        this.mCallback2 = OnClickListener(this, 2)
        this.mCallback1 = OnClickListener(this, 1)
        // Schedules the first full bind with bit 4, which also attaches the numbered callbacks.
        invalidateAll()
    }

    /**
     * Id 1 (status text) expands or collapses the items section, but only when the selected order
     * has an items list. Id 2 (first text) toggles the payments section without checking the
     * order.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        if (sourceId == 1) {
            val viewModel = this.viewModel
            if (viewModel != null) {
                val orderContainer = viewModel.selectedOrder?.value
                if (orderContainer?.onlineOrderItems != null) {
                    viewModel.toggleContent(this.imageSwitcher, this.bottomLayout)
                }
            }
        } else if (sourceId == 2) {
            val viewModel = this.viewModel
            viewModel?.toggleContent(this.imageSwitcher2, this.rightLayout)
        }
    }

    /**
     * Flags are copied and cleared under the lock, so a change that arrives while binding is
     * running sets fresh bits and triggers another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel

        // Locals keep their defaults for anything a branch below skips. The integer visibilities
        // start at 0, which equals View.VISIBLE.
        var addressText: String? = null
        var addressVisibility = 0
        var callVisibility = 0
        var deliveryTimeText: String? = null
        var deliveryTimeVisibility = 0
        var clientFio: String? = null
        var onlineOrderVisibility = 0
        var itemViewModels: List<ItemViewModel>? = null
        var itemsTitle: String? = null
        var orderNumberSpan: SpannableString? = null
        var orderNumberMargin = 0.0f
        var paymentsVisibility = 0
        var paymentViewModels: List<ItemViewModel>? = null
        var clientPhone: String? = null
        var phoneVisibility = 0
        var statusDescription: String? = null
        var statusColor = 0
        var takeOrderVisibility = 0
        var toPayText: String? = null
        var toPayVisibility = 0
        var takeOrderListener: OnClickListenerImpl? = null
        var phoneListener: OnClickListenerImpl1? = null

        // Any of bits 1, 2 or 4 recomputes every derived value from the selected order in one
        // pass.
        if ((dirtyFlags and 7L) != 0L) {
            val selectedOrder = viewModel?.selectedOrder
            // Observes selectedOrder under local field id 0, which onFieldChange routes back to
            // this binding as bit 1.
            updateLiveDataRegistration(0, selectedOrder)
            val orderContainer = selectedOrder?.value

            val onlineOrderItems = orderContainer?.onlineOrderItems
            val showPhone = orderContainer?.showPhone() ?: false
            val client = orderContainer?.client
            val onlineOrderPayments = orderContainer?.onlineOrderPayments
            val onlineOrder = orderContainer?.onlineOrder

            dirtyFlags = dirtyFlags or if (showPhone) 16L else 8L

            var canDial = false
            if (viewModel != null) {
                val statusContext = root.context
                // DISTRIBUTED orders show paid or not paid instead of a status name; a null paid
                // counts as not paid. With no order the text is empty.
                statusDescription = if (orderContainer != null) {
                    if (orderContainer.onlineOrder.currentStatusType == OnlineOrderStatusType.DISTRIBUTED) {
                        statusContext.getString(if (orderContainer.onlineOrder.paid == true) R.string.paid else R.string.not_paid)
                    } else {
                        orderContainer.onlineOrder.currentStatusType?.description
                    }
                } else ""

                val fontContext = root.context
                if (orderContainer != null) {
                    // позиции с нулевым количеством не учитываются
                    val onlineOrderItemsCount = orderContainer.onlineOrderItems.filter { item ->
                        val quantity = item.quantity
                        !(quantity != null && quantity.compareTo(BigDecimal.ZERO) == 0)
                    }.size
                    val orderNumberText = "№ " + orderContainer.onlineOrder.externalId
                    // Example: externalId 123 with 3 counted items gives "№ 123 (3 позиц.)".
                    // orderNumberText has length 5, so both spans cover only " (3 позиц.)" from
                    // index 5 to the end.
                    val span = SpannableString("$orderNumberText ($onlineOrderItemsCount позиц.)")

                    // определяем шрифт
                    val typeface = ResourcesCompat.getFont(fontContext, R.font.regular)!!
                    span.setSpan(CustomTypefaceSpan(typeface), orderNumberText.length, span.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    span.setSpan(AbsoluteSizeSpan(PlainUtils.getTextSizePx(fontContext)), orderNumberText.length, span.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    orderNumberSpan = span
                } else {
                    orderNumberSpan = SpannableString("")
                }

                val dialContext = root.context
                // The call button is shown only when the order allows showing the phone and
                // PlainUtils.isIntentResolvable accepts a bare ACTION_DIAL intent.
                canDial = orderContainer != null && orderContainer.showPhone()
                        && PlainUtils.isIntentResolvable(dialContext, Intent(Intent.ACTION_DIAL))

                val colorContext = root.context
                // ISSUED, DELETED and FINISHED count as completed and get the green color. Every
                // other status, a null status, or no order gets dark50Text.
                val isCompleted = if (orderContainer != null) {
                    when (orderContainer.onlineOrder.currentStatusType) {
                        OnlineOrderStatusType.NEW, OnlineOrderStatusType.ACCEPTED, OnlineOrderStatusType.REFUSED,
                        OnlineOrderStatusType.REFUND, OnlineOrderStatusType.DISTRIBUTED -> false
                        OnlineOrderStatusType.ISSUED, OnlineOrderStatusType.DELETED, OnlineOrderStatusType.FINISHED -> true
                        null -> false
                    }
                } else false
                statusColor = if (isCompleted) {
                    ContextCompat.getColor(colorContext, R.color.greenText)
                } else {
                    ContextCompat.getColor(colorContext, R.color.dark50Text)
                }
            }

            if ((dirtyFlags and 7L) != 0L) {
                dirtyFlags = dirtyFlags or if (canDial) 0x100L else 0x80L
            }

            // Item counts, list view models and the to-pay text are built only when a view model
            // exists, because they need its context and item factory.
            if (viewModel != null) {
                // Here quantity is compared directly and is not null-checked, unlike the count in
                // the order-number span above.
                val itemsCount = onlineOrderItems?.filter { it.quantity.compareTo(BigDecimal.ZERO) != 0 }?.size
                itemsTitle = viewModel.context.getString(R.string.items_title, itemsCount)
                itemViewModels = viewModel.getOnlineOrderItemsViewModels(onlineOrderItems)
                // Payments become non-expandable OnlineOrderPaymentItemViewModel rows. A null or
                // empty list gives an empty list.
                paymentViewModels = if (onlineOrderPayments != null && onlineOrderPayments.isNotEmpty()) {
                    onlineOrderPayments.map { OnlineOrderPaymentItemViewModel(it, false, false, false, false) }
                } else {
                    emptyList()
                }
                // The to-pay line is shown for any existing order whose status is neither ISSUED
                // nor FINISHED.
                toPayVisibility = if (onlineOrder != null
                        && onlineOrder.currentStatusType != OnlineOrderStatusType.ISSUED
                        && onlineOrder.currentStatusType != OnlineOrderStatusType.FINISHED) View.VISIBLE else View.GONE
                // Without a payments list the full totalAmount is shown. Otherwise the sum of
                // payments is taken off and the result is clamped at zero.
                toPayText = if (onlineOrder == null) {
                    ""
                } else {
                    val context = viewModel.context
                    if (onlineOrderPayments != null) {
                        // остаток к оплате за вычетом уже внесённых платежей
                        var paidTotal = BigDecimal.valueOf(0L)
                        for (payment in onlineOrderPayments) {
                            paidTotal = paidTotal.add(payment.total!!)
                        }
                        val remaining = MathUtils.subtract(onlineOrder.totalAmount, paidTotal)
                        context.getString(R.string.to_pay) + NumberFormat.formatMoney(MathUtils.max(remaining, BigDecimal.ZERO))
                    } else {
                        context.getString(R.string.to_pay) + NumberFormat.formatMoney(onlineOrder.totalAmount)
                    }
                }
            }

            phoneVisibility = if (showPhone) View.VISIBLE else View.GONE
            paymentsVisibility = PlainUtils.getListVisibility(onlineOrderPayments)
            onlineOrderVisibility = PlainUtils.getEmptyVisibility(onlineOrder)
            callVisibility = if (canDial) View.VISIBLE else View.GONE
            clientPhone = client?.phone
            clientFio = client?.fio

            val currentStatusType = onlineOrder?.currentStatusType
            val deliveryTime = onlineOrder?.deliveryTime
            addressText = onlineOrder?.address
            val routeSheetDocumentNumber = onlineOrder?.routeSheetDocumentNumber

            val isAccepted = currentStatusType == OnlineOrderStatusType.ACCEPTED
            deliveryTimeVisibility = PlainUtils.getEmptyVisibility(deliveryTime)
            deliveryTimeText = PlainUtils.formatDateTime(deliveryTime)
            addressVisibility = PlainUtils.getEmptyVisibility(addressText)
            val noRouteSheet = PlainUtils.isNullOrEmpty(routeSheetDocumentNumber)
            if ((dirtyFlags and 7L) != 0L) {
                dirtyFlags = dirtyFlags or if (isAccepted) 0x40L else 0x20L
            }
            if ((dirtyFlags and 7L) != 0L) {
                dirtyFlags = dirtyFlags or if (noRouteSheet) 0x400L else 0x200L
            }
            takeOrderVisibility = if (isAccepted) View.VISIBLE else View.GONE

            // getDimension returns pixels as a float. Orders with an empty route sheet number get
            // the normal margin, others the 48dp one. The value is truncated to an int when
            // applied.
            orderNumberMargin = this.infoText.resources.getDimension(
                    if (noRouteSheet) R.dimen.margin_normal else R.dimen.margin_48dp)

            // Listeners are refreshed only when the view model changed or on a full invalidation.
            // A plain selectedOrder change leaves the existing ones in place.
            if ((dirtyFlags and 6L) != 0L && viewModel != null) {
                var takeOrder = takeOrderClickListener
                if (takeOrder == null) {
                    takeOrder = OnClickListenerImpl()
                    takeOrderClickListener = takeOrder
                }
                takeOrder.viewModel = viewModel
                takeOrderListener = takeOrder

                var phone = phoneClickListener
                if (phone == null) {
                    phone = OnClickListenerImpl1()
                    phoneClickListener = phone
                }
                phone.viewModel = viewModel
                phoneListener = phone
            }
        }

        // All view writes happen here, after every value is derived, so each view gets values from
        // the same snapshot of the order.
        if ((dirtyFlags and 7L) != 0L) {
            TextViewBindingAdapter.setText(this.headerText, addressText)
            this.headerText.visibility = addressVisibility
            this.titleText.visibility = addressVisibility
            this.actionButton.visibility = callVisibility
            TextViewBindingAdapter.setText(this.labelText, deliveryTimeText)
            this.labelText.visibility = deliveryTimeVisibility
            this.valueText.visibility = deliveryTimeVisibility
            TextViewBindingAdapter.setText(this.tabText, clientFio)
            this.topLayout.visibility = onlineOrderVisibility
            DataBindingAdapters.bindRecyclerItems(this.listView, itemViewModels, null, null, false, null, null)
            TextViewBindingAdapter.setText(this.statusText, itemsTitle)
            TextViewBindingAdapter.setText(this.infoText, orderNumberSpan)
            // Reassigning layoutParams after changing the margin makes the view request a new
            // layout. Changing the field alone would not do that.
            val layoutParams = this.infoText.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = orderNumberMargin.toInt()
            this.infoText.layoutParams = layoutParams
            this.leftLayout.visibility = paymentsVisibility
            DataBindingAdapters.bindRecyclerItems(this.secondList, paymentViewModels, null, null, false, null, null)
            TextViewBindingAdapter.setText(this.secondText, clientPhone)
            this.secondText.visibility = phoneVisibility
            this.thirdText.visibility = phoneVisibility
            TextViewBindingAdapter.setText(this.panelText, statusDescription)
            this.panelText.setTextColor(statusColor)
            this.panelButton.visibility = takeOrderVisibility
            TextViewBindingAdapter.setText(this.footerText, toPayText)
            this.footerText.visibility = toPayVisibility
        }

        // With a null view model these listeners stay null, so setting them clears any earlier
        // handler from the buttons.
        if ((dirtyFlags and 6L) != 0L) {
            this.actionButton.setOnClickListener(phoneListener)
            this.panelButton.setOnClickListener(takeOrderListener)
        }
        // Only a full invalidation sets bit 4, so the fixed callbacks are attached once and not
        // re-set on every data change.
        if ((dirtyFlags and 4L) != 0L) {
            this.statusText.setOnClickListener(mCallback1)
            this.firstText.setOnClickListener(mCallback2)
        }
    }

    /**
     * Bit 2 makes the next executeBindings recompute values and rewire the button listeners for
     * the new view model.
     */
    override fun setViewModel(viewModel: OnlineOrdersGoogleMapViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Any remaining dirty bit, from a setter or the LiveData observer, means executeBindings still
     * has work to do.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Assigns 4 rather than adding it, which drops other pending bits. This works because bit 4
     * alone already triggers every update block in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4
        }
        super.requestRebind()
    }

    /**
     * Local field id 0 is the only observed field, matching the updateLiveDataRegistration call
     * with id 0. Other ids report no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelSelectedOrder(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    /**
     * Only a BR._all notification marks bit 1 and returns true, which lets the framework schedule
     * a rebind.
     */
    private fun onChangeViewModelSelectedOrder(viewModelSelectedOrder: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    /**
     * Unknown variable ids return false so the caller knows this binding does not own them.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            setViewModel(variable as OnlineOrdersGoogleMapViewModel?)
        } else {
            return false
        }
        return true
    }

    /**
     * Opens the take-online-order dialog for the selected order's id. It throws if the view model
     * or the selected order is null at click time.
     */
    open class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var viewModel: OnlineOrdersGoogleMapViewModel? = null

        override fun onClick(v: View) {
            val viewModel = this.viewModel!!
            val controller = v.findNavController()
            val id = viewModel.selectedOrder.value!!.onlineOrder.id
            controller.navigate(OnlineOrdersGoogleMapFragmentDirections.actionOnlineOrdersGoogleMapFragmentToTakeOnlineOrderDialog(id))
        }
    }

    /**
     * Wraps the client's phone in an Event on phoneCallEvent. postValue lets the observer receive
     * it on the main thread. It throws if the view model, order, client or phone is null.
     */
    open class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        var viewModel: OnlineOrdersGoogleMapViewModel? = null

        override fun onClick(arg0: View) {
            val viewModel = this.viewModel!!
            val phoneCallEvent = viewModel.phoneCallEvent
            val client = viewModel.selectedOrder.value!!.client!!
            val phone = client.phone!!
            phoneCallEvent.postValue(Event(phone))
        }
    }

    /**
     * Views identified by id rather than binding tags, in slots 19 to 29 of the 30-slot array
     * filled by mapBindings.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.tab_layout, 19)
            put(R.id.sliding_layout, 20)
            put(R.id.map, 21)
            put(R.id.scroll_view, 22)
            put(R.id.separator, 23)
            put(R.id.clientLinesConstraintLayout, 24)
            put(R.id.fioTitleTextView, 25)
            put(R.id.itemsImageSwitcher, 26)
            put(R.id.itemsContentConstraintLayout, 27)
            put(R.id.paymentHistoryImageSwitcher, 28)
            put(R.id.paymentHistoryContentConstraintLayout, 29)
        }
    }
}
