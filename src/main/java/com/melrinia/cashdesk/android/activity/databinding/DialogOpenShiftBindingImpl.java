/*
 * Binds OpenShiftViewModel to a two-view dialog. A click on the action button posts a confirm
 * event and a click on the message text posts a close event. setViewModel and invalidateAll only
 * set bits in mDirtyFlags and request a rebind; executeBindings then takes and clears the bits
 * under the object lock and reattaches the listeners. Bit 0x1 marks a new view model and 0x2 a
 * full refresh. No observable state is watched, so listeners change only when the model does.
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
import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.openShift.OpenShiftViewModel;
import com.melrinia.cashdesk.android.models.Event;

public class DialogOpenShiftBindingImpl extends DialogOpenShiftBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts textView3 at slot 3 of the mapped array, after the root at 0, the message at 1 and
        // the button at 2, so it is captured without a binding expression.
        sViewsWithIds.put(R.id.textView3, 3);
    }
    // listeners
    public OnClickListenerImpl mViewModelDismissEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject;
    /**
     * Both listeners are created lazily and then reused, with only their value repointed when the
     * view model changes.
     */
    public OnClickListenerImpl1 mViewModelConfirmEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject;

    public DialogOpenShiftBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots are mapped, indices 0 through 3, matching the casts in the private
        // constructor.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogOpenShiftBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root
            , (Button) bindings[2]
            , (TextView) bindings[1]
            , bindingComponent
            );
        // view with an id but without a binding field
        TextView textView3 = (TextView) bindings[3];
        this.actionButton.setTag(null);
        this.messageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings runs even without a model; the listeners are
        // then null and neither view reacts to clicks.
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
                // True from construction, and after each setViewModel, until executeBindings
                // clears the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false, and a value of the wrong type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((OpenShiftViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable OpenShiftViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the scheduled rebind sees the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the constructor registered no observed fields.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means a setter racing this pass sets new
        // bits and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OpenShiftViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelDismissEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject = null;
        android.view.View.OnClickListener viewModelConfirmEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves both listener locals null, so the setOnClickListener calls below
            // remove any earlier handlers.
            if (viewModel != null) {
                // reuse the cached click listeners and point them at the current view model
                if (mViewModelDismissEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject == null) {
                    mViewModelDismissEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject = new OnClickListenerImpl();
                }
                mViewModelDismissEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject.value = viewModel;
                viewModelDismissEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject = mViewModelDismissEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject;
                if (mViewModelConfirmEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject == null) {
                    mViewModelConfirmEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject = new OnClickListenerImpl1();
                }
                mViewModelConfirmEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject.value = viewModel;
                viewModelConfirmEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject = mViewModelConfirmEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject;
            }
        }
        // Both flags lead here: 0x1 after setViewModel and 0x2 after invalidateAll, since each
        // masks to non-zero with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionButton.setOnClickListener(viewModelConfirmEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject);
            this.messageView.setOnClickListener(viewModelDismissEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public OpenShiftViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Posts a new Event around a fresh Object to the model's close events on every click;
            // value must already be set, which executeBindings does before attaching.
            this.value.getCloseEvents().postValue(new Event<>(new Object()));
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public OpenShiftViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Same scheme for the action button, posting to the confirm events.
            this.value.getConfirmEvents().postValue(new Event<>(new Object()));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
