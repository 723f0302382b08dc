/*
 * Binds the late-delivery dialog layout to a LateDeliveryViewModel so that taps on the OK button
 * call the view model's ok method. setViewModel and invalidateAll set bits in mDirtyFlags under
 * the object lock and request a rebind. executeBindings later takes and clears those bits, and if
 * either is set it attaches or removes the button listener. One OnClickListenerImpl instance is
 * kept and pointed at whichever view model is current.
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
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.late_delivery_dialog.LateDeliveryViewModel;

public class DialogLateDeliveryBindingImpl extends DialogLateDeliveryBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the title and message view ids to slots 2 and 3 of the array that mapBindings
        // fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.message, 3);
    }
    public OnClickListenerImpl mClickListener;

    public DialogLateDeliveryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: the ConstraintLayout at 0, the OK button at 1, and title and message at 2
        // and 3.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogLateDeliveryBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (Button) bindings[1], bindingComponent);
        TextView message = (TextView) bindings[3];
        TextView title = (TextView) bindings[2];
        // Tags on the mapped views are cleared once lookup is done, and setRootTag then attaches
        // this binding to the root view.
        this.btnOk.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts with only the invalidate-all bit set, so the first executeBindings runs the
        // listener branch even before a view model arrives.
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
            setViewModel((LateDeliveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable LateDeliveryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the view model change, and the lock keeps this write from
            // interleaving with executeBindings, which reads and zeroes the flags under the same
            // lock.
            mDirtyFlags |= 0x1L;
        }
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
            // Snapshot and reset happen in one locked step, so changes flagged while binding runs
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LateDeliveryViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnOkClickAndroidViewViewAndroidOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model the listener local stays null, and the block below
                // removes any earlier click handler from the button.
                if (viewModel != null) {
                    // The listener object is created once and reused, and only its value field is
                    // swapped.
                    if (mClickListener == null) {
                        mClickListener = new OnClickListenerImpl();
                    }
                    mClickListener.value = viewModel;
                    viewModelOnOkClickAndroidViewViewAndroidOnClickListener = mClickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnOk.setOnClickListener(viewModelOnOkClickAndroidViewViewAndroidOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        public LateDeliveryViewModel value;
        @Override
        public final void onClick(View arg0) {
            this.value.ok(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
