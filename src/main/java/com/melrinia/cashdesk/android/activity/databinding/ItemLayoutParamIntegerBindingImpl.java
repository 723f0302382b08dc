/*
 * Two-way binding between a text field and a ParamModel. The hint and enabled state come from
 * param.param, the text from param.data.value, and the error display from param.data.error. Typed
 * text flows back through textChangeListener into param.data.value. ParamData is observed as local
 * field 0, and onFieldChange maps its notifications to 0x1, 0x4 or 0x8; setVariable sets 0x2 and
 * invalidateAll sets 0x10. executeBindings uses the bits so an error-only change skips the text,
 * and a value-only change skips the error.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.main.params.ParamData;
import com.melrinia.cashdesk.android.activity.main.params.ParamModel;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;
import com.melrinia.cashdesk.android.core.beans.ParamInfo;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ItemLayoutParamIntegerBindingImpl extends ItemLayoutParamIntegerBinding {

    @NonNull
    public final TextInputEditText mboundView1;

    public ItemLayoutParamIntegerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two slots: 0 is the root TextInputLayout and 1 is the TextInputEditText inside it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemLayoutParamIntegerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextInputLayout) bindings[0]
            );
        this.mboundView1 = (TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // The first pass, with 0x10 set, fills every view and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask used below, so it refreshes all views and reinstalls the
                // watcher.
                mDirtyFlags = 0x10L;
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
                // Bit 0x2 lies in masks 0x12, 0x1b and 0x17, so a new model rereads the hint, the
                // value and the error.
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
        // Only the data object is registered, as field 0; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeParamData((ParamData) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true asks the base class for a rebind limited by the bit set here.
     */
    private boolean onChangeParamData(ParamData ParamData, int fieldId) {
        // 0 means all properties changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // the error property
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // the value property
        else if (fieldId == 553) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other ParamData properties do not touch these views.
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
        String paramDataError = null;
        boolean paramParamEditable = false;
        String paramDataValue = null;
        ParamInfo paramParam = null;
        ParamData paramData = null;
        boolean paramDataErrorIsNotEmpty = false;

        // 0x1f is all five bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x12 means only a new model or a full invalidate refreshes the hint and enabled
            // state.
            if ((dirtyFlags & 0x12L) != 0) {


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


                if (param != null) {
                    // read param.data
                    paramData = param.getData();
                }
            // Moves the observer to the current data object on each pass, dropping the previous
            // one, so later value and error notifications come from the right object.
            updateRegistration(0, paramData);


                // 0x1b leaves out 0x4; for example, an error-only change gives 0x4 & 0x1b = 0, so
                // the text being typed is not rewritten.
                if ((dirtyFlags & 0x1bL) != 0) {

                        if (paramData != null) {
                            // read param.data.value
                            paramDataValue = paramData.getValue();
                        }
                }
                // 0x17 leaves out 0x8, so typing, which reports the value property, does not
                // recompute the error state.
                if ((dirtyFlags & 0x17L) != 0) {

                        if (paramData != null) {
                            // read param.data.error
                            paramDataError = paramData.getError();
                        }
                        // a missing error counts as empty
                        paramDataErrorIsNotEmpty = !(paramDataError != null ? paramDataError.isEmpty() : true);
                }
        }
        // A null param or param.param disables the field and clears the hint.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView1.setEnabled(paramParamEditable);
            this.inputLayout.setHint(paramParamVisibleName);
        }
        // The library's setText returns early when the text is unchanged, so echoing the user's
        // own input does not reset the field.
        if ((dirtyFlags & 0x1bL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, paramDataValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The inverse listener is attached as the last argument, with no before, on or after
            // callbacks.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
        }
        // The error area is enabled only for a non-empty message; for example, an error of "" or
        // null turns it off.
        if ((dirtyFlags & 0x17L) != 0) {

            this.inputLayout.setErrorEnabled(paramDataErrorIsNotEmpty);
            DataBindingAdapters.bindErrorText(this.inputLayout, paramDataError);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Runs after each text change and writes the field's string into param.data.value, skipping
     * the write if param or its data is null.
     */
    public final InverseBindingListener textChangeListener  = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.data.value
            String paramDataValue = TextViewBindingAdapter.getTextString(mboundView1);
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

                    // If the model then reports a value change, the resulting rebind finds the
                    // same text and leaves the view as it is.
                    paramData.setValue(paramDataValue);
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): param.data
        flag 1 (0x2L): param
        flag 2 (0x4L): param.data.error
        flag 3 (0x8L): param.data.value
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
