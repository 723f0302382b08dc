/*
 * Shows a terminal's vendor in the name text of a terminal choice row. Assigning the view model
 * through setVariable sets dirty bit 0, and invalidateAll sets bit 1; each then requests a rebind.
 * executeBindings takes and clears the bits under the lock and writes the name only when either
 * bit was set.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.dialog.chooseTerminal.ChooseTerminalItemViewModel;

public class ItemLayoutTerminalDialogItemBindingImpl extends ItemLayoutTerminalDialogItemBinding {
    /**
     * Pending-change bits read and cleared in executeBindings; always accessed while holding this
     * object's lock.
     */
    public long mDirtyFlags;

    public ItemLayoutTerminalDialogItemBindingImpl(@NonNull View _root,
            @Nullable DataBindingComponent bindingComponent) {
        // Two slots are mapped by binding tag: index 0 is the root constraint layout and index 1
        // the name view.
        this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 2, (ViewDataBinding.IncludedLayouts) null, (android.util.SparseIntArray) null));
    }

    private ItemLayoutTerminalDialogItemBindingImpl(DataBindingComponent bindingComponent, View _root,
            Object[] bindings) {
        super(bindingComponent, _root, (TextView) bindings[1]);
        // Replaced by the value 2 when invalidateAll runs at the end of this constructor.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clearing the tags frees them for other use, and setRootTag lets the binding be looked up
        // from the root view.
        this.nameView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String vendor;
        long dirtyFlags;
        // Copy and reset under the lock so that a change arriving during this pass triggers a new
        // pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ChooseTerminalItemViewModel viewModel = this.mViewModel;
        // Masks bits 0 and 1. Example: flags 2 after construction give 2 & 3 = 2, so the name is
        // written on the first pass.
        long changedBits = dirtyFlags & 3L;
        if (changedBits != 0L) {
            if (viewModel != null) {
                // The vendor of the view model's terminal becomes the row's displayed name.
                vendor = viewModel.getTerminal().getInfo().getVendor();
            } else {
                vendor = null;
            }
        } else {
            vendor = null;
        }
        if (changedBits != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so repeated passes cause no needless updates.
            TextViewBindingAdapter.setText(this.nameView, vendor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only this single id is accepted; any other id returns false and leaves the view model
        // unchanged.
        if (245 != variableId) {
            return false;
        }
        this.mViewModel = (ChooseTerminalItemViewModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
        return true;
    }

    @Override
    public final void invalidateAll() {
        // Bit 1 forces the next executeBindings to rewrite the name whatever the view model is.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
        return false;
    }
}
