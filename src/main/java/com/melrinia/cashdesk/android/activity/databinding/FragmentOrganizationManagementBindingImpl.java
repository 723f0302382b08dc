/*
 * Shows the organization list, an empty-state text and the refresh spinner from an
 * OrganizationsManagementViewModel. It observes two sources. The visibleOrganizations LiveData
 * sits on slot 0 and sets dirty bit 0x1; the loading ObservableBoolean sits on slot 1 and sets
 * 0x2. setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings clears the bits, re-reads
 * and re-registers each source its mask selects, and then updates the add button, the empty text
 * with the list items, or the refresh state. With no view model, refreshed views get a null list,
 * a hidden empty text and refreshing off.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.OrganizationsManagementViewModel;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class FragmentOrganizationManagementBindingImpl extends FragmentOrganizationManagementBinding  {

    /**
     * This field exists only in this class; its visibility tracks whether the list is empty.
     */
    @NonNull
    public final TextView emptyText;

    public FragmentOrganizationManagementBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // No view needs an id-only lookup, so the table is null. There are five slots: the
        // ConstraintLayout at 0, swipe refresh at 1, the list at 2, the empty text at 3 and the
        // add button at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private FragmentOrganizationManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FloatingActionButton) bindings[4]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.addButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // It is assigned here because the parent class has no such field to fill through super.
        this.emptyText = (TextView) bindings[3];
        this.emptyText.setTag(null);
        this.itemsList.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside 0xc, 0xd and 0xe, so the first run refreshes every view.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            // Any other object type throws ClassCastException at this cast.
            setViewModel((OrganizationsManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable OrganizationsManagementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside 0xc, 0xd and 0xe, so a new model re-reads both sources and
            // refreshes all views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData and slot 1 is the ObservableBoolean, matching the registrations
        // made in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibleOrganizations((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelLoading(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibleOrganizations(LiveData ViewModelVisibleOrganizations, int fieldId) {
        // Only the whole-value notification counts. Its bit, 0x1, matches 0xd (the list branch)
        // but not 0xe (the loading branch).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(int fieldId) {
        // Bit 0x2 falls inside 0xe only, so a loading change touches just the refresh indicator.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are zeroed under the lock, so changes that arrive mid-run schedule a new
            // pass.
            mDirtyFlags = 0;
        }
        List viewModelVisibleOrganizationsGetValue = null;
        boolean viewModelLoadingGet = false;
        OrganizationsManagementViewModel viewModel = mViewModel;
        int viewModelVisibleOrganizationsVi = 0;
        LiveData viewModelVisibleOrganizations = null;
        ObservableBoolean viewModelLoading = null;

        // 0xf covers all four bits, and the inner masks then split the work.
        if ((dirtyFlags & 0xfL) != 0) {

            // This branch runs for bits 0x1, 0x4 or 0x8.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.visibleOrganizations
                        viewModelVisibleOrganizations = viewModel.getVisibleOrganizations();
                    }
                    // Slot 0 now observes the current LiveData, and the old observer is dropped
                    // when the value is null; LiveData updates only arrive once the binding has a
                    // lifecycle owner.
                    updateLiveDataRegistration(0, viewModelVisibleOrganizations);


                    if (viewModelVisibleOrganizations != null) {
                        // read viewModel.visibleOrganizations.getValue()
                        viewModelVisibleOrganizationsGetValue = (List) viewModelVisibleOrganizations.getValue();
                    }

                    // A null list counts as not empty, so it hides the empty text. For example, an
                    // empty list gives true and VISIBLE, while a list of three organizations gives
                    // false and GONE.
                    boolean viewModelVisibleOrganizationsEmpty = (viewModelVisibleOrganizationsGetValue) != null ? viewModelVisibleOrganizationsGetValue.isEmpty() : false;
                    dirtyFlags |= viewModelVisibleOrganizationsEmpty ? 0x20L : 0x10L;

                    viewModelVisibleOrganizationsVi = viewModelVisibleOrganizationsEmpty ? View.VISIBLE : View.GONE;
            }
            // This branch runs for bits 0x2, 0x4 or 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Registering on slot 1 routes loading changes to onChangeViewModelLoading.
                    updateRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
            }
        }
        // Only a new model or invalidateAll forces the add button visible; list or loading changes
        // leave it as it is.
        if ((dirtyFlags & 0xcL) != 0) {
            this.addButton.setVisibility(View.VISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The empty text and the list items are refreshed together under the same mask, so
            // they always reflect the same list value.
            this.emptyText.setVisibility(viewModelVisibleOrganizationsVi);
            DataBindingAdapters.bindRecyclerItems(this.itemsList, viewModelVisibleOrganizationsGetValue, null, null, false, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // This is false when there is no view model or no loading flag.
            this.swipeRefresh.setRefreshing(viewModelLoadingGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visibleOrganizations
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
