/*
 * Binds a screen with three dot images to a BluetoothScannerViewPagerViewModel, and wires each dot
 * to a click handler. No observable is registered, so the only triggers are setViewModel (bit 0x1)
 * and invalidateAll (bit 0x2). Either one makes executeBindings point all three cached listener
 * stubs at the current viewModel. The first and third dots post page events on the viewModel, and
 * the second navigates up through the clicked view's NavController.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_view_pager.BluetoothScannerViewPagerViewModel
import com.melrinia.cashdesk.android.models.Event

/**
 * Slot 0 is the root, slots 1 to 3 are the three ImageViews and slot 4 is the ViewPager2 placed by
 * viewIdMap.
 */
class FragmentBluetoothScannerViewPagerBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<out Any>?) : FragmentBluetoothScannerViewPagerBinding(component, view, os!![1] as ImageView, os[3] as ImageView, os[2] as ImageView, os[4] as ViewPager2) {
    /**
     * These are created on the first pass that has a viewModel and reused afterwards; only their
     * value changes.
     */
    var firstClickListener: OnClickListenerImpl? = null
    var backClickListener: OnClickListenerImpl1? = null
    var lastClickListener: OnClickListenerImpl2? = null

    /**
     * 0x1 means the viewModel was set and 0x2 means full invalidation. The field is -1 until init
     * narrows it to 0x2.
     */
    var mDirtyFlags: Long = -1

    constructor(view: View, component: DataBindingComponent?): this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdMap))

    init {
        this.firstDot.setTag(null)
        this.secondDot.setTag(null)
        this.thirdDot.setTag(null)
        (os!![0] as ConstraintLayout).setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet = true
        when (variableId) {
            BR.viewModel -> setViewModel(variable as com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_view_pager.BluetoothScannerViewPagerViewModel?)
            else -> return false
        }
        return variableSet
    }

    /**
     * Any new viewModel, including null, sets 0x1 and asks for a rebind.
     */
    private fun setViewModel(ViewModel: com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_view_pager.BluetoothScannerViewPagerViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * This always returns false, because nothing is passed to updateRegistration and so no field
     * notices are expected.
     */
    public override fun onFieldChange(localFieldId: Int, viewModel: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Both bits fall in mask 0x3, so every pass binds all three dots again. With a null viewModel
     * the locals stay null and each dot gets a null listener.
     */
    public override fun executeBindings() {
        var bindingFlags: Long = 0
        synchronized(this) {
            bindingFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        var viewModelOnClickViewModel: OnClickListenerImpl? = null
        var viewModel = this.viewModel
        var viewModelOnClickViewModel1: OnClickListenerImpl1? = null
        var viewModelOnClickViewModel2: OnClickListenerImpl2? = null

        if (bindingFlags and 0x3 != 0L) {

            if (viewModel != null) {
                viewModelOnClickViewModel = this.firstClickListener
                if (viewModelOnClickViewModel == null) {
                    viewModelOnClickViewModel = OnClickListenerImpl()
                    this.firstClickListener = viewModelOnClickViewModel
                }
                viewModelOnClickViewModel.value = viewModel
                viewModelOnClickViewModel1 = this.backClickListener
                if (viewModelOnClickViewModel1 == null) {
                    viewModelOnClickViewModel1 = OnClickListenerImpl1()
                    this.backClickListener = viewModelOnClickViewModel1
                }
                viewModelOnClickViewModel1.value = viewModel
                viewModelOnClickViewModel2 = this.lastClickListener
                if (viewModelOnClickViewModel2 == null) {
                    viewModelOnClickViewModel2 = OnClickListenerImpl2()
                    this.lastClickListener = viewModelOnClickViewModel2
                }
                viewModelOnClickViewModel2.value = viewModel
            }
        }
        if (bindingFlags and 0x3 != 0L) {
            this.firstDot.setOnClickListener(viewModelOnClickViewModel)
            this.secondDot.setOnClickListener(viewModelOnClickViewModel1)
            this.thirdDot.setOnClickListener(viewModelOnClickViewModel2)
        }
    }

    // Listener Stub Implementations
    class OnClickListenerImpl : View.OnClickListener {
        var value: BluetoothScannerViewPagerViewModel? = null
        override fun onClick(view: View) {
            // Posts a new Event that wraps a plain Any.
            value!!.firstPageEvent.postValue(Event(Any()))
        }
    }
    class OnClickListenerImpl1 : View.OnClickListener {
        var value: BluetoothScannerViewPagerViewModel? = null
        override fun onClick(view: View) {
            // This only checks that a viewModel was bound and throws NullPointerException if not.
            // The viewModel itself is not used.
            value!!
            view.findNavController().navigateUp()
        }
    }
    class OnClickListenerImpl2 : View.OnClickListener {
        var value: BluetoothScannerViewPagerViewModel? = null
        override fun onClick(view: View) {
            // Posts a new Event that wraps a plain Any on lastPageEvent.
            value!!.lastPageEvent.postValue(Event(Any()))
        }
    }
    companion object {
        val viewIdMap = SparseIntArray()

        init {
            // viewPager has an id but no expression, so it is placed in slot 4.
            viewIdMap.put(R.id.viewPager, 4)
        }
    }

}
