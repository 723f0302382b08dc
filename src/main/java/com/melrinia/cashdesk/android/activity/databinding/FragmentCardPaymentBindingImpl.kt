/*
 * Binds a card-payment screen to a CardPaymentViewModel: the title, logo and image bitmaps, icons,
 * progress, texts and two buttons styled by receipt type. The error-message LiveData is observed
 * as local field 0 and the view data observable as local field 1. Their callbacks, setViewModel
 * and invalidateAll mark bits in boundFields and request a rebind. executeBindings takes those
 * bits and recomputes only the values whose masks are dirty, using high scratch bits while it
 * derives combined visibilities, then writes the views. The primary button either posts a result
 * or prints slips, depending on the view data state; the secondary button posts a close event.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.process.terminal.CardPaymentViewData
import com.melrinia.cashdesk.android.activity.main.ui.process.terminal.CardPaymentViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.utils.UiUtils

class FragmentCardPaymentBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentCardPaymentBinding(
    bindingComponent,
    root,
    bindings[7] as ImageView,
    bindings[2] as ImageView,
    bindings[4] as ImageView,
    bindings[5] as ImageView,
    bindings[10] as TextView,
    bindings[1] as ImageView,
    bindings[6] as ProgressBar,
    bindings[8] as TextView,
    bindings[11] as Button,
    bindings[12] as Button,
    bindings[3] as TextView
) {
    // region Members
    // Dirty bits: 0x1 - error message, 0x2 - view data, 0x4 - view model,
    // 0x8..0x800 - view data properties, 0x1000 - invalidate all
    var boundFields: Long = -1L

    @JvmField
    val scrollView: ScrollView

    /**
     * Captured once from the inflated layout before any binding runs, so later title updates never
     * feed back into the base.
     */
    private val baseTitle: String = titleText.text.toString()

    /**
     * Cached across rebinds: clickListener serves the secondary button and clickListener1 the
     * primary one.
     */
    var clickListener: OnClickListenerImpl? = null
    var clickListener1: OnClickListenerImpl1? = null

    init {
        loadingIcon.tag = null
        logoView.tag = null
        primaryIcon.tag = null
        secondaryIcon.tag = null
        titleText.tag = null
        imageView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        // Slot 9 is not passed to the superclass, so the scroll view is kept as a field of this
        // class for executeBindings to show or hide.
        scrollView = bindings[9] as ScrollView
        scrollView.tag = null
        progressBar.tag = null
        hintText.tag = null
        primaryButton.tag = null
        secondaryButton.tag = null
        messageText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        // Declared as a var because the steps below OR derived scratch bits (0x2000 and up) into
        // the taken flags. Those bits never reach boundFields.
        var dirtyFlags = synchronized(this) {
            val flags = boundFields
            boundFields = 0L
            flags
        }

        val viewModel = this.viewModel

        var titleValue: String? = null
        var clickListenerViewModelPrintReceiptI: OnClickListenerImpl? = null
        var clickListener1ViewModelPaymentRe: OnClickListenerImpl1? = null
        var button: Drawable? = null
        var secondaryButtonBackground: Drawable? = null
        var buttonData: ColorStateList? = null
        var viewData: CardPaymentViewData? = null
        var loading = false
        var logoVisible = false
        var logoVisibility = 0
        var message: String? = null
        var enabled = false
        var logo: Bitmap? = null
        var busy = false
        var progressVisibility = 0
        var hint: String? = null
        var image: Bitmap? = null

        // 0x1fff covers every bit that the setters and change callbacks can set; the higher bits
        // are only produced inside this method.
        if ((dirtyFlags and 0x1fffL) != 0L) {
            // The title needs bit 1 (the LiveData), the view model bit or the invalidate bit. With
            // no view model, titleValue stays null and the title is cleared.
            if ((dirtyFlags and 0x1005L) != 0L) {
                val data = viewModel?.errorMessageLive
                updateLiveDataRegistration(0, data)
                val errorMessage = data?.value
                if (viewModel != null) {
                    // The base is the text titleText showed when the binding was created. Example: "Оплата" with
                    // error "E" becomes "Оплата\nE".
                    titleValue = if (errorMessage == null) {
                        baseTitle
                    } else {
                        "$baseTitle\n$errorMessage"
                    }
                }
            }

            // The buttons depend only on the view model itself, so a change to the view data or
            // the error text does not rebuild drawables or listeners.
            if ((dirtyFlags and 0x1004L) != 0L) {
                var receiptType: ReceiptType? = null
                if (viewModel != null) {
                    clickListenerViewModelPrintReceiptI = clickListener ?: OnClickListenerImpl().also { clickListener = it }
                    clickListenerViewModelPrintReceiptI.viewModel = viewModel
                    receiptType = viewModel.receiptType
                    clickListener1ViewModelPaymentRe = clickListener1 ?: OnClickListenerImpl1().also { clickListener1 = it }
                    clickListener1ViewModelPaymentRe.viewModel = viewModel
                }
                // Called even with a null receipt type, and both buttons get matching backgrounds
                // and the same text colors.
                button = UiUtils.getButtonSelectorDrawable(receiptType, root.context)
                secondaryButtonBackground = UiUtils.getButtonSelectorDrawable(receiptType, root.context)
                buttonData = UiUtils.getButtonTextColorStateList(receiptType, root.context)
            }

            if ((dirtyFlags and 0x1ffeL) != 0L) {
                viewData = viewModel?.viewData
                // Registering the view data in slot 1 makes its property changes arrive through
                // onFieldChange as localFieldId 1.
                updateRegistration(1, viewData)

                // Bit 0x1000000 (loading) or 0x800000 (not loading) records which branch later
                // steps need; the not-loading bit is what lets paused be read further down.
                if ((dirtyFlags and 0x1286L) != 0L) {
                    loading = viewData?.loading ?: false
                    dirtyFlags = dirtyFlags or if (loading) 0x1000000L else 0x800000L
                }

                if ((dirtyFlags and 0x1096L) != 0L) {
                    logoVisible = viewData?.visible ?: false
                    if ((dirtyFlags and 0x1016L) != 0L) {
                        // Here 8192 marks the logo as hidden. When visible is true, logoVisibility
                        // keeps its default 0, which is View.VISIBLE; otherwise it becomes GONE.
                        dirtyFlags = dirtyFlags or if (logoVisible) 16384L else 8192L
                    }
                    // 0x8000000 (logo hidden) tells the step after this block that loading must be
                    // known before the icons can be decided.
                    dirtyFlags = dirtyFlags or if (logoVisible) 0x10000000L else 0x8000000L
                    if ((dirtyFlags and 0x1016L) != 0L && !logoVisible) {
                        logoVisibility = View.GONE
                    }
                }

                if ((dirtyFlags and 0x1046L) != 0L) {
                    message = viewData?.message
                }

                if ((dirtyFlags and 0x1906L) != 0L) {
                    enabled = viewData?.enabled ?: false
                    dirtyFlags = dirtyFlags or if (enabled) 0x4000000L else 0x2000000L
                }

                if ((dirtyFlags and 0x1026L) != 0L) {
                    logo = viewData?.logo
                }

                if ((dirtyFlags and 0x1106L) != 0L) {
                    busy = viewData?.busy ?: false
                    dirtyFlags = dirtyFlags or if (busy) 0x400000L else 0x200000L
                    progressVisibility = if (busy) View.VISIBLE else View.GONE
                }

                if ((dirtyFlags and 0x1406L) != 0L) {
                    hint = viewData?.hint
                }

                if ((dirtyFlags and 0x100eL) != 0L) {
                    image = viewData?.image
                }
            }
        }

        // Loading is only needed for the icons when the logo is hidden
        if ((dirtyFlags and 0x8000000L) != 0L) {
            // Example: only the visible property changed (flags 0x10) and it is false. The 0x1286
            // step did not run, so loading is read here and alone decides whether the icons hide.
            if (viewData != null) {
                loading = viewData.loading
            }
            if ((dirtyFlags and 0x1286L) != 0L) {
                dirtyFlags = dirtyFlags or if (loading) 0x1000000L else 0x800000L
            }
        }

        var enabledAndIdle = false
        // 0x4000000 is set only when enabled is true. busy is then read, so enabledAndIdle becomes
        // enabled && !busy.
        if ((dirtyFlags and 0x4000000L) != 0L) {
            if (viewData != null) {
                busy = viewData.busy
            }
            if ((dirtyFlags and 0x1106L) != 0L) {
                dirtyFlags = dirtyFlags or if (busy) 0x400000L else 0x200000L
            }
            enabledAndIdle = !busy
        }

        var secondaryButtonVisibility = 0
        // Example: enabled true and busy true give enabledAndIdle false and hide the secondary
        // button; enabled false hides it whatever busy is.
        if ((dirtyFlags and 0x1906L) != 0L) {
            if (!enabled) {
                enabledAndIdle = false
            }
            dirtyFlags = dirtyFlags or if (enabledAndIdle) 262144L else 131072L
            secondaryButtonVisibility = if (enabledAndIdle) View.VISIBLE else View.GONE
        }

        var iconsVisibility = 0
        if ((dirtyFlags and 0x1096L) != 0L) {
            // The icons show only when both logo visibility and loading are false. Example:
            // visible false with loading true gives GONE.
            val hideIcons = logoVisible || loading
            dirtyFlags = dirtyFlags or if (hideIcons) 65536L else 32768L
            iconsVisibility = if (hideIcons) View.GONE else View.VISIBLE
        }

        var paused = false
        // paused is read only when loading is false (0x800000). When loading is true it is forced
        // to true below, which gives loading || paused.
        if ((dirtyFlags and 0x800000L) != 0L && viewData != null) {
            paused = viewData.paused
        }

        var contentVisibility = 0
        // loadingIcon, scrollView and primaryButton share this visibility: visible while loading
        // or paused, gone otherwise. With no view data both values stay false, so they are gone.
        if ((dirtyFlags and 0x1286L) != 0L) {
            if (loading) {
                paused = true
            }
            dirtyFlags = dirtyFlags or if (paused) 1048576L else 524288L
            contentVisibility = if (paused) View.VISIBLE else View.GONE
        }

        if ((dirtyFlags and 0x1286L) != 0L) {
            loadingIcon.visibility = contentVisibility
            scrollView.visibility = contentVisibility
            primaryButton.visibility = contentVisibility
        }
        if ((dirtyFlags and 0x1016L) != 0L) {
            logoView.visibility = logoVisibility
        }
        if ((dirtyFlags and 0x1026L) != 0L) {
            DataBindingAdapters.bindBitmap(logoView, logo)
        }
        if ((dirtyFlags and 0x1096L) != 0L) {
            primaryIcon.visibility = iconsVisibility
            secondaryIcon.visibility = iconsVisibility
        }
        if ((dirtyFlags and 0x1005L) != 0L) {
            TextViewBindingAdapter.setText(titleText, titleValue)
        }
        if ((dirtyFlags and 0x100eL) != 0L) {
            DataBindingAdapters.bindBitmap(imageView, image)
        }
        if ((dirtyFlags and 0x1106L) != 0L) {
            progressBar.visibility = progressVisibility
        }
        if ((dirtyFlags and 0x1406L) != 0L) {
            TextViewBindingAdapter.setText(hintText, hint)
        }
        // The primary button gets the listener that posts a result or prints slips, and the
        // secondary one gets the close listener. Both use the same background and text colors for
        // the receipt type.
        if ((dirtyFlags and 0x1004L) != 0L) {
            ViewBindingAdapter.setBackground(primaryButton, button)
            primaryButton.setOnClickListener(clickListener1ViewModelPaymentRe)
            primaryButton.setTextColor(buttonData)
            ViewBindingAdapter.setBackground(secondaryButton, secondaryButtonBackground)
            secondaryButton.setOnClickListener(clickListenerViewModelPrintReceiptI)
            secondaryButton.setTextColor(buttonData)
        }
        if ((dirtyFlags and 0x1906L) != 0L) {
            secondaryButton.visibility = secondaryButtonVisibility
        }
        if ((dirtyFlags and 0x1046L) != 0L) {
            TextViewBindingAdapter.setText(messageText, message)
        }
    }

    override fun setViewModel(viewModel: CardPaymentViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            boundFields = boundFields or 4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Each recognized field id from the view data sets one bit that the masks in executeBindings
     * test. 0 marks the whole object with bit 2, which every view-data mask includes. Unknown ids
     * return false without marking anything.
     */
    fun onChangeViewModelViewData(fieldId: Int): Boolean {
        val flag = when (fieldId) {
            0 -> 2L
            262 -> 8L
            402 -> 0x10L
            401 -> 0x20L
            530 -> 0x400L
            192 -> 0x80L
            365 -> 0x100L
            500 -> 0x200L
            368 -> 0x40L
            507 -> 0x800L
            else -> return false
        }
        synchronized(this) {
            boundFields = boundFields or flag
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns 0x1000 and drops other pending bits; every mask in executeBindings contains
            // 0x1000, so all views are rewritten.
            boundFields = 4096L
        }
        requestRebind()
    }

    /**
     * localFieldId 0 is the error-message LiveData and reacts only to whole-object notifications;
     * 1 is the view data observable.
     */
    public override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean = when (localFieldId) {
        0 -> if (fieldId == BR._all) {
            synchronized(this) {
                boundFields = boundFields or 1L
            }
            true
        } else {
            false
        }
        1 -> onChangeViewModelViewData(fieldId)
        else -> false
    }

    // region Internal classes
    class OnClickListenerImpl : View.OnClickListener {
        var viewModel: CardPaymentViewModel? = null

        override fun onClick(view: View) {
            // Posts asynchronously. Throws if the listener has no view model, but executeBindings
            // only attaches it after setting one.
            viewModel!!.closeEvent.postValue(Event(true))
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        var viewModel: CardPaymentViewModel? = null

        /**
         * Reads viewData at click time: loading posts a result of revert || cancel, paused prints
         * slips, and any other state does nothing.
         */
        override fun onClick(view: View) {
            viewModel!!.apply {
                val currentViewData = this.viewData

                if (currentViewData.loading) {
                    resultEvent.postValue(Event(revert || cancel))
                } else if (currentViewData.paused) {
                    // With no transaction info, the slips list is empty and protocol and provider
                    // are passed as null; a null errorText becomes an empty string.
                    val transactionInfo = transactionInfo
                    val slips = transactionInfo?.slips.orEmpty()
                    var param = errorText

                    printSlip(
                        slips,
                        param.orEmpty(),
                        transactionInfo?.cardTerminalProtocol,
                        transactionInfo?.cardTerminalProvider,
                        null
                    )
                }
            }
        }
    }
    // endregion

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, null, null)
    )

    // region Data binding overrides

    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        BR.viewModel -> {
            setViewModel(variable as CardPaymentViewModel?)
            true
        }
        else -> false
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        boundFields != 0L
    }
    // endregion
}
