/*
 * Binds the remove-all-mark-codes dialog layout to a RemoveAllMarkCodesDialogViewModel. A button
 * and a text view each get a click listener, one posting a confirm event and the other a cancel
 * event, and the button's visibility follows the view model's isCancelVisible flag. setViewModel,
 * changes of the observed ObservableBoolean and invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits and redoes only the work they select. Bit
 * 0x4 marks a full refresh and is in every mask, so the invalidateAll call from init binds
 * everything once.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.remove_all_mark_codes_dialog.RemoveAllMarkCodesDialogViewModel
import com.melrinia.cashdesk.android.models.Event

class DialogRemoveAllMarkCodesBindingImpl private constructor(
    view: android.view.View,
    bindingComponent: androidx.databinding.DataBindingComponent?,
    values: Array<Any?>,
) : DialogRemoveAllMarkCodesBinding(view, values[2] as Button, values[1] as TextView, bindingComponent) {
    /**
     * Bits are 0x1 for isCancelVisible changed, 0x2 for view model set and 0x4 for full refresh;
     * they are only accessed under the lock on this instance.
     */
    var mDirtyFlags: Long = -1;

    /**
     * Both listeners are created lazily on the first bind that has a view model and then reused,
     * with only their value reassigned. This one serves the button's confirm click and the next
     * one the text view's cancel click.
     */
    var mViewModelOnClickAndroidViewViewOnClickListener: OnClickListenerImpl?
    var mViewModelOnClickAndroidViewViewOnClickListener1: OnClickListenerImpl1?

    constructor(view: android.view.View, bindingComponent: androidx.databinding.DataBindingComponent?) :
            this(
                view,
                bindingComponent,
                ViewDataBinding.mapBindings(
                    bindingComponent,
                    view,
                    6,
                    null,
                    sViewsWithIds
                )
            )

    /**
     * Slot 0 of values is the root, and slots 1 and 2 are the text view and button passed to the
     * superclass. Their tags are cleared and setRootTag runs before the first full bind is
     * scheduled.
     */
    init {
        this.mViewModelOnClickAndroidViewViewOnClickListener = null;
        this.mViewModelOnClickAndroidViewViewOnClickListener1 = null;
        this.button.tag = null;
        this.textView.tag = null;
        val constraintLayout = values[0] as ConstraintLayout
        constraintLayout.tag = null
        setRootTag(view);
        invalidateAll();
    }

    override fun invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    override fun hasPendingBindings(): Boolean {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as RemoveAllMarkCodesDialogViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: RemoveAllMarkCodesDialogViewModel?) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags or 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only local field 0, the isCancelVisible registered in executeBindings, is observed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsCancelVisible(
                    `object` as ObservableBoolean?,
                    fieldId
                )
            }
        }
        return false
    }

    private fun onChangeViewModelIsCancelVisible(
        ViewModelIsCancelVisible: ObservableBoolean?,
        fieldId: Int,
    ): Boolean {
        // An ObservableBoolean reports a value change with field id 0, which sets bit 0x1; any
        // other id is ignored.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    override fun executeBindings() {
        var ViewModelIsCancelVisible: ObservableBoolean? = null;
        var ViewModelIsCancelVisibleGet = false
        var ViewModelOnClickAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var ViewModelOnClickAndroidViewViewOnClickListener1: OnClickListenerImpl1? = null
        var dirtyFlags = 0L
        // Taking and zeroing the bits together means a change flagged during this pass triggers
        // another rebind rather than vanishing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val ViewModel = mViewModel
        // Mask 0x7 covers every input bit, so any pending change rereads the view model state.
        val dirtyFlags1 = dirtyFlags and 0x7L
        if (dirtyFlags1 != 0L) {
            // Listeners are touched only when the view model itself changed (0x2) or on a full
            // refresh (0x4); an isCancelVisible change alone (0x1) skips them.
            if ((dirtyFlags and 0x6L) != 0L) {
                if (ViewModel != null) {
                    ViewModelOnClickAndroidViewViewOnClickListener =
                        this.mViewModelOnClickAndroidViewViewOnClickListener
                    if (ViewModelOnClickAndroidViewViewOnClickListener == null) {
                        ViewModelOnClickAndroidViewViewOnClickListener = OnClickListenerImpl()
                        this.mViewModelOnClickAndroidViewViewOnClickListener =
                            ViewModelOnClickAndroidViewViewOnClickListener
                    }
                    ViewModelOnClickAndroidViewViewOnClickListener.value = ViewModel
                }
                if (ViewModel != null) {
                    ViewModelOnClickAndroidViewViewOnClickListener1 =
                        this.mViewModelOnClickAndroidViewViewOnClickListener1
                    if (ViewModelOnClickAndroidViewViewOnClickListener1 == null) {
                        ViewModelOnClickAndroidViewViewOnClickListener1 =
                            OnClickListenerImpl1()
                        this.mViewModelOnClickAndroidViewViewOnClickListener1 =
                            ViewModelOnClickAndroidViewViewOnClickListener1
                    }
                    ViewModelOnClickAndroidViewViewOnClickListener1.value = ViewModel
                }
            }
            if (ViewModel != null) {
                ViewModelIsCancelVisible = ViewModel.isCancelVisible
            }
            // Registers the current isCancelVisible at local field 0 so its changes come back
            // through onFieldChange; passing null drops the previous registration when the view
            // model or its field is absent.
            updateRegistration(0, ViewModelIsCancelVisible)
            if (ViewModelIsCancelVisible != null) {
                // A missing view model or field leaves ViewModelIsCancelVisibleGet false.
                ViewModelIsCancelVisibleGet = ViewModelIsCancelVisible.get()
            }
            if (dirtyFlags1 != 0L) {
                if (ViewModelIsCancelVisibleGet) {
                    dirtyFlags = dirtyFlags or 0x10L;
                } else {
                    dirtyFlags = dirtyFlags or 0x8L;
                }
            }
        }

        if ((dirtyFlags and 0x6L) != 0L) {
            // When the view model is null both locals are still null, so both views lose their
            // click handlers.
            button.setOnClickListener(ViewModelOnClickAndroidViewViewOnClickListener)
            textView.setOnClickListener(ViewModelOnClickAndroidViewViewOnClickListener1)
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            // For example, isCancelVisible true gives GONE, while false or no view model gives
            // VISIBLE; this runs on any of the three bits.
            button.visibility = if (ViewModelIsCancelVisibleGet) View.GONE else View.VISIBLE
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        var value: RemoveAllMarkCodesDialogViewModel? = null
        /**
         * Posts an Event wrapping a new Object to confirmEvent; value is assigned before this
         * listener is attached.
         */
        override fun onClick(view: android.view.View) {
            value!!.confirmEvent.postValue(Event(Any()));
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        var value: RemoveAllMarkCodesDialogViewModel? = null
        /**
         * Works like the confirm listener but posts to cancelEvent and is attached to the text
         * view.
         */
        override fun onClick(view: android.view.View) {
            value!!.cancelEvent.postValue(Event(Any()));
        }
    }

    companion object {
        /**
         * Id-only views mapped to values slots 3 to 5; mapBindings finds them by id rather than by
         * tag.
         */
        val sViewsWithIds: SparseIntArray?

        init {
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(
                R.id.textViewWarning,
                3
            );
            viewsWithIds.put(R.id.textViewTitle, 4);
            viewsWithIds.put(R.id.textViewSubTitle, 5);
            sViewsWithIds = viewsWithIds
        }
    }
}
