/*
 * Wires two clickable views of a dialog to a ConfirmAcceptViewModel: a click on titleText posts to
 * its cancel event, and a click on confirmButton posts to its confirm event. setViewModel and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, then attaches or detaches both listeners. The listener
 * objects are made once and then reused; only their value is repointed.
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
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.confirm.ConfirmAcceptViewModel;
import com.melrinia.cashdesk.android.models.Event;

public class DialogConfirmAcceptBoxesBindingImpl extends DialogConfirmAcceptBoxesBinding {

    /**
     * Maps the title view's id to slot 3 of the bindings array, so mapBindings captures it by id
     * next to the views in slots 0 to 2.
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

    public DialogConfirmAcceptBoxesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    /**
     * Slot 0 holds the root ConstraintLayout, slot 1 the text view, slot 2 the button and slot 3
     * the title found by id.
     */
    private DialogConfirmAcceptBoxesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (Button) bindings[2]
            , (TextView) bindings[1]
            , bindingComponent
            );
        // the title view has no field of its own, it is only cast
        TextView titleTextView = (TextView) bindings[3];
        // mapBindings located these views through their tags, and the tags are cleared once the
        // views are captured.
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so handlers get set without waiting for
        // setViewModel; they are null ones if no view model has been given.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 instead of adding to them; because executeBindings tests the
     * mask 0x3, that bit alone forces a full rebind.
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
     * Only the viewModel id is handled; any other id changes nothing and returns false, while a
     * value of the wrong type fails the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 563 is the binding variable id of the view model
        if (BR.viewModel == variableId) {
            setViewModel((ConfirmAcceptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ConfirmAcceptViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The base constructor registers zero observable fields, so no field change ever reaches here.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: setViewModel(vm) turns flags 0 into 0x1; 0x1 & 0x3 is nonzero, so both listeners
     * are pointed at vm and set on the views.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setViewModel arriving after this
        // point leaves its bit set for a later pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfirmAcceptViewModel viewModel = mViewModel;
        OnClickListenerImpl androidViewViewOnClickListenerViewModelCancelEventJustCallRunnable = null;
        OnClickListenerImpl1 androidViewViewOnClickListenerViewModelConfirmEventJustCallRunnable = null;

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
        // Also runs for a null view model; then both locals stay null and the views lose their
        // click handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setOnClickListener(androidViewViewOnClickListenerViewModelCancelEventJustCallRunnable);
            this.confirmButton.setOnClickListener(androidViewViewOnClickListenerViewModelConfirmEventJustCallRunnable);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public ConfirmAcceptViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Every click posts a new Event around a fresh Object, so no two clicks share an
            // instance and the payload carries no data.
            this.value.getCancelEvent().postValue(new Event<>(new java.lang.Object()));
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public ConfirmAcceptViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.getConfirmEvent().postValue(new Event<>(new java.lang.Object()));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
