/*
 * Connects the create-organization screen's views to a CreateOrganizationViewModel and the
 * CreateOrganizationViewData it holds, in both directions. Views are mapped into numbered slots
 * once, and a 64-bit dirty mask records what has changed since the last pass. Property changes on
 * viewData arrive through onFieldChange and set one bit per property, setViewModel sets the
 * view-model bit, and invalidateAll sets the full-rebind bit. executeBindings takes the mask,
 * reads only the values whose bits are set, and pushes them into the views. Text typed into the
 * edit fields flows back into viewData through the InverseBindingListener fields. The three
 * click-listener classes forward button clicks to the current view model.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.CreateOrganizationViewData
import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.CreateOrganizationViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.Event
import com.google.android.material.textfield.TextInputLayout

/**
 * Binds the create-organization layout to a CreateOrganizationViewModel and its viewData. Slot 0
 * of bindings is the root ConstraintLayout and slots 1-22 are the views passed to the base class,
 * so the slot order here must match the order of the base constructor's parameters.
 */
class FragmentCreateOrganizationBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentCreateOrganizationBinding(
    bindingComponent,
    root,
    bindings[12] as EditText?,
    bindings[14] as EditText?,
    bindings[4] as EditText?,
    bindings[16] as EditText?,
    bindings[10] as EditText?,
    bindings[18] as EditText?,
    bindings[7] as ImageView?,
    bindings[1] as ImageView?,
    bindings[2] as ImageView?,
    bindings[6] as LinearLayout?,
    bindings[19] as ProgressBar?,
    bindings[5] as ProgressBar?,
    bindings[20] as Button?,
    bindings[8] as TextView?,
    bindings[11] as TextInputLayout?,
    bindings[13] as TextInputLayout?,
    bindings[3] as TextInputLayout?,
    bindings[15] as TextInputLayout?,
    bindings[9] as TextInputLayout?,
    bindings[17] as TextInputLayout?,
    bindings[22] as EditText?,
    bindings[21] as TextInputLayout?
) {

    /**
     * mapBindings fills 24 slots. Slot 23 is the title view, found through sViewsWithIds, and the
     * constructor above never reads it.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds)
    )

    /**
     * Reused across binding passes. executeBindings creates it on the first pass that has a view
     * model and then only swaps its value, so publishedButton keeps the same listener object.
     */
    @JvmField
    var mainClickListener: OnClickListenerImpl? = null

    /**
     * Created lazily in executeBindings like mainClickListener and attached to phoneRemove. Its
     * value is re-pointed at the current view model on each pass where bit 1 or the full-rebind
     * bit is set and the view model is non-null.
     */
    @JvmField
    var removePhoneClickListener: OnClickListenerImpl1? = null

    /**
     * Same lazy reuse as the other two listeners, attached to phoneAdd. It stays null until a pass
     * runs with a non-null view model.
     */
    @JvmField
    var addPhoneClickListener: OnClickListenerImpl2? = null

    /**
     * Runs on each text change of addressEdit once executeBindings has attached it as a text
     * watcher. It reads the current text and writes it to viewData.address. It resolves mViewModel
     * at event time rather than capturing it, so a later setViewModel redirects the write without
     * reattaching the watcher.
     */
    @JvmField
    val addressEditandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val callbackArg0 = TextViewBindingAdapter.getTextString(addressEdit)
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewModelViewData = viewModel.viewData
            if (viewModelViewData != null) {
                viewModelViewData.address = callbackArg0
            }
        }
    }

    /**
     * Same write-back path as the address listener, for kppEdit into viewData.kpp. If either the
     * view model or its viewData is null, the typed text is dropped.
     */
    @JvmField
    val kppEditandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val callbackArg0 = TextViewBindingAdapter.getTextString(kppEdit)
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewModelViewData = viewModel.viewData
            if (viewModelViewData != null) {
                viewModelViewData.kpp = callbackArg0
            }
        }
    }

    /**
     * Write-back for codeEdit into viewData.code. It uses the same null guards on the view model
     * and its viewData as the other text listeners.
     */
    @JvmField
    val codeEditandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val callbackArg0 = TextViewBindingAdapter.getTextString(codeEdit)
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewModelViewData = viewModel.viewData
            if (viewModelViewData != null) {
                viewModelViewData.code = callbackArg0
            }
        }
    }

    /**
     * Write-back for innEdit into viewData.inn, read through the view model at the moment of the
     * change.
     */
    @JvmField
    val innEditandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val callbackArg0 = TextViewBindingAdapter.getTextString(innEdit)
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewModelViewData = viewModel.viewData
            if (viewModelViewData != null) {
                viewModelViewData.inn = callbackArg0
            }
        }
    }

    /**
     * Write-back for nameEdit into viewData.name. Whatever viewData does with the value, such as
     * raising a change that sets bit 0x800, comes back into this binding through onChangeViewData.
     */
    @JvmField
    val nameEditandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val callbackArg0 = TextViewBindingAdapter.getTextString(nameEdit)
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewModelViewData = viewModel.viewData
            if (viewModelViewData != null) {
                viewModelViewData.name = callbackArg0
            }
        }
    }

    /**
     * Write-back for emailEdit into viewData.email. Only the view model is checked for null here
     * before viewData is dereferenced.
     */
    @JvmField
    val emailEditandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val callbackArg0 = TextViewBindingAdapter.getTextString(emailEdit)
        val viewModel = mViewModel
        if (viewModel != null) {
            viewModel.viewData.email = callbackArg0
        }
    }

    /**
     * Write-back for phoneEdit into viewData.phone, with the view-model and viewData null guards.
     */
    @JvmField
    val phoneEditandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val callbackArg0 = TextViewBindingAdapter.getTextString(phoneEdit)
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewModelViewData = viewModel.viewData
            if (viewModelViewData != null) {
                viewModelViewData.phone = callbackArg0
            }
        }
    }

    /**
     * Write-back for websiteEdit into viewData.website, with the view-model and viewData null
     * guards.
     */
    @JvmField
    val websiteEditandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val callbackArg0 = TextViewBindingAdapter.getTextString(websiteEdit)
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewModelViewData = viewModel.viewData
            if (viewModelViewData != null) {
                viewModelViewData.website = callbackArg0
            }
        }
    }

    // bit 0: view data, bit 1: view model, bits 2-20: view data properties, bit 21: full rebind
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Each slot-mapped view has its tag cleared, and the root is tagged with this binding.
     * invalidateAll then replaces the initial -1 mask with only the full-rebind bit and requests
     * the first pass, so the first executeBindings sees 0x200000.
     */
    init {
        this.addressEdit.setTag(null)
        this.kppEdit.setTag(null)
        this.codeEdit.setTag(null)
        this.innEdit.setTag(null)
        this.nameEdit.setTag(null)
        this.phoneEdit.setTag(null)
        this.logoImage.setTag(null)
        this.phoneAdd.setTag(null)
        this.phoneRemove.setTag(null)
        this.containerLayout.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.saveProgress.setTag(null)
        this.logoProgress.setTag(null)
        this.publishedButton.setTag(null)
        this.websiteEdit.setTag(null)
        this.addressEditLayout.setTag(null)
        this.kppEditLayout.setTag(null)
        this.codeEditLayout.setTag(null)
        this.innEditLayout.setTag(null)
        this.nameEditLayout.setTag(null)
        this.phoneEditLayout.setTag(null)
        this.emailEdit.setTag(null)
        this.emailEditLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Reports whether any dirty bit is set. The read happens under the same lock as every writer
     * of mDirtyFlags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Assigns the mask rather than OR-ing into it. This is enough because every mask tested in
     * executeBindings includes 0x200000, so a full rebind refreshes every view and reattaches the
     * text watchers.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200000L
        }
        requestRebind()
    }

    /**
     * Local field 0 is the viewData registration made by updateRegistration(0, ...) in
     * executeBindings, so any change raised by the observed viewData lands here. Any other local
     * id returns false, which tells the base class that no rebind is needed.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 ->
                return onChangeViewData(`object` as CreateOrganizationViewData?, fieldId)
        }
        return false
    }

    /**
     * Maps each property id to its own dirty bit, and executeBindings pairs each bit with one
     * value. For example, fieldId 228 sets 0x4, which only the isValid mask 0x200007 tests.
     * fieldId 22 sets 0x2000, which drives address through 0x202003. fieldId 0 sets bit 0x1, which
     * every property mask contains, so such a change reads all of them again. Unknown ids return
     * false and change nothing.
     */
    private fun onChangeViewData(viewData: CreateOrganizationViewData?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            // Bit 0x4 feeds the isValid visibility of phoneAdd.
            228 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            // Bit 0x8 feeds codeError and the error state of codeEditLayout, through mask
            // 0x20000b.
            241 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            // Bit 0x10 feeds isActive, which enables or disables codeEdit.
            240 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            // Bit 0x20 feeds the code text.
            239 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
            // Bit 0x40 feeds isLogoLoading, which sets logoProgress visibility.
            366 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
            // Bit 0x80 feeds isContainerVisible, which sets containerLayout visibility.
            255 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
            // Bit 0x100 feeds the logo drawable.
            234 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
            // Bit 0x200 feeds the website text.
            238 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
            // Bit 0x400 feeds nameError.
            283 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }
            // Bit 0x800 feeds the name text.
            282 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
                }
                return true
            }
            // Bit 0x1000 feeds addressError.
            23 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000L
                }
                return true
            }
            // Bit 0x2000 feeds the address text.
            22 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2000L
                }
                return true
            }
            // Bit 0x4000 feeds kppError.
            186 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4000L
                }
                return true
            }
            // Bit 0x8000 feeds the kpp text.
            185 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8000L
                }
                return true
            }
            // Bit 0x10000 feeds innError.
            252 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10000L
                }
                return true
            }
            // Bit 0x20000 feeds the inn text.
            251 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20000L
                }
                return true
            }
            // Bit 0x40000 feeds phoneError.
            306 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40000L
                }
                return true
            }
            // Bit 0x80000 feeds the phone text.
            305 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80000L
                }
                return true
            }
            // Bit 0x100000 feeds isLoading, which sets saveProgress visibility. It is the highest
            // property bit, just below the full-rebind bit 0x200000.
            365 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100000L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only BR.viewModel is accepted. Any other variable id returns false, and nothing is stored.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> {
                setViewModel(variable as CreateOrganizationViewModel?)

                return true
            }
        }
        return false
    }

    /**
     * The field is stored before bit 0x2 is set. The following rebind then reads the new view
     * model, its viewData, the button text and all three listeners, because every read mask
     * includes 0x2.
     */
    override fun setViewModel(viewModel: CreateOrganizationViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Copies the mask and clears it inside one lock. Changes that arrive while the views are being
     * updated set fresh bits and schedule another pass instead of being lost. The method first
     * reads the needed values, then applies each one only if its mask matched.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        var viewModelMainClickListener: OnClickListenerImpl? = null
        var viewModelRemovePhoneListener: OnClickListenerImpl1? = null
        var viewModelAddPhoneListener: OnClickListenerImpl2? = null
        var viewModelButtonText: String? = null
        var viewModelViewDataAddress: String? = null
        var viewModelViewDataAddressError: String? = null
        var addressErrorEnabled = false
        var viewModelViewDataKpp: String? = null
        var viewModelViewDataKppError: String? = null
        var kppErrorEnabled = false
        var viewModelViewDataCode: String? = null
        var viewModelViewDataCodeError: String? = null
        var codeErrorEnabled = false
        var viewModelViewDataIsActive = false
        var viewModelViewDataInn: String? = null
        var viewModelViewDataInnError: String? = null
        var innErrorEnabled = false
        var viewModelViewDataName: String? = null
        var viewModelViewDataNameError: String? = null
        var nameErrorEnabled = false
        var viewModelViewDataPhone: String? = null
        var viewModelViewDataPhoneError: String? = null
        var phoneErrorEnabled = false
        var viewModelViewDataWebsite: String? = null
        var viewModelViewDataEmail: String? = null
        var viewModelViewDataEmailError: String? = null
        var viewModelViewDataLogo: Drawable? = null
        var viewModelViewDataIsValidVisibility = 0
        var viewModelViewDataIsContainerVisibleVisibility = 0
        var viewModelViewDataIsLoadingVisibility = 0
        var viewModelViewDataIsLogoLoadingVisibility = 0
        // 0x3fffff covers bits 0 through 21, meaning any property, viewData, view-model or
        // full-rebind change. Without any of these, every local keeps its default and no apply
        // step below fires either.
        if ((dirtyFlags and 0x3fffffL) != 0L) {
            // Listeners and button text depend only on the view model, so they are recomputed just
            // for bit 0x2 or a full rebind. With a null view model, the three listener locals stay
            // null, and the apply step clears the click listeners.
            if ((dirtyFlags and 0x200002L) != 0L && viewModel != null) {
                var mainClick = mainClickListener
                if (mainClick == null) {
                    mainClick = OnClickListenerImpl()
                    mainClickListener = mainClick
                }
                mainClick.value = viewModel
                viewModelMainClickListener = mainClick
                // read viewModel.orgId.isEmpty() ? context.getString(R.string.create) : context.getString(R.string.save)
                val orgId = viewModel.orgId
                val context: Context = viewModel.context
                // Picks the label from orgId. For example, a null or empty orgId gives the
                // R.string.create text, and any other value gives R.string.save.
                if (orgId.isNullOrEmpty()) {
                    viewModelButtonText = context.getString(R.string.create)
                } else {
                    viewModelButtonText = context.getString(R.string.save)
                }
                var removePhoneClick = removePhoneClickListener
                if (removePhoneClick == null) {
                    removePhoneClick = OnClickListenerImpl1()
                    removePhoneClickListener = removePhoneClick
                }
                removePhoneClick.value = viewModel
                viewModelRemovePhoneListener = removePhoneClick
                var addPhoneClick = addPhoneClickListener
                if (addPhoneClick == null) {
                    addPhoneClick = OnClickListenerImpl2()
                    addPhoneClickListener = addPhoneClick
                }
                addPhoneClick.value = viewModel
                viewModelAddPhoneListener = addPhoneClick
            }

            // Re-registering on every pass moves the observation to whatever viewData the current
            // view model holds. That way, property changes from a replaced viewData object no
            // longer reach onChangeViewData.
            val viewModelViewData: CreateOrganizationViewData? = viewModel?.viewData
            updateRegistration(0, viewModelViewData)

            // Mask 0x210003 is innError bit 0x10000 plus viewData 0x1, view model 0x2 and full
            // rebind 0x200000. Each property mask below follows the same pattern.
            if ((dirtyFlags and 0x210003L) != 0L) {
                if (viewModelViewData != null) {
                    // read viewModel.viewData.innError
                    viewModelViewDataInnError = viewModelViewData.innError
                }
                // The error flag is false only when the error string is empty. A null error makes
                // the ?: default false, which the negation turns into true.
                innErrorEnabled = !(viewModelViewDataInnError?.isEmpty() ?: false)
            }
            if ((dirtyFlags and 0x200007L) != 0L) {
                var viewModelViewDataIsValid = false
                if (viewModelViewData != null) {
                    // read viewModel.viewData.isValid
                    viewModelViewDataIsValid = viewModelViewData.isValid
                }
                // The chosen branch is recorded in bits above 0x3fffff in the local copy. No later
                // test in this method looks at bits above 0x200000.
                if ((dirtyFlags and 0x200007L) != 0L) {
                    if (viewModelViewDataIsValid) {
                        dirtyFlags = dirtyFlags or 0x8000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x4000000L
                    }
                }
                // read viewModel.viewData.isValid ? 0 : 8
                viewModelViewDataIsValidVisibility = if (viewModelViewDataIsValid) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x200023L) != 0L && viewModelViewData != null) {
                // read viewModel.viewData.code
                viewModelViewDataCode = viewModelViewData.code
            }
            if ((dirtyFlags and 0x240003L) != 0L) {
                if (viewModelViewData != null) {
                    // read viewModel.viewData.phoneError
                    viewModelViewDataPhoneError = viewModelViewData.phoneError
                }
                // Follows the same empty-versus-null rule as innErrorEnabled.
                phoneErrorEnabled = !(viewModelViewDataPhoneError?.isEmpty() ?: false)
            }
            if ((dirtyFlags and 0x200403L) != 0L) {
                if (viewModelViewData != null) {
                    // read viewModel.viewData.nameError
                    viewModelViewDataNameError = viewModelViewData.nameError
                }
                // Follows the same empty-versus-null rule as innErrorEnabled.
                nameErrorEnabled = !(viewModelViewDataNameError?.isEmpty() ?: false)
            }
            if ((dirtyFlags and 0x300003L) != 0L) {
                var viewModelViewDataIsLoading = false
                if (viewModelViewData != null) {
                    // read viewModel.viewData.isLoading
                    viewModelViewDataIsLoading = viewModelViewData.isLoading
                }
                if ((dirtyFlags and 0x300003L) != 0L) {
                    if (viewModelViewDataIsLoading) {
                        dirtyFlags = dirtyFlags or 0x20000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x10000000L
                    }
                }
                // read viewModel.viewData.isLoading ? 0 : 8
                viewModelViewDataIsLoadingVisibility = if (viewModelViewDataIsLoading) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x200043L) != 0L) {
                var viewModelViewDataIsLogoLoading = false
                if (viewModelViewData != null) {
                    // read viewModel.viewData.isLogoLoading
                    viewModelViewDataIsLogoLoading = viewModelViewData.isLogoLoading
                }
                if ((dirtyFlags and 0x200043L) != 0L) {
                    if (viewModelViewDataIsLogoLoading) {
                        dirtyFlags = dirtyFlags or 0x2000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000000L
                    }
                }
                // read viewModel.viewData.isLogoLoading ? 0 : 8
                viewModelViewDataIsLogoLoadingVisibility = if (viewModelViewDataIsLogoLoading) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x200803L) != 0L && viewModelViewData != null) {
                // read viewModel.viewData.name
                viewModelViewDataName = viewModelViewData.name
            }
            if ((dirtyFlags and 0x202003L) != 0L && viewModelViewData != null) {
                // read viewModel.viewData.address
                viewModelViewDataAddress = viewModelViewData.address
            }
            if ((dirtyFlags and 0x220003L) != 0L && viewModelViewData != null) {
                // read viewModel.viewData.inn
                viewModelViewDataInn = viewModelViewData.inn
            }
            if ((dirtyFlags and 0x20000bL) != 0L) {
                if (viewModelViewData != null) {
                    // read viewModel.viewData.codeError
                    viewModelViewDataCodeError = viewModelViewData.codeError
                }
                // The 0x20000b mask is codeError bit 0x8 plus 0x200003.
                codeErrorEnabled = !(viewModelViewDataCodeError?.isEmpty() ?: false)
            }
            if ((dirtyFlags and 0x200203L) != 0L && viewModelViewData != null) {
                // read viewModel.viewData.website
                viewModelViewDataWebsite = viewModelViewData.website
            }
            if ((dirtyFlags and 0x201003L) != 0L) {
                if (viewModelViewData != null) {
                    // read viewModel.viewData.addressError
                    viewModelViewDataAddressError = viewModelViewData.addressError
                }
                // Follows the same empty-versus-null rule as innErrorEnabled.
                addressErrorEnabled = !(viewModelViewDataAddressError?.isEmpty() ?: false)
            }
            // email and emailError have no property bit: they are read when viewData (its
            // notifyChange after validation) or the view model changes, or on a full rebind.
            if ((dirtyFlags and 0x200003L) != 0L && viewModelViewData != null) {
                // email and emailError are read together in one step under the shared mask.
                viewModelViewDataEmail = viewModelViewData.email
                viewModelViewDataEmailError = viewModelViewData.emailError
            }
            if ((dirtyFlags and 0x280003L) != 0L && viewModelViewData != null) {
                // read viewModel.viewData.phone
                viewModelViewDataPhone = viewModelViewData.phone
            }
            if ((dirtyFlags and 0x200013L) != 0L && viewModelViewData != null) {
                // read viewModel.viewData.isActive
                viewModelViewDataIsActive = viewModelViewData.isActive
            }
            if ((dirtyFlags and 0x200103L) != 0L && viewModelViewData != null) {
                // read viewModel.viewData.logo
                viewModelViewDataLogo = viewModelViewData.logo
            }
            if ((dirtyFlags and 0x204003L) != 0L) {
                if (viewModelViewData != null) {
                    // read viewModel.viewData.kppError
                    viewModelViewDataKppError = viewModelViewData.kppError
                }
                // Follows the same empty-versus-null rule as innErrorEnabled.
                kppErrorEnabled = !(viewModelViewDataKppError?.isEmpty() ?: false)
            }
            if ((dirtyFlags and 0x200083L) != 0L) {
                var viewModelViewDataIsContainerVisible = false
                if (viewModelViewData != null) {
                    // read viewModel.viewData.isContainerVisible
                    viewModelViewDataIsContainerVisible = viewModelViewData.isContainerVisible
                }
                if ((dirtyFlags and 0x200083L) != 0L) {
                    if (viewModelViewDataIsContainerVisible) {
                        dirtyFlags = dirtyFlags or 0x800000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400000L
                    }
                }
                // read viewModel.viewData.isContainerVisible ? 0 : 8
                viewModelViewDataIsContainerVisibleVisibility = if (viewModelViewDataIsContainerVisible) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x208003L) != 0L && viewModelViewData != null) {
                // read viewModel.viewData.kpp
                viewModelViewDataKpp = viewModelViewData.kpp
            }
        }

        // The apply phase starts here. Each step tests the same mask its read used, so a view
        // changes only when its value was just read. With a null viewData, the texts are set to
        // null.
        if ((dirtyFlags and 0x202003L) != 0L) {
            TextViewBindingAdapter.setText(this.addressEdit, viewModelViewDataAddress)
        }
        // Text watchers are attached only on a full rebind, since they read mViewModel when they
        // fire and need no refresh when the view model changes. Until the first pass runs, typing
        // writes nothing back.
        if ((dirtyFlags and 0x200000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                this.addressEdit, null, null, null, addressEditandroidTextAttrChanged
            )
            TextViewBindingAdapter.setTextWatcher(
                this.kppEdit,
                null,
                null,
                null,
                kppEditandroidTextAttrChanged
            )
            TextViewBindingAdapter.setTextWatcher(
                this.codeEdit,
                null,
                null,
                null,
                codeEditandroidTextAttrChanged
            )
            TextViewBindingAdapter.setTextWatcher(
                this.innEdit,
                null,
                null,
                null,
                innEditandroidTextAttrChanged
            )
            TextViewBindingAdapter.setTextWatcher(
                this.nameEdit, null, null, null, nameEditandroidTextAttrChanged
            )
            TextViewBindingAdapter.setTextWatcher(
                this.phoneEdit, null, null, null, phoneEditandroidTextAttrChanged
            )
            TextViewBindingAdapter.setTextWatcher(
                this.emailEdit, null, null, null, emailEditandroidTextAttrChanged
            )
            TextViewBindingAdapter.setTextWatcher(
                this.websiteEdit,
                null,
                null,
                null,
                websiteEditandroidTextAttrChanged
            )
        }
        if ((dirtyFlags and 0x208003L) != 0L) {
            TextViewBindingAdapter.setText(this.kppEdit, viewModelViewDataKpp)
        }
        if ((dirtyFlags and 0x200013L) != 0L) {
            // codeEdit is editable only while viewData.isActive is true. It is also disabled when
            // viewData is null, because the local defaults to false.
            this.codeEdit.isEnabled = viewModelViewDataIsActive
        }
        if ((dirtyFlags and 0x200023L) != 0L) {
            TextViewBindingAdapter.setText(this.codeEdit, viewModelViewDataCode)
        }
        if ((dirtyFlags and 0x220003L) != 0L) {
            TextViewBindingAdapter.setText(this.innEdit, viewModelViewDataInn)
        }
        if ((dirtyFlags and 0x200803L) != 0L) {
            TextViewBindingAdapter.setText(this.nameEdit, viewModelViewDataName)
        }
        if ((dirtyFlags and 0x280003L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelViewDataPhone)
        }
        if ((dirtyFlags and 0x200103L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.logoImage, viewModelViewDataLogo)
        }
        // All three listeners and the button label are refreshed under the view-model mask
        // 0x200002.
        if ((dirtyFlags and 0x200002L) != 0L) {
            this.phoneAdd.setOnClickListener(viewModelAddPhoneListener)
            this.phoneRemove.setOnClickListener(viewModelRemovePhoneListener)
            this.publishedButton.setOnClickListener(viewModelMainClickListener)
            TextViewBindingAdapter.setText(this.publishedButton, viewModelButtonText)
        }
        if ((dirtyFlags and 0x200007L) != 0L) {
            // phoneAdd shows only while viewData.isValid is true. phoneRemove's visibility is not
            // bound here.
            this.phoneAdd.setVisibility(viewModelViewDataIsValidVisibility)
        }
        if ((dirtyFlags and 0x200083L) != 0L) {
            this.containerLayout.setVisibility(viewModelViewDataIsContainerVisibleVisibility)
        }
        if ((dirtyFlags and 0x300003L) != 0L) {
            this.saveProgress.setVisibility(viewModelViewDataIsLoadingVisibility)
        }
        if ((dirtyFlags and 0x200043L) != 0L) {
            this.logoProgress.setVisibility(viewModelViewDataIsLogoLoadingVisibility)
        }
        if ((dirtyFlags and 0x200203L) != 0L) {
            TextViewBindingAdapter.setText(this.websiteEdit, viewModelViewDataWebsite)
        }
        // The errorEnabled flag and the error text are set together for each layout. The text goes
        // through the project adapter bindErrorText.
        if ((dirtyFlags and 0x201003L) != 0L) {
            this.addressEditLayout.isErrorEnabled = addressErrorEnabled
            DataBindingAdapters.bindErrorText(this.addressEditLayout, viewModelViewDataAddressError)
        }
        if ((dirtyFlags and 0x204003L) != 0L) {
            this.kppEditLayout.isErrorEnabled = kppErrorEnabled
            DataBindingAdapters.bindErrorText(this.kppEditLayout, viewModelViewDataKppError)
        }
        if ((dirtyFlags and 0x20000bL) != 0L) {
            this.codeEditLayout.isErrorEnabled = codeErrorEnabled
            DataBindingAdapters.bindErrorText(this.codeEditLayout, viewModelViewDataCodeError)
        }
        if ((dirtyFlags and 0x210003L) != 0L) {
            this.innEditLayout.isErrorEnabled = innErrorEnabled
            DataBindingAdapters.bindErrorText(this.innEditLayout, viewModelViewDataInnError)
        }
        if ((dirtyFlags and 0x200403L) != 0L) {
            this.nameEditLayout.isErrorEnabled = nameErrorEnabled
            DataBindingAdapters.bindErrorText(this.nameEditLayout, viewModelViewDataNameError)
        }
        if ((dirtyFlags and 0x200003L) != 0L) {
            TextViewBindingAdapter.setText(this.emailEdit, viewModelViewDataEmail)
            // Uses the same empty-versus-null rule as the other error flags, computed inline
            // because email has no property bit of its own.
            this.emailEditLayout.isErrorEnabled = !(viewModelViewDataEmailError?.isEmpty() ?: false)
            DataBindingAdapters.bindErrorText(this.emailEditLayout, viewModelViewDataEmailError)
        }
        if ((dirtyFlags and 0x240003L) != 0L) {
            this.phoneEditLayout.isErrorEnabled = phoneErrorEnabled
            DataBindingAdapters.bindErrorText(this.phoneEditLayout, viewModelViewDataPhoneError)
        }
    }

    /**
     * Forwards clicks on publishedButton to the view model's create. value is set before the
     * listener is attached in executeBindings.
     */
    class OnClickListenerImpl : View.OnClickListener {
        /**
         * Set by executeBindings to the current view model before the listener is attached to
         * publishedButton.
         */
        @JvmField
        var value: CreateOrganizationViewModel? = null

        override fun onClick(view: View) {
            value!!.create(view)
        }
    }

    /**
     * Handles phoneRemove clicks. Each click posts a new Event wrapping a fresh object to the view
     * model's removePhoneEvent, and the clicked view is not passed on.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        /**
         * Set by executeBindings before the listener is attached to phoneRemove.
         */
        @JvmField
        var value: CreateOrganizationViewModel? = null

        override fun onClick(view: View) {
            val viewModel = value!!
            viewModel.removePhoneEvent.postValue(Event(Any()))
        }
    }

    /**
     * Handles phoneAdd clicks in the same way, posting a new Event to addPhoneEvent.
     */
    class OnClickListenerImpl2 : View.OnClickListener {
        /**
         * Set by executeBindings before the listener is attached to phoneAdd.
         */
        @JvmField
        var value: CreateOrganizationViewModel? = null

        override fun onClick(view: View) {
            val viewModel = value!!
            viewModel.addPhoneEvent.postValue(Event(Any()))
        }
    }

    companion object {
        /**
         * Maps view ids to binding slots for views that mapBindings finds by id. Here only the
         * title view is mapped, to slot 23.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Puts the title view in slot 23, the last of the 24 slots passed to mapBindings.
            sViewsWithIds.put(R.id.title, 23)
        }
    }
}
