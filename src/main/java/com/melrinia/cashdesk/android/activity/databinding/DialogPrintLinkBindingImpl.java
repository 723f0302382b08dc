/*
 * Implements the print-link binding over a layout with a progress indicator and a message text.
 * The view model passed in is type-checked but not bound. The constructor locates both views by id
 * and requests one rebind. executeBindings does nothing but reset the dirty flags. After that pass
 * hasPendingBindings reports false until invalidateAll is called again.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.dialog.printLink.PrintLinkViewModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class DialogPrintLinkBindingImpl extends com.melrinia.cashdesk.android.activity.databinding.DialogPrintLinkBinding  {

    /**
     * mapBindings uses these ids to place the progress indicator at index 1 and the message text
     * at index 2. The root sits at index 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circularProgressIndicator, 1);
        sViewsWithIds.put(R.id.textViewMessage, 2);
    }
    /**
     * The only bit in use is 0x2, which is set by invalidateAll. The -1 start value is overwritten
     * during construction.
     */
    public long mDirtyFlags = -1L;

    public DialogPrintLinkBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogPrintLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) bindings[1];
        TextView textViewMessage = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because there are no other flags to keep.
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
        // This returns true for the viewModel id and false for anything else. A
        // non-PrintLinkViewModel value for this id throws ClassCastException.
        if (BR.viewModel == variableId) {
            PrintLinkViewModel viewModel = (PrintLinkViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observable slots, so no field change can reach this method
        // for handling.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step. No view property is written.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void performNoOp() {
    }
}
