/*
 * Connects a ConfirmCalretecDeleteViewModel to a dialog by setting two click listeners: clicking
 * messageView posts to the view model's cancelEvent field, and clicking actionButton posts to its
 * confirmEvent field. The view model reaches the views only through executeBindings. That runs on
 * the rebind requested by setViewModel or invalidateAll after they mark mDirtyFlags. Both listener
 * objects are kept in fields, repointed on each bind, and attached only while a non-null view
 * model is bound.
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
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.delete.ConfirmCalretecDeleteViewModel;
import com.melrinia.cashdesk.android.models.Event;

public class DialogConfirmCalretecDeleteBindingImpl extends DialogConfirmCalretecDeleteBinding {

    /**
     * Slot 3 of the bindings array receives the view whose id is R.id.titleTextView.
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

    public DialogConfirmCalretecDeleteBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    /**
     * The casts rely on the layout order: index 0 must be the ConstraintLayout, index 1 a TextView
     * and index 2 a Button, or construction fails with a ClassCastException.
     */
    private DialogConfirmCalretecDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        setRootTag(root);
        // Runs last, after every view is captured and untagged, so the first scheduled bind sees a
        // complete binding.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x2, dropping any other bits, then requests a rebind.
     */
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
     * Returns true only when variableId matches BR.viewModel, after handing the value, null
     * included, to setViewModel.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 563 is the binding variable id of the view model
        if (BR.viewModel == variableId) {
            setViewModel((ConfirmCalretecDeleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bindable field is written before notifyPropertyChanged, so observers of the viewModel
     * property read the new value.
     */
    @Override
    public final void setViewModel(@Nullable ConfirmCalretecDeleteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Worked case: flags 0x1 from setViewModel(null) pass the 0x3 test, but the view model is
     * null, so both views get a null listener.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // This lock pairs with the ones in setViewModel and invalidateAll, so a bit set
        // concurrently is either taken by this pass or left for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfirmCalretecDeleteViewModel viewModel = mViewModel;
        OnClickListenerImpl androidViewViewOnClickListenerViewModelCancelEventJustCallRunnable = null;
        OnClickListenerImpl1 androidViewViewOnClickListenerViewModelConfirmEventJustCallRunnable = null;

        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // The cancel listener is made once, on the first bind with a view model, and
            // afterwards only its value changes.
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
        if ((dirtyFlags & 0x3L) != 0) {
            this.messageView.setOnClickListener(androidViewViewOnClickListenerViewModelCancelEventJustCallRunnable);
            this.actionButton.setOnClickListener(androidViewViewOnClickListenerViewModelConfirmEventJustCallRunnable);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public ConfirmCalretecDeleteViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Reads the cancelEvent field directly and posts an Event wrapping a new Object, a
            // fresh instance per click.
            this.value.cancelEvent.postValue(new Event<>(new java.lang.Object()));
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public ConfirmCalretecDeleteViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Same pattern for actionButton, posting to the view model's confirmEvent field.
            this.value.confirmEvent.postValue(new Event<>(new java.lang.Object()));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
