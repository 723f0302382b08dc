/*
 * Binds one inventory row to an InventoryItemItemModel and keeps the views in step with it.
 * setVariable stores the item, and onFieldChange turns property changes on the item's view data
 * into dirty bits. executeBindings then drains those bits under the object lock and updates only
 * the views whose bits are set. It also registers the current view data under local id 0, so that
 * later property changes come back through onFieldChange. The three listener classes are created
 * once, reused, and pointed at each new item; the buttons change the quantity by one and the IME
 * done action writes typed text back.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.item_model.InventoryItemItemModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.item_model.InventoryItemItemViewData
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.models.OnEditorTextActionListener
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal

class ItemLayoutInventoryItemBindingImpl private constructor(
    view: View,
    _bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>
) : ItemLayoutInventoryItemBinding(
    view,
    bindings[6] as Button?,
    bindings[3] as Button?,
    bindings[5] as EditText?,
    bindings[2] as TextView?,
    bindings[1] as TextView?,
    bindings[0] as ConstraintLayout?,
    bindings[4] as TextInputLayout?,
    _bindingComponent
) {

    /**
     * mapBindings collects 8 view slots, the last of which comes from sViewsWithIds. The private
     * constructor then casts each slot to the view type the base class expects.
     */
    constructor(view: View, _bindingComponent: DataBindingComponent?) : this(
        view,
        _bindingComponent,
        ViewDataBinding.mapBindings(_bindingComponent, view, 8, null, sViewsWithIds)
    )

    /**
     * Bitmask of pending work, always read and written under synchronized(this): 0x1 is the whole
     * view data, 0x2 the item variable, 0x4/0x8/0x10/0x20 single view data properties, and 0x40 a
     * full invalidation. It starts at -1 (every bit set), so hasPendingBindings is true before the
     * first invalidateAll.
     */
    @JvmField
    var dirtyFlags: Long = -1

    /**
     * Minus action: addQuantity receives -1 and its result goes to onMinus. model is lateinit and
     * only assigned in executeBindings, so a click before a non-null item has been bound throws.
     */
    class OnClickListenerImpl:View.OnClickListener{

        lateinit var model: InventoryItemItemModel

        override fun onClick(v: View) {
            model.onMinus(model.addQuantity(BigDecimal.ONE.negate()))
        }
    }

    /**
     * Plus action: the same as the minus action, but it adds +1 and reports through onPlus.
     */
    class OnClickListenerImpl1:View.OnClickListener{

        lateinit var model: InventoryItemItemModel

        override fun onClick(v: View) {
            model.onPlus(model.addQuantity(BigDecimal.ONE))
        }
    }

    /**
     * Listener instances are cached across rebinds; a new item only replaces their model, so no
     * new listener object is made.
     */
    @JvmField
    var minusListener: OnClickListenerImpl?=null

    @JvmField
    var editorListener: OnEditorTextActionListenerImpl?=null

    @JvmField
    var plusListener: OnClickListenerImpl1?=null

    /**
     * IME done handler. It stores the typed text in the view data and announces it before parsing,
     * so the field and the model see the same string.
     */
    class OnEditorTextActionListenerImpl:OnEditorTextActionListener{

        lateinit var model: InventoryItemItemModel

        override fun onEditorTextAction(layout: TextInputLayout) {
            val text = layout.editText?.text.toString()
            val viewData = model.viewData
            viewData.quantity = text
            // The binding observes this view data under local id 0, so this notification sets the
            // quantity bit 0x20 and the next pass rewrites quantityInput from the stored text.
            viewData.notifyPropertyChanged(BR.quantity)
            // The value is parsed from the stored string rather than the raw text, and the result
            // is passed to onChanged.
            val decimal = MathUtils.parseQuantity(viewData.quantity)
            model.onChanged(decimal)

        }
    }

    /**
     * Clears the tags the layout placed on the bound views and ties this binding to the root view.
     * invalidateAll then schedules the first full bind.
     */
    init {
        // the view registered under R.id.quantityLayout is expected to be a RelativeLayout
        bindings[7] as RelativeLayout?
        this.minusButton.tag = null
        this.plusButton.tag = null
        this.quantityInput.tag = null
        this.contentLayout.tag = null
        this.titleText.tag = null
        this.totalText.tag = null
        this.quantityLayout.tag = null
        setRootTag(view)
        // This replaces the initial -1 with 0x40, which every mask in executeBindings includes.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Assigns rather than ORs: 0x40 alone is enough because it is part of every mask checked in
     * executeBindings, so the next pass reads everything again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Only BR.item is accepted and any other id returns false. Setting the item marks 0x2, which
     * both rebuilds the listener wiring and re-reads the view data.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            BR.item -> {
                mItem = variable as InventoryItemItemModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                notifyPropertyChanged(245)
                super.requestRebind()
            }
            else -> variableSet = false
        }
            return variableSet
    }

    /**
     * Local field 0 is the view data slot registered by updateRegistration(0, …) in
     * executeBindings; any other slot reports no change.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeItemViewData(`object` as InventoryItemItemViewData?, fieldId)
            }
        }
        return false
    }
    /**
     * Maps a property id of the view data to its dirty bit. An id not listed returns false, so no
     * rebind is caused by it.
     */
    private fun onChangeItemViewData(ItemViewData: InventoryItemItemViewData?, fieldId: Int): Boolean {
        when (fieldId) {
            // whole object
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            // totalString
            282 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            // barcode
            56 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            // sent
            492 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            // quantity
            403 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var itemViewData: InventoryItemItemViewData? = null
        var itemOnChanged: OnEditorTextActionListenerImpl? = null
        var itemOnMinus: OnClickListenerImpl? = null
        var itemOnPlus: OnClickListenerImpl1? = null
        var itemViewDataBarcode: String? = null
        var itemViewDataQuantity: String? = null
        var itemViewDataTotalString: String? = null
        var itemViewDataSentBoolean = false
        var minusButtonAlpha2 = false

        // The flags are copied and cleared in one locked step, so a change that arrives while
        // views are updating sets new bits for the next pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val item = mItem
        // 0x7f covers every input bit. Each update mask below is a subset of it, so when it is
        // zero no view is touched.
        if ((dirtyFlags and 0x7fL) != 0L) {


                // Listeners are rewired only on a new item (0x2) or a full invalidation (0x40).
                // With a null item they stay null, and the setOnClickListener calls below then
                // clear any handlers.
                if ((dirtyFlags and 0x42L) != 0L) {

                        if (item != null) {
                            // read item::onChanged
                            itemOnChanged = editorListener
                            if (editorListener == null) {
                                editorListener = OnEditorTextActionListenerImpl()
                                itemOnChanged = editorListener
                            }
                            itemOnChanged!!.model = item

                            // read item::onMinus
                            itemOnMinus = minusListener
                            if (minusListener == null) {
                                minusListener = OnClickListenerImpl()
                                itemOnMinus = minusListener
                            }
                            itemOnMinus!!.model = item

                            // read item::onPlus
                            itemOnPlus = plusListener
                            if (plusListener == null) {
                                plusListener = OnClickListenerImpl1()
                                itemOnPlus = plusListener
                            }
                            itemOnPlus!!.model = item
                        }
                }
                if (item != null) {
                    // read item.viewData
                    itemViewData = item.viewData
                }

                // Re-registers whatever view data the current item has under local id 0; a null
                // value leaves nothing observed, so later property changes cannot trigger a
                // rebind.
                updateRegistration(0, itemViewData)


                // 0x4b = 0x40|0x08|0x02|0x01. The barcode is re-read on a full invalidation, its
                // own change, a new item or a new view data object.
                if ((dirtyFlags and 0x4bL) != 0L) {

                    if (itemViewData != null) {
                        // read item.viewData.barcode
                        itemViewDataBarcode = itemViewData.barcode
                    }


                }
                if ((dirtyFlags and 0x47L) != 0L) {

                    if (itemViewData != null) {
                        // read item.viewData.totalString
                        itemViewDataTotalString = itemViewData.name
                    }


                }
                // 0x63 = 0x40|0x20|0x02|0x01, which is the quantity bit together with the shared
                // item, view data and invalidation bits.
                if ((dirtyFlags and 0x63L) != 0L) {

                    if (itemViewData != null) {
                        // read item.viewData.quantity
                        itemViewDataQuantity = itemViewData.quantity
                    }


                }
                // 0x53 = 0x40|0x10|0x02|0x01. For example, isSent true gives false below and
                // disables both buttons and the input; with no view data the value stays false, so
                // they end up enabled.
                if ((dirtyFlags and 0x53L) != 0L) {

                    if (itemViewData != null) {
                        // read item.viewData.sent
                        itemViewDataSentBoolean = itemViewData.isSent
                    }
                    if ((dirtyFlags and 0x53L) != 0L) {
                        if (itemViewDataSentBoolean) {
                            dirtyFlags = dirtyFlags or 0x100L
                        } else {
                            dirtyFlags = dirtyFlags or 0x80L
                        }
                    }


                    minusButtonAlpha2 = !itemViewDataSentBoolean

                }
        }
        if ((dirtyFlags and 0x42L) != 0L) {
            this.minusButton.setOnClickListener(itemOnPlus)
            this.plusButton.setOnClickListener(itemOnMinus)
            DataBindingAdapters.bindImeActionDone(itemOnChanged, this.quantityLayout)
        }
        // The single sent-derived flag drives the enabled state of all three editing views
        // together.
        if ((dirtyFlags and 0x53L) != 0L) {
            this.minusButton.setEnabled(minusButtonAlpha2)
            this.plusButton.setEnabled(minusButtonAlpha2)
            this.quantityInput.setEnabled(minusButtonAlpha2)
        }
        // TextViewBindingAdapter.setText is used for every text view, so text is only rewritten
        // when it differs from what is shown.
        if ((dirtyFlags and 0x63L) != 0L) {
            TextViewBindingAdapter.setText(this.quantityInput,itemViewDataQuantity)
        }
        if ((dirtyFlags and 0x4bL) != 0L) {
            TextViewBindingAdapter.setText(this.titleText,itemViewDataBarcode)
        }
        if ((dirtyFlags and 0x47L) != 0L) {
            TextViewBindingAdapter.setText(this.totalText,itemViewDataTotalString)
        }
    }

    /**
     * sViewsWithIds gives mapBindings the slot for views that have only an id: R.id.quantityLayout
     * goes to index 7, which init reads as a RelativeLayout.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.quantityLayout, 7)
        }
    }
}
