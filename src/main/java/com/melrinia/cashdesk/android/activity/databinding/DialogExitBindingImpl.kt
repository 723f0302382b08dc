/*
 * Keeps an exit dialog's views in step with an ExitViewModel and feeds two check-box states back
 * into it. Each of the view model's five observables owns one low bit of dirtyFlags, with 0x20 for
 * a new view model and 0x40 for a full invalidation. onFieldChange and setViewModel set bits and
 * request a rebind. executeBindings then takes and clears the bits under the lock, recomputes only
 * the values whose mask intersects them, and applies those values to the views. The two
 * InverseBindingListeners and the two click-listener classes route user input back to the view
 * model, and init must call invalidateAll so the first pass installs them.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.exit.ExitViewModel
import com.melrinia.cashdesk.android.models.Event

/**
 * params comes from mapBindings in the secondary constructor: index 0 is the root FrameLayout,
 * which is only re-tagged, indices 1 to 6 are cast to the view types the superclass takes, and
 * index 7 is the view registered in sViewIds.
 */
class DialogExitBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        params: Array<Any?>
) : DialogExitBinding(bindingComponent, root, params[5] as Button?, params[4] as TextView?, params[3] as CheckBox?, params[2] as CheckBox?, params[1] as ConstraintLayout?, params[6] as ProgressBar?) {
    // Inverse Binding Event Handlers
    val checkBoxListener = object : InverseBindingListener {
        // Reads checkBox1 after the user toggles it and writes the state into hasPendingReceipts;
        // with no view model or no field the change is dropped. A changed value comes back through
        // onFieldChange as local field 2, setting bit 0x4, so the next pass re-applies the checked
        // state.
        override fun onChange() {
            val checked: Boolean = checkBox1.isChecked()
            var viewModelHasPendingReceipts: ObservableField<Boolean>? = null
            val viewModel: ExitViewModel? = viewModel
            if (viewModel != null) {
                viewModelHasPendingReceipts = viewModel.hasPendingReceipts
                if (viewModelHasPendingReceipts != null) {
                    viewModelHasPendingReceipts.set(checked)
                }
            }
        }
    }
    /**
     * Same path for checkBox2 and hasOpenShift, whose changes come back as local field 1 and bit
     * 0x2.
     */
    val secondCheckBoxListener = object : InverseBindingListener {
        override fun onChange() {
            val checked: Boolean = checkBox2.isChecked()
            var viewModelHasOpenShift: ObservableField<Boolean>? = null
            val viewModel: ExitViewModel? = viewModel
            if (viewModel != null) {
                viewModelHasOpenShift = viewModel.hasOpenShift
                if (viewModelHasOpenShift != null) {
                    viewModelHasOpenShift.set(checked)
                }
            }
        }
    }
    /**
     * Cached listener instances, created on the first pass that has a view model and then reused;
     * each later pass only re-points them at the current view model, so the views keep the same
     * listener object across view model swaps.
     */
    var viewModelButtonClickAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    var viewModelExitRequestedAndroidViewViewOnClickListener: OnClickListenerImpl1? = null

    /**
     * Pending-change bits: 0x1 canCloseShift, 0x2 hasOpenShift, 0x4 hasPendingReceipts, 0x8
     * loading, 0x10 hasReceiptDraft, 0x20 view model replaced, 0x40 full invalidation. Every read
     * and write holds the lock on this binding, and the all-ones start value is replaced by init's
     * invalidateAll.
     */
    var dirtyFlags: Long = -1L

    /**
     * Clears the tags of the mapped views, tags the root with this binding, and marks everything
     * dirty so the first pass sets every view and installs the check-box listeners.
     */
    init {
        button.setTag(null)
        textView.setTag(null)
        checkBox1.setTag(null)
        checkBox2.setTag(null)
        layout.setTag(null)
        (params[0] as FrameLayout).setTag(null)
        progressBar.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Pushes the changed parts of the view model into the views.
     */
    override fun executeBindings() {
        // Copies and zeroes the bits in one locked step, so a change that arrives while the views
        // are being updated sets a fresh bit and triggers another pass instead of being wiped.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var viewVisibility = 0
        var viewModelHasOpenShift: ObservableField<Boolean>? = null
        var viewModelCanCloseShift: ObservableField<Boolean>? = null
        var progressBarVisibility = 0
        var viewModelLoading: ObservableBoolean? = null
        var viewModelHasReceiptDraftCheckBox1Androi19: Boolean = false
        var viewVisibility18 = 0
        var checkBox1Visibility = 0
        var androidxDatabindingViewDataBindingSafeUnboxViewModelCanCloseShift = false
        var viewModelHasPendingReceipts: ObservableField<Boolean>? = null
        var viewModelHasReceiptDraft: ObservableField<Boolean>? = null
        val viewModel = viewModel
        var androidxDatabindingViewDataBindingSafeUnboxViewModelHasOpenShift = false
        var viewModelButtonClickAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var viewModelExitRequestedAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
        var viewModelHasPendingReceiptsCheckBox1AndroidCheckedAttrChanged: Boolean = false
        // 0x7f covers all seven input bits; with none set, nothing is read and every apply block
        // below is skipped as well.
        if ((dirtyFlags and 0x7fL) != 0L) {
            // 0x61 is bit 0x1 plus the view-model and full-invalidation bits, so canCloseShift is
            // re-read when it changes, when the view model is replaced, or on invalidateAll; the
            // other field masks follow the same pattern.
            if ((dirtyFlags and 0x61L) != 0L) {
                viewModelCanCloseShift = if (viewModel != null) viewModel.canCloseShift else null
                // Moves registration slot 0 onto the current view model's field, so its later
                // changes reach onFieldChange as local field 0.
                updateRegistration(0, viewModelCanCloseShift)
                // A missing view model, a missing field or a null value all unbox to false.
                androidxDatabindingViewDataBindingSafeUnboxViewModelCanCloseShift = ViewDataBinding.safeUnbox(if (viewModelCanCloseShift != null) viewModelCanCloseShift.get() else null)
                if ((dirtyFlags and 0x61L) != 0L) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelCanCloseShift) {
                        dirtyFlags = dirtyFlags or 0x100L
                    } else {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                }
                // Example: canCloseShift true gives 0, which is View.VISIBLE; false or null gives
                // View.GONE, and the result is applied to checkBox2 below.
                viewVisibility = if (androidxDatabindingViewDataBindingSafeUnboxViewModelCanCloseShift) 0 else View.GONE
            }
            // 0x60 means only a view model change or a full invalidation touches the click
            // listeners. With a null view model both locals stay null, so the views below have
            // their click listeners removed.
            if ((dirtyFlags and 0x60L) != 0L) {
                if (viewModel != null) {
                    viewModelButtonClickAndroidViewViewOnClickListener = this.viewModelButtonClickAndroidViewViewOnClickListener
                    if (viewModelButtonClickAndroidViewViewOnClickListener == null) {
                        viewModelButtonClickAndroidViewViewOnClickListener = OnClickListenerImpl()
                        this.viewModelButtonClickAndroidViewViewOnClickListener = viewModelButtonClickAndroidViewViewOnClickListener
                    }
                    viewModelButtonClickAndroidViewViewOnClickListener!!.value = viewModel
                    viewModelExitRequestedAndroidViewViewOnClickListener = this.viewModelExitRequestedAndroidViewViewOnClickListener
                    if (viewModelExitRequestedAndroidViewViewOnClickListener == null) {
                        viewModelExitRequestedAndroidViewViewOnClickListener = OnClickListenerImpl1()
                        this.viewModelExitRequestedAndroidViewViewOnClickListener = viewModelExitRequestedAndroidViewViewOnClickListener
                    }
                    viewModelExitRequestedAndroidViewViewOnClickListener!!.viewMode = viewModel
                }
            }
            // hasOpenShift, registered as slot 1, drives the checked state of checkBox2.
            if ((dirtyFlags and 0x62L) != 0L) {
                viewModelHasOpenShift = if (viewModel != null) viewModel.hasOpenShift else null
                updateRegistration(1, viewModelHasOpenShift)
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasOpenShift = ViewDataBinding.safeUnbox(if (viewModelHasOpenShift != null) viewModelHasOpenShift.get() else null)
            }
            // hasPendingReceipts, registered as slot 2, drives the checked state of checkBox1.
            if ((dirtyFlags and 0x64L) != 0L) {
                viewModelHasPendingReceipts = if (viewModel != null) viewModel.hasPendingReceipts else null
                updateRegistration(2, viewModelHasPendingReceipts)
                viewModelHasPendingReceiptsCheckBox1AndroidCheckedAttrChanged = ViewDataBinding.safeUnbox(if (viewModelHasPendingReceipts != null) viewModelHasPendingReceipts.get() else null)
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                viewModelLoading = if (viewModel != null) viewModel.loading else null
                updateRegistration(3, viewModelLoading)
                // loading is an ObservableBoolean, so its value is already primitive; a missing
                // view model or field counts as not loading.
                val viewModelLoadingGet: Boolean = if (viewModelLoading != null) viewModelLoading.get() else false
                if ((dirtyFlags and 0x68L) != 0L) {
                    if (viewModelLoadingGet) {
                        dirtyFlags = dirtyFlags or 0x400L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                }
                if ((dirtyFlags and 0x68L) != 0L) {
                    if (viewModelLoadingGet) {
                        dirtyFlags = dirtyFlags or 0x4000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000L
                    }
                }
                // Example: loading true hides the content layout with View.INVISIBLE, which keeps
                // its space, and shows the progress bar; loading false swaps the two.
                viewVisibility18 = if (viewModelLoadingGet) View.INVISIBLE else View.VISIBLE
                progressBarVisibility = if (viewModelLoadingGet) View.VISIBLE else View.INVISIBLE
            }
            if ((dirtyFlags and 0x70L) != 0L) {
                // hasReceiptDraft controls only the visibility of checkBox1; false or null makes
                // it INVISIBLE rather than GONE.
                viewModelHasReceiptDraft = if (viewModel != null) viewModel.hasReceiptDraft else null
                updateRegistration(4, viewModelHasReceiptDraft)
                viewModelHasReceiptDraftCheckBox1Androi19 = ViewDataBinding.safeUnbox(if (viewModelHasReceiptDraft != null) viewModelHasReceiptDraft.get() else null)
                if ((dirtyFlags and 0x70L) != 0L) {
                    if (viewModelHasReceiptDraftCheckBox1Androi19) {
                        dirtyFlags = dirtyFlags or 0x1000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x0800L
                    }
                }
                checkBox1Visibility = if (viewModelHasReceiptDraftCheckBox1Androi19) View.VISIBLE else View.INVISIBLE
            }
        }
        // Apply phase: each block uses the same mask as the value it writes, so a view is touched
        // only when one of its inputs changed.
        if ((dirtyFlags and 0x60L) != 0L) {
            this.button.setOnClickListener(viewModelButtonClickAndroidViewViewOnClickListener)
            this.textView.setOnClickListener(viewModelExitRequestedAndroidViewViewOnClickListener)
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox1, viewModelHasPendingReceiptsCheckBox1AndroidCheckedAttrChanged)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
            this.checkBox1.setVisibility(checkBox1Visibility)
        }
        // Bit 0x40 is set only by invalidateAll, so the inverse listeners are attached once. They
        // look up the view model on each change, so a view model swap needs no re-attachment.
        if ((dirtyFlags and 0x40L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(checkBox1, null, checkBoxListener)
            CompoundButtonBindingAdapter.setListeners(checkBox2, null, secondCheckBoxListener)
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox2, androidxDatabindingViewDataBindingSafeUnboxViewModelHasOpenShift)
        }
        // checkBox2 takes its checked state under mask 0x62 and its visibility, from
        // canCloseShift, under mask 0x61.
        if ((dirtyFlags and 0x61L) != 0L) {
            this.checkBox2.setVisibility(viewVisibility)
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            this.layout.setVisibility(viewVisibility18)
            this.progressBar.setVisibility(progressBarVisibility)
        }
    }

    /**
     * Flag for invalidate required: indicates that a pending change requires a rebind.
     *
     * @return True if a rebind is required, false otherwise.
     */
    override fun hasPendingBindings(): Boolean {
        // True while any bit is pending, including one set by a field change that executeBindings
        // has not yet applied.
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Invalidates all binding expressions.
     *
     *
     * Marks the binding object dirty and schedules a rebind of all binding expressions within
     * the binding object at the next appropriate time.
     */
    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending bits are replaced by 0x40 alone. That is enough
            // because 0x40 is part of every mask in executeBindings.
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * The notifier method is invoked when the registered field's value changes.
     *
     * @param localFieldId The index used to register the notifier.
     * @param observable   The observable that had the value changed.
     * @param fieldId      The BR constant of the field that has changed.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any, fieldId: Int): Boolean {
        // localFieldId is the slot passed to updateRegistration: 0 canCloseShift, 1 hasOpenShift,
        // 2 hasPendingReceipts, 3 loading, 4 hasReceiptDraft. Only a whole-object change marks a
        // bit; any other field id, or an unknown slot, returns false and changes nothing.
        when (localFieldId) {
            0 -> {
                observable as ObservableField<*>
                // field id 0 stands for a change of the whole observable
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                observable as ObservableField<*>
                return onField1(fieldId)
            }
            2 -> {
                observable as ObservableField<*>
                return onField2(fieldId)
            }
            3 -> {
                observable as ObservableBoolean
                return onField3(fieldId)
            }
            4 -> {
                observable as ObservableField<*>
                return onField4(fieldId)
            }
        }
        return false
    }

    /**
     * Slot 1: a whole-object change of hasOpenShift marks bit 0x2.
     */
    fun onField1(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Slot 2: a whole-object change of hasPendingReceipts marks bit 0x4.
     */
    fun onField2(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Slot 3: a whole-object change of loading marks bit 0x8.
     */
    fun onField3(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Slot 4: a whole-object change of hasReceiptDraft marks bit 0x10.
     */
    fun onField4(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Returns false for any variable other than the view model, so callers can tell that the id
     * names no variable of this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 563 is the BR id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel(variable as ExitViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x20 is in every field mask, so the next pass re-reads each observable from the new view
     * model and moves all five registrations onto it. notifyPropertyChanged tells listeners on
     * this binding that its viewModel property changed.
     */
    override fun setViewModel(viewModel: ExitViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    //listeners
    class OnClickListenerImpl : View.OnClickListener {
        /**
         * Set in executeBindings right after the instance is created or reused and before it is
         * attached to a view, so onClick never finds it unassigned.
         */
        lateinit var value: ExitViewModel

        override fun onClick(arg0: View) {
            // Hands the clicked view to the view model's exit.
            value.exit(arg0)
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        lateinit var viewMode: ExitViewModel

        override fun onClick(arg0: View) {
            // Posts a new Event wrapping false to exitRequested on every click, so each click
            // arrives as a separate event.
            viewMode.exitRequested.postValue(Event(false))
        }
    }

    companion object {
        /**
         * Registers exitTextView at index 7 so that mapBindings places it in params; the count of
         * 8 in the constructor covers indices 0 to 7.
         */
        val sViewIds = SparseIntArray()

        init {
            sViewIds.put(R.id.exitTextView, 7)
        }
    }

    /**
     * Public entry point: maps the views under root into an 8-slot array and hands it to the
     * private constructor.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIds))
}
