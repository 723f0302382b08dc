/*
 * Binds a step page whose title, progress and description text views mirror a
 * BluetoothScannerStepViewModel's viewData in both directions, with two image buttons that post
 * events on the viewModel. viewData is watched under registration 0, and its per-field notices set
 * dirty bits that executeBindings turns into setText calls for single views. The text watchers are
 * attached only on a full invalidation and copy typed text back into viewData. The click stubs are
 * cached and pointed at the current viewModel whenever the viewModel changes.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.viewpager2.widget.ViewPager2
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.BluetoothScannerStepViewData
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.BluetoothScannerStepViewModel
import com.melrinia.cashdesk.android.models.Event

/**
 * Slots 1 to 5 are the bound text and image views, slot 0 is the root and slot 7 is the ViewPager2
 * placed by viewIdMap. Slot 6 is not passed on.
 */
class FragmentBluetoothScannerStepBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<out Any>?) : FragmentBluetoothScannerStepBinding(component, view, os!![4] as ImageView, os[5] as ImageView, os[3] as TextView, os[2] as TextView, os[1] as TextView, os[7] as ViewPager2) {
    /**
     * These are kept across passes: ivPrev's listener is held here and ivNext's in
     * onSecondClickListener.
     */
    var onClickListener: OnClickListenerImpl? = null
    var onSecondClickListener: OnClickListenerImpl1? = null

