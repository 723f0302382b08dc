/*
 * Binds a password parameter row: a text field and its input layout show a ParamModel's data
 * value, error text, editable state and visible name, and text typed into the field flows back
 * into that data. setVariable, onChangeData and invalidateAll record changes as bits in dirtyFlags
 * and each asks for a rebind. executeBindings later takes and clears those bits under the instance
 * lock and pushes only the affected values to the views. updateRegistration makes the current data
 * object local field 0, so its change notifications arrive through onFieldChange. The meaning of
 * each bit is listed in the flag mapping at the end of the class.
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

public class ItemLayoutParamPasswordBindingImpl extends ItemLayoutParamPasswordBinding  {

    @NonNull
    public final TextInputEditText editText;
    /**
     * Every bit is set at first; the constructor's invalidateAll then replaces the value with 0x10
     * alone, so the first pass refreshes every view and installs the text watcher.
     */
    public long dirtyFlags = -1L;

    public ItemLayoutParamPasswordBindingImpl(@NonNull View view,
                                              @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a two-slot array with this layout's views: slot 0 is the input layout
        // and slot 1 the edit text, which the private constructor casts in that order.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ItemLayoutParamPasswordBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextInputLayout) bindings[0]);
        this.editText = (TextInputEditText) bindings[1];
        // The tags that mapBindings used to locate the views are cleared once the views are found,
        // and setRootTag then marks the root with this binding.
        this.editText.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigning the value instead of OR-ing it drops any pending bits, but 0x10 alone still
        // selects every block in executeBindings because each mask includes it.
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as one from setVariable or from a data change not yet applied,
            // means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object fieldObject, int fieldId) {
        // Only local field 0, the data object registered in executeBindings, is observed;
        // notifications from any other slot report no change.
        switch (localFieldId) {
            case 0: return onChangeData((ParamData) fieldObject, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the data object to its bit and returns true so that a rebind
     * follows; an unknown property id returns false and leaves dirtyFlags untouched.
     */
    private boolean onChangeData(ParamData mData, int fieldId) {
        // 0: whole object, 192: data.error, 553: data.value
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 553) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Storing the model sets bit 0x2 and schedules a rebind; any other variable id is rejected by
     * returning false, and nothing is stored.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 245: the model variable
        if (245 == variableId) {
            this.mParam = (ParamModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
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
    public final void executeBindings() {
        // The shared flags are copied and cleared inside the lock, so a change that arrives while
        // the views are updating lands in the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ParamInfo modelParam = null;
        boolean modelHasError = false;
        String dataError = null;
        ParamModel model = mParam;
        boolean modelParamEditable = false;
        ParamData data = null;
        String dataValue = null;
        String modelParamVisibleName = null;

        // 0x1f is the union of all five bits, so the data object is re-read and re-registered on
        // any change, and replacing the model also moves the observation to the new model's data.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Only a new model (0x2) or a full refresh (0x10) reads the parameter. For example, a
            // lone error change sets 0x4, and 0x4 & 0x12 is 0, so editable stays false here, but
            // the block that would apply it is skipped as well.
            if ((dirtyFlags & 0x12L) != 0) {

                    if (model != null) {
                        // read model.param
                        modelParam = model.getParam();
                    }


                    if (modelParam != null) {
                        // read model.param.editable
                        modelParamEditable = modelParam.getEditable();
                        // read model.param.visibleName()
                        modelParamVisibleName = modelParam.getVisibleName();
                    }
            }
            // read model.data
            data = (model != null) ? model.getData() : null;
            // Re-registering on each pass puts the current data object into slot 0 in place of
            // whatever was observed before.
            updateRegistration(0, data);


                // 0x1b covers data, model, value and full refresh but not an error change, so an
                // error update leaves the typed text alone.
                if ((dirtyFlags & 0x1bL) != 0) {

                        if (data != null) {
                            // read model.data.value
                            dataValue = data.getValue();
                        }
                }
                // 0x17 covers data, model, error and full refresh; the error counts as present
                // only when it is non-null and non-empty, so both null and an empty string disable
                // error display.
                if ((dirtyFlags & 0x17L) != 0) {

                        if (data != null) {
                            // read model.data.error
                            dataError = data.getError();
                        }


                        // read !(model.data.error.empty)
                        modelHasError = !(dataError!=null?dataError.isEmpty():true);
                }
        }
        // With a null model or a null parameter, editable stays false and the hint stays null, so
        // the field is disabled and has no label.
        if ((dirtyFlags & 0x12L) != 0) {

            this.editText.setEnabled(modelParamEditable);
            this.inputLayout.setHint(modelParamVisibleName);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // so echoing the user's own edit back into the field does not reset it.
            TextViewBindingAdapter.setText(this.editText, dataValue);
        }
        // The watcher is attached only on a full refresh; 0x10 is set only by invalidateAll, and
        // the constructor calls it once.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, inputListener);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Error state and message are applied together so the layout's error flag and text
            // stay in step; bindErrorText receives the raw error, which may be null.
            this.inputLayout.setErrorEnabled(modelHasError);
            DataBindingAdapters.bindErrorText(this.inputLayout, dataError);
        }
    }
    /**
     * Reverse binding: on each text change it reads the edit text's current string and writes it
     * to model.data through setValue; when there is no model or no data, the typed text is not
     * stored anywhere.
     */
    public final InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of model.data.value
            //         is model.data.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.data
            ParamData modelData = null;
            // model.data != null
            boolean modelDataJavaLangObjectNull = false;
            // model
            ParamModel model = mParam;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelData = model.getData();
                modelDataJavaLangObjectNull = (modelData) != (null);
                if (modelDataJavaLangObjectNull) {



                    modelData.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): model.data
        flag 1 (0x2L): model
        flag 2 (0x4L): model.data.error
        flag 3 (0x8L): model.data.value
        flag 4 (0x10L): null
    flag mapping end*/
}
