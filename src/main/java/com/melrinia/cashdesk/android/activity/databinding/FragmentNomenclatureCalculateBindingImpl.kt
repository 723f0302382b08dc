/*
 * Connects a calculation form to a NomenclatureCalculateViewModel. quantityInput is two-way bound
 * to viewData.minimumValue and priceInput to viewData.factor. viewData.result goes to
 * quantityLayout as error text, and the confirm button is styled by the receipt type and calls
 * requestCalculate. Typing follows a loop: the inverse listener writes the text into viewData,
 * viewData reports the property change, onFieldChange sets a dirty bit, and executeBindings writes
 * the value back to the view. The bits are 1 for viewData as a whole, 2 for the view model, 4 for
 * factor, 8 for result, 16 for minimumValue and 32 for full invalidation.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.calretec.calculate.NomenclatureCalculateViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.utils.UiUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class FragmentNomenclatureCalculateBindingImpl : FragmentNomenclatureCalculateBinding {
    /**
     * Starts with every bit set until invalidateAll narrows it to 0x20.
     */
    @JvmField
    var dirtyFlags: Long = -1

    /**
     * Bit 2 is in the button mask and in all three text masks, so a new model refreshes every
     * bound view.
     */
    override fun setViewModel(viewModel: NomenclatureCalculateViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        // 563 is the binding id of the viewModel variable
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Created on the first bind that has a model and reused afterwards. Each pass repoints its
     * value at the current model.
     */
    @JvmField
    var clickListener: OnClickListenerImpl? = null

    /**
     * Runs on every text edit in quantityInput and stores the text in viewData.minimumValue.
     */
    @JvmField
    val quantityInputandroidTextAttrTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Reads the field's current text as a String.
            val callbackArg0 = TextViewBindingAdapter.getTextString(quantityInput)

            // Uses whichever model is bound when the edit happens. With no model or no viewData,
            // the edit is not stored.
            val viewModel = mViewModel
            if (viewModel != null) {
                val viewModelViewData = viewModel.viewData
                if (viewModelViewData != null) {
                    viewModelViewData.minimumValue = callbackArg0
                }
            }
        }
    }

    /**
     * Runs on every edit in priceInput and stores the text in viewData.factor.
     */
    @JvmField
    val priceInputandroidTextAttrTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg0 = TextViewBindingAdapter.getTextString(priceInput)

            val viewModel = mViewModel
            if (viewModel != null) {
                val viewModelViewData = viewModel.viewData
                if (viewModelViewData != null) {
                    viewModelViewData.factor = callbackArg0
                }
            }
        }
    }

    /**
     * mapBindings holds the root at index 0 and the four bound views at indices 1 to 4. Indices 5
     * and 6 come from sViewsWithIds.
     */
    private constructor(
        bindingComponent: DataBindingComponent?, root: View, mapBindings: Array<Any>?
    ) :
            super(
                root, mapBindings!![4] as Button, mapBindings!![3] as TextInputEditText, mapBindings!![1] as TextInputEditText,
                mapBindings!![2] as TextInputLayout, bindingComponent
            ) {
        this.quantityInput.tag = null
        this.quantityLayout.tag = null
        this.confirmButton.tag = null
        (mapBindings!![0] as ConstraintLayout).tag = null
        this.priceInput.tag = null
        // Links the root to this binding and marks everything dirty for the first pass.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * The array has 7 slots: the root, four bound views and the two sViewsWithIds entries.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 7, null, sViewsWithIds
        )
    )

    /**
     * Each output has its own mask. The button uses 0x22, result 0x2b, minimumValue 0x33 and
     * factor 0x27, and each mask includes the viewData (1), model (2) and full (32) bits. Example:
     * a result change sets 0x8. 0x8 and 0x2b are non-zero, so only the error text is updated. The
     * other masks give 0, so the inputs and the button stay untouched.
     */
    public override fun executeBindings() {
        val viewModelViewDataResult: String?
        val localListeners: OnClickListenerImpl?
        val viewModelViewDataMinimumValue: String?
        val viewModelViewDataFactor: String?
        val buttonSelectorDrawableDrawable: Drawable?
        val buttonSelectorTextColorListColorStateListGetResult: ColorStateList?
        val localDirtyFlags: Long
        // Taking and clearing the bits under one lock lets a change during this pass schedule its
        // own pass.
        synchronized(this) {
            localDirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.mViewModel

        // 0x3f covers all six bits, so this section runs whenever anything is dirty.
        if (localDirtyFlags and 0x3fL != 0L) {
            // 0x22 means the model changed or everything was invalidated. Only then are the
            // receipt type, the button styling and the listener recomputed.
            if (localDirtyFlags and 0x22L != 0L) {
                val receiptType: ReceiptType?
                if (viewModel != null) {
                    receiptType = viewModel.receiptType
                    var listener = this.clickListener
                    if (listener == null) {
                        listener = OnClickListenerImpl()
                        this.clickListener = listener
                    }
                    listener.value = viewModel
                    localListeners = listener
                } else {
                    receiptType = null
                    localListeners = null
                }
                // A null receiptType is passed on to UiUtils when no model is bound.
                buttonSelectorDrawableDrawable = UiUtils.getButtonSelectorDrawable(receiptType, root.context)
                buttonSelectorTextColorListColorStateListGetResult =
                    UiUtils.getButtonTextColorStateList(receiptType, root.context)
            } else {
                buttonSelectorTextColorListColorStateListGetResult = null
                localListeners = null
                buttonSelectorDrawableDrawable = null
            }

            val viewModelViewData = viewModel?.viewData
            // Slot 0 re-observes viewData on every pass with dirty bits. Its property changes
            // return through onFieldChange.
            updateRegistration(0, viewModelViewData)
            viewModelViewDataResult =
                if ((localDirtyFlags and 0x2bL) != 0L && viewModelViewData != null) viewModelViewData.result else null
            viewModelViewDataMinimumValue =
                if ((localDirtyFlags and 0x33L) != 0L && viewModelViewData != null) viewModelViewData.minimumValue else null
            viewModelViewDataFactor =
                if ((localDirtyFlags and 0x27L) != 0L && viewModelViewData != null) viewModelViewData.factor else null
        } else {
            viewModelViewDataFactor = null
            buttonSelectorTextColorListColorStateListGetResult = null
            localListeners = null
            buttonSelectorDrawableDrawable = null
            viewModelViewDataResult = null
            viewModelViewDataMinimumValue = null
        }
        // The adapter skips text that has not changed, so a value that came from the user's own
        // typing does not reset the field.
        if ((localDirtyFlags and 0x33L) != 0L) {
            TextViewBindingAdapter.setText(
                this.quantityInput, viewModelViewDataMinimumValue
            )
        }
        // Watchers are attached only when 0x20, full invalidation, is set. Ordinary data changes
        // never re-add them.
        if ((localDirtyFlags and 0x20L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                this.quantityInput, null, null, null, quantityInputandroidTextAttrTextAttrChanged
            )
            TextViewBindingAdapter.setTextWatcher(
                this.priceInput, null, null, null,
                priceInputandroidTextAttrTextAttrChanged
            )
        }
        if ((localDirtyFlags and 0x2bL) != 0L) {
            DataBindingAdapters.bindErrorText(this.quantityLayout, viewModelViewDataResult)
        }
        // With no model, the listener passed to the button is null.
        if ((localDirtyFlags and 0x22L) != 0L) {
            ViewBindingAdapter.setBackground(
                this.confirmButton,
                buttonSelectorDrawableDrawable
            )
            this.confirmButton.setOnClickListener(localListeners)
            this.confirmButton.setTextColor(buttonSelectorTextColorListColorStateListGetResult)
        }
        if ((localDirtyFlags and 0x27L) != 0L) {
            TextViewBindingAdapter.setText(
                this.priceInput, viewModelViewDataFactor
            )
        }
    }

    /**
     * Assigns rather than ORs. 0x20 is in every mask and is the only bit that attaches the text
     * watchers.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Any dirty bit means a rebind is due.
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
     * Only the viewModel id is handled. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as NomenclatureCalculateViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Slot 0, viewData, is the only registration. Changes from other slots, and unknown property
     * ids, return false and trigger no rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        // binding ids of the view data: whole object, factor, result, minimumValue
        when (fieldId) {
            // A whole-object change sets bit 1, which lies in the result, minimumValue and factor
            // masks, so all three texts are refreshed.
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
            }
            // Bit 4 lies only in the factor mask 0x27, so only priceInput is rewritten.
            322 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
            }
            // Bit 8 lies only in the result mask 0x2b, so only the error text is refreshed.
            192 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
            }
            // Bit 16 lies only in the minimumValue mask 0x33, so only quantityInput is rewritten.
            46 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }
            else -> return false
        }
        return true
    }

    /**
     * Passes the clicked view to requestCalculate on the model that executeBindings stored in
     * value.
     */
    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: NomenclatureCalculateViewModel? = null

        override fun onClick(view: View) {
            // Throws if the button is clicked before a model has been bound.
            value!!.requestCalculate(view)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * These ids belong to unbound views. mapBindings fills them into slots 5 and 6.
         */
        init {
            sViewsWithIds.put(R.id.insurancePercentageTextView, 5)
            sViewsWithIds.put(R.id.percentTextInputLayout, 6)
        }
    }
}
