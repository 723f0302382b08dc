/*
 * Binding for the loyalty-update dialog that looks up a progress indicator and a message text view
 * but binds no data to them. setVariable reports success for the viewModel id without storing the
 * value, and refresh has an empty body. executeBindings only clears mDirtyFlags, so
 * hasPendingBindings returns false once the first pass has run.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.update.LoyaltyUpdateViewModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class DialogLoyaltyUpdateBindingImpl extends DialogLoyaltyUpdateBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circularProgressIndicator, 1);
        sViewsWithIds.put(R.id.textViewMessage, 2);
    }

    public DialogLoyaltyUpdateBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: the ConstraintLayout root at 0, then the progress indicator and the message
        // view at 1 and 2 through sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogLoyaltyUpdateBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            );
        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) bindings[1];
        TextView textViewMessage = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag ever set, and it marks that a first executeBindings
                // pass is pending.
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
    public final void refresh() {
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel, and any other id yields false.
        boolean variableSet = true;
        // 563 is the id of the viewModel variable; the layout does not use it
        if (BR.viewModel == variableId) {
            LoyaltyUpdateViewModel viewModel = (LoyaltyUpdateViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so clearing the flags is all that is needed for
            // hasPendingBindings to report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
