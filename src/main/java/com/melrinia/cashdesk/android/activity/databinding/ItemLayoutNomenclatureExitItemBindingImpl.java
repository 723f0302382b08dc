/*
 * Shows a folder icon for one nomenclature entry and follows the model as an observable.
 * setVariable registers the model at local field 0, so a later notification from it arrives in
 * onFieldChange. That notification sets bit 0x1 only when the change covers all properties.
 * executeBindings then reads the entity's focused state, asks the model for a drawable resource id
 * and sets the resulting drawable on the icon. The initial pass comes from invalidateAll in the
 * constructor, through bit 0x2.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.NomenclatureItemViewModel;
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity;

public class ItemLayoutNomenclatureExitItemBindingImpl extends ItemLayoutNomenclatureExitItemBinding {

    /**
     * Lists view ids without binding tags that mapBindings must still collect; groupTextView goes
     * into slot 2.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.groupTextView, 2);
    }

    public ItemLayoutNomenclatureExitItemBindingImpl(@NonNull android.view.View root, @Nullable DataBindingComponent bindingComponent) {
        // The array has three slots: slot 0 is the root, slot 1 the icon and slot 2 the
        // groupTextView from sViewsWithIds. Only slots 0 and 1 are read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemLayoutNomenclatureExitItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the root first and the binding component last, which is the reverse of
        // the superclass order.
        super(root, (android.widget.ImageView) bindings[1], bindingComponent);
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        if (245 == variableId) {
            NomenclatureItemViewModel ViewModel = (NomenclatureItemViewModel) variable;
            // Moves the listener in slot 0 to the new model before storing it, so notifications
            // from the replaced model no longer mark this binding dirty. A null model leaves the
            // slot without a listener.
            updateRegistration(0, ViewModel);
            this.mViewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(245);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.NomenclatureItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.NomenclatureItemViewModel ViewModel, int fieldId) {
        // field id 0 stands for a change of any property
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to one named property does not set the dirty bit, so only a change reported for
        // all properties refreshes the icon.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a change that arrives during this pass
        // set new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.NomenclatureItemViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelGetFolderIconViewModelEntityFocused = null;
        boolean viewModelEntityFocused = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGetFolderIcon = 0;
        com.melrinia.cashdesk.android.db.entity.NomenclatureEntity viewModelEntity = null;

        // Both bits share mask 0x3, so a model swap and a full refresh each recompute the whole
        // row.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.getItem();
                }

                // read viewModel.entity.focused
                viewModelEntityFocused = viewModelEntity != null ? viewModelEntity.getFocused() : false;

                if (viewModel != null) {
                    // read viewModel.getFolderIcon(viewModel.entity.focused)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGetFolderIcon = viewModel.getFolderIcon(viewModelEntityFocused);
                }

                // getFolderIcon's result is used as a drawable resource id and resolved against
                // the root view's context. If viewModel is null, the id stays 0.
                androidxDatabindingViewDataBindingSafeUnboxViewModelGetFolderIconViewModelEntityFocused = ContextCompat.getDrawable(getRoot().getContext(), androidxDatabindingViewDataBindingSafeUnboxViewModelGetFolderIcon);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs under the same mask as the computation above, so the icon is only replaced in a
            // pass that also recomputed the drawable.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, androidxDatabindingViewDataBindingSafeUnboxViewModelGetFolderIconViewModelEntityFocused);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
