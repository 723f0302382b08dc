/*
 * Binds a ConfirmBackViewModel to a dialog layout by click listeners alone: messageView posts the
 * view model's cancel event and actionButton posts its confirm event. State changes go through
 * mDirtyFlags. setViewModel and invalidateAll set it under the object lock before requesting a
 * rebind, and executeBindings reads and clears it before acting. Nothing inside the view model is
 * observed, so only a new setViewModel or invalidateAll changes the views.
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
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.back.ConfirmBackViewModel;
import com.melrinia.cashdesk.android.models.Event;

public class DialogConfirmBackBoxesBindingImpl extends DialogConfirmBackBoxesBinding {

    /**
     * Lists the one view captured by id, into slot 3; mapBindings fills the other slots itself.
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
     * Holds the confirm listener between binds; it is created on the first bind that has a view
     * model.
     */
    public OnClickListenerImpl1 secondClickListener;

    public DialogConfirmBackBoxesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogConfirmBackBoxesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (Button) bindings[2]
            , (TextView) bindings[1]
            , bindingComponent
            );
        // the title view has no field of its own, it is only cast
        TextView titleTextView = (TextView) bindings[3];
        this.messageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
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
     * True while any bit of mDirtyFlags is set, from a setViewModel or invalidateAll until
     * executeBindings clears them; the read happens under the same lock as the writes.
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

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 563 is the binding variable id of the view model
        if (BR.viewModel == variableId) {
            setViewModel((ConfirmBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x1 is added and a rebind requested; the listeners change when executeBindings
     * runs, not here. Passing null detaches both click handlers at that point.
     */
    @Override
    public final void setViewModel(@Nullable ConfirmBackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Returns false because the binding registered no observable fields to report changes from.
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
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a view model set after this line leaves its bit set
        // for a later pass.
        ConfirmBackViewModel viewModel = mViewModel;
        OnClickListenerImpl androidViewViewOnClickListenerViewModelCancelEventJustCallRunnable = null;
        OnClickListenerImpl1 androidViewViewOnClickListenerViewModelConfirmEventJustCallRunnable = null;

        // Example: a view model set on a fresh binding gives flags 0x2 | 0x1 = 0x3 before the
        // first pass; the mask test passes and both listeners get this view model.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Reused when already built; only its value is replaced, so no new listener is
            // allocated per bind.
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
        // With a null view model both locals are still null here, which clears any handlers left
        // from an earlier bind.
        if ((dirtyFlags & 0x3L) != 0) {
            this.messageView.setOnClickListener(androidViewViewOnClickListenerViewModelCancelEventJustCallRunnable);
            this.actionButton.setOnClickListener(androidViewViewOnClickListenerViewModelConfirmEventJustCallRunnable);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set to the non-null view model in executeBindings before this listener is attached to
         * messageView.
         */
        public ConfirmBackViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.getCancelEvent().postValue(new Event<>(new java.lang.Object()));
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public ConfirmBackViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.getConfirmEvent().postValue(new Event<>(new java.lang.Object()));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
