/*
 * Binds an AdditionalSettingsViewModel to a layout whose only bound child is a RecyclerView: the
 * model's settingItems LiveData supplies the rows, and row clicks are sent back to the model's
 * openSettingItem. invalidateAll, setViewModel and onFieldChange each record a bit in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits and hands the current
 * list and listener to DataBindingAdapters.bindRecyclerItems.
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

@SuppressWarnings("unchecked")
public class FragmentAdditionalSettingsBindingImpl extends FragmentAdditionalSettingsBinding  {

    // variables
    public OnItemClickListenerImpl onItemClickListener;
    /**
     * Starts with every bit set and is narrowed to 0x4 by the constructor; every access is inside
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentAdditionalSettingsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two bound views are collected: index 0 is the root ConstraintLayout and index 1 the
        // RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private FragmentAdditionalSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Assigned, not ORed: 0x4 alone already passes the 0x7 test in executeBindings, so
                // the whole view is rebound.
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
        // Any id other than viewModel returns false to tell the caller the variable was not
        // applied; a value of another type fails the cast.
        if (BR.viewModel == variableId) {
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
                // Only a whole-object notice from the LiveData watched as local field 0 sets the
                // list bit; other field ids return false and cause no rebind.
                if (fieldId == BR._all) {
                    synchronized(this) {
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
            // Copy and clear under one lock, so a change arriving while the views are updated
            // leaves fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdditionalSettingsViewModel viewModel = mViewModel;
        LiveData viewModelSettingItems = null;
        List viewModelSettingItemsValue = null;
        OnItemClickListenerImpl listener = null;

        // 0x7 spans all three flags, so any change rebinds everything; e.g. a list update sets
        // 0x1, and 0x1 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.settingItems
                viewModelSettingItems = viewModel.getSettingItems();
                // One listener object is reused and only its target is swapped; with no view model
                // it stays null and the rows get no click handler.
                listener = this.onItemClickListener;
                if (listener == null) {
                    listener = new OnItemClickListenerImpl();
                    this.onItemClickListener = listener;
                }
                listener.value = viewModel;
            }


            // Watching the LiveData as local field 0 is what routes its updates to onFieldChange.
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
            value.openSettingItem(v, item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.settingItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
