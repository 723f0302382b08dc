/*
 * Two-way binding between the views of the nomenclature create/edit screen and a
 * NomenclatureCreateViewModel and its viewData. Changes are recorded as bits OR-ed into
 * mDirtyFlags under a lock on this object, by setViewModel, invalidateAll, onFieldChange and
 * onChangeViewModelLoading. executeBindings later takes and clears those bits, first computes
 * every affected value, then writes only the affected views. User edits go back through the
 * InverseBindingListener fields, which copy checkbox states and text into viewData. The nested
 * listener classes each hold the current view model in value and turn clicks and spinner
 * selections into view-model calls. Bit 0x400000000000 is set by invalidateAll and is part of
 * every mask, so it forces a full refresh, and it is the only bit that attaches the text watchers,
 * checkbox listeners and section click callbacks.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.graphics.Bitmap
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageSwitcher
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.NomenclatureCreateFragmentDirections
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.NomenclatureCreateViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The primary constructor hands the base class views taken from fixed indices of the bindings
 * array built by mapBindings. Each index must match the position mapBindings gave that view,
 * because a mismatch fails at once with a ClassCastException on the cast. Views the base class
 * does not take are pulled from the same array in init.
 */
class FragmentNomenclatureCreateBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
): FragmentNomenclatureCreateBinding(bindingComponent, root, 
        bindings[15] as ConstraintLayout
        , bindings[43] as ConstraintLayout
        , bindings[41] as ImageSwitcher
        , bindings[42] as ImageSwitcher
        , bindings[14] as ConstraintLayout
        , bindings[39] as Button
        , bindings[30]  as CheckBox
        , bindings[18]  as CheckBox
        , bindings[29]  as CheckBox
        , bindings[4]  as CheckBox
        , bindings[13]  as CheckBox
        , bindings[10]  as EditText
        , bindings[6]  as TextInputEditText
        , bindings[20]  as TextInputEditText
        , bindings[3]  as EditText
        , bindings[12]  as EditText
        , bindings[26]  as TextInputEditText
        , bindings[8]  as EditText
        , bindings[1]  as SimpleDraweeView
        , bindings[33] as ConstraintLayout
        , bindings[38] as Button
        , bindings[34] as TextInputLayout
        , bindings[5] as TextInputLayout
        , bindings[36] as TextInputLayout
        , bindings[31] as TextInputLayout
        , bindings[19] as TextInputLayout
        , bindings[16] as TextInputLayout
        , bindings[2] as TextInputLayout
        , bindings[11] as TextInputLayout
        , bindings[23] as TextInputLayout
        , bindings[25] as TextInputLayout
        , bindings[27] as TextInputLayout
        , bindings[9] as TextInputLayout
        , bindings[21] as TextInputLayout
        , bindings[7] as TextInputLayout
), OnClickListener.Listener {
    // mapBindings walks the view tree under root into an array of 44 slots. Views that have only
    // an id get their slot from sViewsWithIds (slots 40 to 43).
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, null,
        sViewsWithIds))

    // Listener objects are created the first time executeBindings needs them and then reused. A
    // later rebind only replaces the view model stored in their value, so the instance handed to a
    // view stays the same.
    var onClickListenerImpl: OnClickListenerImpl? = null
    var onItemSelectListenerImpl: OnItemSelectListenerImpl? = null
    var onItemSelectListenerImpl1: OnItemSelectListenerImpl1? = null
    var onItemSelectListenerImpl2: OnItemSelectListenerImpl2? = null
    var onClickListenerImpl1: OnClickListenerImpl1? = null
    var onClickListenerImpl2: OnClickListenerImpl2? = null
    var onItemSelectListenerImpl3: OnItemSelectListenerImpl3? = null
    var onItemSelectListenerImpl4: OnItemSelectListenerImpl4? = null
    var onItemSelectListenerImpl5: OnItemSelectListenerImpl5? = null
    var onClickListenerImpl3: OnClickListenerImpl3? = null
    var onItemSelectListenerImpl6: OnItemSelectListenerImpl6? = null

    // Runs when the checkbox's checked state changes and copies it into viewData.excisable. If
    // there is no view model or no viewData yet, the change is dropped.
    val excisableCheckBoxCheckedAttrChanged = InverseBindingListener {
        val checked = excisableCheckBox.isChecked
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.excisable = checked
            }
        }
    }

    // The partial-sale checkbox feeds viewData.prescription, and executeBindings reads
    // prescription back to set the same checkbox, so both directions use one property.
    val partialSaleCheckBoxCheckedAttrChanged = InverseBindingListener {
        val checked = partialSaleCheckBox.isChecked
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.prescription = checked
            }
        }
    }

    // Copies the weighted checkbox state into viewData.weighted, which executeBindings reads back
    // for the same box.
    val weightedCheckBoxCheckedAttrChanged = InverseBindingListener {
        val checked = weightedCheckBox.isChecked
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.weighted = checked
            }
        }
    }

    // Copies the focused checkbox state into viewData.focused, which is also the value
    // executeBindings uses to check this box.
    val focusedCheckBoxCheckedAttrChanged = InverseBindingListener {
        val checked = focusedCheckBox.isChecked
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.focused = checked
            }
        }
    }

    // Copies the tracked checkbox state into viewData.stockTracked, which executeBindings reads
    // back to check this box.
    val trackedCheckBoxCheckedAttrChanged = InverseBindingListener {
        val checked = trackedCheckBox.isChecked
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.stockTracked = checked
            }
        }
    }

    // Fires on each text change once setTextWatcher has attached it. getTextString reads the
    // current text as a String and stores it in viewData.barcode. Writing viewData may notify a
    // property change and trigger setText on the same view. TextViewBindingAdapter.setText leaves
    // the view alone when the text is unchanged, so this does not loop.
    val barcodeEditTextAttrChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(barcodeEdit)
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.barcode = textString
            }
        }
    }

    // Stores the GTIN field's text in viewData.gtin, the same property that executeBindings puts
    // into gtinEdit.
    val gtinEditTextAttrChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(gtinEdit)
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.gtin = textString
            }
        }
    }

    // Stores the name field's text in viewData.name, which executeBindings puts back into
    // nameEdit.
    val nameEditTextAttrChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(nameEdit)
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.name = textString
            }
        }
    }

    // quantityEdit is paired with viewData.purchasePrice in both directions. This listener writes
    // it, and executeBindings reads purchasePrice into quantityEdit.
    val quantityEditTextAttrChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(quantityEdit)
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.purchasePrice = textString
            }
        }
    }

    // Stores the SKU field's text in viewData.sku, the property executeBindings shows in skuEdit.
    val skuEditTextAttrChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(skuEdit)
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.sku = textString
            }
        }
    }

    // descriptionEdit is paired with viewData.markType. Typed text goes there, and executeBindings
    // shows markType in this view.
    val descriptionEditTextAttrChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(descriptionEdit)
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.markType = textString
            }
        }
    }

    // vatLabelEdit is paired with viewData.vendorCode in both directions.
    val vatLabelEditTextAttrChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(vatLabelEdit)
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.vendorCode = textString
            }
        }
    }

    // markValueEdit is paired with viewData.sellingPrice. executeBindings shows the same property
    // in this view as price.
    val markValueEditTextAttrChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(markValueEdit)
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.sellingPrice = textString
            }
        }
    }

    // fullNameEdit is paired with viewData.activityType. executeBindings shows it here as
    // agentType.
    val fullNameEditTextAttrChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(fullNameEdit)
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.activityType = textString
            }
        }
    }

    // commentEdit is paired with viewData.contractor. executeBindings shows it here as
    // contractorName.
    val commentEditTextAttrChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(commentEdit)
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.contractor = textString
            }
        }
    }

    // -0x1L sets all 64 bits, so everything counts as dirty until init calls invalidateAll. Low
    // bits: 0x1 is the viewData instance, 0x2 is the loading flag, 0x4 is the view model, and 0x8
    // through 0x200000000000 are single viewData properties. Every access outside executeBindings'
    // local copy is inside synchronized(this).
    var mDirtyFlags: Long = -0x1L

    // These views are not exposed by the base class. init reads them from bindings slots 17, 22,
    // 24, 28, 32, 35 and 37.
    val descriptionEdit: TextInputEditText
    val vatLabelEdit: TextInputEditText
    val markValueEdit: TextInputEditText
    val markingCodeEdit: EditText
    val shortNameEdit: TextInputEditText
    val fullNameEdit: TextInputEditText
    val commentEdit: TextInputEditText
    // Each click callback carries a source id, 1 or 2, that OnClickListener passes back into
    // _internalCallbackOnClick. That id decides which collapsible section is toggled.
    val callback0: OnClickListener?
    val callback1: OnClickListener?

    init {
        // Clears the tags of every bound view so the view tree no longer carries the markers
        // mapBindings used to find them.
        additionalContentLayout.tag = null
        additionalLayout.tag = null
        saveButton.tag = null
        excisableCheckBox.tag = null
        partialSaleCheckBox.tag = null
        weightedCheckBox.tag = null
        focusedCheckBox.tag = null
        trackedCheckBox.tag = null
        vatRateEdit.tag = null
        barcodeEdit.tag = null
        gtinEdit.tag = null
        nameEdit.tag = null
        paymentMethodEdit.tag = null
        quantityEdit.tag = null
        skuEdit.tag = null
        pictureView.tag = null
        additionalLayoutContractor.tag = null
        (bindings[0] as ScrollView).tag = null
        descriptionEdit = bindings[17] as TextInputEditText
        descriptionEdit.tag = null
        vatLabelEdit = bindings[22] as TextInputEditText
        vatLabelEdit.tag = null
        markValueEdit = bindings[24] as TextInputEditText
        markValueEdit.tag = null
        markingCodeEdit = bindings[28] as EditText
        markingCodeEdit.tag = null
        shortNameEdit = bindings[32] as TextInputEditText
        shortNameEdit.tag = null
        fullNameEdit = bindings[35] as TextInputEditText
        fullNameEdit.tag = null
        commentEdit = bindings[37] as TextInputEditText
        commentEdit.tag = null
        actionButton.tag = null
        agentTypeLayout.tag = null
        barcodeLayout.tag = null
        contractorLayout.tag = null
        groupLayout.tag = null
        gtinLayout.tag = null
        markTypeLayout.tag = null
        nameLayout.tag = null
        paymentMethodLayout.tag = null
        priceLayout.tag = null
        quantityLayout.tag = null
        unitLayout.tag = null
        vatRateLayout.tag = null
        vendorCodeLayout.tag = null
        skuLayout.tag = null
        // setRootTag attaches this binding to root so the binding can be found from the root view.
        setRootTag(root)
        // Both callbacks must exist before invalidateAll, because a full refresh passes them to
        // additionalLayout and additionalLayoutContractor.
        callback0 = OnClickListener(this, 1)
        callback1 = OnClickListener(this, 2)
        // Replaces the all-ones initial flags with the full-refresh bit and schedules
        // executeBindings.
        invalidateAll()
    }

    // Source 1 expands the additional section, source 2 the contractor section
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View?) {
        // Source 2 is handled only when it is not 1, and any other id does nothing. In both
        // branches a missing view model means the click does not toggle, even though toggleContent
        // itself only uses the context and the views.
        if (sourceId != 1) {
            if (sourceId == 2) {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val context = root.context
                    BaseViewModel.toggleContent(context, additionalImageSwitcherContractor, additionalContentLayoutContractor)
                }
            }
        } else {
            val viewModel = mViewModel
            if (viewModel != null) {
                val context = root.context
                BaseViewModel.toggleContent(context, additionalImageSwitcher, additionalContentLayout)
            }
        }
    }

    // Works in two phases. First every value whose mask overlaps the dirty bits is read from the
    // view model or viewData. Then each view is written under the same mask that produced its
    // value, so a view is never set from a value that was not computed.
    override fun executeBindings() {
        var dirtyFlags = 0L
        // Copies and clears the flags under the lock. Changes that arrive while binding runs set
        // fresh bits and lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // The locals start at 0, false and null. A view whose mask is dirty but whose source is
        // missing gets these defaults. For example, with no view model gtinLayout receives
        // visibility 0, which is View.VISIBLE.
        val viewModel = mViewModel
        var trackedVisibility = 0
        var saveButtonVisibility = 0
        var agentTypeSelectListener: OnItemSelectListenerImpl6? = null
        var barcode: String? = null
        var paymentMethodSelectListener: OnItemSelectListenerImpl? = null
        var contractorSectionVisibility = 0
        var paymentMethods: List<String>? = null
        var agentTypes: List<String>? = null
        var markType: String? = null
        var quantity: String? = null
        var quantityErrorEnabled = false
        var vatRateError: String? = null
        var vatRateErrorEnabled = false
        var excisable = false
        var markTypes: List<String>? = null
        var skuError: String? = null
        var skuErrorEnabled = false
        var additionalVisibility = 0
        var units: List<String?>? = null
        var focusedText: String? = null
        var contractors: List<String?>? = null
        var gtin: String? = null
        var partialSaleVisibility = 0
        var barcodeError: String? = null
        var barcodeErrorEnabled = false
        var vatRates: List<String>? = null
        var buttonText: String? = null
        var price: String? = null
        var priceError: String? = null
        var priceErrorEnabled = false
        var vendorCode: String? = null
        var agentType: String? = null
        var nameError: String? = null
        var nameErrorEnabled = false
        var name: String? = null
        var vatRate: String? = null
        var contractorName: String? = null
        var gtinError: String? = null
        var gtinErrorEnabled = false
        var nomenclatureVisibility = 0
        var paymentMethod: String? = null
        var unitName: String? = null
        var image: Bitmap? = null
        var contractorError: String? = null
        var quantityError: String? = null
        var partialSale = false
        var groupName: String? = null
        var unitError: String? = null
        var unitErrorEnabled = false
        var focused = false
        var gtinHint: String? = null
        var tracked = false
        var vendorCodeError: String? = null
        var vendorCodeErrorEnabled = false
        var contractorEnabled = false
        var groups: List<String?>? = null
        var vatRateSelectListener: OnItemSelectListenerImpl1? = null
        var groupSelectListener: OnItemSelectListenerImpl2? = null
        var unitSelectListener: OnItemSelectListenerImpl3? = null
        var markTypeSelectListener: OnItemSelectListenerImpl4? = null
        var contractorSelectListener: OnItemSelectListenerImpl5? = null
        var saveButtonClickable = false
        var weighted = false
        var pictureUrl: String? = null
        var actionButtonClickListener: OnClickListenerImpl? = null
        var saveButtonClickListener: OnClickListenerImpl3? = null
        var pictureClickListener: OnClickListenerImpl2? = null
        var weightedClickListener: OnClickListenerImpl1? = null
        var priceVisibility = 0
        var gtinVisibility = 0
        var sku: String? = null

        // 0x7fffffffffff covers bits 0 through 46, which are all the bits set from outside this
        // method.
        if ((dirtyFlags and 0x7fffffffffffL) != 0L) {
            // Values that depend on the view model alone are recomputed only for the view-model
            // bit (0x4) or a full refresh. The four click listeners are filled with the current
            // model here.
            if ((dirtyFlags and 0x400000000004L) != 0L && viewModel != null) {
                priceVisibility = viewModel.priceVisibility
                gtinVisibility = viewModel.getGtinVisibility()
                contractorSectionVisibility = viewModel.getAgentsVisibility()
                var clickListener = onClickListenerImpl
                if (clickListener == null) {
                    clickListener = OnClickListenerImpl()
                    onClickListenerImpl = clickListener
                }
                clickListener.value = viewModel
                actionButtonClickListener = clickListener
                // The picture URL is resolved with the root view's context.
                pictureUrl = viewModel.getPictureUrl(root.context)
                var weightedListener = onClickListenerImpl1
                if (weightedListener == null) {
                    weightedListener = OnClickListenerImpl1()
                    onClickListenerImpl1 = weightedListener
                }
                weightedListener.value = viewModel
                weightedClickListener = weightedListener
                var pictureListener = onClickListenerImpl2
                if (pictureListener == null) {
                    pictureListener = OnClickListenerImpl2()
                    onClickListenerImpl2 = pictureListener
                }
                pictureListener.value = viewModel
                pictureClickListener = pictureListener
                trackedVisibility = viewModel.trackedVisibility
                var saveListener = onClickListenerImpl3
                if (saveListener == null) {
                    saveListener = OnClickListenerImpl3()
                    onClickListenerImpl3 = saveListener
                }
                saveListener.value = viewModel
                saveButtonClickListener = saveListener
                saveButtonVisibility = viewModel.saveButtonVisibility
            }
            // One mask drives both the payment-subject listener and its item list, so the spinner
            // always gets a matching listener and items.
            val paymentMethodFlags = dirtyFlags and 0x400000008005L
            if (paymentMethodFlags != 0L && viewModel != null) {
                var listener = onItemSelectListenerImpl
                if (listener == null) {
                    listener = OnItemSelectListenerImpl()
                    onItemSelectListenerImpl = listener
                }
                listener.value = viewModel
                paymentMethodSelectListener = listener
            }
            // 0x7ffffffffffd is every low bit except 0x2. A change to the loading flag alone
            // (flags 0x2, and 0x2 and 0x7ffffffffffd is 0) therefore skips all viewData reads.
            if ((dirtyFlags and 0x7ffffffffffdL) != 0L) {
                val viewData = viewModel?.viewData
                // Registers viewData as local field 0, so its property changes reach onFieldChange
                // with localFieldId 0. It is redone on each pass in case the view model now holds
                // a different viewData.
                updateRegistration(0, viewData)
                // Each property mask is the full-refresh bit plus 0x4 and 0x1 plus the property's
                // own bit. For example, 0x400000000805 is 0x400000000000 + 0x800 + 0x4 + 0x1, so
                // sku is reread after a full refresh, a new view model, a new viewData, or field
                // change 488 (which sets 0x800).
                if ((dirtyFlags and 0x400000000805L) != 0L && viewData != null) {
                    sku = viewData.sku
                }
                if ((dirtyFlags and 0x402000000005L) != 0L && viewData != null) {
                    groups = viewData.groups
                }
                agentTypes = if ((dirtyFlags and 0x408000000005L) != 0L && viewData != null) viewData.activityTypes else null
                markType = if ((dirtyFlags and 0x400000100005L) != 0L && viewData != null) viewData.markType else null
                if ((dirtyFlags and 0x400040000005L) != 0L) {
                    quantity = viewData?.purchasePrice
                    // The error is enabled unless the string is empty. purchasePrice null gives
                    // isEmpty?:false = false and so enabled. An empty string gives true and so
                    // disabled. A non-empty string gives false and so enabled. The same rule is
                    // used for every ErrorEnabled value below.
                    quantityErrorEnabled = !(quantity?.isEmpty() ?: false)
                }
                if ((dirtyFlags and 0x400000001005L) != 0L) {
                    vatRateError = viewData?.vatError
                    vatRateErrorEnabled = !(vatRateError?.isEmpty() ?: false)
                }
                excisable = if ((dirtyFlags and 0x401000000005L) != 0L && viewData != null) viewData.excisable else false
                paymentMethods = if (paymentMethodFlags != 0L && viewData != null) viewData.paymentSubjectDescriptions else null
                markTypes = if ((dirtyFlags and 0x400000080005L) != 0L && viewData != null) viewData.markTypes else null
                if ((dirtyFlags and 0x400000000405L) != 0L) {
                    skuError = viewData?.skuError
                    skuErrorEnabled = !(skuError?.isEmpty() ?: false)
                }
                // Item-only views default to GONE and are made visible only by the group branch
                // further down.
                nomenclatureVisibility = View.GONE
                val additionalFlags = dirtyFlags and 0x400000040005L
                // viewData.visible (false when viewData is null) chooses GONE or VISIBLE for
                // additionalContentLayout.
                if (additionalFlags != 0L) {
                    val additionalVisible = viewData?.visible ?: false
                    if (additionalFlags != 0L) {
                        dirtyFlags = dirtyFlags or if (additionalVisible) 0x10000000000000L else 0x8000000000000L
                    }
                    additionalVisibility = if (!additionalVisible) View.GONE else View.VISIBLE
                }
                units = if ((dirtyFlags and 0x400200000005L) != 0L && viewData != null) viewData.units else null
                contractors = if ((dirtyFlags and 0x420000000005L) != 0L && viewData != null) viewData.contractors else null
                gtin = if ((dirtyFlags and 0x400002000005L) != 0L && viewData != null) viewData.gtin else null
                val partialSaleFlags = dirtyFlags and 0x400000400005L
                if (partialSaleFlags != 0L) {
                    // viewData.prescriptionAvailable (false when viewData is null) shows or hides
                    // the partial-sale checkbox.
                    val partialSaleAvailable = viewData?.prescriptionAvailable ?: false
                    if (partialSaleFlags != 0L) {
                        dirtyFlags = dirtyFlags or if (partialSaleAvailable) 0x1000000000000L else 0x800000000000L
                    }
                    partialSaleVisibility = if (!partialSaleAvailable) View.GONE else View.VISIBLE
                }
                weighted = if ((dirtyFlags and 0x400800000005L) != 0L && viewData != null) viewData.weighted else false
                if ((dirtyFlags and 0x400000000105L) != 0L) {
                    barcodeError = viewData?.barcodeError
                    barcodeErrorEnabled = !(barcodeError?.isEmpty() ?: false)
                }
                vatRates = if ((dirtyFlags and 0x400000002005L) != 0L && viewData != null) viewData.vatDescriptions else null
                buttonText = if ((dirtyFlags and 0x600000000005L) != 0L && viewData != null) viewData.saveButtonText else null
                price = if ((dirtyFlags and 0x400020000005L) != 0L && viewData != null) viewData.sellingPrice else null
                if ((dirtyFlags and 0x400010000005L) != 0L) {
                    priceError = viewData?.priceError
                    priceErrorEnabled = !(priceError?.isEmpty() ?: false)
                }
                vendorCode = if ((dirtyFlags and 0x400008000005L) != 0L && viewData != null) viewData.vendorCode else null
                agentType = if ((dirtyFlags and 0x410000000005L) != 0L && viewData != null) viewData.activityType else null
                if ((dirtyFlags and 0x400000000015L) != 0L) {
                    nameError = viewData?.nameError
                    nameErrorEnabled = !(nameError?.isEmpty() ?: false)
                }
                name = if ((dirtyFlags and 0x400000000025L) != 0L && viewData != null) viewData.name else null
                vatRate = if ((dirtyFlags and 0x400000004005L) != 0L && viewData != null) viewData.vat else null
                contractorName = if ((dirtyFlags and 0x500000000005L) != 0L && viewData != null) viewData.contractor else null
                if ((dirtyFlags and 0x400001000005L) != 0L) {
                    gtinError = viewData?.gtinError
                    gtinErrorEnabled = !(gtinError?.isEmpty() ?: false)
                }
                // viewData.favorite marks the edited entry as a group. For example, favorite true
                // gives nomenclatureVisibility GONE and the focused_group label, while favorite
                // false or no viewData gives VISIBLE and the focused_nomenclature label.
                val groupFlags = dirtyFlags and 0x400000000045L
                if (groupFlags != 0L) {
                    val isGroup = viewData?.favorite ?: false
                    if (groupFlags != 0L) {
                        dirtyFlags = if (isGroup) {
                            dirtyFlags or 0x40000000000000L or 0x100000000000000L
                        } else {
                            dirtyFlags or 0x20000000000000L or 0x80000000000000L
                        }
                    }
                    // Item-only fields are hidden when a group is edited
                    if (!isGroup) {
                        nomenclatureVisibility = View.VISIBLE
                    }
                    focusedText = if (isGroup) {
                        // The label strings come from the focused checkbox's resources.
                        focusedCheckBox.resources.getString(R.string.focused_group)
                    } else {
                        focusedCheckBox.resources.getString(R.string.focused_nomenclature)
                    }
                } else {
                    focusedText = null
                    nomenclatureVisibility = View.VISIBLE
                }
                paymentMethod = if ((dirtyFlags and 0x400000010005L) != 0L && viewData != null) viewData.paymentSubject else null
                unitName = if ((dirtyFlags and 0x400400000005L) != 0L && viewData != null) viewData.unit else null
                // The bitmap mask includes 0x8, the bit that onFieldChange sets for field 233, on
                // top of the usual 0x5 and full-refresh bits.
                image = if ((dirtyFlags and 0x40000000000dL) != 0L && viewData != null) viewData.picture else null
                contractorError = if ((dirtyFlags and 0x440000000005L) != 0L && viewData != null) viewData.contractorError else null
                quantityError = if ((dirtyFlags and 0x400080000005L) != 0L && viewData != null) viewData.quantityError else null
                partialSale = if ((dirtyFlags and 0x400000200005L) != 0L && viewData != null) viewData.prescription else false
                groupName = if ((dirtyFlags and 0x404000000005L) != 0L && viewData != null) viewData.group else null
                if ((dirtyFlags and 0x400100000005L) != 0L) {
                    unitError = viewData?.unitError
                    unitErrorEnabled = !(unitError?.isEmpty() ?: false)
                }
                focused = if ((dirtyFlags and 0x400000000085L) != 0L && viewData != null) viewData.focused else false
                gtinHint = if ((dirtyFlags and 0x400000800005L) != 0L && viewData != null) viewData.gtinHint else null
                tracked = if ((dirtyFlags and 0x400000020005L) != 0L && viewData != null) viewData.stockTracked else false
                if ((dirtyFlags and 0x400004000005L) != 0L) {
                    vendorCodeError = viewData?.vendorCodeError
                    vendorCodeErrorEnabled = !(vendorCodeError?.isEmpty() ?: false)
                }
                contractorEnabled = if ((dirtyFlags and 0x480000000005L) != 0L && viewData != null) viewData.contractorVisible else false
                barcode = if ((dirtyFlags and 0x400000000205L) != 0L && viewData != null) viewData.barcode else null
            }
            // Each selection listener uses the same mask as its item list. That way
            // bindSpinnerItems receives a listener holding the current view model whenever the
            // items are rebound.
            if ((dirtyFlags and 0x400000002005L) != 0L && viewModel != null) {
                var listener = onItemSelectListenerImpl1
                if (listener == null) {
                    listener = OnItemSelectListenerImpl1()
                    onItemSelectListenerImpl1 = listener
                }
                listener.value = viewModel
                vatRateSelectListener = listener
            }
            if ((dirtyFlags and 0x402000000005L) != 0L && viewModel != null) {
                var listener = onItemSelectListenerImpl2
                if (listener == null) {
                    listener = OnItemSelectListenerImpl2()
                    onItemSelectListenerImpl2 = listener
                }
                listener.value = viewModel
                groupSelectListener = listener
            }
            if ((dirtyFlags and 0x400200000005L) != 0L && viewModel != null) {
                var listener = onItemSelectListenerImpl3
                if (listener == null) {
                    listener = OnItemSelectListenerImpl3()
                    onItemSelectListenerImpl3 = listener
                }
                // bind stores the model in the cached listener and returns the same instance.
                listener.bind(viewModel)
                unitSelectListener = listener
            }
            if ((dirtyFlags and 0x400000080005L) != 0L && viewModel != null) {
                var listener = onItemSelectListenerImpl4
                if (listener == null) {
                    listener = OnItemSelectListenerImpl4()
                    onItemSelectListenerImpl4 = listener
                }
                listener.bind(viewModel)
                markTypeSelectListener = listener
            }
            if ((dirtyFlags and 0x420000000005L) != 0L && viewModel != null) {
                var listener = onItemSelectListenerImpl5
                if (listener == null) {
                    listener = OnItemSelectListenerImpl5()
                    onItemSelectListenerImpl5 = listener
                }
                listener.bind(viewModel)
                contractorSelectListener = listener
            }
            // Registers the loading observable as local field 1. isLoading is false when there is
            // no view model, which leaves the save button clickable.
            val loadingFlags = dirtyFlags and 0x400000000006L
            if (loadingFlags != 0L) {
                val loading = viewModel?.loading
                updateRegistration(1, loading)
                val isLoading = loading?.get() ?: false
                if (loadingFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (isLoading) 0x4000000000000L else 0x2000000000000L
                }
                saveButtonClickable = !isLoading
            }
            if ((dirtyFlags and 0x408000000005L) != 0L && viewModel != null) {
                var listener = onItemSelectListenerImpl6
                if (listener == null) {
                    listener = OnItemSelectListenerImpl6()
                    onItemSelectListenerImpl6 = listener
                }
                listener.bind(viewModel)
                agentTypeSelectListener = listener
            }
        }
        // From here on, views are written. Each view uses the mask its value was computed under.
        if ((dirtyFlags and 0x400000040005L) != 0L) {
            additionalContentLayout.visibility = additionalVisibility
        }
        // Only a full refresh attaches the two-way listeners and section click callbacks. They are
        // fields of this binding, not of the view model, so a new view model does not need them
        // attached again.
        if ((dirtyFlags and 0x400000000000L) != 0L) {
            additionalLayout.setOnClickListener(callback0)
            CompoundButtonBindingAdapter.setListeners(excisableCheckBox, null, excisableCheckBoxCheckedAttrChanged)
            CompoundButtonBindingAdapter.setListeners(partialSaleCheckBox, null, partialSaleCheckBoxCheckedAttrChanged)
            CompoundButtonBindingAdapter.setListeners(weightedCheckBox, null, weightedCheckBoxCheckedAttrChanged)
            CompoundButtonBindingAdapter.setListeners(focusedCheckBox, null, focusedCheckBoxCheckedAttrChanged)
            CompoundButtonBindingAdapter.setListeners(trackedCheckBox, null, trackedCheckBoxCheckedAttrChanged)
            TextViewBindingAdapter.setTextWatcher(barcodeEdit, null, null, null, barcodeEditTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(gtinEdit, null, null, null, gtinEditTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(nameEdit, null, null, null, nameEditTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(quantityEdit, null, null, null, quantityEditTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(skuEdit, null, null, null, skuEditTextAttrChanged)
            additionalLayoutContractor.setOnClickListener(callback1)
            TextViewBindingAdapter.setTextWatcher(descriptionEdit, null, null, null, descriptionEditTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(vatLabelEdit, null, null, null, vatLabelEditTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(markValueEdit, null, null, null, markValueEditTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(fullNameEdit, null, null, null, fullNameEditTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(commentEdit, null, null, null, commentEditTextAttrChanged)
        }
        // One group-dependent value hides or shows all item-only layouts and checkboxes together,
        // and the focused checkbox gets its matching label.
        if ((dirtyFlags and 0x400000000045L) != 0L) {
            additionalLayout.visibility = nomenclatureVisibility
            excisableCheckBox.visibility = nomenclatureVisibility
            weightedCheckBox.visibility = nomenclatureVisibility
            TextViewBindingAdapter.setText(focusedCheckBox, focusedText)
            agentTypeLayout.visibility = nomenclatureVisibility
            barcodeLayout.visibility = nomenclatureVisibility
            contractorLayout.visibility = nomenclatureVisibility
            groupLayout.visibility = nomenclatureVisibility
            markTypeLayout.visibility = nomenclatureVisibility
            paymentMethodLayout.visibility = nomenclatureVisibility
            quantityLayout.visibility = nomenclatureVisibility
            unitLayout.visibility = nomenclatureVisibility
            vatRateLayout.visibility = nomenclatureVisibility
            vendorCodeLayout.visibility = nomenclatureVisibility
            skuLayout.visibility = nomenclatureVisibility
        }
        if ((dirtyFlags and 0x400000000004L) != 0L) {
            // The save button click goes through a debounce helper rather than a plain
            // setOnClickListener.
            DataBindingAdapters.bindClickWithDebounce(saveButtonClickListener, saveButton)
            saveButton.visibility = saveButtonVisibility
            weightedCheckBox.setOnClickListener(weightedClickListener)
            trackedCheckBox.visibility = trackedVisibility
            pictureView.setOnClickListener(pictureClickListener)
            DataBindingAdapters.bindImageUri(pictureView, pictureUrl)
            additionalLayoutContractor.visibility = contractorSectionVisibility
            actionButton.setOnClickListener(actionButtonClickListener)
            gtinLayout.visibility = gtinVisibility
            priceLayout.visibility = priceVisibility
        }
        if ((dirtyFlags and 0x400000000006L) != 0L) {
            // The button stops taking clicks while loading is true and takes them again when
            // loading is false.
            saveButton.isClickable = saveButtonClickable
        }
        if ((dirtyFlags and 0x401000000005L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(excisableCheckBox, excisable)
        }
        if ((dirtyFlags and 0x400000200005L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(partialSaleCheckBox, partialSale)
        }
        if ((dirtyFlags and 0x400000400005L) != 0L) {
            partialSaleCheckBox.visibility = partialSaleVisibility
        }
        if ((dirtyFlags and 0x400800000005L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(weightedCheckBox, weighted)
        }
        if ((dirtyFlags and 0x400000000085L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(focusedCheckBox, focused)
        }
        if ((dirtyFlags and 0x400000020005L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(trackedCheckBox, tracked)
        }
        if ((dirtyFlags and 0x400000004005L) != 0L) {
            TextViewBindingAdapter.setText(vatRateEdit, vatRate)
        }
        if ((dirtyFlags and 0x400000000205L) != 0L) {
            TextViewBindingAdapter.setText(barcodeEdit, barcode)
        }
        if ((dirtyFlags and 0x400002000005L) != 0L) {
            TextViewBindingAdapter.setText(gtinEdit, gtin)
        }
        if ((dirtyFlags and 0x400000000025L) != 0L) {
            TextViewBindingAdapter.setText(nameEdit, name)
        }
        if ((dirtyFlags and 0x400000010005L) != 0L) {
            TextViewBindingAdapter.setText(paymentMethodEdit, paymentMethod)
        }
        if ((dirtyFlags and 0x400040000005L) != 0L) {
            TextViewBindingAdapter.setText(quantityEdit, quantity)
            quantityLayout.isErrorEnabled = quantityErrorEnabled
        }
        // The SKU error text is bound here with the text. The error-enabled state has its own bit
        // and is applied at the end.
        if ((dirtyFlags and 0x400000000805L) != 0L) {
            TextViewBindingAdapter.setText(skuEdit, sku)
            DataBindingAdapters.bindErrorText(skuLayout, skuError)
        }
        if ((dirtyFlags and 0x40000000000dL) != 0L) {
            DataBindingAdapters.bindBitmap(pictureView, image)
        }
        if ((dirtyFlags and 0x400000100005L) != 0L) {
            TextViewBindingAdapter.setText(descriptionEdit, markType)
        }
        if ((dirtyFlags and 0x400008000005L) != 0L) {
            TextViewBindingAdapter.setText(vatLabelEdit, vendorCode)
        }
        if ((dirtyFlags and 0x400020000005L) != 0L) {
            TextViewBindingAdapter.setText(markValueEdit, price)
        }
        if ((dirtyFlags and 0x400400000005L) != 0L) {
            TextViewBindingAdapter.setText(markingCodeEdit, unitName)
        }
        if ((dirtyFlags and 0x404000000005L) != 0L) {
            TextViewBindingAdapter.setText(shortNameEdit, groupName)
        }
        if ((dirtyFlags and 0x410000000005L) != 0L) {
            TextViewBindingAdapter.setText(fullNameEdit, agentType)
        }
        if ((dirtyFlags and 0x500000000005L) != 0L) {
            TextViewBindingAdapter.setText(commentEdit, contractorName)
        }
        if ((dirtyFlags and 0x600000000005L) != 0L) {
            TextViewBindingAdapter.setText(actionButton, buttonText)
        }
        if ((dirtyFlags and 0x408000000005L) != 0L) {
            // A null list is passed as an empty list so the spinner is cleared rather than left
            // with old items.
            DataBindingAdapters.bindSpinnerItems(null, agentTypeSelectListener, agentTypeLayout, agentTypes ?: emptyList())
        }
        if ((dirtyFlags and 0x400000000105L) != 0L) {
            barcodeLayout.isErrorEnabled = barcodeErrorEnabled
            DataBindingAdapters.bindErrorText(barcodeLayout, barcodeError)
        }
        if ((dirtyFlags and 0x440000000005L) != 0L) {
            DataBindingAdapters.bindErrorText(contractorLayout, contractorError)
        }
        if ((dirtyFlags and 0x480000000005L) != 0L) {
            contractorLayout.isEnabled = contractorEnabled
        }
        if ((dirtyFlags and 0x420000000005L) != 0L) {
            // Null entries are dropped before binding. For example, [null, "A"] becomes ["A"], so
            // the spinner only ever gets non-null names.
            DataBindingAdapters.bindSpinnerItems(null, contractorSelectListener, contractorLayout, (contractors ?: emptyList()).filterNotNull())
        }
        if ((dirtyFlags and 0x402000000005L) != 0L) {
            DataBindingAdapters.bindSpinnerItems(null, groupSelectListener, groupLayout, (groups ?: emptyList()).filterNotNull())
        }
        if ((dirtyFlags and 0x400000800005L) != 0L) {
            gtinLayout.hint = gtinHint
        }
        if ((dirtyFlags and 0x400001000005L) != 0L) {
            gtinLayout.isErrorEnabled = gtinErrorEnabled
            DataBindingAdapters.bindErrorText(gtinLayout, gtinError)
        }
        if ((dirtyFlags and 0x400000080005L) != 0L) {
            DataBindingAdapters.bindSpinnerItems(null, markTypeSelectListener, markTypeLayout, markTypes ?: emptyList())
        }
        if ((dirtyFlags and 0x400000000015L) != 0L) {
            nameLayout.isErrorEnabled = nameErrorEnabled
            DataBindingAdapters.bindErrorText(nameLayout, nameError)
        }
        if ((dirtyFlags and 0x400000008005L) != 0L) {
            DataBindingAdapters.bindSpinnerItems(null, paymentMethodSelectListener, paymentMethodLayout, paymentMethods ?: emptyList())
        }
        if ((dirtyFlags and 0x400010000005L) != 0L) {
            priceLayout.isErrorEnabled = priceErrorEnabled
            DataBindingAdapters.bindErrorText(priceLayout, priceError)
        }
        if ((dirtyFlags and 0x400080000005L) != 0L) {
            DataBindingAdapters.bindErrorText(quantityLayout, quantityError)
        }
        if ((dirtyFlags and 0x400100000005L) != 0L) {
            unitLayout.isErrorEnabled = unitErrorEnabled
            DataBindingAdapters.bindErrorText(unitLayout, unitError)
        }
        if ((dirtyFlags and 0x400200000005L) != 0L) {
            DataBindingAdapters.bindSpinnerItems(null, unitSelectListener, unitLayout, (units ?: emptyList()).filterNotNull())
        }
        if ((dirtyFlags and 0x400000001005L) != 0L) {
            vatRateLayout.isErrorEnabled = vatRateErrorEnabled
            DataBindingAdapters.bindErrorText(vatRateLayout, vatRateError)
        }
        if ((dirtyFlags and 0x400000002005L) != 0L) {
            DataBindingAdapters.bindSpinnerItems(null, vatRateSelectListener, vatRateLayout, vatRates ?: emptyList())
        }
        if ((dirtyFlags and 0x400004000005L) != 0L) {
            vendorCodeLayout.isErrorEnabled = vendorCodeErrorEnabled
            DataBindingAdapters.bindErrorText(vendorCodeLayout, vendorCodeError)
        }
        if ((dirtyFlags and 0x400000000405L) != 0L) {
            skuLayout.isErrorEnabled = skuErrorEnabled
        }
    }

    // Stores the model before setting bit 0x4, so the executeBindings triggered by requestRebind
    // reads the new model. notifyPropertyChanged tells observers of this binding that the
    // viewModel variable changed.
    override fun setViewModel(viewModel: NomenclatureCreateViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    // Only a notification with BR._all sets the loading bit 0x2, and it returns true so a rebind
    // follows. Any other field id returns false and is ignored.
    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    // Any set bit means executeBindings still has work to do.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    // Sets the flags to the full-refresh bit alone. Because that bit is in every mask, the next
    // pass recomputes and rewrites everything.
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400000000000L
        }
        requestRebind()
    }

    // Local field 0 is the view data, 1 is the loading flag
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Returning false for an unknown local field tells the caller no rebind is needed.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            return onChangeViewModelLoading(fieldId)
        }
        // Each known property id of viewData ORs exactly one bit, which selects the values
        // recomputed in executeBindings. For example, 488 sets 0x800 and refreshes sku and
        // skuEdit. Any id not listed returns false and changes nothing.
        when (fieldId) {
            0 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            233 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
            283 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
            282 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
            223 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
            204 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
            57 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
            56 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
            489 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }
            488 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }
            556 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000L }
            557 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000L }
            462 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4000L }
            320 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8000L }
            319 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10000L }
            542 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20000L }
            14 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40000L }
            279 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80000L }
            277 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100000L }
            349 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200000L }
            348 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400000L }
            227 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800000L }
            226 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000000L }
            225 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000000L }
            561 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4000000L }
            560 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8000000L }
            335 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10000000L }
            334 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20000000L }
            382 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40000000L }
            383 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80000000L }
            547 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100000000L }
            548 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200000000L }
            546 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400000000L }
            567 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800000000L }
            25 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000000000L }
            222 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000000000L }
            221 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4000000000L }
            34 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8000000000L }
            30 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10000000000L }
            123 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20000000000L }
            120 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40000000000L }
            122 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80000000000L }
            121 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100000000000L }
            66 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200000000000L }
            else -> return false
        }
        return true
    }
  
    // Only BR.viewModel is accepted. Any other id returns false and leaves the binding unchanged.
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
            if (BR.viewModel == variableId) {
                    setViewModel(variable as NomenclatureCreateViewModel?)
            }
            else  {
                variableSet = false
            }
            return variableSet
    }

    // Click listener on actionButton that forwards to onSaveClick. executeBindings sets value
    // before giving the listener to a view, so value!! holds once it is attached.
    class OnClickListenerImpl : View.OnClickListener {
        var value: NomenclatureCreateViewModel? = null
        override fun onClick(view: View) {
            value!!.onSaveClick(view)
        }
    }

    // Click listener on the weighted checkbox, in addition to the checked-state listener that
    // writes viewData.weighted.
    class OnClickListenerImpl1 : View.OnClickListener {
        var value: NomenclatureCreateViewModel? = null
        override fun onClick(view: View) {
            value!!.onCheckBoxWeightedClick()
        }
    }

    // Click listener on the picture. With the IMAGE_STORE permission it navigates to the picture
    // screen with the current nomenclatureData. Otherwise it posts a no-permission message on
    // errorMessage.
    class OnClickListenerImpl2 : View.OnClickListener {
        var value: NomenclatureCreateViewModel? = null
        override fun onClick(view: View) {
            val model = value!!
            if (model.userContext.hasPermission(Permission.IMAGE_STORE)) {
                val controller = view.findNavController()
                val direction = NomenclatureCreateFragmentDirections.ActionNomenclatureCreateFragmentToNomenclaturePictureFragment(model.nomenclatureData)
                controller.navigate(direction)
            } else {
                model.errorMessage.postValue(Event(model.context.getString(R.string.section_no_permission_error)))
            }
        }
    }

    // Save button listener. When nomenclatureData is null it does nothing. Otherwise it sets
    // loading to true, which through the loading registration disables the button's clicks, and
    // posts the data wrapped in an Event.
    class OnClickListenerImpl3 : View.OnClickListener {
        var value: NomenclatureCreateViewModel? = null
        override fun onClick(view: View) {
            val model = value!!
            val data = model.nomenclatureData
            if (data != null) {
                model.loading.set(true)
                model.nomenclatureDataLiveData.postValue(Event(data))
            }
        }
    }

    // Spinner selection for the payment subject. A null item is ignored, and a non-String item
    // fails the cast with ClassCastException.
    class OnItemSelectListenerImpl : OnItemSelectListener<Any> {
        var value: NomenclatureCreateViewModel? = null
        override fun onItemSelect(item: Any?) {
            val model = value!!
            if (item != null) {
                model.viewData.paymentSubject = item as String
            }
        }
    }

    // Writes the selected VAT item into viewData.vat, ignoring null.
    class OnItemSelectListenerImpl1 : OnItemSelectListener<Any> {
        var value: NomenclatureCreateViewModel? = null
        override fun onItemSelect(item: Any?) {
            val model = value!!
            if (item != null) {
                model.viewData.vat = item as String
            }
        }
    }

    // Writes the selected group name into viewData.group, ignoring null.
    class OnItemSelectListenerImpl2 : OnItemSelectListener<Any> {
        var value: NomenclatureCreateViewModel? = null
        override fun onItemSelect(item: Any?) {
            val model = value!!
            if (item != null) {
                model.viewData.group = item as String
            }
        }
    }

    // Writes the selected unit name into viewData.unit, ignoring null.
    class OnItemSelectListenerImpl3 : OnItemSelectListener<Any> {
        var value: NomenclatureCreateViewModel? = null
        override fun onItemSelect(item: Any?) {
            val model = value!!
            if (item != null) {
                model.viewData.unit = item as String
            }
        }

        /**
         * Lets executeBindings set the model and hand the same listener to the view in one call.
         */
        fun bind(value: NomenclatureCreateViewModel): OnItemSelectListenerImpl3 {
            this.value = value
            return this
        }
    }

    // When a mark type is selected, this reports it to the view model, resets the GTIN hint, and
    // then applies that type's defaults for unit, excisable, weighted and prescription flags. Each
    // assignment goes to viewData, so the changes reach the views through onFieldChange.
    class OnItemSelectListenerImpl4 : OnItemSelectListener<Any> {
        var value: NomenclatureCreateViewModel? = null
        override fun onItemSelect(item: Any?) {
            val model = value!!
            if (item != null) {
                val description = item as String
                val type = MarkType.fromDescription(description)
                model.onMarkTypeChanged(MarkType.fromDescription(description))
                val context = model.context
                val gtinHint = context.getString(R.string.calretec_gtin)
                val viewData = model.viewData
                viewData.gtinHint = gtinHint
                val code = type.code
                // The alcohol and tobacco branches look for a unit whose name matches a fixed
                // string, ignoring case. The loop does not stop at a hit, so the last match wins,
                // and the unit is left unchanged if none matches. model.units!! throws when the
                // units have not been loaded.
                if (code == MarkType.ALCOHOL.code) {
                    for (entity in model.units!!) {
                        if ("\u041b\u0438\u0442\u0440".equals(entity.name, ignoreCase = true)) {
                            viewData.unit = entity.name
                        }
                    }
                    viewData.excisable = true
                    viewData.weighted = false
                    viewData.prescriptionAvailable = false
                } else if (code == MarkType.TOBACCO.code) {
                    for (entity in model.units!!) {
                        if ("\u0428\u0442\u0443\u043a\u0430".equals(entity.name, ignoreCase = true)) {
                            viewData.unit = entity.name
                        }
                    }
                    viewData.excisable = true
                    viewData.weighted = false
                    viewData.prescriptionAvailable = false
                } else if (code == MarkType.PERFUME.code) {
                    viewData.excisable = false
                    viewData.weighted = false
                    viewData.prescriptionAvailable = false
                } else if (code == MarkType.OSU.code || code == MarkType.PPE.code) {
                    viewData.gtinHint = context.getString(R.string.nomenclature_code_for_ofd)
                    viewData.weighted = false
                    viewData.prescriptionAvailable = false
                } else if (code == MarkType.MEDICAMENT.code) {
                    viewData.prescriptionAvailable = true
                    viewData.prescription = false
                    viewData.unit = ""
                    viewData.weighted = false
                } else if (code == MarkType.VETERINARY_DRUG.code) {
                    viewData.prescriptionAvailable = true
                    viewData.prescription = false
                    viewData.unit = ""
                    viewData.weighted = false
                } else {
                    if (model.editingNomenclature == null) {
                        viewData.unit = ""
                    }
                    viewData.prescriptionAvailable = false
                }
            }
        }

        fun bind(value: NomenclatureCreateViewModel): OnItemSelectListenerImpl4 {
            this.value = value
            return this
        }
    }

    // Finds the first contractor whose short name equals the selected string and stores it, or
    // null when there is no match, as selectedContractor. A missing contractor or a contractor
    // without an INN posts the empty-INN error message.
    class OnItemSelectListenerImpl5 : OnItemSelectListener<Any> {
        var value: NomenclatureCreateViewModel? = null
        override fun onItemSelect(item: Any?) {
            val model = value!!
            if (item != null) {
                val shortName = item as String
                val contractor = model.contractors?.firstOrNull { it.info.shortName == shortName }
                val viewData = model.viewData
                viewData.selectedContractor = contractor
                val inn = contractor?.info?.inn
                if (inn == null) {
                    model.errorMessage.postValue(Event(model.context.getString(R.string.error_empty_contractor_inn)))
                }
            }
        }

        fun bind(value: NomenclatureCreateViewModel): OnItemSelectListenerImpl5 {
            this.value = value
            return this
        }
    }

    // Passes the selected item, null included, straight to onSelectAgentType.
    class OnItemSelectListenerImpl6 : OnItemSelectListener<Any> {
        var value: NomenclatureCreateViewModel? = null
        override fun onItemSelect(item: Any?) {
            value!!.onSelectAgentType(item)
        }

        fun bind(value: NomenclatureCreateViewModel): OnItemSelectListenerImpl6 {
            this.value = value
            return this
        }
    }

    // Maps the ids of views that carry no binding expression to their slots in the bindings array,
    // so mapBindings can place them at 40 to 43.
    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.additionalTextView, 40)
            sViewsWithIds.put(R.id.additionalImageSwitcher, 41)
            sViewsWithIds.put(R.id.additionalImageSwitcherContractor, 42)
            sViewsWithIds.put(R.id.additionalContentLayoutContractor, 43)
        }

    }

}
