/*
 * Binds a route-sheet search dialog to FindRouteSheetViewModel through one observable, the view
 * model's viewData, which is registered as local field 0. Property changes on viewData set bits
 * 0x1, 0x4, 0x8 and 0x10, a new view model sets 0x2, and invalidateAll sets 0x20. executeBindings
 * snapshots and clears the bits, re-reads viewData, and updates the input text, error text,
 * enabled and visibility states, and click listeners whose masks match. A text watcher writes
 * edited text back into viewData, and two click listeners send either the search request or a
 * result event to the view model.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.find.FindRouteSheetViewData
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.find.FindRouteSheetViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.Event
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * params comes from mapBindings: index 0 is the root ConstraintLayout, which is only re-tagged,
 * indices 1 to 5 are the views the superclass takes, and index 6 is titleTextView.
 */
class DialogFindRouteSheetBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        params: Array<Any?>
) : DialogFindRouteSheetBinding(bindingComponent, root, params[2] as TextInputEditText?, params[1] as TextInputLayout?, params[3] as TextView?, params[4] as TextView?, params[5] as ProgressBar?) {
    // Inverse Binding Event Handlers
    val textWatcher = object : InverseBindingListener {
        // Runs on each text change in inputEditText; with no view model or no viewData the text is
        // dropped. The two notifyPropertyChanged ids match the 57 and 56 branches of
        // onFieldChange, so these writes set bits 0x8 and 0x10 and the next pass re-applies both
        // the error text and the input text.
        override fun onChange() {
            // inverse of viewData.documentNumber, which also clears the error message
            val textString = TextViewBindingAdapter.getTextString(inputEditText)
            var viewViewData: FindRouteSheetViewData? = null
            val viewModel: FindRouteSheetViewModel? = mViewModel
            if (viewModel != null) {
                viewViewData = viewModel.viewData
                if (viewViewData != null) {
                    viewViewData.errorMessage = ""
                    viewViewData.notifyPropertyChanged(57)
                    viewViewData.documentNumber = textString
                    viewViewData.notifyPropertyChanged(56)
                }
            }
        }
    }
    /**
     * Cached click listeners, created on the first pass that has a view model and re-pointed at
     * whichever view model is current.
     */
    var viewModelClickAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    var viewModelMutableResultAndroidViewViewOnClickListener: OnClickListenerImpl1? = null

    /**
     * Pending bits: 0x1 whole viewData, 0x2 view model replaced, 0x4 loading, 0x8 errorMessage,
     * 0x10 documentNumber, 0x20 full invalidation. Every read and write holds the lock on this
     * binding.
     */
    var dirtyFlags: Long = -1L

    /**
     * Clears the mapped views' tags, tags the root with this binding, and marks everything dirty
     * so the first pass sets every view and attaches the text watcher.
     */
    init {
        inputEditText.setTag(null)
        inputLayout.setTag(null)
        textView1.setTag(null)
        textView2.setTag(null)
        (params[0] as ConstraintLayout).setTag(null)
        progressBar.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Pushes the changed parts of the view model into the views.
     */
    override fun executeBindings() {
        // Takes and zeroes the bits in one locked step, so changes that arrive during the pass
        // schedule another pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var viewViewDataErrorMessage: String? = null
        var viewVisibility = 0
        var viewViewDataLoading = false
        var progressBarVisibility = 0
        var viewMaterialProgressBarEnabled = false
        var viewViewDataDocumentNumber: String? = null
        val viewModel = mViewModel
        var viewModelClickAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var viewModelMutableResultAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
        var viewViewData: FindRouteSheetViewData? = null
        // 0x3f covers every input bit.
        if ((dirtyFlags and 0x3fL) != 0L) {
            // Listeners are re-pointed only when the view model changes or on a full invalidation.
            // A null view model leaves both locals null, so the views lose their click listeners
            // below.
            if ((dirtyFlags and 0x22L) != 0L) {
                if (viewModel != null) {
                    viewModelClickAndroidViewViewOnClickListener = this.viewModelClickAndroidViewViewOnClickListener
                    if (viewModelClickAndroidViewViewOnClickListener == null) {
                        viewModelClickAndroidViewViewOnClickListener = OnClickListenerImpl()
                        this.viewModelClickAndroidViewViewOnClickListener = viewModelClickAndroidViewViewOnClickListener
                    }
                    viewModelClickAndroidViewViewOnClickListener!!.value = viewModel
                    viewModelMutableResultAndroidViewViewOnClickListener = this.viewModelMutableResultAndroidViewViewOnClickListener
                    if (viewModelMutableResultAndroidViewViewOnClickListener == null) {
                        viewModelMutableResultAndroidViewViewOnClickListener = OnClickListenerImpl1()
                        this.viewModelMutableResultAndroidViewViewOnClickListener = viewModelMutableResultAndroidViewViewOnClickListener
                    }
                    viewModelMutableResultAndroidViewViewOnClickListener!!.viewMode = viewModel
                }
            }
            // viewData is read and re-registered as slot 0 on every pass, not under a sub-mask, so
            // replacing the view model moves the registration onto the new viewData.
            if (viewModel != null) {
                viewViewData = viewModel.viewData
            }
            updateRegistration(0, viewViewData)
            // 0x2b: the error text follows errorMessage changes, whole-object changes, a new view
            // model, or a full invalidation.
            if ((dirtyFlags and 0x2bL) != 0L) {
                viewViewDataErrorMessage = if (viewViewData != null) viewViewData.errorMessage else null
            }
            // 0x33 plays the same role for documentNumber.
            if ((dirtyFlags and 0x33L) != 0L) {
                viewViewDataDocumentNumber = if (viewViewData != null) viewViewData.documentNumber else null
            }
            if ((dirtyFlags and 0x27L) != 0L) {
                // A missing view model or viewData counts as not loading.
                viewViewDataLoading = viewViewData?.loading ?: false
                if ((dirtyFlags and 0x27L) != 0L) {
                    if (viewViewDataLoading) {
                        dirtyFlags = dirtyFlags or 0x80L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                }
                if ((dirtyFlags and 0x27L) != 0L) {
                    if (viewViewDataLoading) {
                        dirtyFlags = dirtyFlags or 0x200L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }
                // Example: loading true disables inputLayout, hides textView2 with GONE and shows
                // the progress bar; loading false reverses all three.
                viewMaterialProgressBarEnabled = !viewViewDataLoading
                viewVisibility = if (viewViewDataLoading) View.GONE else View.VISIBLE
                progressBarVisibility = if (viewViewDataLoading) View.VISIBLE else View.GONE
            }
        }
        // With no viewData the text set here is null.
        if ((0x33L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.inputEditText, viewViewDataDocumentNumber)
        }
        // Attached only on a full invalidation. The watcher reads mViewModel on each change, so a
        // new view model needs no new watcher.
        if ((0x20L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, textWatcher)
        }
        if ((0x27L and dirtyFlags) != 0L) {
            this.inputLayout.setEnabled(viewMaterialProgressBarEnabled)
            this.textView2.setVisibility(viewVisibility)
            this.progressBar.setVisibility(progressBarVisibility)
        }
        // The error message, which may be null, is handed to DataBindingAdapters.bindErrorText.
        if ((0x2bL and dirtyFlags) != 0L) {
            DataBindingAdapters.bindErrorText(this.inputLayout, viewViewDataErrorMessage)
        }
        // textView1 posts the result event and textView2 starts the search.
        if ((dirtyFlags and 0x22L) != 0L) {
            this.textView1.setOnClickListener(viewModelMutableResultAndroidViewViewOnClickListener)
            this.textView2.setOnClickListener(viewModelClickAndroidViewViewOnClickListener)
        }
    }

    /**
     * Flag for invalidate required: indicates that a pending change requires a rebind.
     *
     * @return True if a rebind is required, false otherwise.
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
     * Invalidates all binding expressions.
     *
     *
     * Marks the binding object dirty and schedules a rebind of all binding expressions within
     * the binding object at the next appropriate time.
     */
    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits instead of adding to them. Because 0x20 is in every mask
            // below, a full pass still runs.
            dirtyFlags = 0x20L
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
        // Only slot 0 is ever registered, so any other localFieldId returns false. For viewData,
        // each recognised field id marks its own bit and returns true, and any other id is
        // ignored.
        when (localFieldId) {
            0 -> {
                observable as FindRouteSheetViewData?
                // 0: whole object, 365: loading, 57: errorMessage, 56: documentNumber
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                } else if (fieldId == 365) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                    return true
                } else if (fieldId == 57) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8L
                    }
                    return true
                } else if (fieldId == 56) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Returns false for any id other than the view model.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 563 is the BR id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel(variable as FindRouteSheetViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x2 is in every mask, so the next pass re-reads viewData from the new view model,
     * re-registers it and refreshes every view.
     */
    override fun setViewModel(viewModel: FindRouteSheetViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    //listeners
    class OnClickListenerImpl : View.OnClickListener {
        /**
         * Assigned in executeBindings before the listener is set on any view.
         */
        lateinit var value: FindRouteSheetViewModel

        override fun onClick(arg0: View) {
            // Runs the view model's find when textView2 is clicked.
            value.find()
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        lateinit var viewMode: FindRouteSheetViewModel

        override fun onClick(arg0: View) {
            // Posts a new Event wrapping true to mutableResult on each click of textView1.
            viewMode.mutableResult.postValue(Event(true))
        }
    }

    companion object {
        /**
         * Registers titleTextView at index 6; the count of 7 in the constructor covers indices 0
         * to 6.
         */
        val sViewIds = SparseIntArray()

        init {
            sViewIds.put(R.id.titleTextView, 6)
        }
    }

    /**
     * Public entry point that maps the views under root into a 7-slot array and passes it to the
     * private constructor.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds))
}
