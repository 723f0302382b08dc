/*
 * Binds a keg-opening form to a BeerKegOpeningViewModel. Values flow from the view model into the
 * views through bit flags in mDirtyFlags, and four inverse listeners copy edited text back into
 * viewModel.viewData. setViewModel, invalidateAll and the observable callbacks routed through
 * onFieldChange only set bits and request a rebind. executeBindings later takes a snapshot of the
 * bits, clears them and refreshes only the views whose masks match. During a bind the loading flag
 * and the view data are registered as observed slots 0 and 1, so their later notifications come
 * back through onFieldChange.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.BeerKegOpeningViewData
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.BeerKegOpeningViewModel
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Receives the view array filled by mapBindings and hands chosen slots to the base class as typed
 * views; init casts slot 0 to ConstraintLayout, and slots 8 to 17 are the views placed by id
 * through sViewsWithIds.
 */
class FragmentBeerKegOpeningBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    bindings: Array<Any?>
) : FragmentBeerKegOpeningBinding(
    bindingComponent, root, bindings[13] as Button,
    bindings[14] as Button, bindings[15] as Button,
    bindings[16] as Button, bindings[17] as Button, bindings[6] as Button, bindings[4] as TextInputEditText,
    bindings[2] as TextInputEditText, bindings[1] as TextInputEditText, bindings[3] as TextInputEditText,
    bindings[5] as TextInputEditText, bindings[7] as ProgressBar, bindings[9] as TextInputLayout,
    bindings[8] as TextInputLayout, bindings[10] as TextInputLayout
) {
    // Listeners
    var mClickListener: OnClickListenerImpl? = null
    /**
     * Both cached click listeners are created on the first pass that has bit 0x204 set and a
     * non-null view model, then reused; later passes only change their value field.
     */
    var mDateClickListener: OnClickListenerImpl1? = null

    // Inverse listeners write the edited text back into the view data
    val tapNameChangeListener: InverseBindingListener = object : InverseBindingListener {
        // Reads volumeInput's current text and stores it in viewData.note; if the view model or
        // its viewData is null, the edit is dropped.
        override fun onChange() {
            val volumeInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(volumeInput)
            val viewModel = mViewModel
            if (viewModel != null) {
                val viewData = viewModel.viewData
                if (viewData != null) {
                    viewData.note = volumeInputandroidTextAttrChanged
                }
            }
        }
    }
    val markChangeListener: InverseBindingListener = object : InverseBindingListener {
        // Reads priceInput's text into viewData.tapName, with the same null rule.
        override fun onChange() {
            val priceInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(priceInput)
            val viewModel = mViewModel
            if (viewModel != null) {
                val viewData = viewModel.viewData
                if (viewData != null) {
                    viewData.tapName = priceInputandroidTextAttrChanged
                }
            }
        }
    }
    val volumeChangeListener: InverseBindingListener = object : InverseBindingListener {
        // Reads countInput's text into viewData.nomenclatureName, with the same null rule.
        override fun onChange() {
            val countInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(countInput)
            val viewModel = mViewModel
            if (viewModel != null) {
                val viewData = viewModel.viewData
                if (viewData != null) {
                    viewData.nomenclatureName = countInputandroidTextAttrChanged
                }
            }
        }
    }
    val nomenclatureChangeListener: InverseBindingListener = object : InverseBindingListener {
        // Reads codeInput's text into viewData.volume, with the same null rule.
        override fun onChange() {
            val codeInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(codeInput)
            val viewModel = mViewModel
            if (viewModel != null) {
                val viewData = viewModel.viewData
                if (viewData != null) {
                    viewData.volume = codeInputandroidTextAttrChanged
                }
            }
        }
    }
    /**
     * Bit layout: 0x1 loading, 0x2 whole viewData, 0x4 view model replaced, 0x10 tapName, 0x20
     * note, 0x40 nomenclatureName, 0x80 date, 0x100 volume, 0x200 full invalidate. It starts at
     * -1, but init's invalidateAll overwrites it with 0x200 before any bind.
     */
    var mDirtyFlags = -1L

    init {
        // Clears the tags that mapBindings used to locate these views, then attaches this binding
        // to the root and schedules the first full bind through invalidateAll.
        clearButton.setTag(null)
        nameInput.setTag(null)
        volumeInput.setTag(null)
        priceInput.setTag(null)
        countInput.setTag(null)
        codeInput.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        progressBar.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings walks the inflated view tree into an 18-slot array; views found by id rather
     * than by tag go to the indexes in sViewsWithIds.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 18, null, sViewsWithIds)
    )

    /**
     * Returns true while any bit is set, from the first change mark until executeBindings clears
     * the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Replaces the flags with 0x200 instead of ORing it in. Every mask in executeBindings includes
     * 0x200, so the next pass re-reads every value, and it is the only bit that reinstalls the
     * four text watchers.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x200L }
        requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Local id 0 is the loading ObservableBoolean and 1 is the view data, matching the slots
        // passed to updateRegistration in executeBindings; any other id returns false.
        when (localFieldId) {
            0 -> return onChangeLoading(`object` as ObservableBoolean?, fieldId)
            1 -> return onChangeViewData(fieldId)
        }
        return false
    }

    private fun onChangeLoading(
        Loading: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        // Only a BR._all notification marks bit 0x1, which reruns the loading-visibility block
        // (mask 0x205); any other field id returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Maps a view-data property id to its own bit. For example, a BR.note change sets 0x20, which
     * matches only mask 0x226, so the next pass re-reads note and refreshes volumeInput alone.
     * BR._all sets 0x2, which every view-data mask includes. Unknown ids return false.
     */
    fun onChangeViewData(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == BR.tapName) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == BR.note) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == BR.nomenclatureName) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        } else if (fieldId == BR.date) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        } else if (fieldId == BR.volume) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // The casts throw ClassCastException for a value of the wrong type, so a non-String value
        // for id 276 fails here even though nothing uses it.
        when (variableId) {
            BR.viewModel -> {
                setViewModel(variable as BeerKegOpeningViewModel?)
            }
            276 -> {
                // Accepted but not bound to any view
                variable as String?
            }
            else -> return false
        }
        return true
    }

    /**
     * Bit 0x4 is in the listener, loading and view-data masks, so a new view model makes the next
     * pass repoint the listeners and re-register and re-read both observed fields.
     */
    override fun setViewModel(ViewModel: BeerKegOpeningViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // Copies and clears the flags under the lock, so notifications that arrive while the views
        // are being updated set fresh bits for a later pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        var clickListener: OnClickListenerImpl? = null
        var dateClickListener: OnClickListenerImpl1? = null
        var openButtonVisibility = 0
        var progressVisibility = 0
        var viewModelViewDataTapName: String? = null
        var viewModelViewDataNote: String? = null
        var viewModelViewDataNomenclatureName: String? = null
        var viewModelViewDataDate: String? = null
        var viewModelViewDataVolume: String? = null
        // 0x3f7 covers every bit that gets set from outside; all values are computed first and
        // pushed to the views afterwards.
        if (dirtyFlags and 0x3f7L != 0L) {
            // With a null view model both listener locals stay null, so the later
            // setOnClickListener calls remove click handling from clearButton and nameInput.
            if (dirtyFlags and 0x204L != 0L && viewModel != null) {
                clickListener = mClickListener
                if (clickListener == null) {
                    clickListener = OnClickListenerImpl()
                    mClickListener = clickListener
                }
                clickListener.value = viewModel
                dateClickListener = mDateClickListener
                if (dateClickListener == null) {
                    dateClickListener = OnClickListenerImpl1()
                    mDateClickListener = dateClickListener
                }
                dateClickListener.value = viewModel
            }
            // Registering slot 0 subscribes to the current loading field in place of any earlier
            // one. A null field counts as not loading: loading null gives progressBar GONE and
            // clearButton VISIBLE, and loading true gives the reverse.
            if (dirtyFlags and 0x205L != 0L) {
                val viewModelLoading: ObservableBoolean? = viewModel?.loading
                updateRegistration(0, viewModelLoading)
                val isLoading = viewModelLoading?.get() ?: false
                // Branch bits of the generated bindings; not read afterwards
                dirtyFlags = if (isLoading) {
                    dirtyFlags or 0x800L or 0x2000L
                } else {
                    dirtyFlags or 0x400L or 0x1000L
                }
                progressVisibility = if (isLoading) View.VISIBLE else View.GONE
                openButtonVisibility = if (isLoading) View.GONE else View.VISIBLE
            }
            // Registers slot 1 on the current viewData, then reads only the properties whose mask
            // matches; with a null viewData each value stays null, and that null is what gets set
            // on the matching view.
            if (dirtyFlags and 0x3f6L != 0L) {
                val viewModelViewData: BeerKegOpeningViewData? = viewModel?.viewData
                updateRegistration(1, viewModelViewData)
                if (dirtyFlags and 0x216L != 0L) {
                    if (viewModelViewData != null) {
                        viewModelViewDataTapName = viewModelViewData.tapName
                    }
                }
                if (dirtyFlags and 0x226L != 0L) {
                    if (viewModelViewData != null) {
                        viewModelViewDataNote = viewModelViewData.note
                    }
                }
                if (dirtyFlags and 0x246L != 0L) {
                    if (viewModelViewData != null) {
                        viewModelViewDataNomenclatureName = viewModelViewData.nomenclatureName
                    }
                }
                if (dirtyFlags and 0x286L != 0L) {
                    viewModelViewDataDate = viewModelViewData?.date
                }
                if (dirtyFlags and 0x306L != 0L) {
                    if (viewModelViewData != null) {
                        viewModelViewDataVolume = viewModelViewData.volume
                    }
                }
            }
        }
        // clearButton's clicks go to openKeg and nameInput's to chooseDate, both through the
        // cached listeners.
        if (dirtyFlags and 0x204L != 0L) {
            clearButton.setOnClickListener(clickListener)
            nameInput.setOnClickListener(dateClickListener)
        }
        if (dirtyFlags and 0x205L != 0L) {
            clearButton.setVisibility(openButtonVisibility)
            progressBar.setVisibility(progressVisibility)
        }
        if (dirtyFlags and 0x286L != 0L) {
            // nameInput gets no text watcher, so the date only flows from the view data into the
            // view.
            TextViewBindingAdapter.setText(nameInput, viewModelViewDataDate)
        }
        if (dirtyFlags and 0x226L != 0L) {
            TextViewBindingAdapter.setText(volumeInput, viewModelViewDataNote)
        }
        // Watchers are attached only on a full invalidate. The pairs volumeInput–note,
        // priceInput–tapName, countInput–nomenclatureName and codeInput–volume match the setText
        // calls, so each field reads and writes the same property.
        if (dirtyFlags and 0x200L != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                volumeInput, null, null, null,
                tapNameChangeListener
            )
            TextViewBindingAdapter.setTextWatcher(
                priceInput, null, null, null,
                markChangeListener
            )
            TextViewBindingAdapter.setTextWatcher(
                countInput, null, null, null,
                volumeChangeListener
            )
            TextViewBindingAdapter.setTextWatcher(
                codeInput, null, null, null,
                nomenclatureChangeListener
            )
        }
        if (dirtyFlags and 0x216L != 0L) {
            TextViewBindingAdapter.setText(priceInput, viewModelViewDataTapName)
        }
        if (dirtyFlags and 0x246L != 0L) {
            TextViewBindingAdapter.setText(countInput, viewModelViewDataNomenclatureName)
        }
        if (dirtyFlags and 0x306L != 0L) {
            TextViewBindingAdapter.setText(codeInput, viewModelViewDataVolume)
        }
    }

    /**
     * Forwards clicks to openKeg on value; value is assigned before the listener is attached, and
     * onClick throws if it is null.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var value: BeerKegOpeningViewModel? = null

        override fun onClick(view: View) {
            value!!.openKeg(view)
        }
    }

    /**
     * Forwards clicks to chooseDate on value, with the same non-null requirement.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        var value: BeerKegOpeningViewModel? = null

        override fun onClick(view: View) {
            value!!.chooseDate(view)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        /**
         * Puts these id-located views at slots 8 to 17 of the array that mapBindings fills.
         */
        init {
            sViewsWithIds!!.put(R.id.text_input_tap_name, 8)
            sViewsWithIds!!.put(R.id.text_input_mark, 9)
            sViewsWithIds!!.put(R.id.text_nomenclature, 10)
            sViewsWithIds!!.put(R.id.text_expiration_date, 11)
            sViewsWithIds!!.put(R.id.text_volume, 12)
            sViewsWithIds!!.put(R.id.button_10, 13)
            sViewsWithIds!!.put(R.id.button_15, 14)
            sViewsWithIds!!.put(R.id.button_20, 15)
            sViewsWithIds!!.put(R.id.button_30, 16)
            sViewsWithIds!!.put(R.id.button_50, 17)
        }
    }
}
