/*
 * Binds one row of an online-order list to an OnlineOrderItemModel: it derives the status icon,
 * status text and colours, an accent colour, the call button, a styled title, the address,
 * delivery time, box list and route-sheet marker, then writes them into the row's views. A Long of
 * dirty bits ties it together. setVariable, onChangeModel and invalidateAll set bits and request a
 * rebind, and executeBindings takes and clears the bits and recomputes everything when bit 1 or
 * bit 2 is present. OnClickListenerImpl is created once per row and given the current model on
 * each bind, so the call button acts on the order now shown.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.components.CustomTypefaceSpan
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.BoxOrderItemModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.OnlineOrderItemModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.beans.Client
import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.documents.orders.OfflineStatus
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.utils.PlainUtils
import java.math.BigDecimal

/**
 * Takes the views found by mapBindings as an array and passes slots 1 to 12 to the base class in
 * its own parameter order. Slot 0 is the root ConstraintLayout, and slots 13 and 14 hold the two
 * title views registered in sViewsWithIds.
 */
open class ItemLayoutOnlineOrderBindingImpl private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ItemLayoutOnlineOrderBinding(bindingComponent, root, bindings[7] as TextView, bindings[6] as TextView, bindings[10] as RecyclerView, bindings[4] as TextView, bindings[5] as ImageView, bindings[8] as TextView, bindings[11] as ImageView, bindings[9] as TextView, bindings[1] as TextView, bindings[3] as View, bindings[2] as TextView, bindings[12] as TextView) {

    /**
     * Created lazily on the first bind with a model, then reused across rebinds; only its model is
     * replaced.
     */
    @JvmField
    var onClickListener: OnClickListenerImpl? = null

    /**
     * Dirty bits: 1 means the model changed, 2 means everything is invalidated. It starts at -1,
     * all bits set, so hasPendingBindings reports true before the first bind.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Only setVariable assigns this, after registering it under local field id 0 so that its
     * notifications reach onFieldChange.
     */
    private var model: OnlineOrderItemModel? = null

