/*
 * Binds the migration dialog's message view to the message of the view model's MigrationData and
 * keeps it current. setViewModel sets bit 0x2, and change notifications from the registered
 * MigrationData set bit 0x1 for a whole-object change or bit 0x4 for its message. executeBindings
 * snapshots and clears the flags, reads migrationData from the view model, registers it in
 * observable slot 0 and writes its message to the text view. A null view model or null migration
 * data passes null to setText.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.dialog.migrationLegacy.MigrationData;
import com.melrinia.cashdesk.android.dialog.migrationLegacy.MigrationViewModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class DialogMigrateBindingImpl extends DialogMigrateBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the progress indicator is mapped by id, to slot 2, while slot 0 holds the root and
        // slot 1 the message view.
        sViewsWithIds.put(R.id.circularProgressIndicator, 2);
    }

    public DialogMigrateBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogMigrateBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]
            );
        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, and since it falls inside the 0xf mask the first
                // bind runs fully.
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
        // 563 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((MigrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable MigrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks that the view model itself changed, so the migration data is read
            // again on the next bind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, filled by updateRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelMigrationData((MigrationData) object, fieldId);
        }
        return false;
    }
    // field id 0 means all properties changed, 512 is the message property
    private boolean onChangeViewModelMigrationData(MigrationData ViewModelMigrationData, int fieldId) {
        // Returning true tells the framework that the change affects this binding and a rebind is
        // needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 512) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids are ignored and cause no rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelMigrationDataMessage = null;
        MigrationViewModel viewModel = mViewModel;
        MigrationData viewModelMigrationData = null;

        // Mask 0xf covers every flag, so any change rereads the whole chain from view model to
        // message.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    viewModelMigrationData = viewModel.getMigrationData();
                }
                // Registering on each pass moves the listener from the previous MigrationData to
                // the current one, or drops it when the value is null.
                updateRegistration(0, viewModelMigrationData);

                if (viewModelMigrationData != null) {
                    viewModelMigrationDataMessage = viewModelMigrationData.getMessage();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.messageView, viewModelMigrationDataMessage);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.migrationData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.migrationData.message
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
