/*
 * Binds one supply row in a list to a SupplyItemModel: a header icon and label, count and total
 * text fields, an arrow switcher or a plain image, and a nested list of box rows. setVariable, the
 * observer callbacks and invalidateAll only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, and refreshes only the views
 * whose mask matches. Text typed into the two fields flows back into the item's viewData through
 * inverse listeners. Header clicks either expand the row or open the item, and long clicks on
 * nested box rows delete that box through the parent item.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewAnimator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.item_models.SupplyBoxesItemModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.item_models.SupplyItemModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.item_models.SupplyItemViewData
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemLongClickListener


/**
 * Hands views slots 0 to 5 and 7 to 9 to the base class in its own order; slot 6 is kept here as
 * imageView.
 */
class ItemLayoutSupplyItemBindingImpl private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    views: Array<out Any?>
) : ItemLayoutSupplyItemBinding(
    bindingComponent, view, views[8] as RecyclerView, views[5] as ConstraintLayout, views[1] as ImageView,
    views[0] as ConstraintLayout, views[3] as TextView, views[7] as ImageSwitcher, views[9] as ConstraintLayout,
    views[2] as TextView, views[4] as TextView
), OnClickListener.Listener {

    /**
     * mapBindings walks the layout under view and fills a 10-slot array; sViewsWithIds places the
     * view with id layoutExpandableContent in slot 9.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) :
            this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds))

    /**
     * Created on the first bind that has an item and reused after that; only its itemModel is
     * swapped, so the nested list keeps the same listener object.
     */
    @JvmField
    var mLongClickListener: OnItemLongClickListenerImpl? = null

    // Two-way binding: writes the edited text back into the view data
    @JvmField
    val amountViewandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(amountView)
        val item = mItem
        if (item != null) {
            val viewData = item.viewData
            if (viewData != null) {
                viewData.countText = textString
                // 282 is the id that onFieldChange maps to dirty bit 8, so the next pass rewrites
                // only amountView's text (mask 0x4d).
                viewData.notifyPropertyChanged(282)
            }
        }
    }

    /**
     * Works like the amount listener but for totalView: it stores the text in viewData.title and
     * notifies with 247, which onFieldChange turns into dirty bit 0x10 (mask 0x55).
     */
    @JvmField
    val totalViewandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(totalView)
        val item = mItem
        if (item != null) {
            val viewData = item.viewData
            if (viewData != null) {
                viewData.title = textString
                viewData.notifyPropertyChanged(247)
            }
        }
    }

    /**
     * Pending work as bits: 1 is a viewData change with id 0, 2 the boxes LiveData, 4 a new item,
     * 8 countText, 0x10 title, 0x20 a change with id 236, and 0x40 a full invalidate. It starts as
     * all ones, but the invalidateAll in init replaces that with 0x40.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val imageView: ImageView

    /**
     * Assigned once in init; it is attached to headerLayout only when bit 0x40 is set.
     */
    @JvmField
    val mCallbackListener: OnClickListener?

    init {
        // Clears the layout tags that mapBindings used to find each view.
        itemsList.setTag(null)
        headerLayout.setTag(null)
        iconView.setTag(null)
        rowLayout.setTag(null)
        titleView.setTag(null)
        statusSwitcher.setTag(null)
        imageView = views[6] as ImageView
        imageView.setTag(null)
        amountView.setTag(null)
        totalView.setTag(null)
        setRootTag(view)
        // Source id 1 routes header clicks to _internalCallbackOnClick, which does not check the id.
        mCallbackListener = OnClickListener(this, 1)
        // Runs last, so every view field is assigned before the first full bind is requested.
        invalidateAll()
    }

    /**
     * Does nothing when no item is bound. For pallet rows it animates the arrow and toggles
     * footerLayout. Any other row hands its documentItem to item.enterToItem.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        val item = mItem
        if (item != null) {
            val context: Context = root.context
            val switcher: ViewAnimator = statusSwitcher
            val content: View = footerLayout
            if (item.viewData.isPallet) {
                // Expandable row: rotate the arrow and toggle the content
                val rotateDown: Animation = AnimationUtils.loadAnimation(context, R.anim.rotate_center_down)
                val rotateUp: Animation = AnimationUtils.loadAnimation(context, R.anim.rotate_center_up)
                // The in-animation is chosen before showNext so the switch uses it. While the
                // content is shown the arrow rotates up, otherwise it rotates down.
                if (content.visibility != View.GONE) {
                    switcher.inAnimation = rotateUp
                } else {
                    switcher.inAnimation = rotateDown
                }
                switcher.showNext()
                // Visibility is read again here to toggle it. Example: content GONE gets
                // rotateDown above and becomes VISIBLE here; the next click sees VISIBLE, picks
                // rotateUp and hides the content.
                if (content.visibility == View.GONE) {
                    content.visibility = View.VISIBLE
                } else {
                    content.visibility = View.GONE
                }
            } else {
                item.enterToItem.invoke(item.documentItem)
            }
        }
    }

    /**
     * Swaps dirtyFlags for 0 under the lock, so changes that arrive during binding set fresh bits
     * for the next pass; the rest of the method works only from the local copy.
     */
    public override fun executeBindings() {
        var flags: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val item = mItem
        var label: String? = null
        var iconDrawable: Drawable? = null
        var titleText: String? = null
        var countText: String? = null
        var boxesList: List<SupplyBoxesItemModel>? = null
        var imageVisibility = 0
        var switcherVisibility = 0
        var longClickListener: OnItemLongClickListenerImpl? = null
        // Values are computed only when some input bit from 1 to 0x40 is set; the view writes
        // below use narrower masks.
        if ((flags and 0x7fL) != 0L) {
            // The icon and label depend only on the item itself (bit 4) or on a full invalidate
            // (0x40).
            if ((flags and 0x44L) != 0L) {
                var iconRes = 0
                if (item != null) {
                    val additional = item.documentItem.additional
                    // The pallet icon and "Коробки:" are used only when additional passes the
                    // equality check. A null additional gives the box icon and
                    // "Товары:".
                    iconRes = if (additional != null && additional == "PALLET")
                        R.drawable.ic_item_pallet else R.drawable.ic_item_box
                    val additional1 = item.documentItem.additional
                    label = if (additional1 != null && additional1 == "PALLET")
                        "Коробки:" else "Товары:"
                }
                // iconRes stays 0 when item is null, so the icon is cleared instead of loaded.
                iconDrawable = if (iconRes != 0) ContextCompat.getDrawable(root.context, iconRes) else null
            }
            if ((flags and 0x7dL) != 0L) {
                val viewData: SupplyItemViewData? = item?.viewData
                // Moves the local id 0 observer to the current viewData on every pass; its changes
                // then reach onFieldChange with localFieldId 0.
                updateRegistration(0, viewData)
                if ((flags and 0x4dL) != 0L && viewData != null) {
                    countText = viewData.countText
                }
                titleText = if ((flags and 0x55L) != 0L && viewData != null) viewData.title else null
                // Example: a change with id 236 sets only 0x20. That passes 0x7d and 0x65 but not
                // 0x4d or 0x55, so only the switcher and image visibility are recomputed. A null
                // viewData counts as not a pallet.
                if ((flags and 0x65L) != 0L) {
                    val expandable = viewData?.isPallet ?: false
                    flags = if (expandable) {
                        flags or 0x100L or 0x400L
                    } else {
                        flags or 0x80L or 0x200L
                    }
                    switcherVisibility = if (expandable) View.VISIBLE else View.GONE
                    imageVisibility = if (expandable) View.GONE else View.VISIBLE
                }
            }
            // Boxes and the long-click listener follow the item (4), the LiveData (2) or a full
            // invalidate. With no item, boxes stays null and nothing is registered under local id
            // 1.
            if ((flags and 0x46L) != 0L) {
                var boxes: LiveData<List<SupplyBoxesItemModel>>? = null
                if (item != null) {
                    longClickListener = mLongClickListener
                    if (longClickListener == null) {
                        longClickListener = OnItemLongClickListenerImpl()
                        mLongClickListener = longClickListener
                    }
                    longClickListener.itemModel = item
                    boxes = item.boxItemsAlias
                }
                updateLiveDataRegistration(1, boxes)
                // Takes the LiveData's current value, which is null until a value has been set.
                boxesList = boxes?.value
            }
        }
        if ((flags and 0x46L) != 0L) {
            // Passes the shared long-click listener to the nested list, or null when no item is
            // bound.
            DataBindingAdapters.bindRecyclerItems(itemsList, boxesList, null, longClickListener, false, null, null)
        }
        // Listeners and text watchers are attached only on a full invalidate, so item or field
        // changes do not attach them again.
        if ((flags and 0x40L) != 0L) {
            headerLayout.setOnClickListener(mCallbackListener)
            TextViewBindingAdapter.setTextWatcher(amountView, null, null, null, amountViewandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(totalView, null, null, null, totalViewandroidTextAttrChanged)
        }
        if ((flags and 0x44L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(iconView, iconDrawable)
            TextViewBindingAdapter.setText(titleView, label)
        }
        if ((flags and 0x65L) != 0L) {
            statusSwitcher.visibility = switcherVisibility
            imageView.visibility = imageVisibility
        }
        if ((flags and 0x4dL) != 0L) {
            TextViewBindingAdapter.setText(amountView, countText)
        }
        if ((flags and 0x55L) != 0L) {
            TextViewBindingAdapter.setText(totalView, titleText)
        }
    }

    /**
     * Called for local id 1, the boxes LiveData. Only a BR._all notification marks bit 2; any
     * other id is ignored and returns false.
     */
    fun onLiveDataChanged(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags instead of ORing them, leaving only 0x40. Every view-write mask contains
     * 0x40, so the next pass refreshes all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 64L
        }
        requestRebind()
    }

    /**
     * Local id 0 is the viewData observer and 1 is the boxes LiveData. For viewData the field id
     * picks the dirty bit; unknown ids and local ids mark nothing and return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            return onLiveDataChanged(fieldId)
        }
        when (fieldId) {
            0 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            282 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
            }
            247 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            236 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            else -> return false
        }
        return true
    }

    /**
     * Accepts only BR.item. Setting it marks bit 4, which every view-write mask except the
     * listener one (0x40) contains, so icon, label, texts, visibility and boxes are all
     * recomputed.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (BR.item == variableId) {
            mItem = variable as SupplyItemModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
            notifyPropertyChanged(245)
            super.requestRebind()
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bridges long clicks from nested box rows to the parent item. executeBindings must set
     * itemModel before any long click, since onItemLongClick dereferences it with !!.
     */
    class OnItemLongClickListenerImpl : OnItemLongClickListener {
        @JvmField
        var itemModel: SupplyItemModel? = null

        override fun onItemLongClick(view: View, model: ItemViewModel) {
            val item = itemModel!!
            // The clicked model is cast to a box row, and its own documentItem, not the parent's,
            // is passed to delete.
            val documentItem: DocumentItem = (model as SupplyBoxesItemModel).documentItem
            item.delete.invoke(documentItem)
        }
    }

    companion object {
        /**
         * Gives the one view with id layoutExpandableContent slot 9 in the array that mapBindings
         * fills.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.layoutExpandableContent, 9)
        }
    }
}
