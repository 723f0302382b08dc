/*
 * Binds one route-sheet box row: a BoxItemModel drives the box title, a colored overlay, tinted
 * side icons, a recycler of its orders with per-order status, and an expandable content area.
 * executeBindings works out each order's status by checking it against the order lists of the
 * other boxes, and it can force the box's view data open. The item's BoxModelViewData is
 * registered as observable slot 0 during binding, so its changes return through onFieldChange as
 * dirty bits. Clicks on the box container reach _internalCallbackOnClick through the single
 * listener created in init, which hands the switcher and content views to the item's onExpand.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.enums.BoxStatus
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.model.BoxItemModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.model.BoxModelViewData
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.model.OrderBoxItemModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.documents.route_sheets.BoxOrder

/**
 * Slots 1, 5, 7, 6 and 2 become the base binding's container, overlay text, image switcher,
 * recycler and content layout. Slots 3 and 4 are the icons held in this class.
 */
class ItemLayoutBoxBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemLayoutBoxBinding(
    bindingComponent, root, bindings[1] as ConstraintLayout,
    bindings[5] as TextView,
    bindings[7] as ImageSwitcher,
    bindings[6] as RecyclerView,
    bindings[2] as LinearLayout
), OnClickListener.Listener {
    // Dirty bits: 1 view data, 2 item, 4 expanded state (field 503), 8 full rebind
    var boxDirtyFlags: Long = -1
    /**
     * The left and right side icons are tinted with the computed icon color; this class holds
     * them, not the base binding.
     */
    val leftIcon: ImageView
    val rightIcon: ImageView
    /**
     * A single listener with callback id 1, routed to _internalCallbackOnClick.
     */
    val mListener: OnClickListener?

    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 8, null, mViewIndexes)
    )

    public override fun executeBindings() {
        var item_OrderModels: ArrayList<OrderBoxItemModel>? = null
        var dirtyFlags: Long = 0
        var iconColor = 0
        var textFormat: String? = null
        var boxDrawable: Drawable? = null
        var contentVisibility = 0
        // The flags are copied and cleared under the lock, so changes raised during this pass,
        // such as the forced expansion below, set new bits.
        synchronized(this) {
            dirtyFlags = this.boxDirtyFlags
            this.boxDirtyFlags = 0
        }
        val boxItem = item
        val changed = dirtyFlags and 0xfL
        if (changed != 0L) {
            // Mask 0xa (item replaced or full rebind) recomputes the title, colors and order list.
            // A change to the view data alone skips this block and only re-reads the expanded
            // state.
            if (dirtyFlags and 0xaL != 0L) {
                var item_boxOrder: BoxOrder? = null
                if (boxItem != null) {
                    val context = root.context
                    textFormat = context.getString(R.string.box_title_with_number, boxItem.boxOrder.boxNumber)
                    item_boxOrder = boxItem.boxOrder
                    val context1 = root.context
                    // Every order id held by any other box is flattened into one list. Any overlap
                    // with this box's orders marks the box red unless it is scanned.
                    val result = boxItem.boxOrder.otherBoxes.values.flatten()
                    // Scanned takes priority. For example, with ordersBox [A, B] and otherBoxes
                    // {3: [B]}, the box is red when not scanned and green when scanned; a box with
                    // no overlap is gray.
                    boxDrawable = if (boxItem.isScanned) {
                        context1.getDrawable(R.color.box_green)
                    } else if (boxItem.boxOrder.ordersBox!!.any { result.contains(it) }) {
                        context1.getDrawable(R.color.box_red)
                    } else {
                        context1.getDrawable(R.color.graySectionBackground)
                    }
                    val context2 = root.context
                    val result2 = boxItem.boxOrder.otherBoxes.values.flatten()
                    // Icons are black for scanned or overlapping boxes and gray only for the rest.
                    iconColor = if (boxItem.isScanned) {
                        ContextCompat.getColor(context2, R.color.black)
                    } else if (boxItem.boxOrder.ordersBox!!.any { result2.contains(it) }) {
                        ContextCompat.getColor(context2, R.color.black)
                    } else {
                        ContextCompat.getColor(context2, R.color.gray)
                    }
                }
                if (boxItem != null) {
                    // ordersBox must be non-null here; the !! throws otherwise.
                    val item_OrdersBox = item_boxOrder!!.ordersBox!!
                    val orderModels = ArrayList<OrderBoxItemModel>(item_OrdersBox.size)
                    // For each order, collect the keys of the other boxes whose lists also contain
                    // it.
                    for (orderId in item_OrdersBox) {
                        // Other boxes that also hold this order
                        val adapter_BoxesKeys = ArrayList(
                            boxItem.boxOrder.otherBoxes.filterValues { it.contains(orderId) }.keys
                        )
                        val boxOther = boxItem.boxOther
                        // The status is FAIL when another box holds the order, SUCCESS when the
                        // box is scanned, and DEFAULT otherwise. Each FAIL overwrites
                        // boxOther.value, so the keys of the last failing order remain. In the
                        // example, A is DEFAULT or SUCCESS and B is FAIL with keys [3].
                        val adapter_Statuses = if (adapter_BoxesKeys.isNotEmpty()) {
                            boxOther.value = adapter_BoxesKeys
                            BoxStatus.FAIL
                        } else if (boxItem.isScanned) {
                            BoxStatus.SUCCESS
                        } else {
                            BoxStatus.DEFAULT
                        }
                        // A scanned box with a conflicting order is forced open. The expanded
                        // state is read after this loop, so this same pass already shows the
                        // content.
                        if (boxItem.isScanned && adapter_Statuses == BoxStatus.FAIL) {
                            boxItem.viewData.isExpanded = true
                            boxItem.viewData.notifyPropertyChanged(503)
                        }
                        val orderBoxItemModel = OrderBoxItemModel(orderId.orEmpty(), adapter_Statuses, adapter_BoxesKeys)
                        orderModels.add(orderBoxItemModel)
                    }
                    item_OrderModels = orderModels
                }
            }
            // The view data is registered on every pass, so a replaced item's view data becomes
            // the observed slot 0. A null item unregisters it and collapses the content.
            val item_viewDataExpanded: BoxModelViewData? = boxItem?.viewData
            updateRegistration(0, item_viewDataExpanded)
            val viewDataExpanded = item_viewDataExpanded?.isExpanded ?: false
            if (changed != 0L) {
                dirtyFlags =
                    if (viewDataExpanded) dirtyFlags or 0x20L else dirtyFlags or 0x10L
            }
            contentVisibility = if (viewDataExpanded) View.VISIBLE else View.GONE
        }
        // The listener never changes, so it is attached only on a full rebind.
        if (dirtyFlags and 0x8L != 0L) {
            boxContainer.setOnClickListener(mListener)
        }
        // Content visibility is written for any pending bit.
        if (dirtyFlags and 0xfL != 0L) {
            content.visibility = contentVisibility
        }
        if (dirtyFlags and 0xaL != 0L) {
            // Written only under mask 0xa; with a null item, the recycler, background and title
            // all receive null.
            DataBindingAdapters.bindRecyclerItems(
                ordersRecycler,
                item_OrderModels,
                null,
                null,
                false,
                null,
                null
            )
            ViewBindingAdapter.setBackground(boxOverlay, boxDrawable)
            TextViewBindingAdapter.setText(boxOverlay, textFormat)
            // imageTintList exists only from API 21, so tinting is skipped on older builds.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                leftIcon.imageTintList = Converters.convertColorToColorStateList(iconColor)
                rightIcon.imageTintList = Converters.convertColorToColorStateList(iconColor)
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return this.boxDirtyFlags != 0L }
    }

    /**
     * Bit 8 matches every mask in executeBindings, including the listener block.
     */
    override fun invalidateAll() {
        synchronized(this) { this.boxDirtyFlags = 8 }
        requestRebind()
    }

    /**
     * Slot 0 is the view data registered in executeBindings. id 0 and id 503 both re-run content
     * visibility without rebuilding the order list.
     */
    public override fun onFieldChange(modelIndex: Int, sender: Any?, id: Int): Boolean {
        when (modelIndex) {
            0 -> {
                sender as BoxModelViewData?
                when (id) {
                    0 -> {
                        synchronized(this) { boxDirtyFlags = boxDirtyFlags or 0x1L }
                        return true
                    }
                    503 -> {
                        synchronized(this) { boxDirtyFlags = boxDirtyFlags or 0x4L }
                        return true
                    }
                    else -> return false
                }
            }
        }
        return false
    }

    /**
     * Only BR.item is accepted. The item itself is not observed; only its view data is, once a
     * pass registers it.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.item == variableId) {
            this.item = variable as BoxItemModel?
            synchronized(this) { boxDirtyFlags = boxDirtyFlags or 0x2L }
            notifyPropertyChanged(BR.item)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * sourceId is not checked because only callback 1 exists. A click with no item does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val boxItem = item
        if (boxItem != null) {
            val context = root.context
            boxItem.onExpand.invoke(context, imageSwitcher, content)
        }
    }

    companion object {
        val mViewIndexes = SparseIntArray()

        /**
         * itemsImageSwitcher has no expressions; it is found by id and placed in slot 7 of the
         * 8-slot array.
         */
        init {
            mViewIndexes.put(R.id.itemsImageSwitcher, 7)
        }
    }

    init {
        boxContainer.tag = null
        content.tag = null
        ordersRecycler.tag = null
        boxOverlay.tag = null
        (bindings[0] as LinearLayout).tag = null
        leftIcon = bindings[3] as ImageView
        leftIcon.tag = null
        rightIcon = bindings[4] as ImageView
        rightIcon.tag = null
        setRootTag(root)
        // The listener is created before invalidateAll, so it exists when the full-rebind pass
        // attaches it.
        mListener = OnClickListener(this, 1)
        invalidateAll()
    }
}
