/*
 * Binds the retail receipts screen. It finds the root layout, an action button, a view pager and a
 * page indicator in the inflated view, then styles the action button from the view model's receipt
 * type. Setting the view model or invalidating marks a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock, and restyles the button
 * if either bit was set. No observable field is registered, so a changed receipt type only shows
 * after the view model is set again or everything is invalidated.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailViewModel;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;
import com.melrinia.cashdesk.android.utils.UiUtils;

import me.relex.circleindicator.CircleIndicator3;

public class FragmentReceiptsRetailBindingImpl extends FragmentReceiptsRetailBinding  {

    /**
     * Puts the pager and indicator ids in binding slots 2 and 3. Slots 0 and 1, the root layout
     * and the action button, are located without this table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.receiptViewPager, 2);
        sViewsWithIds.put(R.id.receiptIndicatorView, 3);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentReceiptsRetailBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 4 is the length of the slot array. The private constructor casts each slot to a fixed
        // view type, so the slot numbers in both places must agree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentReceiptsRetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CircleIndicator3) bindings[3]
            , (ViewPager2) bindings[2]
            , (Button) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root and the button are found through layout tags rather than ids, and their tags
        // are cleared once the references are held.
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also drops any earlier bits; 0x2 alone is enough
                // because executeBindings acts on any bit in 0x3.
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
        // 563 is the id of the view model variable
        if (BR.viewModel == variableId) {
            this.mViewModel = (ReceiptsRetailViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            // The rebind is queued after the bit is set, so the pass that runs sees 0x1.
            super.requestRebind();
        }
        else {
            // Any other id is left unhandled and reported as false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding registers no observed fields that could call back here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the same lock the setters use, so a change arriving mid-pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReceiptsRetailViewModel viewModel = mViewModel;
        // viewModel.receiptType
        ReceiptType viewModelReceiptType = null;
        Drawable buttonSelectorDrawable = null;
        ColorStateList buttonTextColorStateList = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.receiptType
                    viewModelReceiptType = viewModel.getReceiptType();
                }

                // With no view model the receipt type stays null and is still passed to UiUtils,
                // so the button gets whatever UiUtils returns for null.
                buttonSelectorDrawable = UiUtils.getButtonSelectorDrawable(viewModelReceiptType, getRoot().getContext());
                buttonTextColorStateList = UiUtils.getButtonTextColorStateList(viewModelReceiptType, getRoot().getContext());
        }

        // Example: after setVariable the flags are 0x1, and 0x1 & 0x3 is nonzero, so both the
        // background and the text color are applied in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.actionButton, buttonSelectorDrawable);
            this.actionButton.setTextColor(buttonTextColorStateList);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    */
}
