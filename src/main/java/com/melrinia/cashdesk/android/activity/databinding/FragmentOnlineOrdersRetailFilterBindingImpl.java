/*
 * Keeps the two filter check boxes in step with an OnlineOrdersRetailFilterViewData that is
 * reached through the view model. Each kind of change sets a dirty bit: setViewModel sets 0x2, a
 * notification from the view data sets 0x1, 0x4 or 0x8 through onFieldChange, and invalidateAll
 * sets 0x10. executeBindings takes and clears those bits under the lock, then re-reads getViewData
 * and re-registers slot 0. It then sets the first box from getAccepted when mask 0x17 matches and
 * the second box from getDistributed when mask 0x1b matches.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter.OnlineOrdersRetailFilterViewData;
import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter.OnlineOrdersRetailFilterViewModel;

public class FragmentOnlineOrdersRetailFilterBindingImpl extends FragmentOnlineOrdersRetailFilterBinding  {

    /**
     * Only the label needs an id-based lookup; it takes slot 3 and gets no field.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 3);
    }

    public FragmentOnlineOrdersRetailFilterBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // There are four slots: the ConstraintLayout at 0, the two check boxes at 1 and 2, and the
        // label at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentOnlineOrdersRetailFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatCheckBox) bindings[1]
            , (AppCompatCheckBox) bindings[2]
            );
        // The tags are cleared after the super constructor has stored the check boxes in their
        // fields.
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 on its own matches both 0x17 and 0x1b, so a full invalidation refreshes
                // both check boxes.
                mDirtyFlags = 0x10L;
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
            // An argument of any other type throws ClassCastException here.
            setViewModel((OnlineOrdersRetailFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable OnlineOrdersRetailFilterViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside both check box masks; for example, 0x2 & 0x17 = 0x2 and 0x2 &
            // 0x1b = 0x2.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told that viewModel changed, and then the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view data registered in executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OnlineOrdersRetailFilterViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OnlineOrdersRetailFilterViewData ViewModel, int fieldId) {
        // BR._all means the whole object changed; it sets 0x1, which both check box masks include.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // Field id 5 sets 0x4. Since 0x4 & 0x17 = 0x4 and 0x4 & 0x1b = 0, only the first check
            // box is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 168) {
            // Field id 168 sets 0x8. Since 0x8 & 0x17 = 0 and 0x8 & 0x1b = 0x8, only the second
            // check box is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other field id returns false, which leaves the dirty bits unchanged.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed under the lock, so a change that arrives during this
            // run marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelAccepted = false;
        // The model is read once into a local, so one run uses a single model even if setViewModel
        // runs concurrently.
        OnlineOrdersRetailFilterViewModel viewModel = mViewModel;
        boolean viewModelDistributed = false;
        OnlineOrdersRetailFilterViewData viewModelViewData = null;

        // 0x1f is the union of all five bits, so any change re-reads the view data.
        if ((dirtyFlags & 0x1fL) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewData
                    viewModelViewData = viewModel.getViewData();
                }
                // This moves the slot 0 listener to the current view data, or detaches it when the
                // model or its view data is null.
                updateRegistration(0, viewModelViewData);

                // When the view data is null, both booleans stay false and the boxes are
                // unchecked.
                if ((dirtyFlags & 0x17L) != 0 && viewModelViewData != null) {
                    // read viewModel.viewData.accepted
                    viewModelAccepted = viewModelViewData.getAccepted();
                }
                if ((dirtyFlags & 0x1bL) != 0 && viewModelViewData != null) {
                    // read viewModel.viewData.distributed
                    viewModelDistributed = viewModelViewData.getDistributed();
                }
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // CompoundButtonBindingAdapter.setChecked only calls setChecked when the box's state
            // differs, which avoids a redundant checked-change callback.
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, viewModelAccepted);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, viewModelDistributed);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.viewData.accepted
        flag 3 (0x8L): viewModel.viewData.distributed
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
