/*
 * Two-way binding between a checkbox and a ParamModel. The label and enabled state come from
 * param.param, and the checked state comes from param.data.checked. User toggles flow back through
 * checkedListener into param.data, both as a boolean and as its string form. ParamData is observed
 * as local field 0, and onFieldChange turns its notifications into bits 0x1 or 0x4; setVariable
 * sets 0x2 and invalidateAll sets 0x8. executeBindings uses the bits to limit work: the label and
 * enabled state only under 0xa, the checked state under any bit, and the listener only on
 * invalidateAll.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.main.params.ParamData;
import com.melrinia.cashdesk.android.activity.main.params.ParamModel;
import com.melrinia.cashdesk.android.core.beans.ParamInfo;

public class ItemLayoutParamBooleanBindingImpl extends ItemLayoutParamBooleanBinding {

    @NonNull
    public final AppCompatCheckBox mboundView0;

    public ItemLayoutParamBooleanBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A count of 1 means the root itself is the checkbox, held in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemLayoutParamBooleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        this.mboundView0 = (AppCompatCheckBox) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This first pass, with 0x8 set, is also what installs checkedListener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask used by executeBindings, so this one bit refreshes
                // everything and reinstalls the listener.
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
        // 245 is the binding variable id of the param
        if (245 == variableId) {
            this.mParam = (ParamModel) variable;
            synchronized(this) {
                // Bit 0x2 rereads param.param and reregisters param.data, since a new model brings
                // both a new label source and a new data object.
                mDirtyFlags |= 0x2L;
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
        // Only local field 0 is ever registered, so other ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeParamData((ParamData) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the base class schedule a rebind; returning false ignores the
     * notification.
     */
    private boolean onChangeParamData(ParamData ParamData, int fieldId) {
        // 0 means all properties changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // the checked property
        else if (fieldId == 554) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Notifications for any other property of ParamData are ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParamModel param = mParam;
        String paramParamVisibleName = null;
        boolean paramParamEditable = false;
        ParamInfo paramParam = null;
        ParamData paramData = null;
        boolean paramDataChecked = false;

        // 0xf is the union of all four bits, so any change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xa is param (0x2) or invalidateAll (0x8); a data change alone, such as 0x1 or 0x4,
            // leaves the label and enabled state untouched.
            if ((dirtyFlags & 0xaL) != 0) {


                    if (param != null) {
                        // read param.param
                        paramParam = param.getParam();
                    }


                    if (paramParam != null) {
                        // read param.param.editable
                        paramParamEditable = paramParam.getEditable();
                        // read param.param.visibleName()
                        paramParamVisibleName = paramParam.getVisibleName();
                    }
            }


                // param.data is reread on every pass, because bits 0x1, 0x2 and 0x8 can each mean
                // the data object was replaced.
                if (param != null) {
                    // read param.data
                    paramData = param.getData();
                }
            // Moves the observer for local field 0 to the current data object and drops the old
            // one; a null here only unregisters.
            updateRegistration(0, paramData);


                // With no data object the box is shown unchecked.
                if (paramData != null) {
                    // read param.data.checked
                    paramDataChecked = paramData.getChecked();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null param or a null param.param disables the checkbox and clears its text.
            this.mboundView0.setEnabled(paramParamEditable);
            TextViewBindingAdapter.setText(this.mboundView0, paramParamVisibleName);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The library's setChecked only touches the view when the state differs, which stops
            // the listener's write-back from bouncing between view and model.
            CompoundButtonBindingAdapter.setChecked(this.mboundView0, paramDataChecked);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full invalidate, with null for the plain
            // OnCheckedChangeListener.
            CompoundButtonBindingAdapter.setListeners(this.mboundView0, null, checkedListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Called when the user toggles the box: it copies the view's state into param.data, and does
     * nothing if param or its data is null.
     */
    public final InverseBindingListener checkedListener  = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.data.checked
            boolean paramDataChecked = mboundView0.isChecked();
            // param
            ParamModel param = mParam;
            // param != null
            boolean paramJavaLangObjectNull = false;
            // param.data != null
            boolean paramDataJavaLangObjectNull = false;
            // param.data
            ParamData paramData = null;



            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {


                paramDataJavaLangObjectNull = (param.getData()) != (null);
                if (paramDataJavaLangObjectNull) {




                    paramData = param.getData();

                    paramData.setChecked(paramDataChecked);
                    // The string form is kept in step with the flag; for example, ticking the box
                    // stores checked true and value "true".
                    paramData.setValue(String.valueOf(paramDataChecked));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): param.data
        flag 1 (0x2L): param
        flag 2 (0x4L): param.data.checked
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
