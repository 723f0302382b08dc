/*
 * Connects the refund-confirmation dialog's views to a ConfirmRefundViewModel through two click
 * listeners, one posting confirmEvent and one posting cancelEvent. The public constructor maps the
 * layout's views, clears their tags and calls invalidateAll. setViewModel or setVariable stores
 * the model, sets a dirty bit and requests a rebind. executeBindings later reads and clears the
 * bits under the instance lock and rewires the listeners. Each listener object is created on the
 * first rebind that has a model, then reused, with only its viewModel field replaced.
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

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.ConfirmRefundViewModel;
import com.melrinia.cashdesk.android.models.Event;

public class DialogConfirmRefundBindingImpl extends DialogConfirmRefundBinding {

    public OnClickListenerImpl confirmClickListener;
    public OnClickListenerImpl1 cancelClickListener;
    /**
     * Bit value 1 marks a new view model and bit value 2 a full invalidation, and executeBindings
     * acts when either is set (mask 3); the initial -1 is replaced by 2 as soon as the constructor
     * calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    /**
     * Gives views found by id their slots in the array filled by mapBindings: slot 0 is the root,
     * 1 and 2 go to the base constructor, and 3 and 4 are the id-mapped text views.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.titleTextView, 3);
        viewIdIndexes.put(R.id.methodTextView, 4);
    }

    public DialogConfirmRefundBindingImpl(@NonNull final View view,
                                          @Nullable final DataBindingComponent bindingComponent) {
        // Asks for five slots, matching the highest index 4 in viewIdIndexes.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 5, null, viewIdIndexes));
    }

    // Receives the views of the layout mapped once by the public constructor
    private DialogConfirmRefundBindingImpl(final View view, final DataBindingComponent bindingComponent,
                                           final Object[] bindings) {
        super(view, (Button) bindings[2], (TextView) bindings[1], bindingComponent);
        this.messageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        setRootTag(view);
        // Sets bit 2 so the first executeBindings runs even before any model is set; with no model
        // it sets both click listeners to null.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are taken and reset under the lock, so a setViewModel that lands after this
        // point sets its bit again and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        OnClickListenerImpl confirmClickListenerService;
        OnClickListenerImpl1 cancelClickListenerService;
        final ConfirmRefundViewModel viewModel = mViewModel;
        // Listeners are only built when a model is present; a null model leaves both locals null
        // and so clears the click listeners below. Example: after setViewModel(vm) the flags are
        // 1, and 1 & 3 = 1, so both listeners receive vm.
        if ((dirtyFlags & 3) != 0L && viewModel != null) {
            confirmClickListenerService = this.confirmClickListener;
            if (confirmClickListenerService == null) {
                confirmClickListenerService = new OnClickListenerImpl();
                this.confirmClickListener = confirmClickListenerService;
            }
            confirmClickListenerService.viewModel = viewModel;
            cancelClickListenerService = this.cancelClickListener;
            if (cancelClickListenerService == null) {
                cancelClickListenerService = new OnClickListenerImpl1();
                this.cancelClickListener = cancelClickListenerService;
            }
            cancelClickListenerService.viewModel = viewModel;
        } else {
            confirmClickListenerService = null;
            cancelClickListenerService = null;
        }
        // With flags 0 the views are left untouched.
        if ((dirtyFlags & 3) != 0) {
            // messageView gets the listener that posts confirmEvent, and actionButton gets the one
            // that posts cancelEvent.
            this.messageView.setOnClickListener(confirmClickListenerService);
            this.actionButton.setOnClickListener(cancelClickListenerService);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns 2 instead of OR-ing it, which drops a pending bit 1, but mask 3 still
            // matches 2, so the model is rebound anyway.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object localFieldObj, final int localFieldVariableId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Only BR.viewModel is accepted, and any other id returns false without changing state; a
        // value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ConfirmRefundViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable final ConfirmRefundViewModel viewModel) {
        // The field is written before the bit is set under the lock, so executeBindings, which
        // reads the field after taking the flags, sees this model.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    public static class OnClickListenerImpl implements View.OnClickListener {
        public ConfirmRefundViewModel viewModel;

        @Override
        public final void onClick(View view) {
            // executeBindings assigns viewModel before handing the listener to a view, so it is
            // set by the time a click arrives; each click wraps a fresh Object.
            viewModel.confirmEvent.postValue(new Event<>(new Object()));
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        public ConfirmRefundViewModel viewModel;

        @Override
        public final void onClick(View view) {
            // Reads refundMethod at click time, so the posted Event carries whatever value the
            // model holds then.
            ConfirmRefundViewModel viewModel = this.viewModel;
            viewModel.cancelEvent.postValue(new Event<>(viewModel.refundMethod));
        }
    }
}
