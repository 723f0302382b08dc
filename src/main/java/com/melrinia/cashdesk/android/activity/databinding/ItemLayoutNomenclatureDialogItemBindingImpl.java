/*
 * Shows one NomenclatureEntity in a dialog row as a single line of text built from the model's
 * item. setVariable stores the model and sets bit 0x1, and invalidateAll sets bit 0x2. Both then
 * ask for a later binding pass, in which executeBindings takes the flags and writes the text. The
 * model is not observed, so a change inside it reaches the view only after setVariable or
 * invalidateAll is called again.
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

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist.NomenclatureDialogItemViewModel;
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity;
import com.melrinia.cashdesk.android.utils.NumberFormat;


public class ItemLayoutNomenclatureDialogItemBindingImpl extends ItemLayoutNomenclatureDialogItemBinding {

    public ItemLayoutNomenclatureDialogItemBindingImpl(@NonNull android.view.View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a two-slot array from the inflated root: slot 0 holds the
        // ConstraintLayout root and slot 1 the TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemLayoutNomenclatureDialogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        // Clears the tags that mapBindings used to locate the views, then tags the root with this
        // binding.
        this.item_text.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, so the first pass sees all views stored. It replaces the all-ones initial
        // flag value with 0x2.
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
        // Only id 245 is accepted, and the model is stored without a listener. Any other id
        // changes nothing and returns false.
        if (245 == variableId) {
            this.mViewModel = (NomenclatureDialogItemViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(245);
            super.requestRebind();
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
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock that the setters also take means a change
        // arriving during this pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelItemText = null;
        com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist.NomenclatureDialogItemViewModel viewModel = mViewModel;
        com.melrinia.cashdesk.android.db.entity.NomenclatureEntity viewModelItem = null;

        // Mask 0x3 covers both the model bit and the full-refresh bit. With a null model the text
        // stays null and the TextView is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.item
                    viewModelItem = viewModel.getItem();
                    // name followed by the formatted selling price
                    viewModelItemText = viewModelItem.getName() + " " + NumberFormat.formatMoney(viewModelItem.getSellingPrice());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.item_text, viewModelItemText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
