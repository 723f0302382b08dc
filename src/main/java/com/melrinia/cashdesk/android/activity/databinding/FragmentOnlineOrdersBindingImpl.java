/*
 * Concrete binding for the fragment_online_orders layout. mapBindings collects the hierarchy into
 * an array, the ViewPager2 and TabLayout are handed to the parent constructor, and pending work is
 * tracked with one dirty bit, 0x2. invalidateAll sets that bit and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether any bit is still set.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.OnlineOrdersViewModel;
import com.google.android.material.tabs.TabLayout;

public class FragmentOnlineOrdersBindingImpl extends FragmentOnlineOrdersBinding  {

    /**
     * This table maps view ids to slots in the bindings array: tab_layout goes to 1 and pager goes
     * to 2.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.pager, 2);
    }

    public FragmentOnlineOrdersBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The value 3 is the array size: slot 0 holds the ConstraintLayout, and slots 1 and 2 hold
        // the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentOnlineOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ViewPager2) bindings[2]
            , (TabLayout) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view so that a later lookup on that view
        // finds it.
        setRootTag(root);
        // Dirtying everything here schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, so it replaces the all-ones value the field starts
                // with; that value is set by the initializer, which runs after super() returns and
                // before this call.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This returns true for BR.viewModel and false for every other id.
        if (BR.viewModel == variableId) {
            OnlineOrdersViewModel viewModel = (OnlineOrdersViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void refreshData() {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This class registers no observables, so every call returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view reads a variable, so running the bindings only clears the dirty bits.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
