/*
 * Binds the Bluetooth scanner confirm dialog. The icon, message visibility and both texts come
 * from a BluetoothScannerConfirmViewModel and its observable viewData, and a click on the image in
 * slot 4 posts an Event to the view model's events. setViewModel sets bit 1, invalidateAll sets
 * bit 4, and onFieldChange sets bit 0, 2 or 3 when the registered viewData reports a change.
 * executeBindings snapshots these flags and recomputes each value only under the mask that covers
 * it, so a title change rewrites only titleText. updateRegistration ties the current viewData to
 * local field 0, which is what routes its changes into onFieldChange.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_confirm_dialog.BluetoothScannerConfirmViewData
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_confirm_dialog.BluetoothScannerConfirmViewModel
import com.melrinia.cashdesk.android.models.Event

class DialogBluetoothScannerConfirmBindingImpl : DialogBluetoothScannerConfirmBinding {

    /**
     * Created once and reused; its mValue is refreshed on each bind that touches bit 1 or bit 4.
     */
    var mClickListener: OnClickListenerImpl? = null

    // bit 0: view data, bit 1: view model, bit 2: title, bit 3: subtitle, bit 4: invalidate all
    var mDirtyFlags: Long = -1

    @NonNull
    val mboundView4: ImageView

    /**
     * No sViewsWithIds map is passed, so all five slots (0 to 4) come from views that carry
     * bindings.
     */
    constructor(@NonNull root: View, @Nullable bindingComponent: DataBindingComponent?) : this(
            bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null)
    )

    private constructor(
            bindingComponent: DataBindingComponent?,
            root: View,
            bindings: Array<Any?>
    ) : super(bindingComponent, root, bindings[1] as ImageView?, bindings[3] as TextView?, bindings[2] as TextView?)
    {
        // Clearing tags on every bound view and the root, then setRootTag and invalidateAll,
        // prepares the binding and schedules its first full pass.
        iconImage.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.mboundView4 = bindings[4] as ImageView
        this.mboundView4.setTag(null)
        messageText.setTag(null)
        titleText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var ViewModelViewDataTitle: String?
        var viewModelViewDataSubtitle: String?

        var drawableFromViewModelConfirm: Drawable? = null
        var viewModelViewDataTitleVisibility: Int
        var clickListener: OnClickListenerImpl? = null

        // 31 covers bits 0 to 4, so any dirty bit enters this branch; otherwise every value keeps
        // its neutral default and nothing below is written.
        if (dirtyFlags and 31 != 0L)
        {
            val viewModelViewDataViewData: BluetoothScannerConfirmViewData? =
                    if (viewModel != null) viewModel.viewData else null
            // Registering at index 0 moves the observer from any previous viewData to the current
            // one, or drops it when the view model or its viewData is null.
            updateRegistration(0, viewModelViewDataViewData)

            // 23 is bits 0, 1, 2 and 4. The title is reread when the viewData, the view model or
            // the title field changed, or on invalidate all.
            ViewModelViewDataTitle = if ((dirtyFlags and 23) != 0L
                    && (viewModelViewDataViewData != null))
            {
                viewModelViewDataViewData.title
            }
            else {
                null
            }

            // 27 is bits 0, 1, 3 and 4: the same set as the title mask, with the subtitle bit in
            // place of the title bit.
            viewModelViewDataSubtitle = if ((dirtyFlags and 27) != 0L
                    && (viewModelViewDataViewData != null))
            {
                viewModelViewDataViewData.subtitle
            }
            else {
                null
            }

            // 18 is bits 1 and 4, so the icon, listener and visibility depend only on the view
            // model and invalidate all, not on viewData changes.
            if ((dirtyFlags and 18  != 0L) )
            {
                val viewModelConfirm: Boolean
                if (viewModel != null) {
                    clickListener = mClickListener
                    if (clickListener == null) {
                        clickListener = OnClickListenerImpl()
                        mClickListener = clickListener
                    }
                    clickListener.mValue = viewModel

                    val confirm = viewModel.confirm
                    val context = viewModel.context
                    // confirm true selects ic_confirm and false selects ic_error_circle; both are
                    // resolved against the view model's context.
                    drawableFromViewModelConfirm =
                            if (confirm) {
                                ContextCompat.getDrawable(context, R.drawable.ic_confirm) }
                            else {
                                ContextCompat.getDrawable(context, R.drawable.ic_error_circle)
                            }
                    viewModelConfirm = viewModel.confirm
                }
                else {
                    drawableFromViewModelConfirm = null
                    viewModelConfirm = false
                }

                if (dirtyFlags and 18  != 0L)
                    {
                        dirtyFlags = dirtyFlags or if (viewModelConfirm) 64L else 32L
                    }

                // messageText is hidden when confirm is true and shown otherwise, including when
                // no view model is bound.
                viewModelViewDataTitleVisibility = if (viewModelConfirm) View.GONE else View.VISIBLE
            }
            else {
                clickListener = null
                viewModelViewDataTitleVisibility = View.VISIBLE
            }
        }
        else {
            clickListener = null
            ViewModelViewDataTitle = null
            viewModelViewDataTitleVisibility = View.VISIBLE
            viewModelViewDataSubtitle = null
        }

        // Example: after setViewModel the flags are 2. 2 and 18 is nonzero, so the icon, listener
        // and visibility are applied, and 2 also passes masks 27 and 23, so both texts are
        // rewritten.
        if (dirtyFlags and 18 != 0L) {
            ImageViewBindingAdapter.setImageDrawable(
                    iconImage,
                    drawableFromViewModelConfirm
            )
            mboundView4.setOnClickListener(clickListener)
            messageText.setVisibility(viewModelViewDataTitleVisibility)
        }
        if (dirtyFlags and 27 != 0L)
            TextViewBindingAdapter.setText(messageText, viewModelViewDataSubtitle)
        if (dirtyFlags and 23 != 0L)
            TextViewBindingAdapter.setText(titleText, ViewModelViewDataTitle)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        // Only bit 4 is set, and 16 falls inside masks 18, 23 and 27, so every view is rewritten.
        synchronized(this) { mDirtyFlags = 16 }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only the viewData registered at index 0 is observed; reports for any other local field
        // are ignored.
        if (localFieldId != 0) {
            return false
        }
        val viewData = `object` as BluetoothScannerConfirmViewData?
        when (fieldId) {
            // 0: the whole view data changed
            0 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            // This field id sets bit 2, which drives only the titleText update.
            526 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4
            }
            // This field id sets bit 3, which drives only the messageText text update.
            506 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8
            }
            else -> return false
        }
        // Returning true makes data binding schedule a rebind; unknown field ids have already
        // returned false.
        return true
    }


    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        val variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as BluetoothScannerConfirmViewModel?)
        }
        else {
            return false
        }
        return variableSet
    }

    override fun setViewModel(@Nullable viewModel: BluetoothScannerConfirmViewModel?) {

        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    class OnClickListenerImpl : View.OnClickListener {

        var mValue: BluetoothScannerConfirmViewModel? = null

        override fun onClick(arg0: View) {
            // Posts an Event wrapping a new Any, so observers learn only that the image was
            // clicked; mValue!! throws if it fires before a bind assigns it.
            mValue!!.events.postValue(Event(Any()));
        }
    }
}
