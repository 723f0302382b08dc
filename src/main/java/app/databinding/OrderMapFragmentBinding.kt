/*
 * Binds one order from OrderMapViewModel onto a screen: status, number with item count, client
 * name and phone, address, delivery time, item and payment lists, amount still to pay, and call
 * and details buttons. Setting the view model, a change in the order LiveData, or invalidateAll
 * sets bits in dirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under a lock, derives every display value from the current order, and writes the views in groups
 * chosen by the bits. Title clicks go through two ClickCallback instances into onClick, while the
 * two button listeners keep a reference to the view model.
 */
package app.databinding

import adapters.RecyclerViewBindingAdapter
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
import callback.ClickCallback
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.map.OrderMapViewModel
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.google.android.material.tabs.TabLayout
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import event.Event
import orders.ItemComparator
import orders.OpenOrderAction
import rows.OrderItemRow
import rows.OrderPaymentRow
import spans.CustomTypefaceSpan
import unnamed.TextFormat
import app.receipt.util.MoneyFormatter
import app.receipt.util.ReceiptUtils
import java.math.BigDecimal

/**
 * The private constructor takes the array of views found under the root. It passes the views at
 * fixed indexes to the base class, so the index order here has to match viewIndexById and the
 * count given to mapBindings.
 */
class OrderMapFragmentBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : OrderMapBindingBase(
    component,
    view,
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
), ClickCallback.ClickCallbackListener {

    /**
     * Cached between rebinds so each bind reuses one listener and only swaps the view model it
     * points to.
     */
    @JvmField
    var navigateListener: NavigateClickListener? = null
    @JvmField
    var phoneListener: CallPhoneClickListener? = null
    /**
     * Bit 1 marks a change in the order LiveData, bit 2 a new view model and bit 4 a full
     * invalidation. The starting value of -1 is replaced by 4 when the init block calls
     * invalidateAll.
     */
    @JvmField
    var dirtyFlags: Long = -1L
    /**
     * The second argument is the source id that onClick receives: 1 for the items title, 2 for the
     * payment history title.
     */
    @JvmField
    val callback1: ClickCallback? = ClickCallback(this, 1)
    @JvmField
    val callback2: ClickCallback? = ClickCallback(this, 2)

    /**
     * Runs after the base class has stored the views. It clears each view's tag so that only the
     * root keeps the binding tag, then schedules a first full bind.
     */
    init {
        this.addressView.tag = null
        this.addressLabelView.tag = null
        this.callPhoneButton.tag = null
        this.deliveryTimeView.tag = null
        this.deliveryTimeLabelView.tag = null
        this.clientFioView.tag = null
        this.orderInfoLayout.tag = null
        this.itemsRecyclerView.tag = null
        this.itemsTitleView.tag = null
        // The root is not passed to the base class, so it is read straight from index 0 of the
        // mapped array.
        val rootView = os[0] as ConstraintLayout
        rootView.tag = null
        this.orderNumberView.tag = null
        this.paymentHistoryLayout.tag = null
        this.paymentsRecyclerView.tag = null
        this.paymentHistoryTitleView.tag = null
        this.clientPhoneView.tag = null
        this.phoneLabel.tag = null
        this.statusView.tag = null
        this.orderDetailsButton.tag = null
        this.totalView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Public entry point. mapBindings walks the hierarchy for 30 views, placing tagged views by
     * tag and untagged ones by the indexes in viewIndexById.
     */
    constructor(
        view: View,
        bindingComponent: DataBindingComponent?
    ) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            30,
            null,
            viewIndexById
        )
    )

    /**
     * Handles clicks from callback1 and callback2. Both toggle an expandable section through the
     * view model, paired with the matching image switcher and content layout.
     */
    override fun onClick(
        source: Int,
        clickedView: View?
    ) {
        when (source) {
            1 -> {
                val viewModelData = this.viewModel
                // The items section toggles only when both a view model and an order with a
                // non-null item list are present. The payment section needs only the view model.
                if (viewModelData != null) {
                    val items = viewModelData.order?.value?.onlineOrderItems
                    if (items != null) {
                        items.size
                        viewModelData.expandPhoneLayout(itemsImageSwitcher, itemsContentLayout)
                    }
                }
            }
            2 -> {
                this.viewModel?.expandPhoneLayout(
                    paymentHistoryImageSwitcher,
                    paymentHistoryContentLayout
                )
            }
        }
    }

    /**
     * 617 is the variable id that setVariable routes here. The lock keeps the flag update from
     * racing with executeBindings clearing the flags.
     */
    override fun setViewModel(viewModel: OrderMapViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Snapshots and zeroes the flags under the lock, so a change that arrives during binding sets
     * fresh bits and triggers another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModelData = this.viewModel
        var clientFio: String? = null
        var orderNumberMargin = 0.0f
        var paymentHistoryVisibility = 0
        var itemRows: List<OrderItemRow>? = null
        var paymentRows: List<OrderPaymentRow>? = null
        var totalVisibility = 0
        var orderInfoVisibility = 0
        var detailsButtonVisibility = 0
        var deliveryTimeText: String? = null
        var address: String? = null
        var statusColor = 0
        var orderNumberText: SpannableString? = null
        var itemsTitle: String? = null
        var callPhoneVisibility = 0
        var navigateClickListener: NavigateClickListener? = null
        var addressVisibility = 0
        var deliveryTimeVisibility = 0
        var callPhoneClickListener: CallPhoneClickListener? = null
        var totalText: String? = null
        var statusText: String? = null
        var phone: String? = null
        var phoneVisibility = 0
        // Mask 7 matches any of the three triggers, so every derived value is recomputed whenever
        // anything changed.
        if ((dirtyFlags and 7L) != 0L) {
            val liveData = viewModelData?.order
            // Registers the order LiveData under local id 0, so its updates come back through
            // onFieldChange. A null view model unregisters it.
            updateLiveDataRegistration(0, liveData)
            val order = liveData?.value
            val onlineOrderItems = order?.onlineOrderItems
            val showPhone = order?.showPhone() == true
            val client = order?.client
            val onlineOrderPayments = order?.onlineOrderPayments
            val onlineOrder = order?.onlineOrder
            dirtyFlags = dirtyFlags or if (showPhone) 16L else 8L
            var phoneAccessible = false
            if (viewModelData != null) {
                val statusContext = root.context
                // For a DISTRIBUTED order the status text shows paid or not paid, and only a paid
                // value of exactly true counts as paid. Any other status shows its description,
                // and a missing order gives an empty string.
                statusText = if (order != null) {
                    if (order.onlineOrder.currentStatusType == OnlineOrderStatusType.DISTRIBUTED) {
                        statusContext.getString(
                            if (order.onlineOrder.paid == true) R.string.paid else R.string.not_paid
                        )
                    } else {
                        order.onlineOrder.currentStatusType.description
                    }
                } else {
                    ""
                }
                val numberContext = root.context
                // Example: external id 42 with items of quantity 2, 0 and 1 gives a count of 2.
                // The bracketed count after the number label gets the regular font and the size
                // from spToPx, because both spans start at numberLabel.length.
                orderNumberText = if (order != null) {
                    val itemsCountOverall = order.onlineOrderItems
                        .filter { it.quantity?.compareTo(BigDecimal.ZERO) != 0 }
                        .size
                    val numberLabel = "№ ${order.onlineOrder.externalId}"
                    val fullLabel = "$numberLabel ($itemsCountOverall позиц.)"
                    SpannableString(fullLabel).apply {
                        val regularTypeface = ResourcesCompat.getFont(numberContext, R.font.regular)
                        setSpan(
                            CustomTypefaceSpan(regularTypeface!!),
                            numberLabel.length, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        setSpan(
                            AbsoluteSizeSpan(ReceiptUtils.spToPx(numberContext)),
                            numberLabel.length,
                            length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                } else {
                    SpannableString("")
                }
                val phoneContext = root.context
                // The call button needs both the order's showPhone flag and an app that can handle
                // the dial intent. The phone text and its label depend on showPhone alone.
                phoneAccessible = order != null && order.showPhone() &&
                    ReceiptUtils.isIntentResolvable(phoneContext, Intent("android.intent.action.DIAL"))
                val colorContext = root.context
                // Stays on the dark colour when there is no order, and switches to green only for
                // ISSUED, DELETED and FINISHED.
                statusColor = if (order != null) {
                    when (order.onlineOrder.currentStatusType) {
                        OnlineOrderStatusType.NEW,
                        OnlineOrderStatusType.ACCEPTED,
                        OnlineOrderStatusType.REFUSED,
                        OnlineOrderStatusType.REFUND,
                        OnlineOrderStatusType.DISTRIBUTED -> ContextCompat.getColor(colorContext, R.color.dark50Text)
                        OnlineOrderStatusType.ISSUED,
                        OnlineOrderStatusType.DELETED,
                        OnlineOrderStatusType.FINISHED -> ContextCompat.getColor(colorContext, R.color.greenText)
                    }
                } else {
                    ContextCompat.getColor(colorContext, R.color.dark50Text)
                }
            }
            dirtyFlags = dirtyFlags or if (phoneAccessible) 256L else 128L
            if (viewModelData != null) {
                // Zero-quantity items are left out of the title count, the number label and the
                // list rows, so an order with only zero quantities shows a count of 0 and an empty
                // list.
                val itemsCount = onlineOrderItems
                    ?.filter { it.quantity.compareTo(BigDecimal.ZERO) != 0 }
                    ?.size
                itemsTitle = viewModelData.context.getString(R.string.items_title, itemsCount)
                // The list is sorted by ItemComparator after the filter, and each remaining item
                // is wrapped in one row.
                itemRows = if (!onlineOrderItems.isNullOrEmpty()) {
                    onlineOrderItems
                        .filter { it.quantity?.compareTo(BigDecimal.ZERO) != 0 }
                        .sortedWith(ItemComparator())
                        .map { OrderItemRow(it) }
                } else {
                    emptyList()
                }
                paymentRows = if (!onlineOrderPayments.isNullOrEmpty()) {
                    onlineOrderPayments.map { OrderPaymentRow(it, false, false, false, false) }
                } else {
                    emptyList()
                }
                // The amount still to pay is hidden once the order is ISSUED or FINISHED, and also
                // when there is no order.
                totalVisibility = if (onlineOrder != null &&
                    onlineOrder.currentStatusType != OnlineOrderStatusType.ISSUED &&
                    onlineOrder.currentStatusType != OnlineOrderStatusType.FINISHED
                ) View.VISIBLE else View.GONE
                // Example: a total of 100 with payments of 30 and 80 gives 100 − 110 = −10, which
                // the max turns into 0. With no payment list, the full total is shown. Every
                // payment must have a non-null total, because the sum forces each one.
                totalText = if (onlineOrder == null) "" else {
                    val context = viewModelData.context
                    if (onlineOrderPayments != null) {
                        val toPay = context.getString(R.string.to_pay)
                        // Remaining amount: order total minus all payments, never below zero
                        TextFormat.formatPair(
                            toPay,
                            MoneyFormatter.format(
                                MathUtils.max(
                                    MathUtils.subtract(
                                        onlineOrder.totalAmount,
                                        onlineOrderPayments.sumOf { it.total!! }
                                    ),
                                    BigDecimal.ZERO
                                )
                            )
                        )
                    } else {
                        TextFormat.formatPair(
                            context.getString(R.string.to_pay),
                            MoneyFormatter.format(onlineOrder.totalAmount)
                        )
                    }
                }
            }
            phoneVisibility = if (showPhone) View.VISIBLE else View.GONE
            paymentHistoryVisibility = ReceiptUtils.visibleIfNotEmpty(onlineOrderPayments)
            orderInfoVisibility = ReceiptUtils.visibleIfPresent(onlineOrder)
            callPhoneVisibility = if (phoneAccessible) View.VISIBLE else View.GONE
            phone = client?.phone
            clientFio = client?.fio()
            val currentStatusType = onlineOrder?.currentStatusType
            val deliveryTime = onlineOrder?.deliveryTime
            address = onlineOrder?.address
            val routeSheetDocumentNumber = onlineOrder?.routeSheetDocumentNumber
            val accepted = currentStatusType == OnlineOrderStatusType.ACCEPTED
            deliveryTimeVisibility = ReceiptUtils.visibleIfPresent(deliveryTime)
            deliveryTimeText = ReceiptUtils.formatDeliveryTime(deliveryTime)
            addressVisibility = ReceiptUtils.visibleIfPresent(address)
            val noRouteSheet = ReceiptUtils.isNullOrEmpty(routeSheetDocumentNumber)
            // Only an ACCEPTED order shows the order-details button.
            dirtyFlags = dirtyFlags or if (accepted) 64L else 32L
            dirtyFlags = dirtyFlags or if (noRouteSheet) 1024L else 512L
            detailsButtonVisibility = if (accepted) View.VISIBLE else View.GONE
            // The left margin of the order number depends on whether a route sheet number is
            // present: margin_normal when it is empty, margin_48dp otherwise.
            orderNumberMargin = if (noRouteSheet) {
                orderNumberView.resources.getDimension(R.dimen.margin_normal)
            } else {
                orderNumberView.resources.getDimension(R.dimen.margin_48dp)
            }
            // Mask 6 skips this step when only the order changed, because the listeners depend on
            // the view model alone. With a null view model both stay null, so the buttons lose
            // their click handlers.
            if ((dirtyFlags and 6L) != 0L && viewModelData != null) {
                navigateClickListener = this.navigateListener ?: NavigateClickListener().also {
                    this.navigateListener = it
                }
                navigateClickListener.viewModel = viewModelData
                callPhoneClickListener = this.phoneListener ?: CallPhoneClickListener().also {
                    this.phoneListener = it
                }
                callPhoneClickListener.viewModel = viewModelData
            }
        }
        // All view writes happen together after every value is known. Values left unset because
        // the view model is null fall back to null text, empty-list defaults of zero and
        // View.VISIBLE (0).
        if ((dirtyFlags and 7L) != 0L) {
            TextViewBindingAdapter.setText(this.addressView, address)
            this.addressView.visibility = addressVisibility
            this.addressLabelView.visibility = addressVisibility
            this.callPhoneButton.visibility = callPhoneVisibility
            TextViewBindingAdapter.setText(this.deliveryTimeView, deliveryTimeText)
            this.deliveryTimeView.visibility = deliveryTimeVisibility
            this.deliveryTimeLabelView.visibility = deliveryTimeVisibility
            TextViewBindingAdapter.setText(this.clientFioView, clientFio)
            this.orderInfoLayout.visibility = orderInfoVisibility
            RecyclerViewBindingAdapter.setItems(this.itemsRecyclerView, itemRows, null, null, false, null, null)
            TextViewBindingAdapter.setText(this.itemsTitleView, itemsTitle)
            TextViewBindingAdapter.setText(this.orderNumberView, orderNumberText)
            // The layout params are assigned back so that the view requests a new layout with the
            // changed margin.
            val orderNumberViewLayoutParams = this.orderNumberView.layoutParams as ViewGroup.MarginLayoutParams
            orderNumberViewLayoutParams.leftMargin = orderNumberMargin.toInt()
            this.orderNumberView.layoutParams = orderNumberViewLayoutParams
            this.paymentHistoryLayout.visibility = paymentHistoryVisibility
            RecyclerViewBindingAdapter.setItems(this.paymentsRecyclerView, paymentRows, null, null, false, null, null)
            TextViewBindingAdapter.setText(this.clientPhoneView, phone)
            this.clientPhoneView.visibility = phoneVisibility
            this.phoneLabel.visibility = phoneVisibility
            TextViewBindingAdapter.setText(this.statusView, statusText)
            this.statusView.setTextColor(statusColor)
            this.orderDetailsButton.visibility = detailsButtonVisibility
            TextViewBindingAdapter.setText(this.totalView, totalText)
            this.totalView.visibility = totalVisibility
        }
        // Runs on a new view model or a full invalidation. The listeners built above, or null,
        // replace the ones already on the buttons.
        if ((dirtyFlags and 6L) != 0L) {
            this.callPhoneButton.setOnClickListener(callPhoneClickListener)
            this.orderDetailsButton.setOnClickListener(navigateClickListener)
        }
        // The title callbacks never change, so they are attached only on a full invalidation,
        // which includes the first bind from the init block.
        if ((dirtyFlags and 4L) != 0L) {
            this.itemsTitleView.setOnClickListener(callback1)
            this.paymentHistoryTitleView.setOnClickListener(callback2)
        }
    }

    /**
     * Any set bit means a bind is still pending. The lock keeps the read consistent with writers
     * on other threads.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces every other bit with 4, which passes all three masks in executeBindings, so the
     * next pass rewrites every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        super.requestRebind()
    }

    /**
     * Local id 0 is the order LiveData registered in executeBindings. Returning true tells the
     * base class to schedule a rebind.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return when (localFieldId) {
            0 -> onFieldChangeOrderLiveData(`object` as LiveData<*>?, fieldId)
            else -> false
        }
    }

    /**
     * Only field id 0, the LiveData value itself, marks the order dirty. Any other id is ignored
     * and causes no rebind.
     */
    private fun onFieldChangeOrderLiveData(
        observable: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                }
                true
            }
            else -> false
        }
    }

    /**
     * Accepts only variable id 617. Returning false lets a caller see that this binding does not
     * hold the variable.
     */
    override fun setVariable(
        variableId: Int,
        variable: Any?
    ): Boolean {
        return when (variableId) {
            617 -> {
                setViewModel(variable as OrderMapViewModel?)
                true
            }
            else -> false
        }
    }

    /**
     * Opens the current order through the navigation controller found from the clicked view.
     */
    class NavigateClickListener : View.OnClickListener {
        @JvmField
        var viewModel: OrderMapViewModel? = null

        /**
         * Throws if no view model was assigned or the order LiveData holds no value.
         */
        override fun onClick(v: View) {
            val viewModel = viewModel!!
            val controller = v.findNavController()
            val id = viewModel.order.value!!.onlineOrder.id
            controller.navigate(OpenOrderAction(id))
        }
    }

    /**
     * Forwards the client's phone number as a one-shot Event through the view model's
     * callPhoneEvent.
     */
    class CallPhoneClickListener : View.OnClickListener {
        @JvmField
        var viewModel: OrderMapViewModel? = null

        /**
         * postValue delivers the event on the main thread. A missing view model, order, client or
         * phone throws before anything is posted.
         */
        override fun onClick(v: View) {
            val viewModel = viewModel!!
            viewModel.callPhoneEvent.postValue(Event(viewModel.order.value!!.client!!.phone!!))
        }
    }

    companion object {
        /**
         * Maps ids of views without binding tags to their slots in the mapped array, 19 to 29.
         * Some of these slots, such as the map and separator, are found here but never passed to
         * the base class.
         */
        @JvmField
        val viewIndexById: SparseIntArray? = SparseIntArray().apply {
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
