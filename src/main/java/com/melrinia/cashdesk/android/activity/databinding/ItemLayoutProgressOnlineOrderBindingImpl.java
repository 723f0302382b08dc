/*
 * Binds the progress item layout of an online order list, which has a card root and a progress bar
 * but no data-driven views. Its dirty flags only record that a pass is due. executeBindings clears
 * them without touching any view, and setVariable accepts the model id without keeping the object.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.OnlineOrderItemModel;

public class ItemLayoutProgressOnlineOrderBindingImpl extends ItemLayoutProgressOnlineOrderBinding  {

    /**
     * Places the view that has the progress bar's id into slot 1 of the array that mapBindings
     * returns.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
    }
    public long dirtyFlags = -1L;

    public ItemLayoutProgressOnlineOrderBindingImpl(@NonNull View view,
                                                    @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        // The array has two slots: slot 0 holds the card root and slot 1 the progress bar.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2,
                null, sViewsWithIds );
        ProgressBar progressBar = (ProgressBar) bindings[1];
        CardView root = (CardView) bindings[0];
        root.setTag(null);
        setRootTag(view);
        // Sets dirtyFlags to 0x2 and schedules a pass, so hasPendingBindings reports true until
        // executeBindings has run.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // nothing is bound in this layout, only the dirty flags are cleared
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for id 245 without storing or observing the object, so nothing on screen
     * changes; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 245: the model variable, accepted but not used by this layout
        if (245 == variableId) {
            OnlineOrderItemModel model = (OnlineOrderItemModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object fieldObject, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((OnlineOrderItemModel) fieldObject, fieldId);
        }
        return false;
    }
    /**
     * A whole-object notification sets bit 0x1 and returns true; any other property id reports no
     * change.
     */
    private boolean onChangeModel(OnlineOrderItemModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
