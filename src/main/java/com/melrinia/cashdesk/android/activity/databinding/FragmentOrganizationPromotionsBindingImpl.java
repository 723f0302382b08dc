/*
 * Concrete binding for the promotions layout: it locates the views and hands them to the abstract
 * parent. Beyond that it keeps only a dirty flag, because no expression here writes to a view.
 * invalidateAll sets the flag and asks for a rebind, executeBindings simply clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.OrganizationPromotionsViewModel;

public class FragmentOrganizationPromotionsBindingImpl extends FragmentOrganizationPromotionsBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        // Maps view ids to slots of the bindings array, with slot 0 left for the tagged root; for
        // example R.id.close lands in slot 5, which the constructor passes on as closeButton.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.pager, 1);
        viewIndexMap.put(R.id.leftLL, 2);
        viewIndexMap.put(R.id.rightLL, 3);
        viewIndexMap.put(R.id.progressesLL, 4);
        viewIndexMap.put(R.id.close, 5);
    }
    /**
     * Starts at -1 and is replaced by 0x2 in the constructor's invalidateAll call, so a fresh
     * binding reports pending bindings until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public FragmentOrganizationPromotionsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots cover the root plus the five views listed in viewIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }
    private FragmentOrganizationPromotionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[2]
            , (ViewPager2) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from
        // there.
        setRootTag(root);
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
        // The cast throws ClassCastException if a non-null value of another type is passed.
        if (BR.viewModel == variableId) {
            // the view model is accepted but not bound to any view
            OrganizationPromotionsViewModel viewModel = (OrganizationPromotionsViewModel) variable;
            setViewModel();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel() {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as the binding registers no observable fields and so never needs a rebind
        // on field changes.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
