/*
 * Binds a ConfirmNomenclatureChangeGroupViewModel to a dialog through two click listeners. A click
 * on messageView posts the view model's result event, and a click on actionButton posts its
 * message event. setViewModel and invalidateAll record changes as bits in mDirtyFlags and then
 * request a rebind; executeBindings consumes the bits and sets or clears the listeners. The
 * listeners live on the binding and are reused, each holding the view model it should post to.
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
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.dialog.ConfirmNomenclatureChangeGroupViewModel;
import com.melrinia.cashdesk.android.models.Event;

public class DialogConfirmNomChangeGroupBindingImpl extends DialogConfirmNomChangeGroupBinding {

    /**
     * Tells mapBindings to put the view with id R.id.titleTextView into slot 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 3);
    }
    // listeners
    public OnClickListenerImpl firstClickListener;
    public OnClickListenerImpl1 secondClickListener;

    public DialogConfirmNomChangeGroupBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots, indexes 0 to 3, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogConfirmNomChangeGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Registers this binding on the root view, so code holding only the view can get the
        // binding back.
        setRootTag(root);
        // Queues the initial bind; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
     * Returns false for every id other than BR.viewModel and leaves the binding unchanged.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 563 is the binding variable id of the view model
        if (BR.viewModel == variableId) {
            setViewModel((ConfirmNomenclatureChangeGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null; the next executeBindings then leaves both views without a click listener.
     */
    @Override
    public final void setViewModel(@Nullable ConfirmNomenclatureChangeGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Always false, because the base constructor registered zero observable fields.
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
            // Cleared at once, so changes made while binding stay marked for the following pass.
            mDirtyFlags = 0;
        }
        ConfirmNomenclatureChangeGroupViewModel viewModel = mViewModel;
        OnClickListenerImpl androidViewViewOnClickListenerViewModelResultEventJustCallRunnable = null;
        OnClickListenerImpl1 androidViewViewOnClickListenerViewModelMessageEventJustCallRunnable = null;

        // Example: the constructor sets the flags to 0x2 and setViewModel(vm) ORs in 0x1, giving
        // 0x3; the test passes and both listeners take vm as their value.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidViewViewOnClickListenerViewModelResultEventJustCallRunnable = this.firstClickListener;
            if (androidViewViewOnClickListenerViewModelResultEventJustCallRunnable == null) {
                androidViewViewOnClickListenerViewModelResultEventJustCallRunnable = new OnClickListenerImpl();
                this.firstClickListener = androidViewViewOnClickListenerViewModelResultEventJustCallRunnable;
            }
            // Repointing value rather than building a new listener means the same object may
            // already be on messageView.
            androidViewViewOnClickListenerViewModelResultEventJustCallRunnable.value = viewModel;
            androidViewViewOnClickListenerViewModelMessageEventJustCallRunnable = this.secondClickListener;
            if (androidViewViewOnClickListenerViewModelMessageEventJustCallRunnable == null) {
                androidViewViewOnClickListenerViewModelMessageEventJustCallRunnable = new OnClickListenerImpl1();
                this.secondClickListener = androidViewViewOnClickListenerViewModelMessageEventJustCallRunnable;
            }
            androidViewViewOnClickListenerViewModelMessageEventJustCallRunnable.value = viewModel;
        }
        // Runs whether or not there is a view model; when there is none, both listeners passed are
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.messageView.setOnClickListener(androidViewViewOnClickListenerViewModelResultEventJustCallRunnable);
            this.actionButton.setOnClickListener(androidViewViewOnClickListenerViewModelMessageEventJustCallRunnable);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public ConfirmNomenclatureChangeGroupViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            // The first listener posts to the result event, each time with a new Event wrapping a
            // fresh Object.
            this.value.getResultEvent().postValue(new Event<>(new java.lang.Object()));
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public ConfirmNomenclatureChangeGroupViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            // The second listener, on actionButton, posts to the message event in the same way.
            this.value.getMessageEvent().postValue(new Event<>(new java.lang.Object()));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
