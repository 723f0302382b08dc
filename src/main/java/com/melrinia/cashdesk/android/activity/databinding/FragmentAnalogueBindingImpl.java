/*
 * Binds an AnalogueViewModel to a layout with a RecyclerView and an add button, filling the list
 * from the model's itemsLiveData. setViewModel, invalidateAll and list updates reported through
 * onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings consumes the bits,
 * re-registers the LiveData and passes its value to DataBindingAdapters.bindRecyclerItems with no
 * click listener. The add button is only exposed as a field; nothing here binds it.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;
import com.getbase.floatingactionbutton.FloatingActionButton;

import java.util.List;

@SuppressWarnings("unchecked")
public class FragmentAnalogueBindingImpl extends FragmentAnalogueBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The add button is found by its resource id and placed in slot 2, which the constructor
        // hands to the base class; unlike the other views, its tag is not cleared.
        sViewsWithIds.put(R.id.addButton, 2);
    }
    /**
     * The initial all-ones value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentAnalogueBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentAnalogueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FloatingActionButton) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 is enough for a full rebind because executeBindings tests every
                // bit with 0x7.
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
        // Unknown variable ids return false; a value that is not an AnalogueViewModel fails the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((AnalogueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable AnalogueViewModel viewModel) {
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
                LiveData viewModelItemsLiveData = (LiveData) object;
                // Local field 0 is the itemsLiveData; only its whole-object notice marks the list
                // dirty.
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
            // The bits are copied and cleared together, so a notice during the bind is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnalogueViewModel viewModel = mViewModel;
        List viewModelItemsLiveDataValue = null;

        // Any bit triggers a rebind; e.g. after setViewModel(null) the mask sees 0x2, nothing is
        // observed, and the list is bound as null.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData viewModelItemsLiveData = null;
            if (viewModel != null) {
                // read viewModel.itemsLiveData
                viewModelItemsLiveData = viewModel.getItemsLiveData();
            }


            updateLiveDataRegistration(0, viewModelItemsLiveData);


            if (viewModelItemsLiveData != null) {
                // read viewModel.itemsLiveData.getValue()
                viewModelItemsLiveDataValue = (List) viewModelItemsLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Null is passed for the listener, so rows here get no click handler from this
            // binding.
            DataBindingAdapters.bindRecyclerItems(this.recyclerView, viewModelItemsLiveDataValue, null, null, false, null, null);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.itemsLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
