/*
 * Ties an AdditionalSettingsViewModel to a layout with a single bound RecyclerView: rows come from
 * the settingItems LiveData, and each row click calls openSettingItem on the model. Setting the
 * model, a LiveData update or a full invalidation each set a bit in mDirtyFlags and request a
 * rebind. executeBindings turns the collected bits into one call to
 * DataBindingAdapters.bindRecyclerItems.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.AdditionalSettingsViewModel;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;
import com.melrinia.cashdesk.android.models.ItemViewModel;
import com.melrinia.cashdesk.android.models.OnItemClickListener;

import java.util.List;

public class FragmentAdditionalSettingsBindingSw720dpLandImpl extends FragmentAdditionalSettingsBinding  {

    // variables
    public OnItemClickListenerImpl onItemClickListener;
    /**
     * Shared by the notice methods and executeBindings and always read and written under
     * synchronized(this); the constructor replaces the initial all-ones value with 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentAdditionalSettingsBindingSw720dpLandImpl(@NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        // Two views are located in the inflated layout and passed on as an array for the private
        // constructor to unpack.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private FragmentAdditionalSettingsBindingSw720dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any finer bits; 0x4 by itself already forces every
                // binding in executeBindings.
                mDirtyFlags = 0x4L;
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
            // Delegates to setViewModel; it returns false for any other variable id, and a value
            // of another type fails the cast.
            setViewModel((AdditionalSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable AdditionalSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                LiveData viewModelSettingItems = (LiveData) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            // Marks the list dirty only for whole-object notices from local field
                            // 0, the settingItems LiveData.
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits set after this point survive for the next rebind because the clear happens
            // together with the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdditionalSettingsViewModel viewModel = mViewModel;
        LiveData viewModelSettingItems = null;
        List viewModelSettingItemsValue = null;
        OnItemClickListenerImpl listener = null;

        // Any of the three bits passes 0x7; e.g. setViewModel sets 0x2, 0x2 & 0x7 = 0x2, so the
        // list and the listener are both recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.settingItems
                viewModelSettingItems = viewModel.getSettingItems();
                listener = this.onItemClickListener;
                if (listener == null) {
                    listener = new OnItemClickListenerImpl();
                    this.onItemClickListener = listener;
                }
                listener.value = viewModel;
            }


            // Registering on every pass makes the current model's LiveData the one observed as
            // local field 0, so its updates reach onFieldChange.
            updateLiveDataRegistration(0, viewModelSettingItems);


            if (viewModelSettingItems != null) {
                // read viewModel.settingItems.getValue()
                viewModelSettingItemsValue = (List) viewModelSettingItems.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            DataBindingAdapters.bindRecyclerItems(this.recyclerView, viewModelSettingItemsValue, listener, null, false, null, null);
        }
    }
    // Listener Stub Implementations
    public static class OnItemClickListenerImpl implements OnItemClickListener {
        public AdditionalSettingsViewModel value;

        @Override
        public final void onItemClick(View v, ItemViewModel item) {
            // Calls the view model stored at the last bind with the clicked view and its item.
            value.openSettingItem(v, item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.settingItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
