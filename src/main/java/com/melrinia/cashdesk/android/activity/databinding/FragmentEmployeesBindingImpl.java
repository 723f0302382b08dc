/*
 * Concrete binding for the employees list. It keeps the refresh spinner, the empty-list text, the
 * add button and the RecyclerView in step with EmployeesViewModel. setViewModel, invalidateAll and
 * the observer callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and recomputes only the views whose inputs changed.
 * The employee list LiveData is watched in observer slot 0 and the loading ObservableBoolean in
 * slot 1. onFieldChange maps those slots back to dirty bits 1 and 2.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.EmployeesViewModel;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;
import com.melrinia.cashdesk.android.context.UserContext;
import com.melrinia.cashdesk.android.core.permission.Permission;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class FragmentEmployeesBindingImpl extends FragmentEmployeesBinding {
    // dirty bits: 1 = employee items, 2 = loading state, 4 = view model, 8 = full rebind
    public long mDirtyFlags = -1L;
    /**
     * The empty-list message view, held only here because the base class exposes no field for it.
     */
    @NonNull
    public final TextView mboundTextView2;

    public FragmentEmployeesBindingImpl(
            @NonNull View root,
            @Nullable DataBindingComponent component) {
        // mapBindings returns five slots, read by the private constructor as: 0 root layout, 1
        // refresh layout, 2 list, 3 empty text, 4 add button.
        this(component, root, mapBindings(component, root, 5, null, null));
    }

    private FragmentEmployeesBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (FloatingActionButton) bindings[4],
                (RecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[1]);
        // Clears the lookup tags that the layout left on each view now that the views are
        // resolved.
        this.floatingActionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        mboundTextView2 = (TextView) bindings[3];
        this.mboundTextView2.setTag(null);
        // Tags the root with this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Starts with the full-rebind bit, so the first executeBindings fills every view.
        invalidateAll();
    }



    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change arriving while
        // binding runs sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmployeesViewModel viewModel = this.viewModel;
        int emptyTextVisibility;
        List employeesItemsValue;
        boolean isLoadingValue;
        int addButtonVisibility;
        // 0xf covers bits 1, 2, 4 and 8; when none of them is set, no view is written.
        if ((dirtyFlags & 0xfL) != 0L) {
            // The button stays hidden unless the permission check below grants access.
            addButtonVisibility = View.GONE;
            // 0xd is items, view model or full rebind. A loading-only change skips the list: with
            // dirtyFlags 2, 2 & 0xd is 0.
            long itemsDirtyFlags = dirtyFlags & 0xdL;
            if (itemsDirtyFlags != 0L) {
                LiveData employeesItems;
                if (viewModel != null) {
                    employeesItems = viewModel.getEmployeeItemsView();
                } else {
                    employeesItems = null;
                }
                // Registers slot 0 again on each items pass, so replacing the view model moves the
                // observer to the new LiveData; passing null drops the observer.
                updateLiveDataRegistration(0, employeesItems);
                if (employeesItems != null) {
                    employeesItemsValue = (List) employeesItems.getValue();
                } else {
                    employeesItemsValue = null;
                }
                boolean itemsEmpty;
                // A null list counts as not empty, so the empty message stays hidden while no
                // value has arrived.
                if (employeesItemsValue != null) {
                    itemsEmpty = employeesItemsValue.isEmpty();
                } else {
                    itemsEmpty = false;
                }
                if (itemsDirtyFlags != 0L) {
                    // Bits 64 and 128 lie above the 0xf mask, so they do not affect any of the
                    // mask checks below.
                    dirtyFlags |= itemsEmpty ? 128L : 64L;
                }
                if (!itemsEmpty) {
                    emptyTextVisibility = View.GONE;
                } else {
                    emptyTextVisibility = View.VISIBLE;
                }
            } else {
                employeesItemsValue = null;
                emptyTextVisibility = View.VISIBLE;
            }
            // 0xc is view model or full rebind; a list or loading change leaves the button
            // untouched.
            long permissionDirtyFlags = dirtyFlags & 0xcL;
            if (permissionDirtyFlags != 0L) {
                UserContext userContext;
                if (viewModel != null) {
                    userContext = viewModel.getUserContext();
                } else {
                    userContext = null;
                }
                boolean canEditEmployees;
                if (userContext != null) {
                    canEditEmployees = userContext.hasPermission(Permission.EMPLOYEES_EDIT);
                } else {
                    // Without a view model or user context, the EMPLOYEES_EDIT check counts as
                    // failed and the button stays GONE. For example, dirty 8 with a null view
                    // model gives GONE.
                    canEditEmployees = false;
                }
                if (permissionDirtyFlags != 0L) {
                    dirtyFlags |= canEditEmployees ? 32L : 16L;
                }
                if (canEditEmployees) {
                    addButtonVisibility = View.VISIBLE;
                }
            } else {
                // Reached only when bits 4 and 8 are both clear, in which case the button write
                // below is skipped as well.
                addButtonVisibility = View.VISIBLE;
            }
            // 0xe is loading, view model or full rebind.
            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableBoolean isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.getLoading();
                } else {
                    isLoading = null;
                }
                // Slot 1 watches the loading flag, and its changes return through onFieldChange as
                // bit 2.
                updateRegistration(1, isLoading);
                if (isLoading != null) {
                    isLoadingValue = isLoading.get();
                } else {
                    isLoadingValue = false;
                }
            } else {
                isLoadingValue = false;
            }
        } else {
            isLoadingValue = false;
            emptyTextVisibility = View.VISIBLE;
            addButtonVisibility = View.VISIBLE;
            employeesItemsValue = null;
        }
        // Each view write repeats the mask used to compute its value, so a view is touched only
        // when its inputs were recomputed in this pass.
        if ((0xcL & dirtyFlags) != 0L) {
            this.floatingActionButton.setVisibility(addButtonVisibility);
        }
        if ((0xdL & dirtyFlags) != 0L) {
            mboundTextView2.setVisibility(emptyTextVisibility);
            // The list may be null here when there is no view model or no LiveData value yet.
            DataBindingAdapters.bindRecyclerItems(recyclerView, employeesItemsValue, null, null, false, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            swipeRefreshLayout.setRefreshing(isLoadingValue);
        }
    }

    @Override
    public final void setViewModel(@Nullable EmployeesViewModel viewModel) {
        // Stored before the dirty bit is set, so the scheduled rebind reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // Lets observers of this binding's viewModel property react before the views update.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only a whole-object change (BR._all) marks bit 2; ObservableBoolean.set notifies with that
     * id.
     */
    public final boolean onChangeViewModelIsLoading(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing: bit 8 alone already passes the 0xc, 0xd and 0xe masks,
            // so every view is recomputed.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes callbacks by slot: 0 is the items LiveData and 1 the loading flag. Any other slot
        // returns false with no flags changed.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ObservableBoolean isLoading = (ObservableBoolean) object;
            return onChangeViewModelIsLoading(fieldId);
        }
        LiveData employeesItems = (LiveData) object;
        // LiveData changes are delivered with BR._all, which sets bit 1 and reports a change.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Any other id returns false and leaves the binding unchanged. A viewModel value that is
        // not an EmployeesViewModel throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((EmployeesViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
