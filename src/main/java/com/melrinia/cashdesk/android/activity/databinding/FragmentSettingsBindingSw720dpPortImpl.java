/*
 * Drives the settings RecyclerView in this portrait layout variant from a settings view model, and
 * sends item taps to the model's enter method. Three inputs can mark the binding dirty: setting
 * the view model, invalidateAll, and the observed item LiveData; each sets a bit and requests a
 * rebind. On the rebind, executeBindings reads the list value, prepares the cached click listener
 * and calls DataBindingAdapters.bindRecyclerItems with both. The same listener object is reused
 * and repointed whenever the view model changes.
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
import com.melrinia.cashdesk.android.activity.main.ui.settings.SettingsViewModel;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;
import com.melrinia.cashdesk.android.models.ItemViewModel;
import com.melrinia.cashdesk.android.models.OnItemClickListener;

import java.util.List;

public class FragmentSettingsBindingSw720dpPortImpl extends FragmentSettingsBinding {

    /**
     * Stays alive between binds: it is created the first time a view model is present and only
     * repointed afterwards.
     */
    public OnItemClickListenerImpl mViewModelItemClickListener;

    public FragmentSettingsBindingSw720dpPortImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two slots: the root layout at 0 and the settings list at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private FragmentSettingsBindingSw720dpPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.settingsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches the 0x7 mask checked in executeBindings, so the first bind reads all
                // inputs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (BR.viewModel == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Because executeBindings treats all three bits alike, bit 0x2 makes the next pass
            // reread items and listener for the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the items LiveData registered in executeBindings; true signals the caller
        // to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemsLiveData((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications set bit 0x1; any other field id returns false and causes no
     * rebind.
     */
    private boolean onChangeViewModelItemsLiveData(LiveData ViewModelItemsLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so bits set while binding is under way
            // are kept for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List viewModelItemsLiveDataGetValue = null;
        LiveData viewModelItemsLiveData = null;
        SettingsViewModel viewModel = mViewModel;
        OnItemClickListenerImpl viewModelItemClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItemsLiveData = viewModel.getItemsLiveData();

                    // read viewModel::enter
                    viewModelItemClickListener = mViewModelItemClickListener;
                    if (viewModelItemClickListener == null) {
                        viewModelItemClickListener = new OnItemClickListenerImpl();
                        mViewModelItemClickListener = viewModelItemClickListener;
                    }
                    // Repointing rather than recreating keeps one listener instance while still
                    // targeting the current view model.
                    viewModelItemClickListener.value = viewModel;
                }
            // With no view model this registers null, so nothing is observed, and the list
            // receives null items and a null listener.
            updateLiveDataRegistration(0, viewModelItemsLiveData);


            // The list read here may still be null if the LiveData has no value yet.
            if (viewModelItemsLiveData != null) {
                // read viewModel.items.getValue()
                viewModelItemsLiveDataGetValue = (List) viewModelItemsLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            DataBindingAdapters.bindRecyclerItems(this.settingsList, viewModelItemsLiveDataGetValue, viewModelItemClickListener, null, false, null, null);
        }
    }
    /**
     * Sends each item click to the view model's enter method. value is assigned before the
     * listener is handed out, and it is not reset when the view model goes away.
     */
    public static class OnItemClickListenerImpl implements OnItemClickListener{
        public SettingsViewModel value;
        @Override
        public void onItemClick(View arg0,ItemViewModel arg1) { 
            this.value.enter(arg0,arg1); 
        }
    }
    /**
     * Touched only under synchronized(this); the constructor's invalidateAll replaces the all-ones
     * start value with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
