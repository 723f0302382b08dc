/*
 * Binds a receipt item edit screen to a ReceiptItemViewModel and the ReceiptItemViewData it holds,
 * pushing view data values into text fields, error texts, hints, spinners and visibility, and
 * pushing typed text back into the view data. A single mDirtyFlags bit set records what must be
 * redrawn: setViewModel, invalidateAll and onFieldChange set bits under a lock, and
 * executeBindings takes and clears them, then updates only the views whose masks intersect them.
 * Text watchers, set up once, fire the InverseBindingListener fields, and those notify view data
 * fields whose ids onChangeViewDataAdditional turns back into bits. Clicks on the plus, minus and
 * details views reach onViewClick, while the delete button validates and saves through
 * OnClickListenerImpl.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemFragmentDirections
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.adapters.MarkTypeToString
import com.melrinia.cashdesk.android.adapters.PaymentSubjectToString
import com.melrinia.cashdesk.android.adapters.VatToString
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.melrinia.cashdesk.android.utils.hideKeyboardFromView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal

/**
 * The os array holds the views found by mapBindings, indexed by their binding slot; the casts hand
 * them to the superclass, so each index must match the view type the layout puts at that slot or
 * construction throws ClassCastException.
 */
class FragmentReceiptItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : FragmentReceiptItemBinding(
    bindingComponent, root, os[7] as ImageView?, os[28] as ConstraintLayout, os[27] as ImageSwitcher?,
    os[11] as ConstraintLayout, os[21] as TextInputEditText?, os[20] as TextInputLayout?, os[19] as TextInputEditText?,
    os[18] as TextInputLayout?, os[6] as TextInputEditText?, os[16] as TextInputLayout?, os[2] as TextInputEditText?,
    os[1] as TextInputLayout?, os[12] as TextInputLayout?, os[4] as TextInputEditText?, os[3] as TextInputLayout?,
    os[10] as TextInputEditText?, os[9] as TextInputLayout?, os[22] as Button?, os[23] as TextView?,
    os[8] as ImageView?, os[5] as TextInputEditText?, os[14] as TextInputLayout?
), OnClickListener.Listener {

    /**
     * Collects 29 view slots from the inflated hierarchy, using sViewsWithIds for the views that
     * carry only an id, and passes them to the primary constructor.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 29, null, sViewsWithIds)
    )

    /**
     * Cached across rebinds: executeBindings creates it once and only swaps its value to the
     * current view model, so the spinners keep the same listener instance.
     */
    var viewModelOnItemSelectListener: OnItemSelectListenerImpl? = null

    /**
     * Same caching as the item select listener; it becomes the delete button's click handler
     * whenever bit 0x2 or 0x200000 is dirty.
     */
    var viewModelOnClickListener: OnClickListenerImpl? = null

    /**
     * Runs when nameEdit's text changes, through the watcher set in executeBindings; if the view
     * model or its view data is missing, the edit is dropped.
     */
    val nameEditTextAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(nameEdit)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.onShortNameChanged(text)
            }
        }
    }

    val priceEditandroidTextAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(priceEdit)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.onShortNameChanged(text)
            }
        }
    }

    /**
     * The stored input is announced as field 156, which onChangeViewDataAdditional maps to bit
     * 0x100, so the next pass rewrites quantityEdit through mask 0x200103.
     */
    val quantityEditandroidTextAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(quantityEdit)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.quantityInput = text
                // the totals follow the input while the discount field has focus
                if (viewData.currentFocus == ReceiptItemViewData.CurrentFocus.DISCOUNT) {
                    viewData.recalculate(false)
                }
                viewData.notifyPropertyChanged(156)
            }
        }
    }

    /**
     * Field 318 maps to bit 0x2000, which the 0x202003 mask uses to rebind unitEditText with the
     * stored unit.
     */
    val unitEditTextandroidTextAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(unitEditText)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.unit = text
                viewData.notifyPropertyChanged(318)
            }
        }
    }

    /**
     * Field 555 maps to bit 0x8000, rebinding priceEditText through mask 0x208003.
     */
    val priceEditTextandroidTextAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(priceEditText)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.price = text
                viewData.notifyPropertyChanged(555)
            }
        }
    }

    /**
     * Field 277 maps to bit 0x20000; mask 0x220003 then rewrites markTypeEditText and recomputes
     * the layout visibility that depends on the mark type.
     */
    val markTypeEditTextandroidTextAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(markTypeEditText)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.markType = text
                viewData.notifyPropertyChanged(277)
            }
        }
    }

    /**
     * Two notifications, two bits: 283 sets 0x4, which redraws the discount error through mask
     * 0x200007, and 282 sets 0x8, which rewrites discountEdit through mask 0x20000b.
     */
    val discountEditandroidTextAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(discountEdit)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                // a new discount clears the previous error
                viewData.discountError = ""
                viewData.notifyPropertyChanged(283)
                viewData.discount = text
                viewData.notifyPropertyChanged(282)
            }
        }
    }

    val taxEditandroidTextAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(taxEdit)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.onShortNameChanged(text)
            }
        }
    }

    /**
     * unitEdit displays viewData.quantity in executeBindings, so its edits go through
     * onQuantityChanged rather than a plain assignment.
     */
    val unitEditandroidTextAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(unitEdit)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.onQuantityChanged(text)
            }
        }
    }

    /**
     * Forwards the comment text; nothing is written when the view model or view data is null.
     */
    val commentEditandroidTextAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(commentEdit)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.onCommentChanged(text)
            }
        }
    }

    /**
     * Each bit marks one rebind source: 0x1 the view data object, 0x2 the view model, 0x4 to
     * 0x100000 single view data fields, 0x200000 a full rebind; it starts with all bits set until
     * init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1

    val unitEditText: TextInputEditText

    val priceEditText: TextInputEditText

    val markTypeEditText: TextInputEditText

    /**
     * Click callbacks for removeIcon, iconImage and detailsLayout; the number each gets in init is
     * the case onViewClick handles for it.
     */
    val mCallback1: OnClickListener

    val mCallback3: OnClickListener

    val mCallback5: OnClickListener

    /**
     * Clears the tags used to locate views during mapBindings, then registers the root and wires
     * the callbacks before the first full rebind is requested.
     */
    init {
        iconImage.tag = null
        detailsLayout.tag = null
        nameEdit.tag = null
        nameLayout.tag = null
        priceEdit.tag = null
        priceLayout.tag = null
        quantityEdit.tag = null
        quantityLayout.tag = null
        (os[0] as NestedScrollView).tag = null
        unitEditText = os[13] as TextInputEditText
        unitEditText.tag = null
        priceEditText = os[15] as TextInputEditText
        priceEditText.tag = null
        markTypeEditText = os[17] as TextInputEditText
        markTypeEditText.tag = null
        discountEdit.tag = null
        discountLayout.tag = null
        taxLayout.tag = null
        taxEdit.tag = null
        unitLayout.tag = null
        unitEdit.tag = null
        codeLayout.tag = null
        deleteButton.tag = null
        removeIcon.tag = null
        commentEdit.tag = null
        commentLayout.tag = null
        setRootTag(root)
        // listeners
        mCallback1 = OnClickListener(this, 2)
        mCallback3 = OnClickListener(this, 1)
        mCallback5 = OnClickListener(this, 3)
        // Must come after all fields are set, because the rebind it schedules touches every view
        // and callback.
        invalidateAll()
    }

    /**
     * Replaces all flags with only the 0x200000 bit; every mask in executeBindings includes that
     * bit, so the next pass updates every view and sets up the watchers and click listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2097152
        }
        requestRebind()
    }

    /**
     * True while any bit is still set, that is, between a change being recorded and
     * executeBindings clearing the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Only the viewModel variable is accepted; any other id returns false so the caller knows it
     * was not bound.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> {
                setViewModel(variable as ReceiptItemViewModel?)
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x2 is part of nearly every mask, so a new view model refreshes the listeners, the
     * tracked view data and all dependent views on the next pass.
     */
    override fun setViewModel(viewModel: ReceiptItemViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Local field 0 is the view data registered by updateRegistration in executeBindings; changes
     * from any other slot are ignored.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewDataAdditional(`object` as ReceiptItemViewData?, fieldId)
        }
        return false
    }

    // Marks the bindings that read the changed view data property as dirty.
    private fun onChangeViewDataAdditional(
        viewData: ReceiptItemViewData?,
        fieldId: Int
    ): Boolean {
        // A whole object change sets bit 0x1, which every mask except the delete button's
        // includes; an id not listed below returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 283) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 282) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 354) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 353) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 352) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        } else if (fieldId == 530) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        } else if (fieldId == 156) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        } else if (fieldId == 404) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        } else if (fieldId == 566) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        } else if (fieldId == 403) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        } else if (fieldId == 321) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        } else if (fieldId == 318) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        } else if (fieldId == 559) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        } else if (fieldId == 555) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000L
            }
            return true
        } else if (fieldId == 279) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000L
            }
            return true
        } else if (fieldId == 277) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20000L
            }
            return true
        } else if (fieldId == 278) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40000L
            }
            return true
        } else if (fieldId == 30) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80000L
            }
            return true
        } else if (fieldId == 26) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100000L
            }
            return true
        }
        return false
    }

    /**
     * Reads values only for dirty masks and applies them in the same pass, so a change of one
     * field, e.g. 555 giving 0x8000, touches only priceEditText.
     */
    override fun executeBindings() {
        // Taking and zeroing the flags under the lock means changes arriving during this pass are
        // kept for the next one instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewModel = this.viewModel
        var viewModelOnItemSelectListenerImpl: OnItemSelectListenerImpl? = null
        var viewModelOnClickListenerImpl: OnClickListenerImpl? = null
        var viewData: ReceiptItemViewData? = null
        // 0x3fffff covers all 22 bits, so any pending change reaches the block that refreshes
        // listeners and the view data registration.
        if (dirtyFlags and 0x3fffffL != 0L) {
            // The spinner listener is only refreshed when a spinner mask (mark types, payment
            // subjects, vats) or the view model bits are dirty and a view model exists.
            if (dirtyFlags and 0x215003L != 0L && viewModel != null) {
                var listener = viewModelOnItemSelectListener
                if (listener == null) {
                    listener = OnItemSelectListenerImpl()
                    viewModelOnItemSelectListener = listener
                }
                listener.value = viewModel
                viewModelOnItemSelectListenerImpl = listener
            }
            // Re-registering slot 0 moves change tracking to the view model's current view data,
            // so its field notifications reach onFieldChange.
            viewData = viewModel?.viewData
            updateRegistration(0, viewData)
            if (dirtyFlags and 0x200002L != 0L && viewModel != null) {
                var listener = viewModelOnClickListener
                if (listener == null) {
                    listener = OnClickListenerImpl()
                    viewModelOnClickListener = listener
                }
                listener.value = viewModel
                viewModelOnClickListenerImpl = listener
            }
        }
        // every mask below contains the view model and view data bits, so viewData is only set when it is read
        val viewDataAdditionalPrice = if (dirtyFlags and 0x208003L != 0L && viewData != null) viewData.price else null
        val viewDataAdditionalComment = if (dirtyFlags and 0x200083L != 0L && viewData != null) viewData.comment else null
        var nameLayoutVisibility = View.VISIBLE
        // An empty name hint hides nameLayout; e.g. a hint of "" gives View.GONE, any non-empty
        // hint View.VISIBLE.
        if (dirtyFlags and 0x300003L != 0L && viewModel != null) {
            val nameHint = viewData?.nameHint
            nameLayoutVisibility = if (nameHint!!.isEmpty()) View.GONE else View.VISIBLE
        }
        var priceLayoutVisibility = View.VISIBLE
        if (dirtyFlags and 0x280003L != 0L && viewModel != null) {
            val priceHint = viewData?.priceHint
            priceLayoutVisibility = if (priceHint!!.isEmpty()) View.GONE else View.VISIBLE
        }
        var viewDataDigits: String? = null
        // With fractionalAllowed true, unitEdit accepts digits plus '.' and ','; otherwise digits
        // only; with no view model the value stays null.
        if (dirtyFlags and 0x200403L != 0L) {
            val fractionalAllowed = viewData?.fractionalAllowed ?: false
            if (viewModel != null) {
                viewDataDigits = if (fractionalAllowed) "0123456789.," else "0123456789"
            }
        }
        val viewDataAdditionalDiscountError =
            if (dirtyFlags and 0x200007L != 0L && viewData != null) viewData.discountError else null
        val viewDataName = if (dirtyFlags and 0x200043L != 0L && viewData != null) viewData.shortName else null
        var viewDataMarkType: String? = null
        var markTypeLayoutVisibility = View.VISIBLE
        // The layout stays visible unless the item already exists in an order and its mark type
        // text equals MarkType.UNKNOWN.desc.
        if (dirtyFlags and 0x220003L != 0L) {
            viewDataMarkType = viewData?.markType
            if (viewModel != null) {
                val markType = viewDataMarkType!!
                // an unknown mark type of an existing order item is hidden
                if (viewModel.orderItem != null && markType == MarkType.UNKNOWN.desc) {
                    markTypeLayoutVisibility = View.GONE
                }
            }
        }
        val dataBindingAdaptersJavaPaymentSubjectToStringData =
            if (dirtyFlags and 0x201003L != 0L && viewData != null) viewData.paymentSubjects else null
        val viewDataAdditionalDiscount = if (dirtyFlags and 0x20000bL != 0L && viewData != null) viewData.discount else null
        val viewDataAdditionalUnit = if (dirtyFlags and 0x202003L != 0L && viewData != null) viewData.unit else null
        val dataBindingAdaptersJavaMarkTypeToStringData =
            if (dirtyFlags and 0x210003L != 0L && viewData != null) viewData.markTypes else null
        val viewDataAdditionalQuantityError =
            if (dirtyFlags and 0x200203L != 0L && viewData != null) viewData.quantityError else null
        val viewDataQuantity = if (dirtyFlags and 0x200803L != 0L && viewData != null) viewData.quantity else null
        val viewDataAdditionalMarkEditable =
            if (dirtyFlags and 0x240003L != 0L && viewData != null) viewData.markEditable else false
        val viewDataNameError = if (dirtyFlags and 0x200023L != 0L && viewData != null) viewData.nameError else null
        val dataBindingAdaptersJavaVatToStringData =
            if (dirtyFlags and 0x204003L != 0L && viewData != null) viewData.vats else null
        val viewDataQuantityInput =
            if (dirtyFlags and 0x200103L != 0L && viewData != null) viewData.quantityInput else null
        val viewDataAdditionalUnitHint = if (dirtyFlags and 0x200013L != 0L && viewData != null) viewData.unitHint else null
        // Bit 0x200000 is set only by invalidateAll, so watchers and click callbacks are attached
        // once per full rebind, not on every field change.
        if (dirtyFlags and 0x200000L != 0L) {
            iconImage.setOnClickListener(mCallback3)
            detailsLayout.setOnClickListener(mCallback5)
            TextViewBindingAdapter.setTextWatcher(
                nameEdit, null, null, null,
                nameEditTextAttrChanged
            )
            TextViewBindingAdapter.setTextWatcher(
                priceEdit, null, null, null,
                priceEditandroidTextAttrChanged
            )
            TextViewBindingAdapter.setTextWatcher(
                quantityEdit, null, null, null,
                quantityEditandroidTextAttrChanged
            )
            TextViewBindingAdapter.setTextWatcher(
                unitEditText, null, null, null,
                unitEditTextandroidTextAttrChanged
            )
            TextViewBindingAdapter.setTextWatcher(
                priceEditText, null, null, null,
                priceEditTextandroidTextAttrChanged
            )
            TextViewBindingAdapter.setTextWatcher(
                markTypeEditText, null, null, null,
                markTypeEditTextandroidTextAttrChanged
            )
            TextViewBindingAdapter.setTextWatcher(
                discountEdit, null, null, null,
                discountEditandroidTextAttrChanged
            )
            TextViewBindingAdapter.setTextWatcher(
                taxEdit, null, null, null,
                taxEditandroidTextAttrChanged
            )
            TextViewBindingAdapter.setTextWatcher(
                unitEdit, null, null, null,
                unitEditandroidTextAttrChanged
            )
            removeIcon.setOnClickListener(mCallback1)
            TextViewBindingAdapter.setTextWatcher(
                commentEdit, null, null, null,
                commentEditandroidTextAttrChanged
            )
        }
        if (dirtyFlags and 0x200043L != 0L) {
            TextViewBindingAdapter.setText(nameEdit, viewDataName)
            TextViewBindingAdapter.setText(priceEdit, viewDataName)
            TextViewBindingAdapter.setText(taxEdit, viewDataName)
        }
        if (dirtyFlags and 0x300003L != 0L) {
            nameLayout.visibility = nameLayoutVisibility
        }
        if (dirtyFlags and 0x280003L != 0L) {
            priceLayout.visibility = priceLayoutVisibility
        }
        if (dirtyFlags and 0x200103L != 0L) {
            TextViewBindingAdapter.setText(quantityEdit, viewDataQuantityInput)
        }
        if (dirtyFlags and 0x220003L != 0L) {
            quantityLayout.visibility = markTypeLayoutVisibility
            TextViewBindingAdapter.setText(markTypeEditText, viewDataMarkType)
        }
        if (dirtyFlags and 0x210003L != 0L) {
            DataBindingAdapters.bindSpinnerItems(
                MarkTypeToString,
                viewModelOnItemSelectListenerImpl,
                quantityLayout,
                dataBindingAdaptersJavaMarkTypeToStringData
            )
        }
        if (dirtyFlags and 0x202003L != 0L) {
            TextViewBindingAdapter.setText(unitEditText, viewDataAdditionalUnit)
        }
        if (dirtyFlags and 0x208003L != 0L) {
            TextViewBindingAdapter.setText(priceEditText, viewDataAdditionalPrice)
        }
        if (dirtyFlags and 0x240003L != 0L) {
            markTypeEditText.isEnabled = viewDataAdditionalMarkEditable
        }
        if (dirtyFlags and 0x20000bL != 0L) {
            TextViewBindingAdapter.setText(discountEdit, viewDataAdditionalDiscount)
        }
        if (dirtyFlags and 0x200007L != 0L) {
            DataBindingAdapters.bindErrorText(
                discountLayout,
                viewDataAdditionalDiscountError
            )
        }
        if (dirtyFlags and 0x201003L != 0L) {
            DataBindingAdapters.bindSpinnerItems(
                PaymentSubjectToString,
                viewModelOnItemSelectListenerImpl,
                taxLayout,
                dataBindingAdaptersJavaPaymentSubjectToStringData
            )
        }
        if (dirtyFlags and 0x200013L != 0L) {
            unitLayout.hint = viewDataAdditionalUnitHint
        }
        if (dirtyFlags and 0x200023L != 0L) {
            DataBindingAdapters.bindErrorText(unitLayout, viewDataNameError)
        }
        if (dirtyFlags and 0x200403L != 0L) {
            TextViewBindingAdapter.setDigits(unitEdit, viewDataDigits)
        }
        if (dirtyFlags and 0x200803L != 0L) {
            TextViewBindingAdapter.setText(unitEdit, viewDataQuantity)
        }
        if (dirtyFlags and 0x200203L != 0L) {
            DataBindingAdapters.bindErrorText(codeLayout, viewDataAdditionalQuantityError)
        }
        // Only the view model and full rebind bits matter here, since the listener holds the view
        // model, not any single field.
        if (dirtyFlags and 0x200002L != 0L) {
            deleteButton.setOnClickListener(viewModelOnClickListenerImpl)
        }
        if (dirtyFlags and 0x200083L != 0L) {
            TextViewBindingAdapter.setText(commentEdit, viewDataAdditionalComment)
        }
        if (dirtyFlags and 0x204003L != 0L) {
            DataBindingAdapters.bindSpinnerItems(
                VatToString,
                viewModelOnItemSelectListenerImpl,
                commentLayout,
                dataBindingAdaptersJavaVatToStringData
            )
        }
    }

    // Listener Stub Implementations
    class OnItemSelectListenerImpl : OnItemSelectListener<Any?> {
        /**
         * Set to the current view model on each rebind; onItemSelected throws if it is still null.
         */
        var value: ReceiptItemViewModel? = null

        override fun onItemSelected(item: Any?) {
            // the selection itself is not handled, only the view model has to be set
            value!!
        }
    }

    /**
     * Handles the delete button: validates three fields, may route to the reason dialog and
     * otherwise saves.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var value: ReceiptItemViewModel? = null

        override fun onClick(view: View) {
            val viewModel = value!!
            val viewData = viewModel.viewData
            val context = viewModel.context
            var valid = true
            // All three checks run before deciding, so every empty field shows its error at once;
            // ids 283, 353 and 404 set bits 0x4, 0x20 and 0x200, redrawing the discount, name and
            // quantity errors.
            if (viewData.discount.isEmpty()) {
                viewData.discountError = context.getString(R.string.field_empty_error)
                viewData.notifyPropertyChanged(283)
                valid = false
            }
            if (viewData.shortName.isEmpty()) {
                viewData.nameError = context.getString(R.string.field_empty_error)
                viewData.notifyPropertyChanged(353)
                valid = false
            }
            if (viewData.quantity.isEmpty()) {
                viewData.quantityError = context.getString(R.string.field_empty_error)
                viewData.notifyPropertyChanged(404)
                valid = false
            }
            if (valid) {
                // reducing the quantity without the permission requires a reason
                if (viewModel.initialQuantity != null &&
                    !viewModel.permissionChecker.hasPermission(Permission.DELETE_REDUCE_WITHOUT_REASON)
                ) {
                    // initialQuantity must have at most three decimals, since setScale(3) without
                    // a rounding mode throws otherwise.
                    val initialQuantity = viewModel.initialQuantity!!
                    // Example: an initial 5 against an entered 3 gives 5.000 > 3.000, so a reason
                    // is needed; comparison is by value, so scale differences do not matter.
                    if (initialQuantity.setScale(3) > MathUtils.parseQuantity(viewData.quantity)) {
                        if (viewModel.orderItem?.reason == null) {
                            view.findNavController().navigate(
                                ReceiptItemFragmentDirections.ActionReceiptItemFragmentToReasonDeleteItemDialog()
                            )
                            return
                        }
                    }
                }
                // Reached when the fields are filled and the quantity did not drop, the user holds
                // the permission, or the order item already has a reason.
                viewModel.save(null)
            }
        }
    }

    /**
     * Position 1 adds one, position 2 subtracts one, position 3 toggles the details content;
     * nothing happens for 1 and 3, and 2 has no effect, without a view model.
     */
    override fun onViewClick(position: Int, view: View?) {
        val viewModel = this.viewModel
        when (position) {
            1 -> {
                if (viewModel != null) {
                    // Moving focus to the title and hiding the keyboard takes focus off the edit
                    // fields before their text is replaced.
                    sectionTitleTextView.requestFocus()
                    sectionTitleTextView.hideKeyboardFromView()
                    // An empty quantity counts as zero, so the first tap yields 0.000 + 1 = 1,
                    // formatted by PriceFormat.formatQuantity.
                    var quantity = BigDecimal.ZERO.setScale(3, BigDecimal.ROUND_HALF_UP)
                    val viewData = viewModel.viewData
                    if (viewData.quantity.isNotEmpty()) {
                        quantity = MathUtils.parseQuantity(viewData.quantity)
                    }
                    val increased = MathUtils.sum(3, quantity, BigDecimal.ONE)
                    viewData.onQuantityChanged(PriceFormat.formatQuantity(increased))
                    viewData.recalculate(false)
                }
            }
            2 -> {
                if (viewModel != null) {
                    sectionTitleTextView.requestFocus()
                    sectionTitleTextView.hideKeyboardFromView()
                    val viewData = viewModel.viewData
                    // The result can fall to zero or below; e.g. 1.000 - 1 = 0 takes the else
                    // branch and writes "0,000".
                    val quantity = MathUtils.parseQuantity(viewData.quantity)
                    val decreased = MathUtils.subtract(3, quantity, BigDecimal.ONE)
                    val orderItem = viewModel.orderItem
                    if (decreased > BigDecimal.ZERO) {
                        viewData.onQuantityChanged(PriceFormat.formatQuantity(decreased))
                    } else {
                        viewData.onQuantityChanged("0,000")
                        // at zero quantity the mark codes are cleared
                        if (orderItem != null &&
                            (!orderItem.origMarkCodes.isNullOrEmpty() || !orderItem.markCodes.isNullOrEmpty())
                        ) {
                            orderItem.markCodes = LinkedHashSet()
                        }
                    }
                    viewData.recalculate(false)
                    // The order item quantity is read back from the view data after recalculate,
                    // not taken from the decreased value.
                    orderItem?.quantity = MathUtils.parseQuantity(viewData.quantity)
                    // toInt truncates, e.g. 2.5 becomes 2, so the mark code check below works on
                    // whole units and is skipped when the quantity truncates to zero.
                    if (orderItem != null && orderItem.quantity?.toInt() != 0) {
                        val itemQuantity = orderItem?.quantity
                        // If the count of mark codes differs from the quantity and exceeds it,
                        // e.g. three codes for a quantity of 2, the scan screen opens with the
                        // order item so codes can be removed; fewer codes do nothing here.
                        val marksMatch = orderItem != null && itemQuantity != null &&
                            itemQuantity.toInt() == orderItem.markCodes!!.size
                        if (!marksMatch) {
                            if (!orderItem!!.markCodes.isNullOrEmpty()) {
                                // more mark codes than the quantity: open the mark code scan screen
                                if (orderItem.markCodes!!.size > orderItem.quantity!!.toInt()) {
                                    sectionTitleTextView.findNavController().navigate(
                                        ReceiptItemFragmentDirections.ActionReceiptItemFragmentToEditMarkCodesScanFragment(
                                            orderItem
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Switches the details content through BaseViewModel.toggleContent, only once a view
            // model is bound.
            3 -> {
                viewModel?.let { BaseViewModel.toggleContent(root.context, imageSwitcher, contentLayout) }
            }
        }
    }

    /**
     * Maps ids of views that have no binding expression to slots 23 to 28 of the 29 slot array
     * built by mapBindings.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.sectionTitleTextView, 23)
            sViewsWithIds.put(R.id.totalTextInputLayout, 24)
            sViewsWithIds.put(R.id.discountTextInputLayout, 25)
            sViewsWithIds.put(R.id.additionalTextView, 26)
            sViewsWithIds.put(R.id.additionalImageSwitcher, 27)
            sViewsWithIds.put(R.id.additionalContentConstraintLayout, 28)
        }
    }
}
