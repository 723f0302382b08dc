/*
 * Shows a parameter header: the visible name from param.param goes into headerText. setVariable
 * stores the model and sets 0x1, and invalidateAll sets 0x2; both request a rebind.
 * executeBindings takes and clears the bits under the lock and writes the text. No field is
 * observed, so a renamed parameter shows only after the model is set again or the binding is
 * invalidated.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.main.params.ParamModel;
import com.melrinia.cashdesk.android.core.beans.ParamInfo;

public class ItemLayoutParamHeaderBindingImpl extends ItemLayoutParamHeaderBinding {

    public ItemLayoutParamHeaderBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A count of 1 means the root is the header TextView itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemLayoutParamHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[0]
            );
        this.headerText.setTag(null);
        setRootTag(root);
        // The first pass clears the header if no model has been set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Either bit leads to the same single text write, so assigning 0x2 loses nothing.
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
        // 245 is the binding variable id of the param
        if (245 == variableId) {
            this.mParam = (ParamModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies listeners on this binding's own property, then queues executeBindings.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock keeps a concurrent setVariable from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParamModel param = mParam;
        String paramParamName = null;
        ParamInfo paramParam = null;

        // Mask 0x3 covers both bits, so any pending work rereads the name.
        if ((dirtyFlags & 0x3L) != 0) {



                if (param != null) {
                    // read param.param
                    paramParam = param.getParam();
                }


                // If the model or its param is null, the name stays null and the header is
                // cleared.
                if (paramParam != null) {
                    // read param.param.name
                    paramParamName = paramParam.getVisibleName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is written on every pass that had a dirty bit.
            TextViewBindingAdapter.setText(this.headerText, paramParamName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
