/*
 * Binds a return-delivery dialog to a ReturnDeliveryViewModel. Three TextViews show the subtitle,
 * title and accept label of the view model's deliveryData. The Button posts a close Event, and the
 * accept-label view also handles accept clicks. deliveryData is observed through
 * updateRegistration, and its property changes come back through onFieldChange as separate dirty
 * bits. executeBindings uses those bits to refresh only the affected texts, while listeners are
 * rebound only on a view-model change or a full invalidation.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.dialog.returnDelivery.ReturnDeliveryData
import com.melrinia.cashdesk.android.dialog.returnDelivery.ReturnDeliveryViewModel
import com.melrinia.cashdesk.android.models.Event

class DialogDeliveryReturnBindingImpl : DialogDeliveryReturnBinding {

    /**
     * Close listener for the Button; it is created once and its value is updated per pass.
     */
    var mViewModelCloseClickAndroidXDatabindingViewDataBindingOnClickListener: OnClickListenerImpl? = null
    /**
     * Accept listener, attached to textView3 and reused in the same way.
     */
    var mViewModelAcceptClickAndroidXDatabindingViewDataBindingOnClickListener: OnClickListenerImpl1? = null
    /**
     * Bits: 0x1 for any deliveryData change, 0x2 for a new view model, 0x4 for the title, 0x8 for
     * the subtitle, 0x10 for acceptLabel, and 0x20 for a full rebind.
     */
    var mDirtyFlags: Long = -1

    /**
     * No id table is passed, so all five slots, the root and four views, are found through their
     * tags.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent,
            root, 5, null, null))

    private constructor(root: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) : super(root
            , bindings[4] as Button?
            , bindings[3] as TextView?
            , bindings[2] as TextView?
            , bindings[1] as TextView?
            , bindingComponent
    ) {
        (bindings[0] as ConstraintLayout?)!!.tag = null
        button!!.tag = null
        textView1!!.tag = null
        textView2!!.tag = null
        textView3!!.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 32 is bit 0x20, which every mask in executeBindings includes, so one full pass
            // rebinds both listeners and all three texts.
            mDirtyFlags = 32
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, `variable`: Any?): Boolean {
        var variableSet = true
        // 563: id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel(`variable` as ReturnDeliveryViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: ReturnDeliveryViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Sets 0x2, which is part of every mask, so a new view model rebinds the listeners and
            // re-reads all three texts.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Local field 0 is the deliveryData registered in executeBindings; any other local id
            // is ignored.
            0 -> return onChangeViewModelDeliveryData(`object` as ReturnDeliveryData?, fieldId)
        }
        return false
    }

    // fieldId 0 means every property changed; 435, 434 and 67 are title, subtitle and acceptLabel
    private fun onChangeViewModelDeliveryData(viewModelDeliveryData: ReturnDeliveryData?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    // A change reported as 0 sets 0x1, which is in the subtitle, title and
                    // accept-label masks, so all three texts are re-read.
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            435 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            434 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            67 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelDeliveryDataSubtitle: String? = null
        var ViewModelDeliveryDataTitle: String? = null
        var ViewModelDeliveryDataAcceptLabel: String? = null
        var viewModelCloseClickAndroidXDatabindingViewDataBindingOnClickListener: OnClickListenerImpl? = null
        var viewModelAcceptClickAndroidXDatabindingViewDataBindingOnClickListener: OnClickListenerImpl1? = null
        val viewModel = mViewModel
        var viewModelDeliveryData: ReturnDeliveryData? = null

        // 0x3F covers all six bits, so any reason to rebind enters this block.
        if (dirtyFlags and 0x3FL != 0L) {

            // 0x22: the view model changed or everything is rebound
            if (dirtyFlags and 0x22L != 0L) {
                if (viewModel != null) {
                    if (mViewModelCloseClickAndroidXDatabindingViewDataBindingOnClickListener == null) {
                        mViewModelCloseClickAndroidXDatabindingViewDataBindingOnClickListener = OnClickListenerImpl()
                    }
                    viewModelCloseClickAndroidXDatabindingViewDataBindingOnClickListener = mViewModelCloseClickAndroidXDatabindingViewDataBindingOnClickListener
                    viewModelCloseClickAndroidXDatabindingViewDataBindingOnClickListener!!.value = viewModel
                    if (mViewModelAcceptClickAndroidXDatabindingViewDataBindingOnClickListener == null) {
                        mViewModelAcceptClickAndroidXDatabindingViewDataBindingOnClickListener = OnClickListenerImpl1()
                    }
                    viewModelAcceptClickAndroidXDatabindingViewDataBindingOnClickListener = mViewModelAcceptClickAndroidXDatabindingViewDataBindingOnClickListener
                    viewModelAcceptClickAndroidXDatabindingViewDataBindingOnClickListener!!.value = viewModel
                }
            }

            // Registration is renewed each pass, so a different deliveryData object replaces the
            // one watched before. A null one leaves nothing watched.
            viewModelDeliveryData = if (viewModel != null) viewModel.deliveryData else null
            updateRegistration(0, viewModelDeliveryData)

            // Mask 0x2B is 0x20, 0x8, 0x2 and 0x1. For example, a subtitle change sets only 0x8:
            // this text is updated, while the 0x27 and 0x33 checks and the listener check with
            // 0x22 skip the rest.
            if (dirtyFlags and 0x2BL != 0L) {
                if (viewModelDeliveryData != null) {
                    viewModelDeliveryDataSubtitle = viewModelDeliveryData.subtitle
                }
            }
            if (dirtyFlags and 0x27L != 0L) {
                if (viewModelDeliveryData != null) {
                    ViewModelDeliveryDataTitle = viewModelDeliveryData.title
                }
            }
            if (dirtyFlags and 0x33L != 0L) {
                if (viewModelDeliveryData != null) {
                    ViewModelDeliveryDataAcceptLabel = viewModelDeliveryData.acceptLabel
                }
            }
        }
        // A null view model leaves both listener locals null, so these calls detach the click
        // handlers.
        if (dirtyFlags and 0x22L != 0L) {
            this.button!!.setOnClickListener(viewModelCloseClickAndroidXDatabindingViewDataBindingOnClickListener)
            this.textView3!!.setOnClickListener(viewModelAcceptClickAndroidXDatabindingViewDataBindingOnClickListener)
        }
        if (dirtyFlags and 0x2BL != 0L) {
            TextViewBindingAdapter.setText(this.textView1, viewModelDeliveryDataSubtitle)
        }
        if (dirtyFlags and 0x27L != 0L) {
            TextViewBindingAdapter.setText(this.textView2, ViewModelDeliveryDataTitle)
        }
        if (dirtyFlags and 0x33L != 0L) {
            // The accept label is shown on the same textView3 that receives the accept click
            // listener above.
            TextViewBindingAdapter.setText(this.textView3, ViewModelDeliveryDataAcceptLabel)
        }
    }

    /**
     * Close click posts an Event with a fresh Any() as its payload to closeEvent.
     */
    class OnClickListenerImpl : View.OnClickListener{
        var value: ReturnDeliveryViewModel? = null

        override fun onClick(arg0: View){
            value!!.closeEvent.postValue(Event(Any()))
        }
    }

    /**
     * Accept click hands the clicked view to onAcceptClick. value is always set before the
     * listener is attached.
     */
    class OnClickListenerImpl1 : View.OnClickListener{
        var value: ReturnDeliveryViewModel? = null

        override fun onClick(arg0: View){
            value!!.onAcceptClick(arg0)
        }
    }
}