    /**
     * Allocates 15 binding slots, one for each index used by the primary constructor and by
     * sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds))

    /**
     * Clears each bound view's tag once the views are found, links the root to this binding, and
     * schedules the first bind.
     */
    init {
        addressTextView.tag = null
        addressTitleTextView.tag = null
        boxesRecyclerView.tag = null
        clientTextView.tag = null
        statusImageView.tag = null
        deliveryDateTextView.tag = null
        routeSheetImageView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        boxesTitleTextView.tag = null
        orderTitleTextView.tag = null
        orderColorView.tag = null
        statusTextView.tag = null
        callTextView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    final override fun executeBindings() {
        // Reads and resets the flags under the same lock the setters use. A change that arrives
        // while binding is in progress sets fresh bits and so leads to another pass instead of
        // being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val model = this.model
        // Bit 1 (model set or changed) or bit 2 (invalidateAll) means every derived value is
        // recomputed and written. Otherwise no view is touched.
        val changed = dirtyFlags and 3L
        var callColor = 0
        var orderTitle: SpannableString? = null
        var offlineStatus: OfflineStatus? = null
        var clientName: String? = null
        var isRefused = false
        var deliveryTimeText: String? = null
        var boxItems: List<BoxOrderItemModel>? = null
        var titleMargin = 0.0f
        var routeSheetVisibility = 0
        var address: String? = null
        var addressVisibility = 0
        var callVisibility = 0
        var clickListener: OnClickListenerImpl? = null
        var statusDrawable: Drawable? = null
        var statusColor = 0
        var boxesVisibility = 0
        var statusText: String? = null
        if (changed != 0L) {
            var orderContainer: OnlineOrderContainer? = null
            var callEnabled = false
            // With a null model, this block is skipped, so callEnabled stays false and
            // orderContainer stays null. The row then binds null texts, a hidden call button and a
            // visible route-sheet marker.
            if (model != null) {
                val context = root.context

                // Status icon: sync when blocked, offline while the lock lasts, cloud otherwise
                val iconContainer = model.orderContainer
                // Example: a blocked RETURN order gets the orange sync icon. A DISTRIBUTED
                // delivery order whose endLockTime is later than now gets the offline icon. Any
                // status other than DISTRIBUTED on an unblocked order gets no icon.
                statusDrawable = if (iconContainer != null) {
                    val onlineOrder = iconContainer.onlineOrder
                    if (iconContainer.blocked) {
                        when (onlineOrder.deliveryType) {
                            DeliveryType.RETURN -> ContextCompat.getDrawable(context, R.drawable.ic_sync_orange)
                            else -> ContextCompat.getDrawable(context, R.drawable.ic_sync)
                        }
                    } else if (onlineOrder.currentStatusType == OnlineOrderStatusType.DISTRIBUTED) {
                        // Compared once, at bind time. The icon changes from offline to cloud only
                        // on a later rebind after the lock time has passed.
                        if (onlineOrder.endLockTime != null && onlineOrder.endLockTime!! > System.currentTimeMillis()) {
                            when (onlineOrder.deliveryType) {
                                DeliveryType.RETURN -> ContextCompat.getDrawable(context, R.drawable.ic_offline_orange)
                                else -> ContextCompat.getDrawable(context, R.drawable.ic_offline)
                            }
                        } else {
                            when (onlineOrder.deliveryType) {
                                DeliveryType.RETURN -> ContextCompat.getDrawable(context, R.drawable.ic_cloud_orange)
                                else -> ContextCompat.getDrawable(context, R.drawable.ic_cloud)
                            }
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }

                clickListener = this.onClickListener
                if (clickListener == null) {
                    clickListener = OnClickListenerImpl()
                    this.onClickListener = clickListener
                }
                // Rebinding a recycled row points the shared listener at the order currently
                // displayed.
                clickListener.model = model

                val statusContainer = model.orderContainer
                // For ACCEPTED or DISTRIBUTED orders, the payment state is shown instead of the
                // status description. Example: a DISTRIBUTED order with paid == null falls to the
                // not-paid string.
                statusText = if (statusContainer != null) {
                    if (statusContainer.onlineOrder.currentStatusType != OnlineOrderStatusType.ACCEPTED
                            && statusContainer.onlineOrder.currentStatusType != OnlineOrderStatusType.DISTRIBUTED) {
                        statusContainer.onlineOrder.currentStatusType?.description
                    } else if (statusContainer.onlineOrder.paid == true) {
                        context.getString(R.string.paid)
                    } else {
                        context.getString(R.string.not_paid)
                    }
                } else {
                    ""
                }

                orderContainer = model.orderContainer

                val colorContainer = model.orderContainer
                val currentStatusType = colorContainer?.onlineOrder?.currentStatusType
                // Issued, deleted and finished orders get green text, which takes precedence over
                // the gray used for refused or cancelled offline orders.
                statusColor = if (currentStatusType == OnlineOrderStatusType.ISSUED
                        || currentStatusType == OnlineOrderStatusType.DELETED
                        || currentStatusType == OnlineOrderStatusType.FINISHED) {
                    ContextCompat.getColor(context, R.color.greenText)
                } else if (colorContainer != null && (colorContainer.offlineStatus == OfflineStatus.OFFLINE_REFUSE
                                || colorContainer.offlineStatus == OfflineStatus.OFFLINE_CANCELLATION)) {
                    ContextCompat.getColor(context, R.color.gray)
                } else {
                    ContextCompat.getColor(context, R.color.dark50Text)
                }

                // Calling is offered only for a distributed order with a client phone and a dialer present
                val callContainer = model.orderContainer
                val callOrder = callContainer?.onlineOrder
                // The check requires all three conditions. An order that is DISTRIBUTED with a
                // phone still hides the button on a device with no activity for the dial action.
                callEnabled = if (callOrder == null || callOrder.currentStatusType != OnlineOrderStatusType.DISTRIBUTED
                                || callContainer?.client?.phone == null) {
                    false
                } else {
                    PlainUtils.isIntentResolvable(context, Intent("android.intent.action.DIAL"))
                }

                val accentContainer = model.orderContainer
                // The accent is shared by the route-sheet tint, the colour strip and the call
                // text. RETURN orders are orange even when refused or cancelled offline, and a
                // missing container falls back to the accent colour.
                callColor = if (accentContainer != null) {
                    if (accentContainer.onlineOrder.deliveryType == DeliveryType.RETURN) {
                        ContextCompat.getColor(context, R.color.colorOrangeButton)
                    } else if (accentContainer.offlineStatus != OfflineStatus.OFFLINE_REFUSE
                            && accentContainer.offlineStatus != OfflineStatus.OFFLINE_CANCELLATION) {
                        ContextCompat.getColor(context, R.color.colorAccent)
                    } else {
                        ContextCompat.getColor(context, R.color.gray)
                    }
                } else {
                    ContextCompat.getColor(context, R.color.colorAccent)
                }

                // Title: order number followed by the count of items with a non-zero quantity
                val titleContainer = model.orderContainer
                // compareTo ignores BigDecimal scale, so a quantity of 0.00 is also excluded.
                // Example: quantities 2, 0 and 1.5 give a count of 2.
                val itemCount = titleContainer?.onlineOrderItems
                        ?.filter { it.quantity.compareTo(BigDecimal.ZERO) != 0 }
                        ?.size
                val externalId = titleContainer?.onlineOrder?.externalId
                val number = "\u2116 " + externalId
                orderTitle = SpannableString(number + " (" + itemCount + " \u043f\u043e\u0437\u0438\u0446.)")
                val font = ResourcesCompat.getFont(context, R.font.regular)
                // Both spans start at number.length, so only the count suffix gets the regular
                // font and the absolute text size, and the number keeps the view's own style.
                orderTitle.setSpan(CustomTypefaceSpan(font!!), number.length, orderTitle.length, 18)
                val textSize = PlainUtils.getTextSizePx(context)
                orderTitle.setSpan(AbsoluteSizeSpan(textSize), number.length, orderTitle.length, 18)
            }
            if (changed != 0L) {
                // These bits, like 32/16, 8/4/128/64 and 512/256 below, are set but not tested
                // again in this method, except bit 16.
                dirtyFlags = dirtyFlags or if (callEnabled) 2048L else 1024L
            }
            val client: Client?
            val onlineOrder: OnlineOrder?
            if (orderContainer != null) {
                client = orderContainer.client
                offlineStatus = orderContainer.offlineStatus
                onlineOrder = orderContainer.onlineOrder
            } else {
                client = null
                onlineOrder = null
                offlineStatus = null
            }
            callVisibility = if (callEnabled) View.VISIBLE else View.GONE
            clientName = client?.fio
            isRefused = offlineStatus == OfflineStatus.OFFLINE_REFUSE
            // Bit 16 is set when the order is not refused offline, and the status-visibility test
            // after this block reads it.
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = dirtyFlags or if (isRefused) 32L else 16L
            }
            val boxNumbers: List<String>?
            val routeSheetDocumentNumber: String?
            val deliveryTime: Long?
            if (onlineOrder != null) {
                boxNumbers = onlineOrder.boxNumbers
                routeSheetDocumentNumber = onlineOrder.routeSheetDocumentNumber
                address = onlineOrder.address
                deliveryTime = onlineOrder.deliveryTime
            } else {
                deliveryTime = null
                boxNumbers = null
                routeSheetDocumentNumber = null
                address = null
            }
            // Both the recycler and its title use this visibility, so they appear or disappear
            // together.
            boxesVisibility = PlainUtils.getListVisibility(boxNumbers)
            val noRouteSheet = PlainUtils.isNullOrEmpty(routeSheetDocumentNumber)
            addressVisibility = PlainUtils.getEmptyVisibility(address)
            deliveryTimeText = PlainUtils.formatDateTime(deliveryTime)
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = if (noRouteSheet) {
                    dirtyFlags or 8L or 128L
                } else {
                    dirtyFlags or 4L or 64L
                }
            }
            // Box models are built from the order's boxNumbers, which may be null when there is no
            // order.
            boxItems = model?.getBoxItemsViewModels(boxNumbers)
            // When a route-sheet number exists, the title moves right to the 48dp margin and the
            // route-sheet icon is shown.
            titleMargin = orderTitleTextView.resources.getDimension(if (noRouteSheet) R.dimen.margin_normal else R.dimen.margin_48dp)
            routeSheetVisibility = if (noRouteSheet) View.GONE else View.VISIBLE
        }
        // The status icon is hidden for refused or cancelled offline orders
        var statusHidden = (dirtyFlags and 0x10L) != 0L && offlineStatus == OfflineStatus.OFFLINE_CANCELLATION
        // Example: OFFLINE_CANCELLATION is not a refusal, so bit 16 is set and the icon is hidden.
        // OFFLINE_REFUSE sets bit 32 instead and is hidden by the isRefused branch. Any other
        // offline status leaves the icon visible.
        val rebind = dirtyFlags and 3L
        var statusImageVisibility = 0
        if (rebind != 0L) {
            if (isRefused) {
                statusHidden = true
            }
            if (rebind != 0L) {
                dirtyFlags = dirtyFlags or if (statusHidden) 512L else 256L
            }
            statusImageVisibility = if (statusHidden) View.GONE else View.VISIBLE
        }
        // All view writes happen here, in one pass. The values computed above are only locals, so
        // skipping this block leaves the views unchanged.
        if ((dirtyFlags and 3L) != 0L) {
            TextViewBindingAdapter.setText(this.addressTextView, address)
            this.addressTextView.visibility = addressVisibility
            addressTitleTextView.visibility = addressVisibility
            this.boxesRecyclerView.visibility = boxesVisibility
            // The last five arguments are passed as null or false for every row; only the list of
            // items changes.
            DataBindingAdapters.bindRecyclerItems(this.boxesRecyclerView, boxItems, null, null, false, null, null)
            TextViewBindingAdapter.setText(clientTextView, clientName)
            statusImageView.visibility = statusImageVisibility
            ImageViewBindingAdapter.setImageDrawable(statusImageView, statusDrawable)
            TextViewBindingAdapter.setText(this.deliveryDateTextView, deliveryTimeText)
            DataBindingAdapters.bindTint(routeSheetImageView, callColor)
            routeSheetImageView.visibility = routeSheetVisibility
            boxesTitleTextView.visibility = boxesVisibility
            val titleView: View = this.orderTitleTextView
            // Assumes the title view's parent gives MarginLayoutParams. Reassigning the params
            // makes the new left margin take effect.
            val params = titleView.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = titleMargin.toInt()
            titleView.layoutParams = params
            TextViewBindingAdapter.setText(this.orderTitleTextView, orderTitle)
            ViewBindingAdapter.setBackground(orderColorView, Converters.convertColorToDrawable(callColor))
            TextViewBindingAdapter.setText(statusTextView, statusText)
            statusTextView.setTextColor(statusColor)
            // The listener is attached even when the button is GONE. It is only reachable while
            // callEnabled holds, which requires a client phone at bind time.
            this.callTextView.setOnClickListener(clickListener)
            this.callTextView.setTextColor(callColor)
            this.callTextView.visibility = callVisibility
        }
    }

    /**
     * Reports any set bit, including the initial -1, as work still to do.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Overwrites the flags with bit 2 alone instead of adding to them. Since bit 2 alone passes
     * the 3L test in executeBindings, the whole row is rebound.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Local field id 0 is the model registered in setVariable. Changes from any other id are
     * ignored.
     */
    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeModel(`object` as OnlineOrderItemModel?, fieldId)
        }
        return false
    }

    private fun onChangeModel(model: OnlineOrderItemModel?, fieldId: Int): Boolean {
        // Only field id 0, a change of the whole object, marks the row dirty. Other property
        // notifications return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    /**
     * Only variable id 245 is accepted. Any other id returns false, and the row does not change.
     */
    final override fun setVariable(variableId: Int, value: Any?): Boolean {
        var handled = false
        // Rebinds the observer to the new model (or removes it for null), stores the model, marks
        // bit 1 and schedules a rebind.
        if (245 == variableId) {
            val model = value as OnlineOrderItemModel?
            updateRegistration(0, model)
            this.model = model
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
            }
            notifyPropertyChanged(245)
            super.requestRebind()
            handled = true
        }
        return handled
    }

    /**
     * Turns a tap on the call button into an event that carries the client's phone number.
     */
    open class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var model: OnlineOrderItemModel? = null

        /**
         * Nothing is posted when the model has no call event. The forced non-null reads rely on
         * the phone checked when the button was made visible.
         */
        final override fun onClick(view: View) {
            val model = this.model!!
            val callPhoneEvent = model.call
            if (callPhoneEvent != null) {
                val client = model.orderContainer?.client
                val phone = client!!.phone!!
                callPhoneEvent.postValue(Event(phone))
            }
        }
    }

    /**
     * Maps the two title views that have no binding field to slots 13 and 14, so that mapBindings
     * can place them in the array.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.clientTitleTextView, 13)
            sViewsWithIds.put(R.id.deliveryDateTitleTextView, 14)
        }
    }
}
