/*
 * Resolves the management screen's views into fields and never pushes data into them. mapBindings
 * fills eight slots, the root in slot 0 and seven views found by id, and the constructor hands
 * slots 5 and 1 to the base class. The dirty-flag methods keep the usual cycle (invalidateAll
 * marks, executeBindings clears), but a pass has nothing to update.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.management.ManagementViewModel;

public class FragmentManagementBindingImpl extends FragmentManagementBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 are found by view id; the view registered as view_employees ends up in slot
        // 5 and becomes employeesView, and view_organizations in slot 1 becomes organizationsView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_organizations, 1);
        sViewsWithIds.put(R.id.image_kkt, 2);
        sViewsWithIds.put(R.id.text_kkt_name, 3);
        sViewsWithIds.put(R.id.text_kkt_description, 4);
        sViewsWithIds.put(R.id.view_employees, 5);
        sViewsWithIds.put(R.id.image_bluetooth, 6);
        sViewsWithIds.put(R.id.text_connection_title, 7);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 and the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public FragmentManagementBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding sets.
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
    public final void onBindingsUpdated() {}

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false; a value that is not a ManagementViewModel fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            // The layout binds nothing from the view model; only its type is checked
            ManagementViewModel viewModel = (ManagementViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so there is no field change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, a pass only clears the pending bits, which turns
        // hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
