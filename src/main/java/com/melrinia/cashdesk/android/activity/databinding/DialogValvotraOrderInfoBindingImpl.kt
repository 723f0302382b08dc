/*
 * Keeps the Valvotra order info dialog's views in step with a ValvotraOrderInfoViewModel and its
 * ValvotraOrderInfoViewData, one way only. Setting the view model, an invalidate, or a
 * notification from the view data marks dirty bits and asks for a rebind. executeBindings takes
 * the bits, reads only the view-data fields they cover and pushes the results into the nine view
 * fields. Button styling comes from the view model's receiptType through UiUtils, and both buttons
 * forward clicks to the view model through listener objects that are created once and retargeted
 * on each change of view model.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info.ValvotraOrderInfoViewData
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info.ValvotraOrderInfoViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.utils.UiUtils

/**
 * Binds the Valvotra order info dialog to ValvotraOrderInfoViewModel. Dirty bits: 0x1 is the view data
 * object, 0x2 the view model, 0x4 to 0x8000 one per observed field, and 0x10000 a full invalidate.
 * Each view update uses 0x10003 plus its own field bit. It reruns on a new view model, new view
 * data, an invalidate or a change in that field.
 */
class DialogValvotraOrderInfoBindingImpl private constructor(view: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) :
    DialogValvotraOrderInfoBinding(bindingComponent, view) {

    /**
     * mapBindings fills a ten-slot array from the layout, with no include or id-only table; the
     * init block uses slot 0 as the root and slots 1 to 9 as the view fields.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) :
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, null))

    /**
     * Listener reused for secondaryButton; when the view model changes, only its value is swapped.
     */
    @JvmField
    var viewModelOnClickValvotraOrderInfoOnAcceptAndStartOtpAuthAndroidViewViewOnClickListener: OnClickListenerImpl? =
        null
    /**
     * Listener reused for primaryButton, retargeted in the same way.
     */
    @JvmField
    var viewModelOnClickValvotraOrderInfoOnStateActionAndroidViewViewOnClickListener: OnClickListenerImpl1? =
        null
    /**
     * Starts at -1, but the init block's invalidateAll replaces it with 0x10000 before any pass,
     * so bits above 0x10000 never appear here; executeBindings sets those only on its local copy,
     * to record which way each boolean went.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    /**
     * This and the following view fields are assigned in the init block at the end of the class,
     * from slots 1 to 9 of the mapped array.
     */
    @JvmField
    val progressContainer: FrameLayout
    @JvmField
    val progressBar: ProgressBar
    @JvmField
    val statusIcon: ImageView
    @JvmField
    val titleTextView: TextView
    @JvmField
    val descriptionTextView: TextView
    @JvmField
    val subtitleTextView: TextView
    @JvmField
    val primaryButton: Button
    @JvmField
    val separatorView: View
    @JvmField
    val secondaryButton: Button

    /**
     * The view model is stored before 0x2 is raised. Since 0x2 is in the styling mask 0x10002 and
     * in every view-data mask, a new view model restyles both buttons and rereads every field.
     */
    override fun setViewModel(viewModel: ValvotraOrderInfoViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Copies and clears the bits under the lock, so changes arriving during the pass set fresh
     * bits for a later pass. All reads come first and all view writes after, each write gated by
     * the same mask as its read.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var receiptType: ReceiptType?
        var viewModelOnClickValvotraOrderInfoOnAcceptAndStartOtpAuthAndroidViewViewOnClickListener: OnClickListenerImpl? =
            null
        var viewModelOnClickValvotraOrderInfoOnStateActionAndroidViewViewOnClickListener: OnClickListenerImpl1? =
            null
        var frameDrawable: Drawable? = null
        var buttonSelectorDrawable: Drawable? = null
        var buttonTextColorStateList: ColorStateList? = null
        var viewModelReceiptTypeInt = 0
        var viewData: ValvotraOrderInfoViewData? = null
        var viewDataExpanded = false
        var viewDataExpandedViewVISIBLEViewGONE = 0
        var viewDataLabel: String? = null
        var viewDataSubtitle: String? = null
        var viewDataScale = 0f
        var viewDataHighlighted = false
        var viewDataHighlightedViewVISIBLEViewGONE = 0
        var viewDataComment: String? = null
        var viewDataTitle: String? = null
        var viewDataStatus: String? = null
        var viewDataVisible = false
        var progressBarVisibility = 0
        var statusIconVisibility = 0
        var viewDataChecked = false
        var viewDataCheckedViewVISIBLEViewGONE = 0
        var viewDataEnabled = false
        var viewDataEnabledViewVISIBLEViewGONE = 0
        var viewDataStatusIcon: Drawable? = null
        var viewDataSelected = false
        var viewDataSelectedViewVISIBLEViewGONE = 0
        var viewDataAlpha = 0f
        var separatorViewVisibility = 0
        if (dirtyFlags and 0x1ffffL != 0L) {
            // Only a new view model or an invalidate reaches this block; view-data notifications
            // never restyle the buttons. With a null view model, receiptType is null and both
            // listener locals stay null, which removes the click handlers when they are set
            // further down.
            if (dirtyFlags and 0x10002L != 0L) {
                receiptType = viewModel?.receiptType
                if (viewModel != null) {
                    viewModelOnClickValvotraOrderInfoOnAcceptAndStartOtpAuthAndroidViewViewOnClickListener =
                        (this.viewModelOnClickValvotraOrderInfoOnAcceptAndStartOtpAuthAndroidViewViewOnClickListener
                            ?: OnClickListenerImpl().also {
                                this.viewModelOnClickValvotraOrderInfoOnAcceptAndStartOtpAuthAndroidViewViewOnClickListener =
                                    it
                            }).also { it.value = viewModel }
                    viewModelOnClickValvotraOrderInfoOnStateActionAndroidViewViewOnClickListener =
                        (this.viewModelOnClickValvotraOrderInfoOnStateActionAndroidViewViewOnClickListener
                            ?: OnClickListenerImpl1().also {
                                this.viewModelOnClickValvotraOrderInfoOnStateActionAndroidViewViewOnClickListener =
                                    it
                            }).also { it.value = viewModel }
                }
                // One receiptType yields four values: a selector drawable and a text colour list
                // for the secondary button, and a frame drawable and an int accent colour for the
                // primary button.
                buttonSelectorDrawable = UiUtils.getButtonSelectorDrawable(receiptType, root.context)
                buttonTextColorStateList =
                    UiUtils.getButtonTextColorStateList(receiptType, root.context)
                frameDrawable = UiUtils.getButtonFrameDrawable(receiptType, root.context)
                viewModelReceiptTypeInt = UiUtils.getAccentColor(receiptType, root.context)
            }
            if (viewModel != null) viewData = viewModel.viewData
            // Re-registers on whatever view data object the view model now holds, so a replaced
            // object no longer delivers notifications. A null view data leaves every value at its
            // default: null text and icon, false flags, weights of 0f.
            updateRegistration(0, viewData)
            // expanded is read under the separator mask 0x12803, not only its own 0x12003, because
            // the separator still needs it when only highlighted changed.
            if (dirtyFlags and 0x12803L != 0L) {
                if (viewData != null) viewDataExpanded = viewData.expanded
                if (dirtyFlags and 0x12003L != 0L) {
                    dirtyFlags =
                        if (viewDataExpanded) dirtyFlags or 0x100000L else dirtyFlags or 0x80000L
                }
                if (dirtyFlags and 0x12803L != 0L) {
                    // Bit 0x400000000 records that expanded is true; it triggers the later second
                    // read of highlighted that the separator relies on.
                    dirtyFlags = if (viewDataExpanded) dirtyFlags or 0x400000000L else dirtyFlags or 0x200000000L
                }
                if (dirtyFlags and 0x12003L != 0L) {
                    viewDataExpandedViewVISIBLEViewGONE =
                        if (viewDataExpanded) View.VISIBLE else View.GONE
                }
            }
            if (dirtyFlags and 0x14003L != 0L && viewData != null) {
                viewDataLabel = viewData.label
            }
            if (dirtyFlags and 0x10043L != 0L && viewData != null) {
                viewDataSubtitle = viewData.subtitle
            }
            if (dirtyFlags and 0x18003L != 0L && viewData != null) {
                viewDataScale = viewData.scale
            }
            if (dirtyFlags and 0x10803L != 0L) {
                if (viewData != null) viewDataHighlighted = viewData.highlighted
                if (dirtyFlags and 0x10803L != 0L) {
                    dirtyFlags =
                        if (viewDataHighlighted) dirtyFlags or 0x100000000L else dirtyFlags or 0x80000000L
                }
                viewDataHighlightedViewVISIBLEViewGONE =
                    if (viewDataHighlighted) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x10103L != 0L && viewData != null) {
                viewDataComment = viewData.comment
            }
            if (dirtyFlags and 0x10023L != 0L && viewData != null) {
                viewDataTitle = viewData.title
            }
            if (dirtyFlags and 0x10403L != 0L && viewData != null) {
                viewDataStatus = viewData.status
            }
            // Example: with visible false, progressBar becomes INVISIBLE and statusIcon VISIBLE.
            // INVISIBLE rather than GONE keeps the hidden view's space in the layout, so switching
            // does not shift the other views.
            if (dirtyFlags and 0x1000bL != 0L) {
                if (viewData != null) viewDataVisible = viewData.visible
                if (dirtyFlags and 0x1000bL != 0L) {
                    dirtyFlags = if (viewDataVisible) dirtyFlags or 0x400000L or 0x10000000L else dirtyFlags or 0x200000L or 0x8000000L
                }
                // The progress bar and the status icon take turns: one is shown, the other is invisible
                progressBarVisibility = if (viewDataVisible) View.VISIBLE else View.INVISIBLE
                statusIconVisibility = if (viewDataVisible) View.INVISIBLE else View.VISIBLE
            }
            if (dirtyFlags and 0x10203L != 0L) {
                if (viewData != null) viewDataChecked = viewData.checked
                if (dirtyFlags and 0x10203L != 0L) {
                    dirtyFlags =
                        if (viewDataChecked) dirtyFlags or 0x40000L else dirtyFlags or 0x20000L
                }
                viewDataCheckedViewVISIBLEViewGONE = if (viewDataChecked) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x10083L != 0L) {
                if (viewData != null) viewDataEnabled = viewData.enabled
                if (dirtyFlags and 0x10083L != 0L) {
                    dirtyFlags =
                        if (viewDataEnabled) dirtyFlags or 0x4000000L else dirtyFlags or 0x2000000L
                }
                viewDataEnabledViewVISIBLEViewGONE = if (viewDataEnabled) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x10013L != 0L && viewData != null) {
                viewDataStatusIcon = viewData.icon
            }
            // selected only decides whether progressContainer is VISIBLE or GONE.
            if (dirtyFlags and 0x10007L != 0L) {
                if (viewData != null) viewDataSelected = viewData.selected
                if (dirtyFlags and 0x10007L != 0L) {
                    dirtyFlags = if (viewDataSelected) dirtyFlags or 0x40000000L else dirtyFlags or 0x20000000L
                }
                viewDataSelectedViewVISIBLEViewGONE = if (viewDataSelected) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x11003L != 0L && viewData != null) {
                viewDataAlpha = viewData.alpha
            }
        }
        // Fills in highlighted when only expanded changed: in that case the 0x10803 block above
        // was skipped and highlighted would still be false. Example: dirtyFlags 0x2000 with
        // expanded true sets 0x400000000, so highlighted is read here; with expanded false the
        // read is skipped, because the separator is hidden anyway.
        if (dirtyFlags and 0x400000000L != 0L) {
            if (viewData != null) viewDataHighlighted = viewData.highlighted
            if (dirtyFlags and 0x10803L != 0L) {
                dirtyFlags = if (viewDataHighlighted) dirtyFlags or 0x100000000L else dirtyFlags or 0x80000000L
            }
        }
        if (dirtyFlags and 0x12803L != 0L) {
            // The separator is shown only when both buttons are shown
            if (!viewDataExpanded) viewDataHighlighted = false
            if (dirtyFlags and 0x12803L != 0L) {
                dirtyFlags =
                    if (viewDataHighlighted) dirtyFlags or 0x1000000L else dirtyFlags or 0x800000L
            }
            // viewDataHighlighted is overwritten only after primaryButton's visibility was
            // computed from it, so the primary button still follows highlighted alone.
            separatorViewVisibility =
                if (viewDataHighlighted) View.VISIBLE else View.GONE
        }
        if (dirtyFlags and 0x10007L != 0L) {
            progressContainer.visibility = viewDataSelectedViewVISIBLEViewGONE
        }
        if (dirtyFlags and 0x1000bL != 0L) {
            progressBar.visibility = progressBarVisibility
            statusIcon.visibility = statusIconVisibility
        }
        // A null icon, including the case of null view data, clears the status image.
        if (dirtyFlags and 0x10013L != 0L) {
            ImageViewBindingAdapter.setImageDrawable(statusIcon, viewDataStatusIcon)
        }
        if (dirtyFlags and 0x10023L != 0L) {
            TextViewBindingAdapter.setText(titleTextView, viewDataTitle)
        }
        if (dirtyFlags and 0x10043L != 0L) {
            // descriptionTextView shows subtitle and follows enabled; subtitleTextView, set next,
            // shows comment and follows checked.
            TextViewBindingAdapter.setText(descriptionTextView, viewDataSubtitle)
        }
        if (dirtyFlags and 0x10083L != 0L) {
            descriptionTextView.visibility = viewDataEnabledViewVISIBLEViewGONE
        }
        if (dirtyFlags and 0x10103L != 0L) {
            TextViewBindingAdapter.setText(subtitleTextView, viewDataComment)
        }
        if (dirtyFlags and 0x10203L != 0L) {
            subtitleTextView.visibility = viewDataCheckedViewVISIBLEViewGONE
        }
        // The primary button calls dismiss through OnClickListenerImpl1. The secondary
        // button calls onActionClick through OnClickListenerImpl.
        if (dirtyFlags and 0x10002L != 0L) {
            // Background, listener and text colour all depend only on the view model, so they are
            // rewritten only under 0x10002 and never on view-data notifications.
            ViewBindingAdapter.setBackground(primaryButton, frameDrawable)
            primaryButton.setOnClickListener(
                viewModelOnClickValvotraOrderInfoOnStateActionAndroidViewViewOnClickListener)
            // The int overload applies one fixed colour, whereas the secondary button receives a
            // ColorStateList that can differ by view state.
            primaryButton.setTextColor(viewModelReceiptTypeInt)
            ViewBindingAdapter.setBackground(secondaryButton, buttonSelectorDrawable)
            secondaryButton.setOnClickListener(
                viewModelOnClickValvotraOrderInfoOnAcceptAndStartOtpAuthAndroidViewViewOnClickListener)
            secondaryButton.setTextColor(buttonTextColorStateList)
        }
        if (dirtyFlags and 0x10403L != 0L) {
            TextViewBindingAdapter.setText(primaryButton, viewDataStatus)
        }
        if (dirtyFlags and 0x10803L != 0L) {
            primaryButton.visibility = viewDataHighlightedViewVISIBLEViewGONE
        }
        if (dirtyFlags and 0x11003L != 0L) {
            // viewData.alpha is passed as the primary button's layout weight, and scale is passed
            // the same way for the secondary button; with null view data both receive 0f.
            DataBindingAdapters.setLayoutWeight(primaryButton, viewDataAlpha)
        }
        if (dirtyFlags and 0x12803L != 0L) {
            separatorView.visibility = separatorViewVisibility
        }
        if (dirtyFlags and 0x14003L != 0L) {
            TextViewBindingAdapter.setText(secondaryButton, viewDataLabel)
        }
        if (dirtyFlags and 0x12003L != 0L) {
            secondaryButton.visibility = viewDataExpandedViewVISIBLEViewGONE
        }
        if (dirtyFlags and 0x18003L != 0L) {
            DataBindingAdapters.setLayoutWeight(secondaryButton, viewDataScale)
        }
    }

    /**
     * True while any change bit is still waiting for a pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Assigns rather than ORs 0x10000; that bit is in every mask, so a full pass follows whatever
     * other bits were pending.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10000L
        }
        requestRebind()
    }

    /**
     * Only local slot 0, the view data registered in executeBindings, is observed; a true result
     * lets the base class schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, viewData: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewData(viewData as ValvotraOrderInfoViewData?, fieldId)
        }
        return false
    }

    private fun onChangeViewData(
        viewData: ValvotraOrderInfoViewData?,
        fieldId: Int
    ): Boolean {
        // Each known field id marks one bit from 0x4 to 0x8000; id 0 is the whole-object
        // notification and marks 0x1, which every view-data mask contains. Example: id 79 sets
        // 0x800, which falls in 0x10803 (primary visibility) and in 0x12803 (separator). Unknown
        // ids return false and mark nothing.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            235 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            365 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            232 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            527 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
            154 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
            155 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
            20 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
            21 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
            78 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }
            79 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
                }
                return true
            }
            80 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000L
                }
                return true
            }
            8 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2000L
                }
                return true
            }
            7 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4000L
                }
                return true
            }
            9 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8000L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as ValvotraOrderInfoViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Passes the click and its view to onActionClick on the view model it was last given.
     */
    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: ValvotraOrderInfoViewModel? = null

        override fun onClick(arg0: View) {
            value!!.onActionClick(arg0)
        }
    }

    /**
     * Calls dismiss on the view model it was last given; the clicked view is not passed on.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        var value: ValvotraOrderInfoViewModel? = null

        override fun onClick(arg0: View) {
            value!!.dismiss()
        }
    }

    /**
     * Runs after mDirtyFlags is initialised, so invalidateAll overwrites its -1. It casts slots 0
     * to 9, clears their layout tags, ties the root to this binding and schedules the first full
     * pass.
     */
    init {
        (bindings[0] as LinearLayout).setTag(null)
        progressContainer = bindings[1] as FrameLayout
        progressContainer.setTag(null)
        progressBar = bindings[2] as ProgressBar
        progressBar.setTag(null)
        statusIcon = bindings[3] as ImageView
        statusIcon.setTag(null)
        titleTextView = bindings[4] as TextView
        titleTextView.setTag(null)
        descriptionTextView = bindings[5] as TextView
        descriptionTextView.setTag(null)
        subtitleTextView = bindings[6] as TextView
        subtitleTextView.setTag(null)
        primaryButton = bindings[7] as Button
        primaryButton.setTag(null)
        separatorView = bindings[8] as View
        separatorView.setTag(null)
        secondaryButton = bindings[9] as Button
        secondaryButton.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
}
