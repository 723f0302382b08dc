/*
 * Fills a trade object row from the item model's entity: the entity's name goes to nameView and
 * its address to addressView. setVariable (bit 0) and invalidateAll (bit 1) record pending changes
 * in mDirtyFlags and request a rebind. executeBindings then consumes those bits under the lock and
 * writes both texts together whenever either bit was set.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.TradeObjectItemModel;
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity;

public class ItemLayoutTradeObjectBindingImpl extends ItemLayoutTradeObjectBinding {
    /**
     * Dirty bits shared by setVariable, invalidateAll and executeBindings; always changed under
     * this object's lock.
     */
    public long mDirtyFlags;

    public ItemLayoutTradeObjectBindingImpl(@NonNull View _root,
            @Nullable DataBindingComponent bindingComponent) {
        // mapBindings returns 3 slots: index 0 the root layout, index 1 the name view and index 2
        // the address view.
        this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 3, (ViewDataBinding.IncludedLayouts) null, (android.util.SparseIntArray) null));
    }

    private ItemLayoutTradeObjectBindingImpl(DataBindingComponent bindingComponent, View _root,
            Object[] bindings) {
        // The base constructor takes the address first, so slot 2 is passed before slot 1.
        super(bindingComponent, _root, (TextView) bindings[2], (TextView) bindings[1]);
        // This all-bits value is replaced by 2 when invalidateAll runs below.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Each mapped view's binding tag is cleared, then setRootTag ties this binding to the root
        // view.
        this.addressView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String name;
        TradeObjectEntity tradeObjectEntity;
        long dirtyFlags;
        // The flags are read and reset atomically so that updates arriving during the pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TradeObjectItemModel tradeObjectItemModel = this.mItem;
        // Starts as null so the address stays null when there is no model or no entity, just as
        // name does.
        String address = null;
        // Example: after setVariable the flags are 1, and 1 & 3 = 1, so both texts are rewritten
        // from the new entity.
        long changedBits = dirtyFlags & 3L;
        if (changedBits != 0L) {
            if (tradeObjectItemModel != null) {
                tradeObjectEntity = tradeObjectItemModel.getEntity();
            } else {
                tradeObjectEntity = null;
            }
            // A missing model or entity leaves both name and address null, and the views then
            // receive null text.
            if (tradeObjectEntity != null) {
                name = tradeObjectEntity.getName();
                address = tradeObjectEntity.getAddress();
            } else {
                name = null;
            }
        } else {
            name = null;
        }
        if (changedBits != 0L) {
            // Both views are written in the same pass, so name and address always come from the
            // same entity.
            TextViewBindingAdapter.setText(this.addressView, address);
            TextViewBindingAdapter.setText(this.nameView, name);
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
        // Uses the BR.item id; any other id is reported as not belonging to this layout by
        // returning false.
        if (BR.item != variableId) {
            return false;
        }
        this.mItem = (TradeObjectItemModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 makes the next pass rewrite both texts even if the item did not change.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
        // With no observable fields registered, field changes never require a rebind.
        return false;
    }
}
