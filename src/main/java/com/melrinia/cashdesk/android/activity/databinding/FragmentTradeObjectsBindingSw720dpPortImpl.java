/*
 * Binds the trade object list of the portrait sw720dp layout variant to
 * SelectTradeObjectViewModel. A view model change or an items LiveData change raises a bit in
 * mDirtyFlags and requests a rebind. The pass then re-reads the view model and its LiveData, keeps
 * that LiveData observed in slot 0, and hands the current list plus a click forwarder to
 * DataBindingAdapters.bindRecyclerItems. Since the only tested mask is 0x7, any bit redoes the
 * full pass.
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
import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.SelectTradeObjectViewModel;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;
import com.melrinia.cashdesk.android.models.ItemViewModel;
import com.melrinia.cashdesk.android.models.OnItemClickListener;

import java.util.List;

public class FragmentTradeObjectsBindingSw720dpPortImpl extends FragmentTradeObjectsBinding {

    /**
     * One forwarder per binding, built lazily and pointed at whichever view model the latest pass
     * saw.
     */
    public OnItemClickListenerImpl mViewModelOnItemClickListener;

    public FragmentTradeObjectsBindingSw720dpPortImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array has two slots, root at 0 and the recycler view at 1; there is no id map for
        // untagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private FragmentTradeObjectsBindingSw720dpPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The add button and search view are absent from this variant, so null goes to the
        // superclass for both.
        super(bindingComponent, root
            , null
            , null
            , (RecyclerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4, inside the 0x7 mask, so the constructor's call makes the first
     * pass bind the list.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns false for any id but BR.viewModel, without side effects.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SelectTradeObjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before raising 0x2, so the pass reads it; null leads to null items and
     * no listener.
     */
    @Override
    public final void setViewModel(@Nullable SelectTradeObjectViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
                return onChangeViewModelTradeObjectItemsLive((LiveData<List<ItemViewModel>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) of the LiveData raises 0x1; other ids return false.
     */
    private boolean onChangeViewModelTradeObjectItemsLive(LiveData<List<ItemViewModel>> ViewModelTradeObjectItemsLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot-and-clear under the lock keeps changes that arrive during binding for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<ItemViewModel> viewModelTradeObjectItemsLiveGetValue = null;
        LiveData<List<ItemViewModel>> viewModelTradeObjectItemsLive = null;
        SelectTradeObjectViewModel viewModel = mViewModel;
        OnItemClickListenerImpl viewModelOnItemClickListener = null;

        // One mask covers every bit, so a new list value also retargets the click forwarder.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tradeObjectItemsLive
                    viewModelTradeObjectItemsLive = viewModel.getTradeObjectItemsLive();
                    // reuse one listener and point it at the current view model
                    viewModelOnItemClickListener = mViewModelOnItemClickListener;
                    if (viewModelOnItemClickListener == null) {
                        viewModelOnItemClickListener = new OnItemClickListenerImpl();
                        mViewModelOnItemClickListener = viewModelOnItemClickListener;
                    }
                    viewModelOnItemClickListener.value = viewModel;
                }
                // Keeps slot 0 observing the current LiveData, or drops it on null; updates flow
                // only after a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelTradeObjectItemsLive);


                // A LiveData without a value yet yields null here, and that null is passed on
                // unchanged.
                if (viewModelTradeObjectItemsLive != null) {
                    // read viewModel.tradeObjectItemsLive.getValue()
                    viewModelTradeObjectItemsLiveGetValue = viewModelTradeObjectItemsLive.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Binds items and listener from one snapshot, so clicks reach the view model that
            // supplied the items.
            DataBindingAdapters.bindRecyclerItems(this.recyclerView, viewModelTradeObjectItemsLiveGetValue, viewModelOnItemClickListener, null, false, null, null);
        }
    }
    /**
     * Passes each item click, with the view and item, to the view model's onItemClick.
     */
    public static class OnItemClickListenerImpl implements OnItemClickListener{
        public SelectTradeObjectViewModel value;
        @Override
        public final void onItemClick(View arg0, ItemViewModel arg1) {
            this.value.onItemClick(arg0, arg1); 
        }
    }
    /**
     * Shared between the callbacks and executeBindings under synchronized(this); its three bits
     * are listed below.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tradeObjectItemsLive
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
