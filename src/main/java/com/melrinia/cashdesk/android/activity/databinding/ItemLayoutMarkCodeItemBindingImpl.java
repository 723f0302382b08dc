/*
 * Binds one list row whose only bound view is codeText, filling it with a span built from the
 * row's context. setVariable and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and writes the text. Nothing
 * inside the view model is observed, so later changes to it do not refresh the row by themselves.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.MarkCodeItemViewModel;

public class ItemLayoutMarkCodeItemBindingImpl extends ItemLayoutMarkCodeItemBinding {

    /**
     * Bit 1 marks a newly set view model and bit 2 a full rebind. The initial -1 is replaced by 2
     * when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ItemLayoutMarkCodeItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two views are mapped from the tagged layout: slot 0 is the root ConstraintLayout and
        // slot 1 becomes codeText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts) null, (android.util.SparseIntArray) null));
    }

    private ItemLayoutMarkCodeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        this.codeText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 245 is stored; any other id returns false so the caller knows the value
        // was not taken.
        if (245 != variableId) {
            variableSet = false;
        } else {
            this.viewModel = (MarkCodeItemViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(245);
            super.requestRebind();
        }

        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MarkCodeItemViewModel viewModel = this.viewModel;
        SpannableString textCodeSerial = null;
        // The span is built from the context alone, but only when a view model is present; with a
        // null model the text is set to null. Example: after setVariable dirtyFlags is 1, and 1 &
        // 3 is non-zero, so the text is rewritten.
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            textCodeSerial = MarkCodeItemViewModel.makeSerialSpan(this.getRoot().getContext());
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.codeText, (CharSequence) textCodeSerial);
        }

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never marks anything dirty here.
        return false;
    }
}