    /**
     * Two-way binding for descriptionView. Each text change writes the text to
     * viewData.description and announces field 324. That notice comes back through onFieldChange
     * as 0x10 and calls setText again. TextViewBindingAdapter.setText leaves the view alone when
     * the text is unchanged, which ends the loop. Edits are dropped while viewModel or viewData is
     * null.
     */
    val textWatcher: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(this@FragmentBluetoothScannerStepBindingImpl.descriptionView)
            var viewModelViewData: BluetoothScannerStepViewData? = null
            val viewModelVarAndroidxDatabindingViewDatabindingObservableGETViewModel = this@FragmentBluetoothScannerStepBindingImpl.viewModel
            if (viewModelVarAndroidxDatabindingViewDatabindingObservableGETViewModel != null) {
                viewModelViewData = viewModelVarAndroidxDatabindingViewDatabindingObservableGETViewModel.viewData
                if (viewModelViewData != null) {
                    viewModelViewData.description = textString
                    viewModelViewData.notifyPropertyChanged(BR.description)
                }
            }
        }
    }
    /**
     * Same round trip for progressView: it writes viewData.progress and announces field 293, which
     * comes back as bit 0x8 and ends in setText on progressView.
     */
    val textWatchersubtitleandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(this@FragmentBluetoothScannerStepBindingImpl.progressView)
            var viewModelViewData: BluetoothScannerStepViewData? = null
            val viewModelVarAndroidxDatabindingViewDatabindingObservableGETViewModel = this@FragmentBluetoothScannerStepBindingImpl.viewModel
            if (viewModelVarAndroidxDatabindingViewDatabindingObservableGETViewModel != null) {
                viewModelViewData = viewModelVarAndroidxDatabindingViewDatabindingObservableGETViewModel.viewData
                if (viewModelViewData != null) {
                    viewModelViewData.progress = textString
                    viewModelViewData.notifyPropertyChanged(BR.progress)
                }
            }
        }
    }
    /**
     * Same round trip for titleView: it writes viewData.title and announces field 405.
     */
    val textWatchertitleandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(this@FragmentBluetoothScannerStepBindingImpl.titleView)
            var viewModelViewData: BluetoothScannerStepViewData? = null
            val viewModelVarAndroidxDatabindingViewDatabindingObservableGETViewModel = this@FragmentBluetoothScannerStepBindingImpl.viewModel
            if (viewModelVarAndroidxDatabindingViewDatabindingObservableGETViewModel != null) {
                viewModelViewData = viewModelVarAndroidxDatabindingViewDatabindingObservableGETViewModel.viewData
                if (viewModelViewData != null) {
                    viewModelViewData.title = textString
                    viewModelViewData.notifyPropertyChanged(BR.title)
                }
            }
        }
    }

    /**
     * Dirty bits are 0x1 for viewData, 0x2 for viewModel, 0x4 for title (405), 0x8 for progress
     * (293), 0x10 for description (324) and 0x20 for full invalidation. The field is -1 until init
     * narrows it to 0x20.
     */
    var mDirtyFlags: Long = -1

    /**
     * mapBindings fills an 8-slot array, and viewIdMap places constraintLayout2 at slot 6 and
     * viewPager at slot 7.
     */
    constructor(view: View, component: DataBindingComponent?): this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewIdMap))

    /**
     * The watchers and mDirtyFlags are declared above, so they are set up before this block runs.
     * If mDirtyFlags were declared below, its -1 initializer would run after invalidateAll and
     * replace the 0x20. The block clears the bound view tags, attaches the binding to the root and
     * asks for a full bind.
     */
    init {
        ivPrev.setTag(null)
        ivNext.setTag(null)
        descriptionView.setTag(null)
        (os!![0] as ConstraintLayout).setTag(null)
        this.progressView.setTag(null)
        this.titleView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * 0x20 falls inside every mask, including the one that is 0x20 alone and attaches the text
     * watchers. Only this method sets 0x20, so only a full invalidation attaches them.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return false
    }

    /**
     * Only BR.viewModel is accepted, and other ids return false. A value of the wrong type fails
     * the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet = true
        when (variableId) {
            BR.viewModel -> setViewModel(variable as BluetoothScannerStepViewModel?)
            else -> return false
        }
        return variableSet
    }

    /**
     * This sets 0x2, which every mask except the watcher mask includes. The next pass therefore
     * reads viewData and all three texts again and points both click stubs at the new viewModel.
     */
    private fun setViewModel(ViewModel: BluetoothScannerStepViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * BR._all gives 0x1, which refreshes all three texts. Title, progress and description give
     * 0x4, 0x8 and 0x10, and each of these refreshes only its own view. Example: a description
     * notice sets 0x10, and of the text masks only 0x33 contains it.
     */
    private fun onFieldChange(localFieldId: Int, viewModel: BluetoothScannerStepViewData?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 405) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 293) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 324) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Only registration 0 (viewData) exists in this binding, so any other id returns false.
     */
    public override fun onFieldChange(localFieldId: Int, viewModel: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onFieldChange(localFieldId, viewModel as BluetoothScannerStepViewData?, fieldId)
        }
        return false
    }

    /**
     * The flags are taken and cleared under the lock, and each write then runs only if its mask
     * overlaps them. viewData is read and registered again whenever any bit is set. Example: after
     * typing in titleView the bits are 0x4. Only the title is read again and setText runs on
     * titleView, while description, progress and the listeners are skipped.
     */
    public override fun executeBindings() {
        var bindingFlags: Long = 0
        synchronized(this) {
            bindingFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var androidxDatabindingViewDatabindingObservableGETViewModelViewDataProgress: String? = null

        var viewModelOnClickViewModel: OnClickListenerImpl? = null
        var viewModelViewDataDescription: String? = null

        var viewModelOnSecondClickViewModel: OnClickListenerImpl1? = null
        var viewModel = this.viewModel
        var androidxDatabindingViewDatabindingObservableGETViewModelViewDataTitle: String? = null
        var viewModelViewData: BluetoothScannerStepViewData? = null

        if (bindingFlags and 0x3f != 0L) {

            if (viewModel != null) {
                // read viewModel.viewData
                viewModelViewData = viewModel.viewData
            }
            // Registration 0 sends viewData notices to onFieldChange with localFieldId 0.
            updateRegistration(0, viewModelViewData)
            if (bindingFlags and 0x2b != 0L) {
                if (viewModelViewData != null) {
                    // read viewModel.viewData.progress
                    androidxDatabindingViewDatabindingObservableGETViewModelViewDataProgress = viewModelViewData.progress
                }
            }
            if (bindingFlags and 0x33 != 0L) {
                if (viewModelViewData != null) {
                    // read viewModel.viewData.description
                    viewModelViewDataDescription = viewModelViewData.description
                }
            }
            if (bindingFlags and 0x27 != 0L) {
                if (viewModelViewData != null) {
                    // read viewModel.viewData.title
                    androidxDatabindingViewDatabindingObservableGETViewModelViewDataTitle = viewModelViewData.title
                }
            }
            // Both click stubs share mask 0x22, so they always change together. With no viewModel
            // both stay null and the two buttons are left without listeners.
            if (bindingFlags and 0x22 != 0L) {

                if (viewModel != null) {
                    viewModelOnClickViewModel = this.onClickListener
                    if (viewModelOnClickViewModel == null) {
                        viewModelOnClickViewModel = OnClickListenerImpl()
                        this.onClickListener = viewModelOnClickViewModel
                    }
                    viewModelOnClickViewModel.value = viewModel
                    viewModelOnSecondClickViewModel = this.onSecondClickListener
                    if (viewModelOnSecondClickViewModel == null) {
                        viewModelOnSecondClickViewModel = OnClickListenerImpl1()
                        this.onSecondClickListener = viewModelOnSecondClickViewModel
                    }
                    viewModelOnSecondClickViewModel.value = viewModel
                }
            }
        }
        if (bindingFlags and 0x22 != 0L) {
            this.ivPrev.setOnClickListener(viewModelOnClickViewModel)
            this.ivNext.setOnClickListener(viewModelOnSecondClickViewModel)
        }
        if (bindingFlags and 0x33 != 0L) {
            TextViewBindingAdapter.setText(this.descriptionView, viewModelViewDataDescription)
        }
        // This block needs 0x20 itself, so ordinary field or viewModel changes never reach it.
        if (bindingFlags and 0x20 != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.descriptionView, null, null, null, textWatcher)
            TextViewBindingAdapter.setTextWatcher(this.progressView, null, null, null, textWatchersubtitleandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.titleView, null, null, null, textWatchertitleandroidTextAttrChanged)
        }
        if (bindingFlags and 0x2b != 0L) {
            TextViewBindingAdapter.setText(this.progressView, androidxDatabindingViewDatabindingObservableGETViewModelViewDataProgress)
        }
        if (bindingFlags and 0x27 != 0L) {
            TextViewBindingAdapter.setText(this.titleView, androidxDatabindingViewDatabindingObservableGETViewModelViewDataTitle)
        }
    }

    // Listener Stub Implementations
    class OnClickListenerImpl : View.OnClickListener {
        /**
         * executeBindings sets this. A click before any pass with a viewModel throws
         * NullPointerException at the !!.
         */
        var value: BluetoothScannerStepViewModel? = null
        override fun onClick(view: View) {
            // Each click posts a new Event that wraps a plain Any, so no payload is carried.
            value!!.closeEvent.postValue(Event(Any()))
        }
    }
    class OnClickListenerImpl1 : View.OnClickListener {
        var value: BluetoothScannerStepViewModel? = null
        override fun onClick(view: View) {
            // Counterpart for the second button, posting to errorEvent.
            value!!.errorEvent.postValue(Event(Any()))
        }
    }
    companion object {
        /**
         * constraintLayout2 and viewPager have ids but no expressions. They land in slots 6 and 7
         * of the mapped array.
         */
        val viewIdMap = SparseIntArray()

        init {
            viewIdMap.put(R.id.constraintLayout2, 6)
            viewIdMap.put(R.id.viewPager, 7)
        }
    }

}
