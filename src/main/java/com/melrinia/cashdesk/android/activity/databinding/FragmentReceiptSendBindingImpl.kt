/*
 * Binds a receipt-sending screen to a ReceiptSendViewModel. The loading flag shows or hides a
 * progress bar, and the client-address LiveData fills the email field and decides whether the send
 * button appears. Typing in the field writes into that LiveData through messageInputListener, and
 * its observer then triggers a fresh pass. Changes only set bits in dirtyFlags under a lock, and
 * executeBindings takes and clears them before updating the views whose masks match.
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
import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.send.ReceiptSendViewModel
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.google.android.material.textfield.TextInputEditText

class FragmentReceiptSendBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root_: View,
    bindings: Array<Any?>
) : FragmentReceiptSendBinding(bindingComponent, root_, bindings[1] as TextInputEditText?, bindings[3] as ProgressBar?) {

    /**
     * Gives the email TextInputLayout, which has an id but no binding tag, slot 4 in the five-slot
     * binding array, after the tagged slots 0 to 3.
     */
    companion object {

        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.textInputLayoutEmail, 4)
        }
    }

    /**
     * Created on first need and reused; executeBindings only swaps its view model reference.
     */
    var sendListenerImpl: OnClickListenerImpl? = null

    /**
     * Runs on each text change in messageEdit once the first full pass has installed it, and
     * pushes the text into viewModel.clientAddress with setValue, which LiveData allows only on
     * the main thread. The observer on slot 1 then reports back, so the field and the send-button
     * visibility are recomputed. The text is dropped when the view model or LiveData is null.
     */
    val messageInputListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.clientAddress
            val messageInputmClientAddressJavaLangObjectNull = TextViewBindingAdapter.getTextString(messageEdit)
            val viewModel: ReceiptSendViewModel? = this@FragmentReceiptSendBindingImpl.viewModel
            // viewModel != null
            if (viewModel != null) {
                // viewModel.clientAddress != null
                val viewModelmClientAddressJavaLangObjectNull: MutableLiveData<String>? = viewModel.clientAddress
                if (viewModelmClientAddressJavaLangObjectNull != null) {
                    viewModelmClientAddressJavaLangObjectNull.setValue(messageInputmClientAddressJavaLangObjectNull)
                }
            }
        }
    }

    /**
     * Pending-work bits: 0x1 loading changed, 0x2 client address changed, 0x4 view model replaced,
     * 0x8 full refresh from invalidateAll. It starts as all ones until the invalidateAll call in
     * init sets it to 0x8.
     */
    var dirtyFlags: Long = -1L

    /**
     * Send button taken from index 2 of the binding array.
     */
    val sendButton: Button

    /**
     * Asks mapBindings for five slots under root, with sViewsWithIds placing the email layout,
     * then builds the binding from that array.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds))

    /**
     * Clears the tag on each bound view and on the root, stores this binding on the root through
     * setRootTag, then schedules the first full pass.
     */
    init {
        this.messageEdit.setTag(null)
        val laoutConstrains = bindings[0] as ConstraintLayout
        laoutConstrains.setTag(null)
        this.sendButton = bindings[2] as Button
        this.sendButton.setTag(null)
        this.progressBar.setTag(null)
        setRootTag(root_)
        invalidateAll()
    }

    /**
     * Copies and clears dirtyFlags in one lock, so bits set during the pass are kept for the next
     * one. The masks pick the work: 0xd (loading, view model, full refresh) drives the progress
     * bar, 0xe (address, view model, full refresh) drives the field text and send button, 0xc
     * drives the click listener, and 0x8 drives the one-time watcher setup. For example, a loading
     * change (0x1) touches only the progress bar.
     */
    public override fun executeBindings() {

        var dirtyFlags: Long = 0L

        synchronized(this) {
            dirtyFlags = this@FragmentReceiptSendBindingImpl.dirtyFlags
            this@FragmentReceiptSendBindingImpl.dirtyFlags = 0L
        }
        val viewModel: ReceiptSendViewModel? = this.viewModel

        var sendButtonVisibilityReceiptSendViewModelClientAddressJavaLangObjectNullVISIBLEReceiptSendViewModelClientAddressJavaLangObjectNullGONE = 0
        var viewModelmClientAddressJavaLangStringJavaLangObjectNull: String? = null
        var refreshingBooleanFalseReceiptSendViewModelSendVisibilityReceiptSendViewModelClientAddressJavaLangObjectNullVISIBLEReceiptSendViewModelClientAddressJavaLangObjectNullGONE = 0
        var sendListener: OnClickListenerImpl? = null
        if (dirtyFlags and 0xfL != 0L) {

            if (dirtyFlags and 0xdL != 0L) {
                // read viewModel.loading
                val viewModelLoadingJavaLangObjectNull: ObservableBoolean? = viewModel?.loading
                // Registers loading as slot 0. A missing view model or flag reads as false, which
                // leaves the progress bar GONE.
                updateRegistration(0, viewModelLoadingJavaLangObjectNull)

                // read viewModel.loading.get()
                val viewModelLoadingGetViewModelLoadingJavaLangObjectNull: Boolean =
                        viewModelLoadingJavaLangObjectNull?.get() ?: false
                if (dirtyFlags and 0xdL != 0L) {
                    dirtyFlags = if (viewModelLoadingGetViewModelLoadingJavaLangObjectNull)
                        dirtyFlags or 0x20L
                    else
                        dirtyFlags or 0x10L
                }
                // read loading.get() ? View.VISIBLE : View.GONE
                refreshingBooleanFalseReceiptSendViewModelSendVisibilityReceiptSendViewModelClientAddressJavaLangObjectNullVISIBLEReceiptSendViewModelClientAddressJavaLangObjectNullGONE = if (viewModelLoadingGetViewModelLoadingJavaLangObjectNull) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0xeL != 0L) {
                // read viewModel.clientAddress
                val viewModelClientAddressJavaLangObjectNull: MutableLiveData<String>? = viewModel?.clientAddress

                // Registers clientAddress as slot 1, whose callbacks go to
                // onChangeViewModelClientAddress.
                updateLiveDataRegistration(1, viewModelClientAddressJavaLangObjectNull)
                if (viewModelClientAddressJavaLangObjectNull != null) {
                    viewModelmClientAddressJavaLangStringJavaLangObjectNull = viewModelClientAddressJavaLangObjectNull.getValue()
                }

                // the send button is shown only for a valid address
                val viewModelmClientAddressJavaLangObjectNullViewModelClientAddressJavaLangObjectNullBooleanTrue =
                        viewModel != null && viewModelmClientAddressJavaLangStringJavaLangObjectNull != null && PlainUtils.isValidEmail(viewModelmClientAddressJavaLangStringJavaLangObjectNull)
                if (dirtyFlags and 0xeL != 0L) {
                    dirtyFlags = if (viewModelmClientAddressJavaLangObjectNullViewModelClientAddressJavaLangObjectNullBooleanTrue)
                        dirtyFlags or 0x80L
                    else
                        dirtyFlags or 0x40L
                }
                // For example, a null address, or one that PlainUtils.isValidEmail returns false
                // for, gives GONE.
                sendButtonVisibilityReceiptSendViewModelClientAddressJavaLangObjectNullVISIBLEReceiptSendViewModelClientAddressJavaLangObjectNullGONE = if (viewModelmClientAddressJavaLangObjectNullViewModelClientAddressJavaLangObjectNullBooleanTrue) View.VISIBLE else View.GONE
            }
            // With no view model, sendListener stays null and the setOnClickListener call below
            // removes any earlier handler.
            if (dirtyFlags and 0xcL != 0L && viewModel != null) {
                sendListener = sendListenerImpl
                if (sendListener == null) {
                    sendListener = OnClickListenerImpl()
                    sendListenerImpl = sendListener
                }
                sendListener.value = viewModel
            }
        }

        if (dirtyFlags and 0xeL != 0L) {
            // TextViewBindingAdapter.setText leaves the field alone when the text has not changed,
            // so writing back what the user just typed does not start another round of updates.
            TextViewBindingAdapter.setText(this.messageEdit, viewModelmClientAddressJavaLangStringJavaLangObjectNull)
            this.sendButton.visibility = sendButtonVisibilityReceiptSendViewModelClientAddressJavaLangObjectNullVISIBLEReceiptSendViewModelClientAddressJavaLangObjectNullGONE
        }
        // Only invalidateAll sets 0x8, so the text watcher is installed once.
        if (dirtyFlags and 0x8L != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.messageEdit, null, null,
                    null, messageInputListener)
        }
        if (dirtyFlags and 0xcL != 0L) {
            this.sendButton.setOnClickListener(sendListener)
        }
        if (dirtyFlags and 0xdL != 0L) {
            this.progressBar.visibility = refreshingBooleanFalseReceiptSendViewModelSendVisibilityReceiptSendViewModelClientAddressJavaLangObjectNullVISIBLEReceiptSendViewModelClientAddressJavaLangObjectNullGONE
        }
    }

    /**
     * Stores the view model and sets 0x4, which every value-dependent mask includes. It then
     * notifies observers of BR.viewModel and requests a rebind.
     */
    override fun setViewModel(viewModel: ReceiptSendViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * For the LiveData slot only BR._all counts. It sets 0x2 and returns true so that a rebind is
     * requested.
     */
    fun onChangeViewModelClientAddress(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Returns true until executeBindings has taken every pending bit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * 0x8 is part of every mask in executeBindings, so the next pass recomputes everything and
     * also installs the text watcher.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Routes observer callbacks by slot: slot 0 is the loading flag and slot 1 is the client
     * address. Other slots return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // viewModel.loading changed
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> return onChangeViewModelClientAddress(fieldId)
        }
        return false
    }

    /**
     * Accepts only BR.viewModel and hands it to setViewModel; a value of another type makes the
     * cast throw, and any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as ReceiptSendViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    class OnClickListenerImpl : View.OnClickListener {
        var value: ReceiptSendViewModel? = null

        /**
         * value is filled in executeBindings before this listener is attached, and it is attached
         * only while a view model exists.
         */
        override fun onClick(view: View) {
            value!!.onSendClick(view)
        }
    }
}
