/*
 * Binds the views of a receipt item editing form to a ReceiptItemEditViewModel and its viewData in
 * both directions. Values flow into text fields, error labels, dropdowns, enabled states and
 * visibility, while typed text and dropdown picks flow back into viewData. A new view model or a
 * viewData property change only sets bits in dirtyFlags under a lock and requests a rebind.
 * executeBindings then takes and clears those bits, recomputes only the values whose bits are set
 * and writes only the matching views. Click and selection listeners are cached in fields and
 * pointed at the current model on each pass.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewData
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptModifierEditItemModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.melrinia.cashdesk.android.utils.UiUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Receives the views that mapBindings found as the os array and hands each slot, cast to its view
 * type, to the base binding. The literal null arguments leave those base views null in this
 * layout. A slot holding a different view type makes the cast throw ClassCastException while the
 * binding is built. Implementing OnClickListener.Listener lets the header's OnClickListener with
 * id 1 call back into onViewClick.
 */
class FragmentReceiptItemEditRetailBindingSw500dpLandImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FragmentReceiptItemEditRetailBinding(
    component, view,
    os[23] as ConstraintLayout?, os[52] as ImageSwitcher?, os[19] as ConstraintLayout?, os[20] as TextView?,
    os[15] as Button?, os[18] as Button?, os[12] as Button?, os[14] as EditText?, os[8] as EditText?,
    os[29] as EditText?, os[45] as EditText?, os[43] as EditText?, os[25] as EditText?, os[10] as EditText?,
    os[2] as EditText?, os[27] as EditText?, os[4] as EditText?, os[37] as EditText?, os[11] as EditText?,
    null, null, null, os[47] as Toolbar?, os[16] as LinearLayout?, null,
    os[17] as RecyclerView?, os[46] as Button?, os[41] as ImageButton?, os[35] as ImageButton?,
    os[44] as TextInputLayout?, os[42] as TextInputLayout?, os[38] as LinearLayout?, os[24] as TextInputLayout?,
    os[7] as TextInputLayout?, os[9] as TextInputLayout?, os[32] as LinearLayout?, os[30] as TextInputLayout?,
    os[1] as TextInputLayout?, os[26] as TextInputLayout?, os[3] as TextInputLayout?, null,
    os[13] as TextInputLayout?, os[36] as TextInputLayout?, os[5] as TextInputLayout?, os[49] as TextInputLayout?,
    os[28] as TextInputLayout?, os[6] as EditText?
), OnClickListener.Listener {

    /**
     * Entry point for inflation. mapBindings walks the view tree and fills a 53-slot array: tagged
     * views go to slots given by their tags, and the views listed in viewIdSparseArray go to slots
     * 47 to 52. The private constructor then unpacks the array.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 53, null, viewIdSparseArray)
    )

    /**
     * Listener cache. Each field starts null, is created the first time executeBindings needs it,
     * and is then reused, with setValue pointing it at the current view model. The numeric
     * suffixes only tell the classes apart; each instance is attached to a different button or
     * dropdown in executeBindings.
     */
    var onClickListenerImpl: OnClickListenerImpl? = null
    var onItemSelectListenerImpl: OnItemSelectListenerImpl? = null
    var onClickListenerImpl1: OnClickListenerImpl1? = null
    var onItemSelectListenerImpl1: OnItemSelectListenerImpl1? = null
    var onClickListenerImpl2: OnClickListenerImpl2? = null
    var onItemSelectListenerImpl2: OnItemSelectListenerImpl2? = null
    var onClickListenerImpl3: OnClickListenerImpl3? = null
    var onItemSelectListenerImpl3: OnItemSelectListenerImpl3? = null
    var onItemSelectListenerImpl4: OnItemSelectListenerImpl4? = null
    var onClickListenerImpl4: OnClickListenerImpl4? = null
    var onItemSelectListenerImpl5: OnItemSelectListenerImpl5? = null
    var onClickListenerImpl5: OnClickListenerImpl5? = null
    var onItemSelectListenerImpl6: OnItemSelectListenerImpl6? = null

    /**
     * Two-way write-back for countEdit: on each text change it copies the field's text into
     * viewData.count. If no view model or no viewData is bound, the typed text is not stored
     * anywhere. The watcher that calls it is attached only on a full rebind. This property
     * initialiser runs before the init block, so the listener exists by the time invalidateAll
     * triggers that rebind.
     */
    val countEditTextChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(countEdit)
        val model = viewModel
        if (model != null) {
            val data = model.viewData
            if (data != null) {
                data.count = textString
            }
        }
    }

    /**
     * Same write-back for descriptionEdit into viewData.description. If viewData then reports a
     * description change, the next pass writes the same text back, and
     * TextViewBindingAdapter.setText skips that write when the content is unchanged.
     */
    val descriptionEditTextChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(descriptionEdit)
        val model = viewModel
        if (model != null) {
            val data = model.viewData
            if (data != null) {
                data.description = textString
            }
        }
    }

    /**
     * Copies nameEdit's text into viewData.name. Whether nameLayout accepts input at all is set
     * separately from data.nameEnabled, which is false when viewData is missing.
     */
    val nameEditTextChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(nameEdit)
        val model = viewModel
        if (model != null) {
            val data = model.viewData
            if (data != null) {
                data.name = textString
            }
        }
    }

    /**
     * Copies quantityEdit's text into viewData.quantity. Quantity errors are shown separately on
     * quantityLayout from data.quantityError.
     */
    val quantityEditTextChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(quantityEdit)
        val model = viewModel
        if (model != null) {
            val data = model.viewData
            if (data != null) {
                data.quantity = textString
            }
        }
    }

    /**
     * Copies barcodeEdit's text into viewData.barcode. barcodeEdit is a property of this class
     * assigned later, in init. The lambda reads it only when a text change fires, after
     * construction has finished, so it never sees the field unassigned.
     */
    val barcodeEditTextChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(barcodeEdit)
        val model = viewModel
        if (model != null) {
            val data = model.viewData
            if (data != null) {
                data.barcode = textString
            }
        }
    }

    /**
     * Copies secondBarcodeEdit's text into viewData.secondBarcode. It fires on any text change,
     * including while secondBarcodeContainer is hidden.
     */
    val secondBarcodeEditTextChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(secondBarcodeEdit)
        val model = viewModel
        if (model != null) {
            val data = model.viewData
            if (data != null) {
                data.secondBarcode = textString
            }
        }
    }

    /**
     * Copies priceEdit's text into viewData.price. Whether the user can focus the field at all is
     * set from data.priceFocusable and data.priceFocusableInTouchMode, each under its own bit.
     */
    val priceEditTextChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(priceEdit)
        val model = viewModel
        if (model != null) {
            val data = model.viewData
            if (data != null) {
                data.price = textString
            }
        }
    }

    // Bit 0: view data, bit 1: view model, bits 2..48: view data properties, bit 49: full rebind
    var dirtyFlags: Long = -1L
    /**
     * Second flag word, cleared together with dirtyFlags and counted by hasPendingBindings. Within
     * this class it only ever holds its starting -1 or the 0 stored by executeBindings and
     * invalidateAll.
     */
    var dirtyFlagsExtra: Long = -1L

    /**
     * These views are kept here rather than in the base binding. They are assigned in init from os
     * slots 21, 22, 31, 33, 34, 39 and 40, and later written under their own masks.
     */
    val toggleHeaderIcon: ImageView
    val toggleHeaderArrow: ImageView
    val extraEdit: TextInputEditText
    val barcodeLayout: TextInputLayout
    val barcodeEdit: TextInputEditText
    val secondBarcodeLayout: TextInputLayout
    val secondBarcodeEdit: TextInputEditText
    /**
     * Header click listener: an OnClickListener with source id 1 whose clicks come back to
     * onViewClick. It is attached to toggleHeader only on a full rebind.
     */
    val toggleHeaderClickListener: OnClickListener?

    init {
        // Clears the tag each bound view carried while mapBindings located it. From here down,
        // every view the binding writes has its tag reset.
        rootLayout.setTag(null)
        toggleHeader.setTag(null)
        toggleHeaderText.setTag(null)
        increaseButton.setTag(null)
        modifiersButton.setTag(null)
        decreaseButton.setTag(null)
        countEdit.setTag(null)
        categoryEdit.setTag(null)
        kindEdit.setTag(null)
        agentTypeEdit.setTag(null)
        agentDataEdit.setTag(null)
        unitEdit.setTag(null)
        descriptionEdit.setTag(null)
        nameEdit.setTag(null)
        modeEdit.setTag(null)
        quantityEdit.setTag(null)
        markEdit.setTag(null)
        sumEdit.setTag(null)
        (os[0] as FrameLayout).setTag(null)
        // Each own view is fetched from its slot and stored before any pass can run. A different
        // view type in that slot makes this cast throw.
        toggleHeaderIcon = os[21] as ImageView
        toggleHeaderIcon.setTag(null)
        toggleHeaderArrow = os[22] as ImageView
        toggleHeaderArrow.setTag(null)
        extraEdit = os[31] as TextInputEditText
        extraEdit.setTag(null)
        barcodeLayout = os[33] as TextInputLayout
        barcodeLayout.setTag(null)
        barcodeEdit = os[34] as TextInputEditText
        barcodeEdit.setTag(null)
        secondBarcodeLayout = os[39] as TextInputLayout
        secondBarcodeLayout.setTag(null)
        secondBarcodeEdit = os[40] as TextInputEditText
        secondBarcodeEdit.setTag(null)
        modifiersContainer.setTag(null)
        modifiersList.setTag(null)
        confirmButton.setTag(null)
        secondBarcodeScanButton.setTag(null)
        barcodeScanButton.setTag(null)
        agentTypeLayout.setTag(null)
        agentDataLayout.setTag(null)
        secondBarcodeContainer.setTag(null)
        unitLayout.setTag(null)
        categoryLayout.setTag(null)
        descriptionLayout.setTag(null)
        // Calls on extraLayout use ?., here and in executeBindings, so they do nothing when it is
        // null.
        extraLayout?.setTag(null)
        nameLayout.setTag(null)
        sumLayout.setTag(null)
        modeLayout.setTag(null)
        quantityLayout.setTag(null)
        countLayout.setTag(null)
        markLayout.setTag(null)
        priceLayout.setTag(null)
        kindLayout.setTag(null)
        priceEdit.setTag(null)
        // Links the root view to this binding, so code that holds the view can find the binding
        // again.
        setRootTag(view)
        // Created only after every view field is set. Its source id 1 is the value onViewClick
        // receives.
        toggleHeaderClickListener = OnClickListener(this, 1)
        // Must stay last. It sets the full-rebind bit and requests a pass, and that pass reads
        // every view and listener field assigned above.
        invalidateAll()
    }

    // Click on the header toggles the collapsible content
    override fun onViewClick(sourceId: Int, view: View?) {
        // sourceId is not checked, because toggleHeaderClickListener with id 1 is the only
        // OnClickListener dispatching here. With no view model bound, the click does nothing.
        val model = viewModel
        if (model != null) {
            val context = root.context
            // Hands the secondImageSwitcher and rootLayout views to toggleContent, using the root
            // view's context.
            BaseViewModel.toggleContent(context, secondImageSwitcher, rootLayout)
        }
    }

    /**
     * Runs in two phases. First, every value whose bits are set is computed into a local; then
     * each view write runs only if its own mask matches. A change to unit alone (bit 0x200000)
     * therefore writes only unitEdit. Most masks end in 3, so they also fire on bit 0 (viewData
     * replaced or wholly changed) and bit 1 (view model replaced). Every mask includes bit 49, the
     * full-rebind bit.
     */
    public override fun executeBindings() {
        // The flags are copied and both words zeroed under the lock. A change reported while this
        // pass runs sets its bit again and is handled by the next pass rather than lost.
        var dirty: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            dirtyFlagsExtra = 0L
            flags
        }
        // Read once, so every value in this pass comes from the same view model even if
        // setVariable swaps it meanwhile.
        val model = viewModel
        // Locals for every computed value. Each is either read from the model or viewData, or
        // given a default. The write phase never applies such a default, because the matching mask
        // is zero in that case.
        var typeColor: Int
        var onItemSelectListenerImpl6: OnItemSelectListenerImpl6?
        var onItemSelectListenerImpl5: OnItemSelectListenerImpl5?
        var onClickListenerImpl: OnClickListenerImpl?
        var onClickListenerImpl4: OnClickListenerImpl4?
        var onItemSelectListenerImpl: OnItemSelectListenerImpl?
        var onClickListenerImpl5: OnClickListenerImpl5?
        var onItemSelectListenerImpl1: OnItemSelectListenerImpl1?
        var agentTypes: List<String>?
        var quantityError: String?
        var quantityErrorEnabled: Boolean
        var units: List<String>?
        var extra: String?
        var markVisibility: Int
        var extraVisibility: Int
        var markErrorEnabled: Boolean
        var markError: String?
        var barcode: String?
        var sum: String?
        var kindError: String?
        var kindErrorEnabled: Boolean
        var descriptionError: String?
        var modes: List<String>?
        var secondBarcodeVisibility: Int
        var names: List<String>?
        var countError: String?
        var agentDataItems: ArrayList<String>?
        var description: String?
        var priceError: String?
        var priceErrorEnabled: Boolean
        var agentData: String?
        var unit: String?
        var kinds: List<String>?
        var barcodeError: String?
        var barcodeErrorEnabled: Boolean
        var categoryError: String?
        var categoryErrorEnabled: Boolean
        var price: String?
        var category: String?
        var agentType: String?
        var sumError: String?
        var sumErrorEnabled: Boolean
        var secondBarcodeError: String?
        var secondBarcodeErrorEnabled: Boolean
        var name: String?
        var kind: String?
        var quantity: String?
        var mode: String?
        var modifiers: List<ReceiptModifierEditItemModel>?
        var priceFocusableInTouchMode: Boolean
        var priceFocusable: Boolean
        var secondBarcode: String?
        var agentDataError: String?
        var agentDataErrorEnabled: Boolean
        var nameEnabled: Boolean
        var categories: List<String>?
        var agentTypeEnabled: Boolean
        var confirmText: String?
        var barcodeHint: String?
        var onItemSelectListenerImpl3: OnItemSelectListenerImpl3?
        var onItemSelectListenerImpl4: OnItemSelectListenerImpl4?
        var agentTypeErrorEnabled: Boolean
        var agentTypeError: String?
        var typeBackground: Drawable?
        var onClickListenerImpl2: OnClickListenerImpl2?
        var agentsVisibility: Int
        var modifiersVisibility: Int
        var rootLayoutVisibility: Int
        var onItemSelectListenerImpl2: OnItemSelectListenerImpl2?
        var onClickListenerImpl1: OnClickListenerImpl1?
        var onClickListenerImpl3: OnClickListenerImpl3?
        var buttonBackground: Drawable?
        var buttonTextColors: ColorStateList?
        var descriptionErrorEnabled: Boolean
        var extraEnabled: Boolean
        var count: String?
        var markText: String?
        if ((0x3ffffffffffffL and dirty) != 0L) {
            // Starts GONE. Below, it turns VISIBLE unless the modifier list is known to be empty.
            modifiersVisibility = View.GONE
            // Bits 1 and 49 only. The click listeners, agent visibility and receipt-type colours
            // depend on the view model itself, so viewData property changes do not recompute them.
            if ((dirty and 0x2000000000002L) != 0L) {
                var type: ReceiptType?
                if (model != null) {
                    // Reuses the cached listener and only points it at the model again, so the
                    // buttons keep the same listener object across rebinds.
                    onClickListenerImpl = this.onClickListenerImpl
                    if (onClickListenerImpl == null) {
                        onClickListenerImpl = OnClickListenerImpl()
                        this.onClickListenerImpl = onClickListenerImpl
                    }
                    onClickListenerImpl.setValue(model)
                    onClickListenerImpl1 = this.onClickListenerImpl1
                    if (onClickListenerImpl1 == null) {
                        onClickListenerImpl1 = OnClickListenerImpl1()
                        this.onClickListenerImpl1 = onClickListenerImpl1
                    }
                    onClickListenerImpl1.setValue(model)
                    onClickListenerImpl2 = this.onClickListenerImpl2
                    if (onClickListenerImpl2 == null) {
                        onClickListenerImpl2 = OnClickListenerImpl2()
                        this.onClickListenerImpl2 = onClickListenerImpl2
                    }
                    onClickListenerImpl2.setValue(model)
                    onClickListenerImpl3 = this.onClickListenerImpl3
                    if (onClickListenerImpl3 == null) {
                        onClickListenerImpl3 = OnClickListenerImpl3()
                        this.onClickListenerImpl3 = onClickListenerImpl3
                    }
                    onClickListenerImpl3.setValue(model)
                    // The agent type and agent data layouts show only when the model's permission
                    // manager grants RECEIPTS_AGENTS. Without a model they default to visible.
                    agentsVisibility = if (model.permissionManager.hasPermission(Permission.RECEIPTS_AGENTS)) View.VISIBLE else View.GONE
                    onClickListenerImpl4 = this.onClickListenerImpl4
                    if (onClickListenerImpl4 == null) {
                        onClickListenerImpl4 = OnClickListenerImpl4()
                        this.onClickListenerImpl4 = onClickListenerImpl4
                    }
                    onClickListenerImpl4.setValue(model)
                    // Receipt type taken from the model. Without a model it stays null and is
                    // passed to the UiUtils calls as null.
                    type = model.receiptType
                    onClickListenerImpl5 = this.onClickListenerImpl5
                    if (onClickListenerImpl5 == null) {
                        onClickListenerImpl5 = OnClickListenerImpl5()
                        this.onClickListenerImpl5 = onClickListenerImpl5
                    }
                    onClickListenerImpl5.setValue(model)
                } else {
                    onClickListenerImpl = null
                    onClickListenerImpl1 = null
                    onClickListenerImpl2 = null
                    onClickListenerImpl3 = null
                    agentsVisibility = View.VISIBLE
                    onClickListenerImpl4 = null
                    type = null
                    onClickListenerImpl5 = null
                }
                // The header background, tint colour and confirm button style are all derived from
                // the receipt type with the root view's context.
                val context = root.context
                typeBackground = UiUtils.getTypeBackground(type, context)
                typeColor = UiUtils.getTypeColor(type, root.context)
                buttonBackground = UiUtils.getButtonBackground(type, root.context)
                buttonTextColors = UiUtils.getButtonTextColors(type, root.context)
            } else {
                buttonBackground = null
                buttonTextColors = null
                onClickListenerImpl = null
                onClickListenerImpl1 = null
                typeBackground = null
                onClickListenerImpl2 = null
                onClickListenerImpl3 = null
                agentsVisibility = View.VISIBLE
                onClickListenerImpl4 = null
                onClickListenerImpl5 = null
                typeColor = 0
            }
            // The unit dropdown listener is refreshed when the model, viewData or the units bit
            // 0x100000 changes. This matches the mask under which units and the listener go to
            // unitLayout. Without a model the listener stays null.
            if ((dirty and 0x2000000100003L) != 0L && model != null) {
                onItemSelectListenerImpl = this.onItemSelectListenerImpl
                if (onItemSelectListenerImpl == null) {
                    onItemSelectListenerImpl = OnItemSelectListenerImpl()
                    this.onItemSelectListenerImpl = onItemSelectListenerImpl
                }
                onItemSelectListenerImpl.setValue(model)
            } else {
                onItemSelectListenerImpl = null
            }
            // Mode dropdown listener, refreshed with the modes bit 0x400000 and handed to
            // modeLayout together with modes.
            if ((dirty and 0x2000000400003L) != 0L && model != null) {
                onItemSelectListenerImpl1 = this.onItemSelectListenerImpl1
                if (onItemSelectListenerImpl1 == null) {
                    onItemSelectListenerImpl1 = OnItemSelectListenerImpl1()
                    this.onItemSelectListenerImpl1 = onItemSelectListenerImpl1
                }
                onItemSelectListenerImpl1.setValue(model)
            } else {
                onItemSelectListenerImpl1 = null
            }
            val data: ReceiptItemEditViewData?
            if (model != null) {
                data = model.viewData
                // agentTypeErrorEnabled starts false in both branches and keeps that value when
                // the agent type error bits are clear.
                agentTypeErrorEnabled = false
            } else {
                data = null
                agentTypeErrorEnabled = false
            }
            // Registers viewData as observed local field 0. Its property changes then arrive in
            // onFieldChange with localFieldId 0, and a different viewData object replaces the old
            // registration. Passing null drops the observation.
            updateRegistration(0, data)
            // Plain values follow one rule: read from viewData when their own bit, bit 0, bit 1 or
            // bit 49 is set and viewData exists, otherwise null. For agentTypes, the own bit is
            // 0x400000000000.
            agentTypes = if ((dirty and 0x2400000000003L) != 0L && data != null) data.agentTypes else null
            if ((dirty and 0x2000000000013L) != 0L) {
                if (data != null) {
                    quantityError = data.quantityError
                } else {
                    quantityError = null
                }
                // Error display rule used for every error field: an empty string turns the
                // layout's error off, while non-empty text turns it on. Outside its mask the flag
                // stays false and is not written.
                quantityErrorEnabled = !(if (quantityError != null) quantityError.isEmpty() else false)
            } else {
                quantityError = null
                quantityErrorEnabled = false
            }
            extra = if ((dirty and 0x2000020000003L) != 0L && data != null) data.extra else null
            // Mark layout visibility. markVisible true gives VISIBLE; false, or missing viewData,
            // gives GONE. With no data the mark field is hidden.
            val markVisibleDirty = dirty and 0x2000800000003L
            if (markVisibleDirty != 0L) {
                val markVisible: Boolean
                if (data != null) {
                    markVisible = data.markVisible
                } else {
                    markVisible = false
                }
                if (markVisibleDirty != 0L) {
                    dirty = dirty or (if (markVisible) 2251799813685248L else 1125899906842624L)
                }
                if (!markVisible) {
                    markVisibility = View.GONE
                } else {
                    markVisibility = View.VISIBLE
                }
            } else {
                markVisibility = View.VISIBLE
            }
            // Same visibility rule for extraLayout, driven by data.extraVisible.
            val extraVisibleDirty = dirty and 0x2000080000003L
            if (extraVisibleDirty != 0L) {
                val extraVisible: Boolean
                if (data != null) {
                    extraVisible = data.extraVisible
                } else {
                    extraVisible = false
                }
                if (extraVisibleDirty != 0L) {
                    dirty = dirty or (if (extraVisible) Long.MIN_VALUE else 4611686018427387904L)
                }
                if (!extraVisible) {
                    extraVisibility = View.GONE
                } else {
                    extraVisibility = View.VISIBLE
                }
            } else {
                extraVisibility = View.VISIBLE
            }
            if ((dirty and 0x2001000000003L) != 0L) {
                if (data != null) {
                    markError = data.markError
                } else {
                    markError = null
                }
                markErrorEnabled = !(if (markError != null) markError.isEmpty() else false)
            } else {
                markError = null
                markErrorEnabled = false
            }
            // The barcode value has its own bit, separate from barcodeError and barcodeHint. Each
            // of the three barcode writes can therefore happen alone.
            barcode = if ((dirty and 0x2000400000003L) != 0L && data != null) data.barcode else null
            sum = if ((dirty and 0x2000000008003L) != 0L && data != null) data.sum else null
            if ((dirty and 0x2000001000003L) != 0L) {
                if (data != null) {
                    kindError = data.kindError
                } else {
                    kindError = null
                }
                kindErrorEnabled = !(if (kindError != null) kindError.isEmpty() else false)
            } else {
                kindError = null
                kindErrorEnabled = false
            }
            if ((dirty and 0x2000000002003L) != 0L) {
                if (data != null) {
                    descriptionError = data.descriptionError
                } else {
                    descriptionError = null
                }
                descriptionErrorEnabled = !(if (descriptionError != null) descriptionError.isEmpty() else false)
            } else {
                descriptionError = null
                descriptionErrorEnabled = false
            }
            modes = if ((dirty and 0x2000000400003L) != 0L && data != null) data.modes else null
            // Same visibility rule for secondBarcodeContainer: hidden unless
            // data.secondBarcodeVisible is true.
            val secondBarcodeVisibleDirty = dirty and 0x2004000000003L
            if (secondBarcodeVisibleDirty != 0L) {
                val secondBarcodeVisible: Boolean
                if (data != null) {
                    secondBarcodeVisible = data.secondBarcodeVisible
                } else {
                    secondBarcodeVisible = false
                }
                if (secondBarcodeVisibleDirty != 0L) {
                    dirty = dirty or (if (secondBarcodeVisible) 2305843009213693952L else 1152921504606846976L)
                }
                if (!secondBarcodeVisible) {
                    secondBarcodeVisibility = View.GONE
                } else {
                    secondBarcodeVisibility = View.VISIBLE
                }
            } else {
                secondBarcodeVisibility = View.VISIBLE
            }
            names = if ((dirty and 0x2000010000003L) != 0L && data != null) data.names else null
            // countError has no enabled flag computed; only the error text is passed on to
            // countLayout.
            countError = if ((dirty and 0x2000000010003L) != 0L && data != null) data.countError else null
            count = if ((dirty and 0x2000000020003L) != 0L && data != null) data.count else null
            val rootLayoutDirty = dirty and 0x2000000080003L
            if (rootLayoutDirty != 0L) {
                if (rootLayoutDirty != 0L) {
                    dirty = dirty or 0x100000000000000L
                }
                rootLayoutVisibility = View.GONE
            } else {
                rootLayoutVisibility = View.VISIBLE
            }
            agentDataItems = if ((dirty and 0x2040000000003L) != 0L && data != null) data.agentDataItems else null
            description = if ((dirty and 0x2000000004003L) != 0L && data != null) data.description else null
            if ((dirty and 0x2000000000043L) != 0L) {
                if (data != null) {
                    priceError = data.priceError
                } else {
                    priceError = null
                }
                priceErrorEnabled = !(if (priceError != null) priceError.isEmpty() else false)
            } else {
                priceError = null
                priceErrorEnabled = false
            }
            agentData = if ((dirty and 0x2080000000003L) != 0L && data != null) data.agentData else null
            unit = if ((dirty and 0x2000000200003L) != 0L && data != null) data.unit else null
            kinds = if ((dirty and 0x2000002000003L) != 0L && data != null) data.kinds else null
            if ((dirty and 0x2000200000003L) != 0L) {
                if (data != null) {
                    barcodeError = data.barcodeError
                } else {
                    barcodeError = null
                }
                barcodeErrorEnabled = !(if (barcodeError != null) barcodeError.isEmpty() else false)
            } else {
                barcodeError = null
                barcodeErrorEnabled = false
            }
            if ((dirty and 0x2000000000403L) != 0L) {
                if (data != null) {
                    categoryError = data.categoryError
                } else {
                    categoryError = null
                }
                categoryErrorEnabled = !(if (categoryError != null) categoryError.isEmpty() else false)
            } else {
                categoryError = null
                categoryErrorEnabled = false
            }
            price = if ((dirty and 0x2000000000203L) != 0L && data != null) data.price else null
            category = if ((dirty and 0x2000000001003L) != 0L && data != null) data.category else null
            agentType = if ((dirty and 0x2800000000003L) != 0L && data != null) data.agentType else null
            if ((dirty and 0x2000000000007L) != 0L) {
                if (data != null) {
                    sumError = data.sumError
                } else {
                    sumError = null
                }
                sumErrorEnabled = !(if (sumError != null) sumError.isEmpty() else false)
            } else {
                sumError = null
                sumErrorEnabled = false
            }
            markText = if ((dirty and 0x2002000000003L) != 0L && data != null) data.markText else null
            if ((dirty and 0x2008000000003L) != 0L) {
                if (data != null) {
                    secondBarcodeError = data.secondBarcodeError
                } else {
                    secondBarcodeError = null
                }
                secondBarcodeErrorEnabled = !(if (secondBarcodeError != null) secondBarcodeError.isEmpty() else false)
            } else {
                secondBarcodeError = null
                secondBarcodeErrorEnabled = false
            }
            name = if ((dirty and 0x200000000000bL) != 0L && data != null) data.name else null
            kind = if ((dirty and 0x2000004000003L) != 0L && data != null) data.kind else null
            quantity = if ((dirty and 0x2000000000023L) != 0L && data != null) data.quantity else null
            // Enabled flags default to false, so missing viewData disables extraLayout. The same
            // holds for nameEnabled and agentTypeEnabled below.
            extraEnabled = if ((dirty and 0x2000040000003L) != 0L && data != null) data.extraEnabled else false
            mode = if ((dirty and 0x2000000800003L) != 0L && data != null) data.mode else null
            // The modifier list drives both the adapter items and the container visibility. Null
            // modifiers give empty = false and VISIBLE; an empty list leaves the GONE set at the
            // top; a list of two items gives VISIBLE.
            val modifiersDirty = dirty and 0x2000000040003L
            if (modifiersDirty != 0L) {
                if (data != null) {
                    modifiers = data.modifiers
                } else {
                    modifiers = null
                }
                val empty: Boolean
                if (modifiers != null) {
                    empty = modifiers.isEmpty()
                } else {
                    empty = false
                }
                if (modifiersDirty != 0L) {
                    dirty = dirty or (if (empty) 576460752303423488L else 288230376151711744L)
                }
                if (!empty) {
                    modifiersVisibility = View.VISIBLE
                }
            } else {
                modifiersVisibility = View.VISIBLE
                modifiers = null
            }
            // Both price focus flags fall back to false without viewData. priceEdit then can be
            // neither focused nor focused in touch mode.
            val priceFocusableInTouchModeDirty = dirty and 0x2000000000103L
            if (priceFocusableInTouchModeDirty != 0L) {
                if (data != null) {
                    priceFocusableInTouchMode = data.priceFocusableInTouchMode
                } else {
                    priceFocusableInTouchMode = false
                }
                if (priceFocusableInTouchModeDirty != 0L) {
                    dirty = dirty or (if (priceFocusableInTouchMode) 9007199254740992L else 4503599627370496L)
                }
            } else {
                priceFocusableInTouchMode = false
            }
            val priceFocusableDirty = dirty and 0x2000000000083L
            if (priceFocusableDirty != 0L) {
                if (data != null) {
                    priceFocusable = data.priceFocusable
                } else {
                    priceFocusable = false
                }
                if (priceFocusableDirty != 0L) {
                    dirty = dirty or (if (priceFocusable) 36028797018963968L else 18014398509481984L)
                }
            } else {
                priceFocusable = false
            }
            secondBarcode = if ((dirty and 0x2010000000003L) != 0L && data != null) data.secondBarcode else null
            if ((dirty and 0x2020000000003L) != 0L) {
                if (data != null) {
                    agentDataError = data.agentDataError
                } else {
                    agentDataError = null
                }
                agentDataErrorEnabled = !(if (agentDataError != null) agentDataError.isEmpty() else false)
            } else {
                agentDataError = null
                agentDataErrorEnabled = false
            }
            nameEnabled = if ((dirty and 0x2000008000003L) != 0L && data != null) data.nameEnabled else false
            // Kept in a local because the same bits also decide, further down, whether the
            // category selection listener is refreshed.
            val categoriesDirty = dirty and 0x2000000000803L
            categories = if (categoriesDirty != 0L && data != null) data.categories else null
            agentTypeEnabled = if ((dirty and 0x2100000000003L) != 0L && data != null) data.agentTypeEnabled else false
            confirmText = if ((dirty and 0x3000000000003L) != 0L && data != null) data.confirmText else null
            barcodeHint = if ((dirty and 0x2000100000003L) != 0L && data != null) data.barcodeHint else null
            // units shares bit 0x100000 with the unit listener above, so the list and its listener
            // are replaced together.
            if ((dirty and 0x2000000100003L) != 0L && data != null) {
                units = data.units
            } else {
                units = null
            }
            // The agent type error display follows viewData.agentTypeError under the same rule as
            // the other errors.
            if ((dirty and 0x2200000000003L) != 0L) {
                agentTypeError = if (data != null) data.agentTypeError else null
                agentTypeErrorEnabled = !(if (agentTypeError != null) agentTypeError.isEmpty() else false)
            } else {
                agentTypeError = null
            }
            // Kind dropdown listener, tied to the kinds bit 0x2000000. The item list and its
            // listener always change in the same pass.
            if ((dirty and 0x2000002000003L) != 0L && model != null) {
                onItemSelectListenerImpl2 = this.onItemSelectListenerImpl2
                if (onItemSelectListenerImpl2 == null) {
                    onItemSelectListenerImpl2 = OnItemSelectListenerImpl2()
                    this.onItemSelectListenerImpl2 = onItemSelectListenerImpl2
                }
                onItemSelectListenerImpl2.setValue(model)
            } else {
                onItemSelectListenerImpl2 = null
            }
            // Category selection listener, tied to the categories bits kept in categoriesDirty.
            if (categoriesDirty != 0L && model != null) {
                onItemSelectListenerImpl3 = this.onItemSelectListenerImpl3
                if (onItemSelectListenerImpl3 == null) {
                    onItemSelectListenerImpl3 = OnItemSelectListenerImpl3()
                    this.onItemSelectListenerImpl3 = onItemSelectListenerImpl3
                }
                onItemSelectListenerImpl3.setValue(model)
            } else {
                onItemSelectListenerImpl3 = null
            }
            // Name dropdown listener, tied to the names bit 0x10000000.
            if ((dirty and 0x2000010000003L) != 0L && model != null) {
                onItemSelectListenerImpl4 = this.onItemSelectListenerImpl4
                if (onItemSelectListenerImpl4 == null) {
                    onItemSelectListenerImpl4 = OnItemSelectListenerImpl4()
                    this.onItemSelectListenerImpl4 = onItemSelectListenerImpl4
                }
                onItemSelectListenerImpl4.setValue(model)
            } else {
                onItemSelectListenerImpl4 = null
            }
            // Agent data dropdown listener, tied to the agentDataItems bit 0x40000000000.
            if ((dirty and 0x2040000000003L) != 0L && model != null) {
                onItemSelectListenerImpl5 = this.onItemSelectListenerImpl5
                if (onItemSelectListenerImpl5 == null) {
                    onItemSelectListenerImpl5 = OnItemSelectListenerImpl5()
                    this.onItemSelectListenerImpl5 = onItemSelectListenerImpl5
                }
                onItemSelectListenerImpl5.setValue(model)
            } else {
                onItemSelectListenerImpl5 = null
            }
            // Agent type dropdown listener, tied to the agentTypes bit 0x400000000000.
            if ((dirty and 0x2400000000003L) != 0L && model != null) {
                onItemSelectListenerImpl6 = this.onItemSelectListenerImpl6
                if (onItemSelectListenerImpl6 == null) {
                    onItemSelectListenerImpl6 = OnItemSelectListenerImpl6()
                    this.onItemSelectListenerImpl6 = onItemSelectListenerImpl6
                }
                onItemSelectListenerImpl6.setValue(model)
            } else {
                onItemSelectListenerImpl6 = null
            }
        } else {
            // Nothing is dirty. Every local gets a placeholder, and every write below is guarded
            // by a mask that is zero in this case, so no view changes.
            agentsVisibility = View.VISIBLE
            onClickListenerImpl = null
            count = null
            onClickListenerImpl4 = null
            buttonTextColors = null
            rootLayoutVisibility = View.VISIBLE
            onClickListenerImpl1 = null
            buttonBackground = null
            onClickListenerImpl3 = null
            onClickListenerImpl5 = null
            onClickListenerImpl2 = null
            typeBackground = null
            typeColor = 0
            onItemSelectListenerImpl2 = null
            extraEnabled = false
            descriptionErrorEnabled = false
            categoryErrorEnabled = false
            secondBarcodeVisibility = View.VISIBLE
            agentDataErrorEnabled = false
            agentTypeErrorEnabled = false
            agentTypeError = null
            agentTypeEnabled = false
            modifiersVisibility = View.VISIBLE
            secondBarcodeErrorEnabled = false
            barcodeErrorEnabled = false
            modifiers = null
            extraVisibility = View.VISIBLE
            nameEnabled = false
            sumErrorEnabled = false
            quantityErrorEnabled = false
            markVisibility = View.VISIBLE
            markErrorEnabled = false
            markError = null
            priceErrorEnabled = false
            kindErrorEnabled = false
            priceFocusable = false
            priceFocusableInTouchMode = false
            category = null
            kind = null
            agentType = null
            agentData = null
            unit = null
            description = null
            name = null
            mode = null
            quantity = null
            markText = null
            sum = null
            extra = null
            barcodeHint = null
            barcodeError = null
            barcode = null
            secondBarcodeError = null
            secondBarcode = null
            confirmText = null
            agentTypes = null
            onItemSelectListenerImpl6 = null
            agentDataError = null
            agentDataItems = null
            onItemSelectListenerImpl5 = null
            units = null
            onItemSelectListenerImpl = null
            categoryError = null
            categories = null
            onItemSelectListenerImpl3 = null
            descriptionError = null
            names = null
            onItemSelectListenerImpl4 = null
            sumError = null
            modes = null
            onItemSelectListenerImpl1 = null
            quantityError = null
            kindError = null
            countError = null
            priceError = null
            kinds = null
            price = null
        }
        // Second phase. Each block writes one group of views only when its mask matches, using the
        // locals computed above.
        if ((dirty and 0x2000000080003L) != 0L) {
            rootLayout.setVisibility(rootLayoutVisibility)
        }
        // Model-level writes: backgrounds, tints, text colours, button click listeners and agent
        // layout visibility. When no model is bound the listeners are null, which removes click
        // handling from those buttons.
        if ((dirty and 0x2000000000002L) != 0L) {
            ViewBindingAdapter.setBackground(toggleHeader, typeBackground)
            toggleHeaderText.setTextColor(typeColor)
            increaseButton.setOnClickListener(onClickListenerImpl2)
            ViewBindingAdapter.setBackground(modifiersButton, typeBackground)
            modifiersButton.setOnClickListener(onClickListenerImpl5)
            modifiersButton.setTextColor(typeColor)
            decreaseButton.setOnClickListener(onClickListenerImpl3)
            DataBindingAdapters.setTint(toggleHeaderIcon, typeColor)
            DataBindingAdapters.setTint(toggleHeaderArrow, typeColor)
            ViewBindingAdapter.setBackground(confirmButton, buttonBackground)
            confirmButton.setOnClickListener(onClickListenerImpl1)
            confirmButton.setTextColor(buttonTextColors)
            secondBarcodeScanButton.setOnClickListener(onClickListenerImpl4)
            DataBindingAdapters.setTint(secondBarcodeScanButton, typeColor)
            barcodeScanButton.setOnClickListener(onClickListenerImpl)
            DataBindingAdapters.setTint(barcodeScanButton, typeColor)
            agentTypeLayout.setVisibility(agentsVisibility)
            agentDataLayout.setVisibility(agentsVisibility)
        }
        // Runs only on a full rebind, which invalidateAll requests. The header click listener and
        // the seven text watchers are attached once here, not on every property change.
        if ((0x2000000000000L and dirty) != 0L) {
            toggleHeader.setOnClickListener(toggleHeaderClickListener)
            // The three text-change callback slots are passed as null. Only the inverse listener
            // is given, and it fires on each text change to store the text in viewData.
            TextViewBindingAdapter.setTextWatcher(countEdit, null, null, null, countEditTextChanged)
            TextViewBindingAdapter.setTextWatcher(descriptionEdit, null, null, null, descriptionEditTextChanged)
            TextViewBindingAdapter.setTextWatcher(nameEdit, null, null, null, nameEditTextChanged)
            TextViewBindingAdapter.setTextWatcher(quantityEdit, null, null, null, quantityEditTextChanged)
            TextViewBindingAdapter.setTextWatcher(barcodeEdit, null, null, null, barcodeEditTextChanged)
            TextViewBindingAdapter.setTextWatcher(secondBarcodeEdit, null, null, null, secondBarcodeEditTextChanged)
            TextViewBindingAdapter.setTextWatcher(priceEdit, null, null, null, priceEditTextChanged)
        }
        if ((dirty and 0x2000000020003L) != 0L) {
            // Text writes go through TextViewBindingAdapter.setText, which leaves a field alone
            // when its text is unchanged. Values coming back from the write-back listeners
            // therefore do not reset what the user is typing.
            TextViewBindingAdapter.setText(countEdit, count)
        }
        if ((dirty and 0x2000000001003L) != 0L) {
            TextViewBindingAdapter.setText(categoryEdit, category)
        }
        if ((dirty and 0x2000004000003L) != 0L) {
            TextViewBindingAdapter.setText(kindEdit, kind)
        }
        if ((dirty and 0x2800000000003L) != 0L) {
            TextViewBindingAdapter.setText(agentTypeEdit, agentType)
        }
        if ((dirty and 0x2080000000003L) != 0L) {
            TextViewBindingAdapter.setText(agentDataEdit, agentData)
        }
        if ((dirty and 0x2000000200003L) != 0L) {
            TextViewBindingAdapter.setText(unitEdit, unit)
        }
        if ((dirty and 0x2000000004003L) != 0L) {
            TextViewBindingAdapter.setText(descriptionEdit, description)
        }
        if ((dirty and 0x200000000000bL) != 0L) {
            TextViewBindingAdapter.setText(nameEdit, name)
        }
        if ((dirty and 0x2000000800003L) != 0L) {
            TextViewBindingAdapter.setText(modeEdit, mode)
        }
        if ((dirty and 0x2000000000023L) != 0L) {
            TextViewBindingAdapter.setText(quantityEdit, quantity)
        }
        if ((dirty and 0x2002000000003L) != 0L) {
            TextViewBindingAdapter.setText(markEdit, markText)
        }
        if ((dirty and 0x2000000008003L) != 0L) {
            TextViewBindingAdapter.setText(sumEdit, sum)
        }
        if ((dirty and 0x2000020000003L) != 0L) {
            TextViewBindingAdapter.setText(extraEdit, extra)
        }
        if ((dirty and 0x2000100000003L) != 0L) {
            // barcodeLayout's hint comes from data.barcodeHint and is null when viewData is
            // missing.
            barcodeLayout.setHint(barcodeHint)
        }
        if ((dirty and 0x2000200000003L) != 0L) {
            // The error flag is set first, then the text through DataBindingAdapters.setError. The
            // same pair repeats for every layout below that shows an error.
            barcodeLayout.setErrorEnabled(barcodeErrorEnabled)
            DataBindingAdapters.setError(barcodeLayout, barcodeError)
        }
        if ((0x2000400000003L and dirty) != 0L) {
            TextViewBindingAdapter.setText(barcodeEdit, barcode)
        }
        if ((0x2008000000003L and dirty) != 0L) {
            secondBarcodeLayout.setErrorEnabled(secondBarcodeErrorEnabled)
            DataBindingAdapters.setError(secondBarcodeLayout, secondBarcodeError)
        }
        if ((0x2010000000003L and dirty) != 0L) {
            TextViewBindingAdapter.setText(secondBarcodeEdit, secondBarcode)
        }
        if ((0x2000000040003L and dirty) != 0L) {
            modifiersContainer.setVisibility(modifiersVisibility)
            // The modifier items go to modifiersList through setAdapterItems in the same pass as
            // the container's visibility, so both always reflect the same list.
            DataBindingAdapters.setAdapterItems(modifiersList, modifiers, null, null, false, null, null)
        }
        if ((0x3000000000003L and dirty) != 0L) {
            // Confirm button text follows data.confirmText under bit 0x1000000000000, and is null
            // without viewData.
            TextViewBindingAdapter.setText(confirmButton, confirmText)
        }
        if ((0x2100000000003L and dirty) != 0L) {
            // agentTypeLayout is enabled from data.agentTypeEnabled, which is false without
            // viewData.
            agentTypeLayout.setEnabled(agentTypeEnabled)
        }
        if ((0x2200000000003L and dirty) != 0L) {
            agentTypeLayout.setErrorEnabled(agentTypeErrorEnabled)
            DataBindingAdapters.setError(agentTypeLayout, agentTypeError)
        }
        if ((dirty and 0x2400000000003L) != 0L) {
            // The agent type dropdown gets its items together with the listener that stores the
            // pick in viewData.agentType. Without a model the listener is null.
            DataBindingAdapters.setDropdownItems(null, onItemSelectListenerImpl6, agentTypeLayout, agentTypes)
        }
        if ((0x2020000000003L and dirty) != 0L) {
            agentDataLayout.setErrorEnabled(agentDataErrorEnabled)
            DataBindingAdapters.setError(agentDataLayout, agentDataError)
        }
        if ((dirty and 0x2040000000003L) != 0L) {
            DataBindingAdapters.setDropdownItems(null, onItemSelectListenerImpl5, agentDataLayout, agentDataItems)
        }
        if ((0x2004000000003L and dirty) != 0L) {
            secondBarcodeContainer.setVisibility(secondBarcodeVisibility)
        }
        // The unit dropdown and its listener are set under the units mask. The chosen unit text is
        // written to unitEdit separately, under the unit mask.
        if ((dirty and 0x2000000100003L) != 0L) {
            DataBindingAdapters.setDropdownItems(null, onItemSelectListenerImpl, unitLayout, units)
        }
        if ((0x2000000000403L and dirty) != 0L) {
            categoryLayout.setErrorEnabled(categoryErrorEnabled)
            DataBindingAdapters.setError(categoryLayout, categoryError)
        }
        if ((0x2000000000803L and dirty) != 0L) {
            DataBindingAdapters.setDropdownItems(null, onItemSelectListenerImpl3, categoryLayout, categories)
        }
        if ((0x2000000002003L and dirty) != 0L) {
            descriptionLayout.setErrorEnabled(descriptionErrorEnabled)
            DataBindingAdapters.setError(descriptionLayout, descriptionError)
        }
        if ((0x2000040000003L and dirty) != 0L) {
            // Both extraLayout calls are skipped when extraLayout is null.
            extraLayout?.setEnabled(extraEnabled)
        }
        if ((dirty and 0x2000080000003L) != 0L) {
            extraLayout?.setVisibility(extraVisibility)
        }
        if ((0x2000008000003L and dirty) != 0L) {
            nameLayout.setEnabled(nameEnabled)
        }
        if ((dirty and 0x2000010000003L) != 0L) {
            DataBindingAdapters.setDropdownItems(null, onItemSelectListenerImpl4, nameLayout, names)
        }
        if ((0x2000000000007L and dirty) != 0L) {
            sumLayout.setErrorEnabled(sumErrorEnabled)
            DataBindingAdapters.setError(sumLayout, sumError)
        }
        if ((dirty and 0x2000000400003L) != 0L) {
            DataBindingAdapters.setDropdownItems(null, onItemSelectListenerImpl1, modeLayout, modes)
        }
        if ((dirty and 0x2000000000013L) != 0L) {
            quantityLayout.setErrorEnabled(quantityErrorEnabled)
            DataBindingAdapters.setError(quantityLayout, quantityError)
        }
        if ((0x2000000010003L and dirty) != 0L) {
            // Only the error text is set on countLayout; its error-enabled state is left as it is.
            DataBindingAdapters.setError(countLayout, countError)
        }
        if ((dirty and 0x2000800000003L) != 0L) {
            markLayout.setVisibility(markVisibility)
        }
        if ((0x2001000000003L and dirty) != 0L) {
            markLayout.setErrorEnabled(markErrorEnabled)
            DataBindingAdapters.setError(markLayout, markError)
        }
        if ((0x2000000000043L and dirty) != 0L) {
            priceLayout.setErrorEnabled(priceErrorEnabled)
            DataBindingAdapters.setError(priceLayout, priceError)
        }
        if ((0x2000001000003L and dirty) != 0L) {
            kindLayout.setErrorEnabled(kindErrorEnabled)
            DataBindingAdapters.setError(kindLayout, kindError)
        }
        if ((dirty and 0x2000002000003L) != 0L) {
            DataBindingAdapters.setDropdownItems(null, onItemSelectListenerImpl2, kindLayout, kinds)
        }
        // priceEdit's focusable and focusable-in-touch-mode flags have separate bits, so each can
        // change without the other.
        if ((0x2000000000083L and dirty) != 0L) {
            priceEdit.setFocusable(priceFocusable)
        }
        if ((0x2000000000103L and dirty) != 0L) {
            priceEdit.setFocusableInTouchMode(priceFocusableInTouchMode)
        }
        if ((dirty and 0x2000000000203L) != 0L) {
            // Price text is written last, after both focus flags for the same field.
            TextViewBindingAdapter.setText(priceEdit, price)
        }
    }

    /**
     * Reports pending work while either flag word is non-zero. It reads them under the same lock
     * that executeBindings and the change handlers use.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L || dirtyFlagsExtra != 0L
        }
    }

    /**
     * Sets exactly bit 49, which every write mask includes. The next pass therefore recomputes and
     * writes everything and also attaches the watchers and header listener. Any other pending bits
     * are dropped, because bit 49 already covers them.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2000000000000L
            dirtyFlagsExtra = 0x0L
        }
        // Called outside the lock, after the flags are stored, so the scheduled pass sees them.
        requestRebind()
    }

    /**
     * Turns a viewData property notification into a dirty bit. Only local field 0, viewData, is
     * handled; any other field returns false. Example: picking a unit makes
     * OnItemSelectListenerImpl notify 453, which lands here and sets 0x200000. The next
     * executeBindings then matches mask 0x2000000200003, reads data.unit again and writes
     * unitEdit. An id not listed returns false and records nothing.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        when (fieldId) {
            // Field id 0 sets bit 0, which most value masks include. A notification with id 0
            // therefore refreshes nearly everything read from viewData.
            0 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            283 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
            282 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
            351 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
            350 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
            533 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }
            536 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x80L }
            537 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x100L }
            530 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x200L }
            159 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x400L }
            160 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x800L }
            455 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x1000L }
            162 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x2000L }
            161 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x4000L }
            532 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x8000L }
            404 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x10000L }
            403 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x20000L }
            281 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x40000L }
            14 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x80000L }
            77 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x100000L }
            453 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x200000L }
            320 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x400000L }
            319 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x800000L }
            556 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x1000000L }
            557 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x2000000L }
            462 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x4000000L }
            278 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x8000000L }
            279 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x10000000L }
            277 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x20000000L }
            180 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x40000000L }
            183 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x80000000L }
            182 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x100000000L }
            181 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x200000000L }
            179 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x400000000L }
            495 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x800000000L }
            494 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x1000000000L }
            493 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x2000000000L }
            45 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x4000000000L }
            44 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x8000000000L }
            43 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x10000000000L }
            27 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x20000000000L }
            29 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x40000000000L }
            28 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x80000000000L }
            31 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x100000000000L }
            32 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x200000000000L }
            34 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x400000000000L }
            30 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x800000000000L }
            70 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x1000000000000L }
            else -> return false
        }
        // True tells the caller a bit was recorded, which leads it to request a rebind.
        return true
    }

    /**
     * Accepts only BR.viewModel. The value is cast to ReceiptItemEditViewModel, so a different
     * type throws. Setting it marks bit 1, notifies listeners on this binding and schedules a
     * rebind. Any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            viewModel = variable as ReceiptItemEditViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            notifyPropertyChanged(563)
            requestRebind()
            return true
        }
        return false
    }

    /**
     * Click handler for barcodeScanButton: posts an Event carrying ActionScanType.EAN to the view
     * model's scanEvent. The !! holds because executeBindings attaches it only after setValue with
     * a non-null model, and attaches null otherwise.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var viewModel: ReceiptItemEditViewModel? = null

        override fun onClick(view: View) {
            val viewModel = this.viewModel!!
            val type = ReceiptItemEditViewModel.ActionScanType.EAN
            viewModel.scanEvent.postValue(Event(type))
        }

        fun setValue(viewModel: ReceiptItemEditViewModel?): OnClickListenerImpl {
            this.viewModel = viewModel
            return this
        }
    }

    /**
     * Confirm button handler; it passes the clicked view to onConfirmClick.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        var viewModel: ReceiptItemEditViewModel? = null

        fun setValue(viewModel: ReceiptItemEditViewModel?): OnClickListenerImpl1 {
            this.viewModel = viewModel
            return this
        }

        override fun onClick(view: View) {
            viewModel!!.onConfirmClick(view)
        }
    }

    /**
     * Increase button handler; it passes the clicked view to onIncreaseClick.
     */
    class OnClickListenerImpl2 : View.OnClickListener {
        var viewModel: ReceiptItemEditViewModel? = null

        fun setValue(viewModel: ReceiptItemEditViewModel?): OnClickListenerImpl2 {
            this.viewModel = viewModel
            return this
        }

        override fun onClick(view: View) {
            viewModel!!.onIncreaseClick(view)
        }
    }

    /**
     * Decrease button handler; it passes the clicked view to onDecreaseClick.
     */
    class OnClickListenerImpl3 : View.OnClickListener {
        var viewModel: ReceiptItemEditViewModel? = null

        fun setValue(viewModel: ReceiptItemEditViewModel?): OnClickListenerImpl3 {
            this.viewModel = viewModel
            return this
        }

        override fun onClick(view: View) {
            viewModel!!.onDecreaseClick(view)
        }
    }

    /**
     * Click handler attached to secondBarcodeScanButton. It posts an Event to the same scanEvent
     * as barcodeScanButton's handler.
     */
    class OnClickListenerImpl4 : View.OnClickListener {
        var viewModel: ReceiptItemEditViewModel? = null

        override fun onClick(view: View) {
            val viewModel = this.viewModel!!
            val type = ReceiptItemEditViewModel.ActionScanType.EAN
            viewModel.scanEvent.postValue(Event(Any()))
        }

        fun setValue(viewModel: ReceiptItemEditViewModel?): OnClickListenerImpl4 {
            this.viewModel = viewModel
            return this
        }
    }

    /**
     * Handler for modifiersButton; it passes the clicked view to onModifiersClick.
     */
    class OnClickListenerImpl5 : View.OnClickListener {
        var viewModel: ReceiptItemEditViewModel? = null

        fun setValue(viewModel: ReceiptItemEditViewModel?): OnClickListenerImpl5 {
            this.viewModel = viewModel
            return this
        }

        override fun onClick(view: View) {
            viewModel!!.onModifiersClick(view)
        }
    }

    /**
     * Unit dropdown selection. A non-null pick is cast to String, stored in viewData.unit and
     * announced with notifyPropertyChanged(453). onFieldChange turns that into the bit that
     * rewrites unitEdit. A null pick is ignored, and a non-String item makes the cast throw.
     */
    class OnItemSelectListenerImpl : OnItemSelectListener<Any?> {
        var viewModel: ReceiptItemEditViewModel? = null

        override fun onItemSelected(item: Any?) {
            val viewModel = this.viewModel!!
            if (item != null) {
                val selected = item as String
                val data = viewModel.viewData
                data.unit = selected
                data.notifyPropertyChanged(453)
            }
        }

        fun setValue(viewModel: ReceiptItemEditViewModel?): OnItemSelectListenerImpl {
            this.viewModel = viewModel
            return this
        }
    }

    /**
     * Mode dropdown selection. The pick is stored in viewData.mode, and the notification with 319
     * sets bit 0x800000, which rewrites modeEdit. Null picks are ignored.
     */
    class OnItemSelectListenerImpl1 : OnItemSelectListener<Any?> {
        var viewModel: ReceiptItemEditViewModel? = null

        override fun onItemSelected(item: Any?) {
            val viewModel = this.viewModel!!
            if (item != null) {
                val selected = item as String
                val data = viewModel.viewData
                data.mode = selected
                data.notifyPropertyChanged(319)
            }
        }

        fun setValue(viewModel: ReceiptItemEditViewModel?): OnItemSelectListenerImpl1 {
            this.viewModel = viewModel
            return this
        }
    }

    /**
     * Kind dropdown selection. The pick is stored in viewData.kind, and the notification with 462
     * sets bit 0x4000000, which rewrites kindEdit. Null picks are ignored.
     */
    class OnItemSelectListenerImpl2 : OnItemSelectListener<Any?> {
        var viewModel: ReceiptItemEditViewModel? = null

        override fun onItemSelected(item: Any?) {
            val viewModel = this.viewModel!!
            if (item != null) {
                val selected = item as String
                val data = viewModel.viewData
                data.kind = selected
                data.notifyPropertyChanged(462)
            }
        }

        fun setValue(viewModel: ReceiptItemEditViewModel?): OnItemSelectListenerImpl2 {
            this.viewModel = viewModel
            return this
        }
    }

    /**
     * Category pick handed unchanged, null included, to onCategorySelected. Any update of viewData
     * is left to that method.
     */
    class OnItemSelectListenerImpl3 : OnItemSelectListener<Any?> {
        var viewModel: ReceiptItemEditViewModel? = null

        override fun onItemSelected(item: Any?) {
            viewModel!!.onCategorySelected(item)
        }

        fun setValue(viewModel: ReceiptItemEditViewModel?): OnItemSelectListenerImpl3 {
            this.viewModel = viewModel
            return this
        }
    }

    /**
     * Name pick handed unchanged, null included, to onNameSelected.
     */
    class OnItemSelectListenerImpl4 : OnItemSelectListener<Any?> {
        var viewModel: ReceiptItemEditViewModel? = null

        override fun onItemSelected(item: Any?) {
            viewModel!!.onNameSelected(item)
        }

        fun setValue(viewModel: ReceiptItemEditViewModel?): OnItemSelectListenerImpl4 {
            this.viewModel = viewModel
            return this
        }
    }

    /**
     * Agent data pick handed unchanged, null included, to onAgentDataSelected.
     */
    class OnItemSelectListenerImpl5 : OnItemSelectListener<Any?> {
        var viewModel: ReceiptItemEditViewModel? = null

        override fun onItemSelected(item: Any?) {
            viewModel!!.onAgentDataSelected(item)
        }

        fun setValue(viewModel: ReceiptItemEditViewModel?): OnItemSelectListenerImpl5 {
            this.viewModel = viewModel
            return this
        }
    }

    /**
     * Agent type dropdown selection. The pick is stored in viewData.agentType, and the
     * notification with 30 sets bit 0x800000000000, which rewrites agentTypeEdit. Null picks are
     * ignored.
     */
    class OnItemSelectListenerImpl6 : OnItemSelectListener<Any?> {
        var viewModel: ReceiptItemEditViewModel? = null

        override fun onItemSelected(item: Any?) {
            val viewModel = this.viewModel!!
            if (item != null) {
                val selected = item as String
                val data = viewModel.viewData
                data.agentType = selected
                data.notifyPropertyChanged(30)
            }
        }

        fun setValue(viewModel: ReceiptItemEditViewModel?): OnItemSelectListenerImpl6 {
            this.viewModel = viewModel
            return this
        }
    }

    companion object {

        /**
         * Maps view ids that carry no binding tag to array slots, which mapBindings uses to place
         * those views at 47 to 52. The constructor reads slot 47 as the Toolbar, 49 as a
         * TextInputLayout and 52 as the ImageSwitcher.
         */
        @JvmField
        val viewIdSparseArray = SparseIntArray()

        /**
         * Filled once when the class is initialised, before any binding passes the array to
         * mapBindings.
         */
        init {
            viewIdSparseArray.put(R.id.fragmentToolbar, 47)
            viewIdSparseArray.put(R.id.text_view_goods_type, 48)
            viewIdSparseArray.put(R.id.text_input_total_discount, 49)
            viewIdSparseArray.put(R.id.edit_quantity_layout, 50)
            viewIdSparseArray.put(R.id.textViewModifiersTitle, 51)
            viewIdSparseArray.put(R.id.additionalImageSwitcher, 52)
        }
    }

}
