/*
 * Binds a refund dialog layout to a ValvotraOrderRefundViewModel and, through it, to an observable
 * ValvotraOrderRefundViewData. The view model's receiptType styles the primary and secondary
 * buttons. The viewData's fields fill the texts, icon and error, and set the visibility of about a
 * dozen views. Typed amount and note text flows back into viewData through two inverse listeners.
 * setViewModel, invalidateAll and onFieldChange each set a bit in mDirtyFlags. executeBindings
 * snapshots and clears those bits, then recomputes and applies only the values whose mask matches.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund.ValvotraOrderRefundState
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund.ValvotraOrderRefundViewData
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund.ValvotraOrderRefundViewModel
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.utils.UiUtils

class DialogValvotraOrderRefundBindingImpl private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    data: Array<Any?>
) : DialogValvotraOrderRefundBinding(bindingComponent, view, data[7] as EditText, data[6] as EditText) {

    /**
     * Maps twelve views with no id table. The private constructor hands slots 7 and 6 to the
     * superclass as the two inputs and keeps the other slots as the fields below.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) :
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, null))

    var secondaryButtonClickListener: OnClickListenerImpl? = null

    var primaryButtonClickListener: OnClickListenerImpl1? = null

    // Writes the amount typed by the user back into the view data.
    val amountInputTextListener: InverseBindingListener = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(amountInput)
        val refundViewModel = mViewModel
        // With a null view model or null viewData the typed text is dropped and not kept for
        // later.
        if (refundViewModel != null) {
            val viewData = refundViewModel.viewData
            if (viewData != null) {
                viewData.amount = text
            }
        }
    }

    // Writes the note typed by the user back into the view data.
    val noteInputTextListener: InverseBindingListener = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(noteInput)
        val refundViewModel = mViewModel
        if (refundViewModel != null) {
            val viewData = refundViewModel.viewData
            if (viewData != null) {
                viewData.code = text
            }
        }
    }

    /**
     * Bit 1 is viewData itself, bit 2 a new view model, bits 4 to 131072 single viewData fields,
     * and 0x40000 a full invalidation. All bits are set until init runs.
     */
    var mDirtyFlags: Long = -1L

    val containerLayout: FrameLayout = data[1] as FrameLayout

    val stateView: View = data[10] as View

    val primaryButton: Button = data[11] as Button

    val progressBar: ProgressBar = data[2] as ProgressBar

    val iconImage: ImageView = data[3] as ImageView

    val hintTextView: TextView = data[4] as TextView

    val amountTextView: TextView = data[5] as TextView

    val footerLayout: LinearLayout = data[8] as LinearLayout

    val secondaryButton: Button = data[9] as Button

    /**
     * Tags are cleared after mapping. The full-invalidation bit from invalidateAll then makes the
     * first pass also install the text watchers.
     */
    init {
        containerLayout.tag = null
        (data[0] as LinearLayout).tag = null
        stateView.tag = null
        primaryButton.tag = null
        progressBar.tag = null
        iconImage.tag = null
        hintTextView.tag = null
        amountTextView.tag = null
        footerLayout.tag = null
        secondaryButton.tag = null
        amountInput.tag = null
        noteInput.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun setViewModel(value: ValvotraOrderRefundViewModel?) {
        this.mViewModel = value
        synchronized(this) {
            // Bit 2 restyles the buttons. Every field mask in executeBindings also contains bits 1
            // and 2, so a new view model refreshes every field too.
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings contains 0x40000, so this one bit stands in for all
            // the others it overwrites.
            mDirtyFlags = 262144L
        }
        requestRebind()
    }

    public override fun onFieldChange(index: Int, value: Any?, variable: Int): Boolean {
        // Index 0 is the viewData registered in executeBindings. Field id 0 sets bit 1, which is
        // in every field mask. Each other known id sets one bit, and an unknown id returns false.
        if (0 != index) {
            return false
        }
        val viewData = value as ValvotraOrderRefundViewData?
        if (variable == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        } else if (variable == 235) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        } else if (variable == 365) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        } else if (variable == 232) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16L
            }
            return true
        } else if (variable == 527) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 32L
            }
            return true
        } else if (variable == 528) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 64L
            }
            return true
        } else if (variable == 154) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 128L
            }
            return true
        } else if (variable == 155) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 256L
            }
            return true
        } else if (variable == 296) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 512L
            }
            return true
        } else if (variable == 298) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1024L
            }
            return true
        } else if (variable == 297) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2048L
            }
            return true
        } else if (variable == 113) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4096L
            }
            return true
        } else if (variable == 114) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8192L
            }
            return true
        } else if (variable == 8) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16384L
            }
            return true
        } else if (variable == 79) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 32768L
            }
            return true
        } else if (variable == 78) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 65536L
            }
            return true
        } else if (variable == 7) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 131072L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        // Any id other than BR.viewModel returns false and leaves the binding untouched.
        if (BR.viewModel != variableId) {
            variableSet = false
        } else {
            setViewModel(value as ValvotraOrderRefundViewModel?)
        }
        return variableSet
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot and clear under the lock, so bits set during this pass schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.mViewModel
        var viewData: ValvotraOrderRefundViewData? = null
        var secondaryClickListener: OnClickListenerImpl? = null
        var primaryClickListener: OnClickListenerImpl1? = null
        var secondaryBackground: Drawable? = null
        var primaryBackground: Drawable? = null
        var primaryTextColor: ColorStateList? = null
        var secondaryTextColor = 0
        var cancelable = false
        var loading = false
        var primaryButtonVisibility = 0
        var secondaryButtonVisibility = 0
        var progressVisibility = 0
        var iconVisibility = 0
        var titleVisibility = 0
        var subtitleVisibility = 0
        var amountVisibility = 0
        var noteVisibility = 0
        var containerVisibility = 0
        var title: String? = null
        var subtitle: String? = null
        var amount: String? = null
        var note: String? = null
        var errorMessage: String? = null
        var label: String? = null
        var secondaryButtonText: String? = null
        var icon: Drawable? = null
        // 0x7ffff spans every bit that setViewModel, invalidateAll or onFieldChange can set.
        if ((dirtyFlags and 0x7ffffL) != 0L) {
            // Only a new view model or a full invalidation restyles the buttons. With a null view
            // model, receiptType and both listeners stay null.
            if ((dirtyFlags and 0x40002L) != 0L) {
                var receiptType: ReceiptType? = null
                if (viewModel != null) {
                    secondaryClickListener = secondaryButtonClickListener
                    if (secondaryClickListener == null) {
                        secondaryClickListener = OnClickListenerImpl()
                        secondaryButtonClickListener = secondaryClickListener
                    }
                    secondaryClickListener.viewModel = viewModel
                    receiptType = viewModel.receiptType
                    primaryClickListener = primaryButtonClickListener
                    if (primaryClickListener == null) {
                        primaryClickListener = OnClickListenerImpl1()
                        primaryButtonClickListener = primaryClickListener
                    }
                    primaryClickListener.viewModel = viewModel
                }
                secondaryBackground = UiUtils.getButtonFrameDrawable(receiptType, root.context)
                primaryBackground = UiUtils.getButtonSelectorDrawable(receiptType, root.context)
                primaryTextColor = UiUtils.getButtonTextColorStateList(receiptType, root.context)
                secondaryTextColor = UiUtils.getAccentColor(receiptType, root.context)
            }
            // viewData is re-read and re-registered in slot 0 on every dirty pass, so a viewData
            // swapped inside the view model is the one observed from then on.
            viewData = viewModel?.viewData
            updateRegistration(0, viewData)
            if ((dirtyFlags and 0x4c003L) != 0L) {
                if (viewData != null) {
                    cancelable = viewData.cancelable
                }
                // Bits above 0x40000 live only in this local copy. One of 0x80000 or 0x10000000 is
                // always set here, which lets the later loading re-read run.
                dirtyFlags = if (cancelable) dirtyFlags or 0x100000L or 268435456L else dirtyFlags or 0x80000L or 134217728L
                if ((dirtyFlags and 0x44003L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (cancelable) 4194304L else 2097152L)
                }
                // Example: with bit 0x4000 dirty, cancelable false gives GONE and cancelable true
                // gives VISIBLE.
                primaryButtonVisibility = if ((dirtyFlags and 0x44003L) != 0L && !cancelable) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x40083L) != 0L && viewData != null) {
                subtitle = viewData.subtitle
            }
            if ((dirtyFlags and 0x48003L) != 0L) {
                if (viewData != null) {
                    loading = viewData.loading
                }
                dirtyFlags = dirtyFlags or (if (loading) 0x40000000000L else 0x20000000000L)
                secondaryButtonVisibility = if (loading) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x40023L) != 0L && viewData != null) {
                title = viewData.title
            }
            if ((dirtyFlags and 0x40203L) != 0L && viewData != null) {
                note = viewData.code
            }
            if ((dirtyFlags and 0x40803L) != 0L && viewData != null) {
                errorMessage = viewData.errorMessage
            }
            if ((dirtyFlags and 0x50003L) != 0L && viewData != null) {
                secondaryButtonText = viewData.hint
            }
            if ((dirtyFlags and 0x4000bL) != 0L) {
                var expanded = false
                if (viewData != null) {
                    expanded = viewData.expanded
                }
                dirtyFlags = if (expanded) dirtyFlags or 0x1000000L or 67108864L else dirtyFlags or 0x800000L or 33554432L
                // Example: expanded true shows the progress bar and makes the icon INVISIBLE,
                // keeping its space; false does the reverse.
                progressVisibility = if (expanded) View.VISIBLE else View.INVISIBLE
                iconVisibility = if (expanded) View.INVISIBLE else View.VISIBLE
            }
            if ((dirtyFlags and 0x41003L) != 0L && viewData != null) {
                amount = viewData.amount
            }
            if ((dirtyFlags and 0x40043L) != 0L) {
                var enabled = false
                if (viewData != null) {
                    enabled = viewData.enabled
                }
                dirtyFlags = dirtyFlags or (if (enabled) 1073741824L else 536870912L)
                titleVisibility = if (enabled) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x60003L) != 0L && viewData != null) {
                label = viewData.label
            }
            if ((dirtyFlags and 0x42003L) != 0L) {
                var visible = false
                if (viewData != null) {
                    visible = viewData.visible
                }
                dirtyFlags = dirtyFlags or (if (visible) 17592186044416L else 8796093022208L)
                amountVisibility = if (visible) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x40103L) != 0L) {
                var checked = false
                if (viewData != null) {
                    checked = viewData.checked
                }
                dirtyFlags = dirtyFlags or (if (checked) 68719476736L else 34359738368L)
                subtitleVisibility = if (checked) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x40013L) != 0L && viewData != null) {
                icon = viewData.icon
            }
            if ((dirtyFlags and 0x40403L) != 0L) {
                var highlighted = false
                if (viewData != null) {
                    highlighted = viewData.highlighted
                }
                dirtyFlags = dirtyFlags or (if (highlighted) 1099511627776L else 549755813888L)
                noteVisibility = if (highlighted) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x40007L) != 0L) {
                var selected = false
                if (viewData != null) {
                    selected = viewData.selected
                }
                dirtyFlags = dirtyFlags or (if (selected) 274877906944L else 137438953472L)
                containerVisibility = if (selected) View.VISIBLE else View.GONE
            }
        }
        // Runs whenever the cancelable block ran. Example: only field id 8 changed, so the flags
        // are 0x4000. That misses 0x48003, so loading was never read above and is read here;
        // otherwise the footer logic below would treat it as false.
        if ((dirtyFlags and 0x10080000L) != 0L) {
            if (viewData != null) {
                loading = viewData.loading
            }
            if ((dirtyFlags and 0x48003L) != 0L) {
                dirtyFlags = dirtyFlags or (if (loading) 0x40000000000L else 0x20000000000L)
            }
        }
        var stateViewVisibility = 0
        var footerVisibility = 0
        if ((dirtyFlags and 0x4c003L) != 0L) {
            // Example: cancelable true and loading false shows the footer and hides stateView.
            // Both true shows both, and both false hides both.
            val footerShown = cancelable || loading
            val cancelableLoading = cancelable && loading
            dirtyFlags = dirtyFlags or (if (footerShown) 4294967296L else 2147483648L)
            if ((dirtyFlags and 0x4c003L) != 0L) {
                dirtyFlags = dirtyFlags or (if (cancelableLoading) 17179869184L else 8589934592L)
            }
            stateViewVisibility = if (cancelableLoading) View.VISIBLE else View.GONE
            footerVisibility = if (footerShown) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x41003L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // so text written back by the watcher does not reset the input.
            TextViewBindingAdapter.setText(amountInput, amount)
        }
        if ((dirtyFlags and 0x42003L) != 0L) {
            amountInput.visibility = amountVisibility
        }
        // Only a full invalidation attaches the watchers, so they are installed once after
        // construction and not on each field change.
        if ((dirtyFlags and 0x40000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(amountInput, null, null, null, amountInputTextListener)
            TextViewBindingAdapter.setTextWatcher(noteInput, null, null, null, noteInputTextListener)
        }
        if ((dirtyFlags and 0x40203L) != 0L) {
            TextViewBindingAdapter.setText(noteInput, note)
        }
        if ((dirtyFlags and 0x40403L) != 0L) {
            noteInput.visibility = noteVisibility
        }
        if ((dirtyFlags and 0x40803L) != 0L) {
            // A null errorMessage clears any error shown on noteInput.
            noteInput.error = errorMessage
        }
        if ((dirtyFlags and 0x40007L) != 0L) {
            containerLayout.visibility = containerVisibility
        }
        if ((dirtyFlags and 0x4c003L) != 0L) {
            stateView.visibility = stateViewVisibility
            footerLayout.visibility = footerVisibility
        }
        // A null view model sets null listeners, which removes earlier click handlers from both
        // buttons.
        if ((dirtyFlags and 0x40002L) != 0L) {
            ViewBindingAdapter.setBackground(primaryButton, primaryBackground)
            primaryButton.setOnClickListener(primaryClickListener)
            primaryButton.setTextColor(primaryTextColor)
            ViewBindingAdapter.setBackground(secondaryButton, secondaryBackground)
            secondaryButton.setOnClickListener(secondaryClickListener)
            secondaryButton.setTextColor(secondaryTextColor)
        }
        if ((dirtyFlags and 0x60003L) != 0L) {
            TextViewBindingAdapter.setText(primaryButton, label)
        }
        if ((dirtyFlags and 0x44003L) != 0L) {
            primaryButton.visibility = primaryButtonVisibility
        }
        if ((dirtyFlags and 0x4000bL) != 0L) {
            progressBar.visibility = progressVisibility
            iconImage.visibility = iconVisibility
        }
        if ((dirtyFlags and 0x40013L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(iconImage, icon)
        }
        if ((dirtyFlags and 0x40023L) != 0L) {
            TextViewBindingAdapter.setText(hintTextView, title)
        }
        if ((dirtyFlags and 0x40043L) != 0L) {
            hintTextView.visibility = titleVisibility
        }
        if ((dirtyFlags and 0x40083L) != 0L) {
            TextViewBindingAdapter.setText(amountTextView, subtitle)
        }
        if ((dirtyFlags and 0x40103L) != 0L) {
            amountTextView.visibility = subtitleVisibility
        }
        if ((dirtyFlags and 0x50003L) != 0L) {
            TextViewBindingAdapter.setText(secondaryButton, secondaryButtonText)
        }
        if ((dirtyFlags and 0x48003L) != 0L) {
            secondaryButton.visibility = secondaryButtonVisibility
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        /**
         * Assigned in executeBindings before the listener is attached, so onClick never finds it
         * unset.
         */
        lateinit var viewModel: ValvotraOrderRefundViewModel

        override fun onClick(view: View) {
            val vm = viewModel
            // The action depends on the view model's state at click time, not at bind time.
            when (vm.state) {
                ValvotraOrderRefundState.EnteringOrderRefundState, ValvotraOrderRefundState.CommentRefundState, ValvotraOrderRefundState.RejectedRefundState -> vm.requestClose()
                ValvotraOrderRefundState.CompletedRefundState -> vm.navigateToFiscalizationFragment(false)
                // A pending refund ignores the click.
                else -> {}
            }
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        lateinit var viewModel: ValvotraOrderRefundViewModel

        override fun onClick(view: View) {
            // The choice of action is left entirely to onButtonClick, which gets the clicked view.
            viewModel.onButtonClick(view)
        }
    }
}
