/*
 * Binds the loyalty-save dialog to a LoyaltySaveViewModel with two click listeners. The save
 * button posts a new Event to the view model's save event, and the title view posts one to its
 * dismiss event. setViewModel and invalidateAll set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings snapshots and clears the bits, and when either bit is set it
 * attaches both listeners, or clears both if the view model is null. Each listener instance is
 * created once and repointed at the current view model.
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
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.save.LoyaltySaveViewModel;
import com.melrinia.cashdesk.android.models.Event;

public class DialogLoyaltySaveBindingImpl extends DialogLoyaltySaveBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only textView3 is mapped by id, to slot 3, and slots 0, 1 and 2 hold the root layout,
        // the title view and the save button as cast below.
        sViewsWithIds.put(R.id.textView3, 3);
    }
    public OnClickListenerImpl mViewModelCancelClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mViewModelSaveClickAndroidViewViewOnClickListener;

    public DialogLoyaltySaveBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogLoyaltySaveBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 2 is the save button and slot 1 the title view, matching the order of the
        // superclass constructor's parameters.
        super(root, (Button) bindings[2]
            , (TextView) bindings[1]
            , bindingComponent);
        TextView textView3 = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.saveButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The constructor ends with only bit 0x2 set, so the first bind attaches or clears the
        // listeners whether or not a view model is present.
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

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 563 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((LoyaltySaveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable LoyaltySaveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that viewModel changed, and the rebind request then
        // schedules executeBindings to rewire the clicks.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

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
        LoyaltySaveViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelCancelClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelSaveClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the view model bit and the invalidate-all bit, which are the only
        // flags this class uses.
        if ((dirtyFlags & 0x3L) != 0) {
                // If the view model is null both listener locals stay null, and the next block
                // removes the click handlers from both views.
                if (viewModel != null) {
                    if (mViewModelCancelClickAndroidViewViewOnClickListener == null) {
                        mViewModelCancelClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    mViewModelCancelClickAndroidViewViewOnClickListener.value = viewModel;
                    viewModelCancelClickAndroidViewViewOnClickListener = mViewModelCancelClickAndroidViewViewOnClickListener;
                    if (mViewModelSaveClickAndroidViewViewOnClickListener == null) {
                        mViewModelSaveClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    mViewModelSaveClickAndroidViewViewOnClickListener.value = viewModel;
                    viewModelSaveClickAndroidViewViewOnClickListener = mViewModelSaveClickAndroidViewViewOnClickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.saveButton.setOnClickListener(viewModelSaveClickAndroidViewViewOnClickListener);
            // Tapping the title view, not a separate button, triggers the cancel path.
            this.titleView.setOnClickListener(viewModelCancelClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        public LoyaltySaveViewModel value;
        @Override
        public final void onClick(View arg0) {
            // Each tap posts a fresh Event wrapping a new Object, so every tap delivers a distinct
            // value even though it carries no data.
            this.value.getDismissEvent().postValue(new Event<>(new Object()));
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        public LoyaltySaveViewModel value;
        @Override
        public final void onClick(View arg0) {
            // Same event pattern as cancel, on saveEvent.
            this.value.getSaveEvent().postValue(new Event<>(new Object()));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
