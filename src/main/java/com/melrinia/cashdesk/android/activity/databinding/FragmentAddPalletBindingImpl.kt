/*
 * Binds an AddPalletViewModel and its observable viewData to the add-pallet fragment's views, in
 * both directions. Changes are recorded as bits in dirtyFlags by setVariable, onFieldChange
 * (through onChangeViewData) and invalidateAll. executeBindings then takes and clears those bits
 * and writes only the views whose masks they hit. Going back, three InverseBindingListener fields
 * copy the two inputs and the switch into viewData and notify property ids, which return as new
 * dirty bits. Two small click listener classes hold the view model and are reused across rebinds.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.AddPalletViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.google.android.material.textfield.TextInputLayout

/**
 * The array comes from mapBindings with 17 slots; index 0 is the root ConstraintLayout, and the
 * other listed indices become the base class's named views.
 */
class FragmentAddPalletBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        os: Array<Any?>
) : FragmentAddPalletBinding(bindingComponent, root, os[6] as TextView?, os[8] as Button?, os[5] as EditText?, os[1] as EditText?, os[16] as FloatingActionButton?, os[10] as FloatingActionsMenu?, os[15] as FloatingActionButton?, os[9] as ProgressBar?, os[7] as RecyclerView?, os[3] as TextView?, os[2] as SwitchCompat?, os[4] as TextInputLayout?, os[14] as View?) {

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewsWithIds)
    )

    class OnClickListenerImpl : View.OnClickListener {
        // Toggles checked and derives the other flags from it. Example: checked true gives false,
        // so enabled and visible become false and ids 62, 63 and 568 are notified;
        // onChangeViewData turns them into bits 0x40, 0x100 and 0x20, hiding quantityLayout,
        // titleText and palletList and unchecking the switch.
        override fun onClick(v: View) {
            // Throws if viewModel is unset; executeBindings assigns it before attaching the
            // listener.
            val viewData = this.viewModel!!.viewData

            val newCheckedValue = !viewData.checked

            viewData.enabled = newCheckedValue
            viewData.notifyPropertyChanged(62)

            // Turning off also hides the list, but turning on leaves visible as it was.
            if (!newCheckedValue) {
                viewData.visible = false
                viewData.notifyPropertyChanged(63)
            }

            viewData.checked = newCheckedValue
            viewData.notifyPropertyChanged(568)
        }

        @JvmField
        var viewModel: AddPalletViewModel? = null
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        override fun onClick(v: View) {
            // Attached to submitButton, with the same non-null precondition on viewModel.
            this.viewModel!!.save(v)
        }

        @JvmField
        var viewModel: AddPalletViewModel? = null
    }

    /**
     * Created on first need by executeBindings and reused; only its viewModel is replaced.
     */
    @JvmField
    var addItemsClickListener: OnClickListenerImpl? = null

    @JvmField
    var actionClickListener: OnClickListenerImpl1? = null

    @JvmField
    val palletNameChangeListener = object : InverseBindingListener {
        override fun onChange() {
            // Copies the name input into palletCode; id 61 maps to bit 0x80, whose rebind sets
            // nameInput's text.
            val palletCode = TextViewBindingAdapter.getTextString(nameInput)

            val updatedViewModel = mViewModel
            // A null view model or viewData drops the edit without error.
            if (updatedViewModel != null) {
                val viewData = updatedViewModel.viewData
                if (viewData != null) {
                    viewData.palletCode = palletCode
                    viewData.notifyPropertyChanged(61)
                }
            }
        }
    }

    @JvmField
    val palletCodeChangeListener = object : InverseBindingListener {
        override fun onChange() {
            // Same path for the code input: barcode, id 304, bit 0x10, which rebinds codeInput.
            val viewDataBarcode = TextViewBindingAdapter.getTextString(codeInput)

            val updatedViewModel = mViewModel
            if (updatedViewModel != null) {
                val viewData = updatedViewModel.viewData
                if (viewData != null) {
                    viewData.barcode = viewDataBarcode
                    viewData.notifyPropertyChanged(304)
                }
            }
        }
    }

    @JvmField
    val checkedChangeListener = object : InverseBindingListener {
        // Runs the same enabled, visible, checked sequence as OnClickListenerImpl, but takes the
        // value from the switch instead of toggling the stored one.
        override fun onChange() {

            val checked = switchView.isChecked

            val updatedViewModel = mViewModel
            if (updatedViewModel != null) {
                val viewData = updatedViewModel.viewData
                if (viewData != null) {
                    viewData.enabled = checked
                    viewData.notifyPropertyChanged(62)

                    if (!checked) {
                        viewData.visible = false
                        viewData.notifyPropertyChanged(63)
                    }

                    viewData.checked = checked
                    viewData.notifyPropertyChanged(568)
                }
            }
        }
    }

    /**
     * Starts with every bit set; init's invalidateAll replaces it with 0x800, which every mask in
     * executeBindings includes, so the first pass binds all views.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    init {
        // Clears the tags mapBindings used to find bound views; setRootTag then links the root
        // view to this binding.
        titleText.tag = null
        submitButton.tag = null
        nameInput.tag = null
        codeInput.tag = null
        actionsMenu.tag = null
        (os[0] as ConstraintLayout).tag = null
        progressBar.tag = null
        palletList.tag = null
        countText.tag = null
        switchView.tag = null
        quantityLayout.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        var keyNumber = 0L
        synchronized(this) {
            // Copied and zeroed under the lock, so a change arriving during the pass sets bits for
            // the next pass instead of being lost.
            keyNumber = dirtyFlags
            dirtyFlags = 0L
        }

        val addPalletViewModel = mViewModel

        var addItems: OnClickListenerImpl? = null
        var action: OnClickListenerImpl1? = null
        var switchChecked = false
        var barcode: String? = null
        var actionsMenuEnabled = false
        var palletCode: String? = null
        var adapterItems: List<com.melrinia.cashdesk.android.models.ItemViewModel>? = null
        var progressVisibility = 0
        var listVisibility = 0
        var quantityVisibility = 0

        // 0xff7 covers every bit from 0x1 to 0x800 except 0x8, and every later mask lies inside
        // it; with none set, no view is written.
        if (keyNumber.and(0xff7L) != 0L) {
            if (keyNumber.and(0x805L) != 0L) {
                // Reread when the LiveData fires (0x1), the view model changes (0x4) or on full
                // invalidate (0x800); local field 0 routes later LiveData changes to
                // onFieldChange.
                val visibleItems = addPalletViewModel?.visibleItems
                updateLiveDataRegistration(0, visibleItems)
                adapterItems = visibleItems?.value
            }

            // With a null model both listeners stay null, and the setOnClickListener calls below
            // remove any earlier ones.
            if (keyNumber.and(0x804L) != 0L && addPalletViewModel != null) {
                addItems = addItemsClickListener ?: OnClickListenerImpl().also { addItemsClickListener = it }
                addItems.viewModel = addPalletViewModel

                action = actionClickListener ?: OnClickListenerImpl1().also { actionClickListener = it }
                action.viewModel = addPalletViewModel
            }

            if (keyNumber.and(0xff6L) != 0L) {
                val viewData = addPalletViewModel?.viewData
                // Local field 1 routes viewData's property notifications to onChangeViewData; a
                // null viewData leaves every value below at its default, such as GONE for the
                // list.
                updateRegistration(1, viewData)

                if (keyNumber.and(0x906L) != 0L) {
                    val visible = viewData?.visible ?: false
                    keyNumber = if (visible) keyNumber or 0x8000L else keyNumber or 0x4000L
                    listVisibility = if (visible) View.VISIBLE else View.GONE
                }

                // The progress bar is always hidden once this part is rebound
                if (keyNumber.and(0xa06L) != 0L) {
                    keyNumber = keyNumber or 0x1000L
                    progressVisibility = View.GONE
                }

                // Each value is read only when its own bit is set, and the matching write uses the
                // same mask, so a default reaches a view only when viewData is null.
                switchChecked = if (keyNumber.and(0x826L) != 0L && viewData != null) viewData.checked else false
                barcode = if (keyNumber.and(0x816L) != 0L && viewData != null) viewData.barcode else null
                // The actions menu is enabled exactly when viewData is not readOnly; bit 0x400
                // comes from field id 75.
                actionsMenuEnabled = if (keyNumber.and(0xc06L) != 0L && viewData != null) !viewData.readOnly else false
                palletCode = if (keyNumber.and(0x886L) != 0L && viewData != null) viewData.palletCode else null

                // Example: enabled false with bit 0x40 set gives GONE, written to quantityLayout
                // below.
                if (keyNumber.and(0x846L) != 0L) {
                    val enabled = viewData?.enabled ?: false
                    keyNumber = if (enabled) keyNumber or 0x20000L else keyNumber or 0x10000L
                    quantityVisibility = if (enabled) View.VISIBLE else View.GONE
                }
            }
        }

        if (keyNumber.and(0x906L) != 0L) {
            titleText.visibility = listVisibility
            palletList.visibility = listVisibility
        }
        if (keyNumber.and(0x804L) != 0L) {
            submitButton.setOnClickListener(action)
            // The add-items toggle is attached to countText.
            countText.setOnClickListener(addItems)
        }
        if (keyNumber.and(0x886L) != 0L) {
            TextViewBindingAdapter.setText(nameInput, palletCode)
        }
        // 0x800 is only set by invalidateAll, so listeners are attached on the first binding
        if (keyNumber.and(0x800L) != 0L) {

            // Only the after-change slot is filled, so every edit of the inputs calls its inverse
            // listener.
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, palletNameChangeListener)
            TextViewBindingAdapter.setTextWatcher(codeInput, null, null, null, palletCodeChangeListener)
            CompoundButtonBindingAdapter.setListeners(switchView, null, checkedChangeListener)
        }
        if (keyNumber.and(0x816L) != 0L) {
            TextViewBindingAdapter.setText(codeInput, barcode)
        }
        if (keyNumber.and(0xc06L) != 0L) {
            actionsMenu.isEnabled = actionsMenuEnabled
        }
        if (keyNumber.and(0xa06L) != 0L) {
            // Bit 0x200 from field id 365 also reaches this write.
            progressBar.visibility = progressVisibility
        }
        if (keyNumber.and(0x805L) != 0L) {
            DataBindingAdapters.bindRecyclerItems(palletList, adapterItems, null, null, false, null, null)
        }
        if (keyNumber.and(0x826L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(switchView, switchChecked)
        }
        if (keyNumber.and(0x846L) != 0L) {
            quantityLayout.visibility = quantityVisibility
        }
    }

    // Marks the bindings that depend on the changed view data property
    fun onChangeViewData(fieldId: Int): Boolean {
        // Id 0 means all properties and sets 0x2, which lies in every viewData mask, so all values
        // read from viewData are rebound. Example: id 304 sets only 0x10, which rebinds codeInput
        // alone.
        val flag = when (fieldId) {
            0 -> 0x2L
            304 -> 0x10L
            568 -> 0x20L
            62 -> 0x40L
            61 -> 0x80L
            63 -> 0x100L
            365 -> 0x200L
            75 -> 0x400L
            else -> return false
        }
        // An unknown id returned false above, adding no bit and no rebind.
        synchronized(this) {
            dirtyFlags = dirtyFlags or flag
        }
        return true
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing: 0x800 already hits every mask, so other pending bits add
            // nothing.
            dirtyFlags = 0x800L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local field 0 is the visibleItems LiveData and 1 is viewData, matching the registrations
        // in executeBindings; other ids return false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            return onChangeViewData(fieldId)
        }
        var changed = false
        // For the LiveData only the all-properties id marks 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    /**
     * Returns true for viewModel and id 552, false otherwise; a value of the wrong type makes
     * either cast throw.
     */
    override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        when (variableId) {

            BR.viewModel -> {
                mViewModel = variableValue as AddPalletViewModel?
                synchronized(this) {
                    // Bit 0x4 is in every mask except the bare 0x800 check, so a new view model
                    // rebinds all values and click listeners without attaching the input and
                    // switch listeners again.
                    dirtyFlags = dirtyFlags or 0x4L
                }
                notifyPropertyChanged(563)
                super.requestRebind()
            }

            552 -> {
                variableValue as PlainUtils?
            }
            else -> {
                return false
            }
        }
        return true
    }

    companion object {
        @JvmField
        val viewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.focus_thief, 11)
            put(R.id.editItemScrollView, 12)
            put(R.id.text_input_pallet_name, 13)
            put(R.id.view_fab_shadow, 14)
            put(R.id.fab_scan_items, 15)
            put(R.id.fab_add_items, 16)
        }
    }
}
