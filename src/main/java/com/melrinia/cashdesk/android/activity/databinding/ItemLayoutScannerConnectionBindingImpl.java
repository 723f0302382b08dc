/*
 * Shows a scanner connection's state: the item's connection yields a string resource id that is
 * set on statusView. setVariable and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock and rewrites the label
 * only if bit 0 (new item) or bit 1 (full refresh) was set.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection.ScannerConnection;
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection.ScannerConnectionItemModel;

public class ItemLayoutScannerConnectionBindingImpl extends ItemLayoutScannerConnectionBinding {
    /**
     * Bit 0 means the item was replaced and bit 1 means a full refresh; guarded by this object's
     * monitor.
     */
    public long mDirtyFlags;

    public ItemLayoutScannerConnectionBindingImpl(@NonNull View _root,
            @Nullable DataBindingComponent bindingComponent) {
        // mapBindings returns 2 slots found by their binding tags: index 0 is the root layout and
        // index 1 the status view.
        this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 2, (ViewDataBinding.IncludedLayouts) null, (android.util.SparseIntArray) null));
    }

    private ItemLayoutScannerConnectionBindingImpl(DataBindingComponent bindingComponent, View _root,
            Object[] bindings) {
        super(bindingComponent, _root, (TextView) bindings[1]);
        // All bits are set here, but invalidateAll below replaces the value with 2.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tags mapBindings relied on are cleared, and setRootTag then attaches this binding to
        // the root view.
        this.statusView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshotting and zeroing under the lock means an update that arrives mid-pass sets fresh
        // bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ScannerConnectionItemModel scannerConnectionItemModel = this.item;
        // Example: after setVariable the flags are 1, and 1 & 3 = 1, so the label is rebuilt; with
        // nothing pending the result is 0 and the view is left as it is.
        long changedBits = dirtyFlags & 3L;
        int labelId = 0;
        if (changedBits != 0L) {
            ScannerConnection connection;
            if (scannerConnectionItemModel != null) {
                connection = scannerConnectionItemModel.connection;
            } else {
                connection = null;
            }
            // labelId stays 0 when the item or its connection is null.
            if (connection != null) {
                labelId = connection.getTextId();
            }
        }
        if (changedBits != 0L) {
            // The int overload of setText treats labelId as a string resource id.
            this.statusView.setText(labelId);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that this layout has no variable with that id.
        if (BR.item != variableId) {
            return false;
        }
        this.item = (ScannerConnectionItemModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Listeners hear about the new item first, and then a binding pass is scheduled.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
        // No observable fields are registered, so there is nothing to handle and false is
        // returned.
        return false;
    }
}
