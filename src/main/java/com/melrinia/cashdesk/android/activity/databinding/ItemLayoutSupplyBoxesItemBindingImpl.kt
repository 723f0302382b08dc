/*
 * Binds one box or pallet row of a supply document to a SupplyBoxesItemModel. The row shows an
 * icon chosen from documentItem.additional and a title and count from the observable viewData. A
 * row click enters the item, and an action icon opens more options; that icon is hidden once the
 * document status is EXECUTED. setVariable sets 0x2, invalidateAll sets 0x10 and viewData changes
 * set 0x1, 0x4 or 0x8; executeBindings consumes these bits and updates only the views whose mask
 * matches. The title and count views also carry inverse listeners that write edited text back into
 * viewData, which then rebinds that one view.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.item_models.SupplyBoxesItemModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.item_models.SupplyItemViewData
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus

class ItemLayoutSupplyBoxesItemBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any?>,
) : ItemLayoutSupplyBoxesItemBinding(
    component,
    view,
    bindings[5] as ConstraintLayout,
    bindings[1] as ImageView,
    bindings[0] as ConstraintLayout,
    bindings[4] as ImageView,
    bindings[2] as TextView,
    bindings[3] as TextView
) {
    /**
     * Bits: 0x1 is the whole viewData, 0x2 a new item, 0x4 field 282, 0x8 field 247 and 0x10 a
     * full invalidate.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    var itemClickListener: OnClickListenerImpl? = null
    @JvmField
    var actionClickListener: OnClickListenerImpl1? = null

    /**
     * Nine slots: the root and five more bound views in slots 0–5, plus divider, content and
     * itemsCount, which viewIdValues places at 6–8.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(view, component, mapBindings(component, view, 9, null, viewIdValues))

    init {
        rootLayout.tag = null
        iconView.tag = null
        boxLayout.tag = null
        actionIcon.tag = null
        titleView.tag = null
        countView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    companion object {
        @JvmField
        val viewIdValues = SparseIntArray()

        init {
            viewIdValues.put(R.id.divider, 6)
            viewIdValues.put(R.id.content, 7)
            viewIdValues.put(R.id.itemsCount, 8)
        }
    }

    public override fun executeBindings() {
        var flags = synchronized(this) {
            dirtyFlags.apply {
                dirtyFlags = 0
            }
        }
        var javaLangStringNumber: String? = null
        var javaLangStringViewDataName: String? = null

        val model = mItem
        var contextContextGetDrawableModelIconView: Drawable? = null
        var modelActionIconViewSetOnClickModelActionClickListerAndroidViewViewInt: OnClickListenerImpl? = null
        var modelActionIconModelVisibilityAsInt: Int = 0
        var modelActionClickListerAndroidViewViewInt: OnClickListenerImpl1? = null

        if (flags and 0x1fL != 0L) {

            // The icon, listeners and action visibility depend only on the item, so they refresh
            // on 0x2 or 0x10. With a null item the icon still falls back to the box drawable, the
            // listeners become null and the action icon gets visibility 0, which is View.VISIBLE.
            if (flags and 0x12L != 0L) {
                var modelActionIconModelDocumentItemAdditionalandroidDrawableIcItemPalletAndroidDrawableIcItemBoxJavaLangObjectEqualsModelDocumentItemAdditionalAndroidDrawableIcItemPalletAndroidDrawableIcItemBox: Int = R.drawable.ic_item_box

                if (model != null) {
                    if (itemClickListener == null) {
                        itemClickListener = OnClickListenerImpl()
                    }
                    itemClickListener!!.value = model
                    modelActionIconViewSetOnClickModelActionClickListerAndroidViewViewInt =
                        itemClickListener
                    // read item.documentItem.additional
                    val modelDocumentItemAdditional = model.documentItem.additional

                    // whether item.documentItem.additional marks a pallet
                    val javaLangObjectJavaLangStringAdditionalJavaLangObjectEqualsModelDocumentItemAdditional: Boolean =
                        modelDocumentItemAdditional != null && modelDocumentItemAdditional == "PALLET"

                    // A null additional, or one that does not equal "PALLET",
                    // gets the box icon.
                    modelActionIconModelDocumentItemAdditionalandroidDrawableIcItemPalletAndroidDrawableIcItemBoxJavaLangObjectEqualsModelDocumentItemAdditionalAndroidDrawableIcItemPalletAndroidDrawableIcItemBox =
                        if (javaLangObjectJavaLangStringAdditionalJavaLangObjectEqualsModelDocumentItemAdditional) {
                            R.drawable.ic_item_pallet
                        } else {
                            R.drawable.ic_item_box
                        }

                    if (actionClickListener == null) {
                        actionClickListener = OnClickListenerImpl1()
                    }
                    actionClickListener!!.value = model
                    modelActionClickListerAndroidViewViewInt = actionClickListener

                    // read item.documentEntity.status
                    val modelDocumentEntityStatus = model.documentEntity.status

                    // Any status other than EXECUTED, including null, keeps the action icon
                    // visible.
                    val modelDocumentEntityStatusExecuted = modelDocumentEntityStatus == DocumentStatus.EXECUTED

                    // read item.documentEntity.status == EXECUTED ? View.GONE : View.VISIBLE
                    val modelActionIconModelDocumentEntityStatusExecutedViewGONEViewVISIBLE =
                        if (modelDocumentEntityStatusExecuted) View.GONE else View.VISIBLE
                    modelActionIconModelVisibilityAsInt = modelActionIconModelDocumentEntityStatusExecutedViewGONEViewVISIBLE
                }

                // Resolved through the root view's context each time the item-level mask 0x12
                // matches.
                contextContextGetDrawableModelIconView = ContextCompat.getDrawable(root.context, modelActionIconModelDocumentItemAdditionalandroidDrawableIcItemPalletAndroidDrawableIcItemBoxJavaLangObjectEqualsModelDocumentItemAdditionalAndroidDrawableIcItemPalletAndroidDrawableIcItemBox)
            }
            val data = model?.viewData
            // Moves observation to the new viewData; a null value unregisters slot 0, so an old
            // item's changes stop arriving.
            updateRegistration(0, data)

            if (flags and 0x17L != 0L) {

                if (data != null) {
                    javaLangStringViewDataName = data.title
                }

            }
            // The count mask 0x1b = 0x8 | 0x10 | 0x2 | 0x1, so a field-247 change rereads only the
            // count. The title mask 0x17 works the same way with 0x4.
            if (flags and 0x1bL != 0L) {

                if (data != null) {
                    javaLangStringNumber = data.countText
                }

            }
        }

        if (flags and 0x12L != 0L) {

            rootLayout.setOnClickListener(modelActionIconViewSetOnClickModelActionClickListerAndroidViewViewInt)
            ImageViewBindingAdapter.setImageDrawable(iconView, contextContextGetDrawableModelIconView)
            actionIcon.setOnClickListener(modelActionClickListerAndroidViewViewInt)
            actionIcon.visibility = modelActionIconModelVisibilityAsInt
        }
        if (flags and 0x17L != 0L) {

            TextViewBindingAdapter.setText(titleView, javaLangStringViewDataName)
        }
        // The watchers are attached only when 0x10 is set, as it is after the constructor's
        // invalidateAll, so a new item alone does not reattach them.
        if (flags and 0x10L != 0L) {

            TextViewBindingAdapter.setTextWatcher(titleView, null, null,null, titleViewandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(countView, null, null,null, countViewandroidTextAttrChanged)
        }
        if (flags and 0x1bL != 0L) {

            TextViewBindingAdapter.setText(countView, javaLangStringNumber)
        }
    }
    @JvmField
    val titleViewandroidTextAttrChanged = object: InverseBindingListener{
        // Copies the title text back into viewData.title and announces field 282, which sets 0x4
        // and rebinds the title. TextViewBindingAdapter.setText leaves the view alone when the
        // text is unchanged, so the round trip stops there.
        override fun onChange() {
           //  Inverse of model.viewData.title
           val callbackArg0 = TextViewBindingAdapter.getTextString(titleView)
           val model = mItem
           model?.let {
               val modelViewData = model.viewData
               modelViewData?.run {
                   modelViewData.title = callbackArg0
                   modelViewData.notifyPropertyChanged(282)
               }
           }

       }
    }
    /**
     * Works like the title listener for countText: it announces field 247, which sets 0x8 and
     * rebinds only the count.
     */
    @JvmField
    val countViewandroidTextAttrChanged = object: InverseBindingListener{
        override fun onChange() {
           //  Inverse of model.viewData.countText
           val callbackArg0 = TextViewBindingAdapter.getTextString(countView)
           val model = mItem
           model?.let {
               val modelViewData = model.viewData
               modelViewData?.run {
                   modelViewData.countText = callbackArg0
                   modelViewData.notifyPropertyChanged(247)
               }
           }

       }
    }
    // Listener Stub Implementations
    class OnClickListenerImpl : View.OnClickListener {
        /**
         * Assigned in executeBindings before the listener is attached to the row.
         */
        lateinit var value: SupplyBoxesItemModel
        /**
         * Hands the model's own documentItem to enterToItem.
         */
        override fun onClick(view: View) {
            value.enterToItem(value.documentItem)
        }
    }
    /**
     * Listener for the action icon; it hands documentItem to moreOptions.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        lateinit var value: SupplyBoxesItemModel
        override fun onClick(view: View) {
            value.moreOptions(value.documentItem)
        }
    }

    /**
     * Any nonzero bit, including the 0x10 left by invalidateAll, means a pass is still pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 0x10 is in every mask, so the next pass refreshes everything and also attaches the text
     * watchers.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Only BR.item is accepted. Any other id returns false without touching the flags.
     */
    override fun setVariable(variableId: Int, variable: Any?) : Boolean  {
        var variableSet = true
        when {
            BR.item == variableId -> {
                mItem = variable as SupplyBoxesItemModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                notifyPropertyChanged(245)
                super.requestRebind()
            }
        else -> {
            variableSet = false
        }
    }
        return variableSet
    }
        public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int) : Boolean  {
            return when (localFieldId) {
                0 -> {
                    onFields000ViewDataChanged(observable as SupplyItemViewData?, fieldId)
                }
                else -> false
            }
        }
    /**
     * BR._all sets 0x1, which is in both text masks, so the title and count are both reread.
     * Fields 282 and 247 set 0x4 and 0x8. Any other field id returns false, and no rebind follows.
     */
    private fun onFields000ViewDataChanged(observable: SupplyItemViewData?, fieldId: Int): Boolean  {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        else when(fieldId) {
                282 -> {synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x4L
                    }
                    return true
                }
                247 -> {synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x8L
                    }
                    return true
                }
                else -> return false
        }

    }
}
