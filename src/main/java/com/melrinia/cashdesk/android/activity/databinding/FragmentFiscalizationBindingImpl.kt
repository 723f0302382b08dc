/*
 * Binds a fiscalization screen to a FiscalizationViewModel and its observable
 * FiscalizationViewData. The view model's receipt type chooses the background, text colour and
 * accent colour of the three buttons and the status text. The view data's loading, printing and
 * ready flags decide which groups of views are shown, and its two bitmaps fill two image views.
 * The view data is observed as local field 0, and onFieldChange maps each property id to one bit
 * of mDirtyFlags, so executeBindings redoes only the views fed by that property. Confirm and
 * cancel post one-shot Events to view model LiveData, while retry calls loadData directly.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.FiscalizationViewData
import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.FiscalizationViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.utils.UiUtils

/**
 * bindings holds 13 views: index 0 is the root ConstraintLayout, and indices 1 to 12 are handed to
 * the superclass in its constructor's argument order.
 */
class FragmentFiscalizationBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : FragmentFiscalizationBinding(bindingComponent, root, bindings[6] as Button, bindings[7] as Button, bindings[8] as Button, bindings[4] as ImageView, bindings[11] as ImageView, bindings[1] as ImageView, bindings[3] as ProgressBar, bindings[2] as ImageView, bindings[5] as TextView, bindings[10] as TextView, bindings[9] as TextView, bindings[12] as TextView) {
    /**
     * Three cached click listeners, one per button, each created on the first pass with a view
     * model and only retargeted afterwards.
     */
    var viewModelConfirmClickListenerImpl: OnClickListenerImpl? = null
    var viewModelRetryClickListenerImpl1: OnClickListenerImpl1? = null
    var viewModelCancelClickListenerImpl2: OnClickListenerImpl2? = null
    /**
     * Input bits: 0x1 means a whole view data change, 0x2 the view model was replaced, 0x4 to 0x40
     * single view data properties, and 0x80 full invalidation. Higher bits (0x100 to 0x20000) are
     * set only inside executeBindings, to record branch results such as 0x8000 for loading true.
     * Starting at -1 marks everything dirty until the first pass.
     */
    var mDirtyFlags: Long = -1

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, null))

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Snapshot and clear under the lock, so changes during binding land in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewmodel: FiscalizationViewModel? = mViewModel
        var dataSecondBitmap: Bitmap? = null
        var dataLoading = false
        var javaLangIntegerColor = 0
        var data: FiscalizationViewData? = null
        var viewmodelCancelClickAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
        var viewmodelRetryClickAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
        var dataFirstBitmap: Bitmap? = null
        var viewmodelConfirmClickAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var androidxAppcompatContentResourcesGetDrawableRoot: Drawable? = null
        var androidxAppcompatResourcesColorStateListInflateLanguageIdEl: ColorStateList? = null
        var printingVisibility = 0
        var loadingVisibility = 0
        var readyVisibility = 0
        // 0xff covers all eight input bits.
        if (dirtyFlags and 0xffL != 0L) {
            // Mask 0x82: only a new view model or a full invalidation reloads the receipt-type
            // styling and the click listeners; view data property changes never reach this block.
            if (dirtyFlags and 0x82L != 0L) {
                var dataReceiptType: ReceiptType? = null
                if (viewmodel != null) {
                    viewmodelConfirmClickAndroidViewViewOnClickListener = viewModelConfirmClickListenerImpl
                    if (viewmodelConfirmClickAndroidViewViewOnClickListener == null) {
                        viewmodelConfirmClickAndroidViewViewOnClickListener = OnClickListenerImpl()
                        viewModelConfirmClickListenerImpl = viewmodelConfirmClickAndroidViewViewOnClickListener
                    }
                    viewmodelConfirmClickAndroidViewViewOnClickListener.value = viewmodel
                    dataReceiptType = viewmodel.receiptType
                    viewmodelRetryClickAndroidViewViewOnClickListener = viewModelRetryClickListenerImpl1
                    if (viewmodelRetryClickAndroidViewViewOnClickListener == null) {
                        viewmodelRetryClickAndroidViewViewOnClickListener = OnClickListenerImpl1()
                        viewModelRetryClickListenerImpl1 = viewmodelRetryClickAndroidViewViewOnClickListener
                    }
                    viewmodelRetryClickAndroidViewViewOnClickListener.value = viewmodel
                    viewmodelCancelClickAndroidViewViewOnClickListener = viewModelCancelClickListenerImpl2
                    if (viewmodelCancelClickAndroidViewViewOnClickListener == null) {
                        viewmodelCancelClickAndroidViewViewOnClickListener = OnClickListenerImpl2()
                        viewModelCancelClickListenerImpl2 = viewmodelCancelClickAndroidViewViewOnClickListener
                    }
                    viewmodelCancelClickAndroidViewViewOnClickListener.value = viewmodel
                }
                // The drawable, the text colour list and the accent colour all come from the
                // receipt type and the root's context, and all three buttons share them. These
                // calls run even when no view model is set and the receipt type is null.
                androidxAppcompatContentResourcesGetDrawableRoot = UiUtils.getButtonSelectorDrawable(dataReceiptType, this.getRoot().getContext())
                androidxAppcompatResourcesColorStateListInflateLanguageIdEl = UiUtils.getButtonTextColorStateList(dataReceiptType, this.getRoot().getContext())
                javaLangIntegerColor = UiUtils.getAccentColor(dataReceiptType, this.getRoot().getContext())
            }
            // The view data is read and registered again on every pass, so replacing the view
            // model moves observation to the new view data object.
            if (viewmodel != null) {
                data = viewmodel.viewData
            }
            updateRegistration(0, data)
            // Mask 0x93: the second bitmap is read when bit 0x10, or any of 0x1, 0x2 and 0x80, is
            // set.
            if (dirtyFlags and 0x93L != 0L && data != null) {
                dataSecondBitmap = data.secondBitmap
            }
            if (dirtyFlags and 0xc3L != 0L) {
                val dataPrinting = if (data != null) data.printing else false
                dirtyFlags = dirtyFlags or (if (dataPrinting) 0x20000L else 0x10000L)
                printingVisibility = if (dataPrinting) View.VISIBLE else View.GONE
            }
            // Mask 0x9b: a change under 0x8 (loading) or 0x10 (second bitmap) both reach this
            // block, because the second image's visibility depends on the loading flag as well.
            if (dirtyFlags and 0x9bL != 0L) {
                dataLoading = if (data != null) data.loading else false
                if (dirtyFlags and 0x8bL != 0L) {
                    dirtyFlags = dirtyFlags or (if (dataLoading) 0x200L else 0x100L)
                }
                // 0x8000 marks that the second bitmap has to be checked below
                dirtyFlags = dirtyFlags or (if (dataLoading) 0x8000L else 0x4000L)
                // Under mask 0x8b, loading false gives GONE and loading true gives VISIBLE; only
                // that mask applies this value below.
                loadingVisibility = if (dirtyFlags and 0x8bL != 0L && !dataLoading) View.GONE else View.VISIBLE
            }
            // Mask 0xa3: bit 0x20 drives the ready group.
            if (dirtyFlags and 0xa3L != 0L) {
                val dataReady = if (data != null) data.ready else false
                dirtyFlags = dirtyFlags or (if (dataReady) 0x2000L else 0x1000L)
                readyVisibility = if (dataReady) View.VISIBLE else View.GONE
            }
            // Mask 0x87: bit 0x4 drives the first bitmap.
            if (dirtyFlags and 0x87L != 0L && data != null) {
                dataFirstBitmap = data.firstBitmap
            }
        }
        var dataSecondBitmapNotNull = false
        // Bit 0x8000 is set above only when loading is true, so the bitmap is fetched again only
        // in that case.
        if (dirtyFlags and 0x8000L != 0L) {
            if (data != null) {
                dataSecondBitmap = data.secondBitmap
            }
            dataSecondBitmapNotNull = dataSecondBitmap != null
        }
        var secondBitmapVisibility = 0
        // The second image is VISIBLE only when loading is true and the second bitmap is non-null.
        // For example, loading true with a bitmap gives VISIBLE, while loading true without one,
        // or loading false, gives GONE.
        if (dirtyFlags and 0x9bL != 0L) {
            if (!dataLoading) {
                dataSecondBitmapNotNull = false
            }
            dirtyFlags = dirtyFlags or (if (dataSecondBitmapNotNull) 0x800L else 0x400L)
            secondBitmapVisibility = if (dataSecondBitmapNotNull) View.VISIBLE else View.GONE
        }
        // Styling and listeners are applied under the same mask 0x82 that computed them, so a null
        // view model binds null listeners to all three buttons.
        if (dirtyFlags and 0x82L != 0L) {
            ViewBindingAdapter.setBackground(this.confirmButton, androidxAppcompatContentResourcesGetDrawableRoot)
            this.confirmButton.setOnClickListener(viewmodelConfirmClickAndroidViewViewOnClickListener)
            this.confirmButton.setTextColor(androidxAppcompatResourcesColorStateListInflateLanguageIdEl)
            ViewBindingAdapter.setBackground(this.retryButton, androidxAppcompatContentResourcesGetDrawableRoot)
            this.retryButton.setOnClickListener(viewmodelRetryClickAndroidViewViewOnClickListener)
            this.retryButton.setTextColor(androidxAppcompatResourcesColorStateListInflateLanguageIdEl)
            ViewBindingAdapter.setBackground(this.cancelButton, androidxAppcompatContentResourcesGetDrawableRoot)
            this.cancelButton.setOnClickListener(viewmodelCancelClickAndroidViewViewOnClickListener)
            this.cancelButton.setTextColor(androidxAppcompatResourcesColorStateListInflateLanguageIdEl)
            this.statusText.setTextColor(javaLangIntegerColor)
        }
        // The confirm button, its icon and the status text follow the loading flag.
        if (dirtyFlags and 0x8bL != 0L) {
            this.confirmButton.setVisibility(loadingVisibility)
            this.confirmIcon.setVisibility(loadingVisibility)
            this.statusText.setVisibility(loadingVisibility)
        }
        // The retry and cancel buttons, the retry icon and the retry label follow the printing
        // flag.
        if (dirtyFlags and 0xc3L != 0L) {
            this.retryButton.setVisibility(printingVisibility)
            this.cancelButton.setVisibility(printingVisibility)
            this.retryIcon.setVisibility(printingVisibility)
            this.retryLabel.setVisibility(printingVisibility)
        }
        // bindBitmap receives null when the view data or its first bitmap is missing.
        if (dirtyFlags and 0x87L != 0L) {
            DataBindingAdapters.bindBitmap(this.firstBitmapView, dataFirstBitmap)
        }
        // The progress bar and both ready texts follow the ready flag.
        if (dirtyFlags and 0xa3L != 0L) {
            this.progressBar.setVisibility(readyVisibility)
            this.readyTitle.setVisibility(readyVisibility)
            this.readyMessage.setVisibility(readyVisibility)
        }
        // Both this mask and the bitmap mask below include 0x10, so a new second bitmap updates
        // both its visibility and its image.
        if (dirtyFlags and 0x9bL != 0L) {
            this.secondBitmapView.setVisibility(secondBitmapVisibility)
        }
        if (dirtyFlags and 0x93L != 0L) {
            DataBindingAdapters.bindBitmap(this.secondBitmapView, dataSecondBitmap)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Sets only 0x80, which every mask in executeBindings contains, so all views are rebound.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80
        }
        requestRebind()
    }

    /**
     * Only local field 0, the view data registered in executeBindings, is handled. BR._all sets
     * 0x1, which every mask includes, and each listed id sets the single bit its views' masks
     * test. Unknown ids return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        // field ids of the observed FiscalizationViewData properties
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
        } else if (fieldId == 262) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
        } else if (fieldId == 507) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
        } else if (fieldId == 400) {
            // For example, id 400 sets 0x10, which only masks 0x93 and 0x9b test, so just the
            // second image and its visibility are redone.
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
        } else if (fieldId == 365) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
        } else if (fieldId == 192) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
        } else {
            return false
        }
        return true
    }

    /**
     * Stores the view model and sets 0x2. Through mask 0x82 this restyles the buttons, and because
     * every view data mask also contains 0x2, all view data is read again as well.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 563 is the id of the view model variable
        if (BR.viewModel == variableId) {
            mViewModel = variable as FiscalizationViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            notifyPropertyChanged(563)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Confirm posts a one-shot Event(true) to loadingEvents of the current view model.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var value: FiscalizationViewModel? = null

        override fun onClick(view: View) {
            value!!.loadingEvents.postValue(Event(true))
        }
    }

    /**
     * Retry calls loadData on the current view model directly.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        var value: FiscalizationViewModel? = null

        override fun onClick(view: View) {
            value!!.loadData()
        }
    }

    /**
     * Cancel posts a one-shot Event(true) to refreshEvents of the current view model.
     */
    class OnClickListenerImpl2 : View.OnClickListener {
        var value: FiscalizationViewModel? = null

        override fun onClick(view: View) {
            value!!.refreshEvents.postValue(Event(true))
        }
    }

    /**
     * Clears the tags of all mapped views, tags the root with this binding, and marks everything
     * dirty so the first pass binds every view.
     */
    init {
        confirmButton.setTag(null)
        retryButton.setTag(null)
        cancelButton.setTag(null)
        confirmIcon.setTag(null)
        retryIcon.setTag(null)
        firstBitmapView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        progressBar.setTag(null)
        secondBitmapView.setTag(null)
        statusText.setTag(null)
        readyTitle.setTag(null)
        readyMessage.setTag(null)
        retryLabel.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
