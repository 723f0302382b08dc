/*
 * Turns a ConfirmDeleteViewModel into two click handlers on a dialog: messageView posts the view
 * model's cancel event and actionButton posts its confirm event. Callers set the view model
 * through setViewModel or setVariable. Both mark mDirtyFlags and request a rebind, and
 * executeBindings then takes the flags and attaches or clears the handlers. The handler objects
 * are kept on the binding and shared across binds.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.delete.ConfirmDeleteViewModel;
import com.melrinia.cashdesk.android.models.Event;

public class DialogConfirmDeleteBoxesBindingImpl extends DialogConfirmDeleteBoxesBinding {

    /**
     * Id-to-slot table for mapBindings; R.id.titleTextView lands in slot 3 of the array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 3);
    }
    // listeners
    public OnClickListenerImpl firstClickListener;
    /**
     * Paired with firstClickListener; both stay null until the first bind with a non-null view
     * model.
     */
    public OnClickListenerImpl1 secondClickListener;

    public DialogConfirmDeleteBoxesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    /**
     * Slot 1 becomes messageView and slot 2 becomes actionButton in the base class; slot 0 is the
     * root layout.
     */
    private DialogConfirmDeleteBoxesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (Button) bindings[2]
            , (TextView) bindings[1]
            , bindingComponent
            );
        // the title view has no field of its own, it is only cast
        TextView titleTextView = (TextView) bindings[3];
        // With the views now held by the binding, their mapping tags are cleared.
        this.messageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Checked under the lock that writers use, so a bit set by setViewModel on another thread is
     * seen here.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: BR.viewModel goes to setViewModel and returns true, and every
     * other id returns false with no effect.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 563 is the binding variable id of the view model
        if (BR.viewModel == variableId) {
            setViewModel((ConfirmDeleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Adds bit 0x1 without clearing others, so a pending 0x2 from invalidateAll survives until the
     * next pass.
     */
    @Override
    public final void setViewModel(@Nullable ConfirmDeleteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * No observable fields were registered, so there is nothing to handle.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags here makes hasPendingBindings report false during and after this
            // pass unless a new change arrives.
            mDirtyFlags = 0;
        }
        ConfirmDeleteViewModel viewModel = mViewModel;
        OnClickListenerImpl androidViewViewOnClickListenerViewModelCancelEventJustCallRunnable = null;
        OnClickListenerImpl1 androidViewViewOnClickListenerViewModelConfirmEventJustCallRunnable = null;

        // Example: flags 0x2 from invalidateAll with a view model vm already set give 0x2 & 0x3
        // nonzero, and vm is non-null, so both listeners are pointed at vm.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidViewViewOnClickListenerViewModelCancelEventJustCallRunnable = this.firstClickListener;
            if (androidViewViewOnClickListenerViewModelCancelEventJustCallRunnable == null) {
                androidViewViewOnClickListenerViewModelCancelEventJustCallRunnable = new OnClickListenerImpl();
                this.firstClickListener = androidViewViewOnClickListenerViewModelCancelEventJustCallRunnable;
            }
            androidViewViewOnClickListenerViewModelCancelEventJustCallRunnable.value = viewModel;
            androidViewViewOnClickListenerViewModelConfirmEventJustCallRunnable = this.secondClickListener;
            if (androidViewViewOnClickListenerViewModelConfirmEventJustCallRunnable == null) {
                androidViewViewOnClickListenerViewModelConfirmEventJustCallRunnable = new OnClickListenerImpl1();
                this.secondClickListener = androidViewViewOnClickListenerViewModelConfirmEventJustCallRunnable;
            }
            androidViewViewOnClickListenerViewModelConfirmEventJustCallRunnable.value = viewModel;
        }
        // Skipped when neither bit is set, for example when called with flags already zero;
        // otherwise it assigns the listeners, or null when there is no view model.
        if ((dirtyFlags & 0x3L) != 0) {
            this.messageView.setOnClickListener(androidViewViewOnClickListenerViewModelCancelEventJustCallRunnable);
            this.actionButton.setOnClickListener(androidViewViewOnClickListenerViewModelConfirmEventJustCallRunnable);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public ConfirmDeleteViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Posts a new Event holding a new Object on each click, so each press is a separate
            // instance.
            this.value.getCancelEvent().postValue(new Event<>(new java.lang.Object()));
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public ConfirmDeleteViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.getConfirmEvent().postValue(new Event<>(new java.lang.Object()));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
