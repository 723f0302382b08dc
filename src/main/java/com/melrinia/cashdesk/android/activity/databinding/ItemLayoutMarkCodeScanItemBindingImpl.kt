/*
 * Binds one scanned mark code row. setVariable stores a view model, sets a dirty bit and requests
 * a rebind. executeBindings then writes the code into the text view, and a delete click listener
 * and a cross icon onto the image view. Dirty bits live in mDirtyFlags under the instance lock.
 * One cached listener object is reused across passes and pointed at whichever view model is
 * current.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan.MarkCodeScanItemViewModel

class ItemLayoutMarkCodeScanItemBindingImpl : ItemLayoutMarkCodeScanItemBinding {
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x2. Bit
     * 0x1 means a new view model and 0x2 means a full refresh.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * mapBindings fills three slots from the tagged views: 0 is the root layout, 1 the text view
     * and 2 the image view.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))
    private constructor(root: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) : super(
        root, bindings[2] as ImageView?, bindings[1] as TextView?, bindingComponent
    ) {
        imageView.tag = null
        textView.tag = null

        (bindings[0] as ConstraintLayout).tag = null
        setRootTag(root)
        invalidateAll()
    }
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 245 is the id of the view model variable
        if (245 == variableId) {
            mViewModel = variable as MarkCodeScanItemViewModel?
            synchronized(this) {
                // The OR keeps a pending 0x2 refresh from being lost if the model is set before
                // the first pass runs.
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(245)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        // Flags are copied and cleared in one locked step. A change arriving while views are
        // written raises a bit again and causes another pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelOnClickViewModelNameImageViewAndroidContextContextImageViewBindingAdapterSrcAndroidDrawableIcCross: Drawable? = null
        var viewModelMarkCode: String? = null
        var viewModel: MarkCodeScanItemViewModel? = mViewModel
        var viewModelOnClickViewModel: View.OnClickListener? = null

        // Both bits lead to the same work, so either one rebuilds the listener, icon and text.
        // With a null view model all three stay null and the views are cleared.
        if ((dirtyFlags and 0x3L) != 0L) {
            if (viewModel != null) {
                // read viewModel::onDelete
                viewModelOnClickViewModel = (if (mViewModelOnClickViewModelNameImageView == null) OnClickListenerImpl().also { mViewModelOnClickViewModelNameImageView = it } else mViewModelOnClickViewModelNameImageView)!!.also { it.value = viewModel }
                // read root.context
                var ViewModelSourceCatalogRootContextContext = root.context
                // read androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_cross_gray)
                viewModelOnClickViewModelNameImageViewAndroidContextContextImageViewBindingAdapterSrcAndroidDrawableIcCross = ContextCompat.getDrawable(ViewModelSourceCatalogRootContextContext, R.drawable.ic_cross_gray)
                // read viewModel.markCode
                viewModelMarkCode = viewModel.code
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            imageView.setOnClickListener(viewModelOnClickViewModel)
            ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelOnClickViewModelNameImageViewAndroidContextContextImageViewBindingAdapterSrcAndroidDrawableIcCross)
            TextViewBindingAdapter.setText(this.textView, viewModelMarkCode)
        }
    }
    @JvmField
    var mViewModelOnClickViewModelNameImageView: OnClickListenerImpl? = null
    /**
     * Holds the view model from the last pass. A tap asks that model to delete the entry matching
     * its own code.
     */
    class OnClickListenerImpl : View.OnClickListener{
        @JvmField
        var value: MarkCodeScanItemViewModel? = null
        override fun onClick(arg0: View) {
            val value = this.value!!
            value.delete(value.code)
        }
    }
}
