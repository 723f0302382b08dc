/*
 * Shows a nomenclature group as a name plus a folder icon whose image depends on the entity's
 * focused state. setVariable swaps the model's listener and sets bit 0x1. The model notifies
 * onChangeViewModel, which marks the row dirty only for a change reported for all properties.
 * invalidateAll sets bit 0x2 for a full refresh. executeBindings takes and clears the flags, reads
 * the entity and writes the text and the drawable in one step.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.NomenclatureItemViewModel;
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity;

public class ItemLayoutNomenclatureGroupItemBindingImpl extends ItemLayoutNomenclatureGroupItemBinding {

    public ItemLayoutNomenclatureGroupItemBindingImpl(@NonNull android.view.View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings returns three slots: slot 0 is the ConstraintLayout root, slot 1 the icon
        // and slot 2 the group TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemLayoutNomenclatureGroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to parameters by position: slot 1 goes to icon and slot 2 to
        // groupTextView, the reverse of the field order in the base class.
        super(root, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]
        , bindingComponent);
        this.groupTextView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.icon.setTag(null);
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
            // Unregisters the previous model and registers this one at local field 0 before
            // storing it, so only the current model can mark the row dirty.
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
        // Only local field 0 exists. Any other id returns false, meaning the change caused no
        // rebind.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset inside the lock. A setter that runs meanwhile sets new
        // bits, which trigger the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelGetFolderIconViewModelEntityFocused = null;
        boolean viewModelEntityFocused = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGetFolderIcon = 0;
        java.lang.String viewModelEntityName = null;
        com.melrinia.cashdesk.android.db.entity.NomenclatureEntity viewModelEntity1 = null;
        com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.NomenclatureItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity1 = viewModel.getItem();
                }

                // With a null entity, focused stays false and the name stays null, so the text is
                // cleared while the icon is still resolved for the unfocused state.
                if (viewModelEntity1 != null) {
                    // read viewModel.entity.focused
                    viewModelEntityFocused = viewModelEntity1.getFocused();
                    // read viewModel.entity.name
                    viewModelEntityName = viewModelEntity1.getName();
                }
                // The model picks the drawable resource from the focused value. For example,
                // focused true and focused false can map to different folder images, and the
                // binding only forwards whichever id is returned.
                if (viewModel != null) {
                    // read viewModel.getFolderIcon(viewModel.entity.focused)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGetFolderIcon = viewModel.getFolderIcon(viewModelEntityFocused);
                }

                // Resolves the id through the root view's context, so themed drawables follow the
                // row's context.
                androidxDatabindingViewDataBindingSafeUnboxViewModelGetFolderIconViewModelEntityFocused = ContextCompat.getDrawable(getRoot().getContext(), androidxDatabindingViewDataBindingSafeUnboxViewModelGetFolderIcon);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The text and the icon are written together under mask 0x3, keeping the name and the
            // icon from the same entity snapshot.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupTextView, viewModelEntityName);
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
