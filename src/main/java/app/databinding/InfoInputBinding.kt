/*
 * Keeps a text-entry form in step with an InfoViewModel and its InfoObservable. The observable's
 * text fills the field, its error goes to the input layout, its loading flag swaps the button for
 * a progress bar, and clicks go to the view model. setViewModel, onChangeObservable and
 * invalidateAll record changes as bits in dirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and refreshes only the views whose mask they hit.
 * Typing flows the other way, through textFieldandroidTextAttrChanged into observable.text.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import app.info.InfoObservable
import app.info.InfoViewModel
import com.melrinia.cashdesk.android.activity.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The os array comes from mapBindings in the public constructor below; slot 0 is the root
 * ConstraintLayout, and slots 1 to 4 are the input layout, text field, button and progress bar
 * handed to the base class.
 */
class InfoInputBinding private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) :
    InfoInputBindingBase(bindingComponent, root, os[3] as Button, os[2] as TextInputEditText, os[4] as ProgressBar, os[1] as TextInputLayout) {
    /**
     * Created once in executeBindings and reused on later rebinds; only its value is swapped for
     * the current view model.
     */
    var mViewModelClickListener: ButtonClickListener? = null
    // writes the text typed into the field back to the observable
    val textFieldandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        // Runs on each text change once executeBindings has attached the watcher; with no view
        // model or no observable, the typed text is dropped.
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(textField)
            val infoViewModel = viewModel
            if (infoViewModel != null) {
                val observable = infoViewModel.observable
                if (observable != null) {
                    observable.text = textString
                }
            }
        }
    }
    /**
     * Bit set of pending updates: 0x1 the observable itself, 0x2 the view model, 0x4 the error,
     * 0x8 the text, 0x10 loading, 0x20 everything. Starting at -1 keeps bindings pending until the
     * first executeBindings.
     */
    var dirtyFlags: Long = -1
    init {
        this.button.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.textField.setTag(null)
        this.progressBar.setTag(null)
        this.inputLayout.setTag(null)
        setRootTag(root)
        // Sets only 0x20, which every mask in executeBindings includes, so the first pass
        // refreshes all views and attaches the text watcher.
        invalidateAll()
    }
    override fun invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the bits, because 0x20 alone already forces every update.
            dirtyFlags = 0x20L
        }
        requestRebind()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            // 617 is the variable id that setViewModel also reports through notifyPropertyChanged;
            // any other id is refused with false.
            617 -> {
                setViewModel(variable as InfoViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }
    override fun setViewModel(viewModel: InfoViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // 0x2 is in masks 0x33, 0x27, 0x2b and 0x22, so a new view model refreshes visibility,
            // error, text and the click listener, but does not reattach the text watcher.
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Slot 0 is the registration made by updateRegistration(0, …) in executeBindings, i.e.
            // the current view model's observable.
            0 -> {
                return onChangeObservable(`object` as InfoObservable?, fieldId)
            }
        }
        return false
    }
    private fun onChangeObservable(Observable: InfoObservable?, fieldId: Int): Boolean {
        when (fieldId) {
            // Field id 0 means the whole observable changed, so 0x1 refreshes every value read
            // from it.
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            // 354, 353 and 398 set 0x4, 0x8 and 0x10, which executeBindings reads as the error,
            // text and loading updates; any other field id returns false and schedules nothing.
            354 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            353 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            398 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }
    override fun executeBindings() {
        var dirtyFlagsLocal: Long = 0
        // Swapping the bits out under the same lock the setters use means a change arriving during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        var viewModel: InfoViewModel? = viewModel
        var observableVisibilityRead = 0
        var observableVisibilityRead1 = 0
        var viewModelObservable: InfoObservable? = null
        var viewModelObservableLoading = false
        var observableErrorRead: String? = null
        var observableTextRead: String? = null
        var mViewModelClickListener1: ButtonClickListener? = null
        if ((dirtyFlagsLocal and 0x3fL) != 0L) {
                if (viewModel != null) {
                    viewModelObservable = viewModel.observable
                }
            // Re-registers slot 0 on every pass; when the view model or its observable is null,
            // the listener on the old observable is dropped.
            updateRegistration(0, viewModelObservable)
                if ((dirtyFlagsLocal and 0x33L) != 0L) {
                        if (viewModelObservable != null) {
                            viewModelObservableLoading = viewModelObservable.loading
                        }
                    if((dirtyFlagsLocal and 0x33L) != 0L) {
                        if (viewModelObservableLoading) {
                                dirtyFlagsLocal = dirtyFlagsLocal or 0x80L
                                dirtyFlagsLocal = dirtyFlagsLocal or 0x200L
                        }
                        else {
                                dirtyFlagsLocal = dirtyFlagsLocal or 0x40L
                                dirtyFlagsLocal = dirtyFlagsLocal or 0x100L
                        }
                    }
                    // Example: loading true gives button GONE and progress bar VISIBLE; loading
                    // false, or a null observable, shows the button and hides the progress bar.
                    observableVisibilityRead = if(viewModelObservableLoading) View.GONE else View.VISIBLE
                    observableVisibilityRead1 = if(viewModelObservableLoading) View.VISIBLE else View.GONE
                }
                if ((dirtyFlagsLocal and 0x27L) != 0L) {
                        if (viewModelObservable != null) {
                            observableErrorRead = viewModelObservable.error
                        }
                }
                if ((dirtyFlagsLocal and 0x2bL) != 0L) {
                        if (viewModelObservable != null) {
                            observableTextRead = viewModelObservable.text
                        }
                }
                // Needs a non-null view model; otherwise mViewModelClickListener1 stays null and
                // the button's listener is cleared below.
                if ((dirtyFlagsLocal and 0x22L) != 0L && viewModel != null) {
                    mViewModelClickListener1 = this.mViewModelClickListener
                    if (mViewModelClickListener1 == null) {
                        mViewModelClickListener1 = ButtonClickListener()
                        this.mViewModelClickListener = mViewModelClickListener1
                    }
                    mViewModelClickListener1.value = viewModel
                }
        }
        if ((dirtyFlagsLocal and 0x22L) != 0L) {
            this.button.setOnClickListener(mViewModelClickListener1)
        }
        if ((dirtyFlagsLocal and 0x33L) != 0L) {
            this.button.setVisibility(observableVisibilityRead)
            this.progressBar.setVisibility(observableVisibilityRead1)
        }
        if ((dirtyFlagsLocal and 0x2bL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textField, observableTextRead)
        }
        if ((dirtyFlagsLocal and 0x20L) != 0L) {
            // Runs only on a full invalidate: the watcher is attached once and keeps calling
            // textFieldandroidTextAttrChanged afterwards.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textField, null, null, null, textFieldandroidTextAttrChanged)
        }
        if ((dirtyFlagsLocal and 0x27L) != 0L) {
                // A null observable yields a null error, which is passed on to ErrorTextHelper as
                // is.
                app.error.ErrorTextHelper.setError(this.inputLayout, observableErrorRead)
        }
    }
    class ButtonClickListener: View.OnClickListener {
        var value: InfoViewModel? = null
        override fun onClick(view: View?){
            // Forwards the click to the view model assigned during the last executeBindings.
            this.value!!.onClick(view)
        }
    }
    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            // Places the view with id textViewInfo in slot 5 of the six-slot array.
            sViewsWithIds.put(R.id.textViewInfo,5)
        }
    }
    /**
     * Public entry point: mapBindings collects six views from root into the array that the private
     * constructor unpacks.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

}
