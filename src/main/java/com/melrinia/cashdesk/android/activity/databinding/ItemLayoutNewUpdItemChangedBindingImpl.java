/*
 * Binds an editable item row. The label shows the item's name, the edit field shows its quantity
 * text with a numeric input type, and the keyboard's done action is routed to the item model.
 * setVariable, onFieldChange and invalidateAll each set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, registers slot 0 on the current view
 * data, and updates only the views whose masks match.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd.NewUpdItemItemModel;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd.NewUpdItemItemViewData;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;
import com.melrinia.cashdesk.android.models.OnEditorTextActionListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ItemLayoutNewUpdItemChangedBindingImpl extends ItemLayoutNewUpdItemChangedBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Cached editor-action listener: it is created for the first non-null model and afterwards
     * only has its value re-pointed at the current model.
     */
    public OnEditorTextActionListenerImpl mModelOnQuantityEditedAndroidGoogleComponentsTextInputLayoutAndroidxAppcompatWidgetAppCompatEditTextComGoogleAndroidMaterialTextfieldTextInputLayout;
    // Dirty bits: 1 view data, 2 item model, 4 name, 8 quantity text, 16 full rebind.
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.image_selected, 4);
        sViewsWithIds.put(R.id.view, 5);
    }

    public ItemLayoutNewUpdItemChangedBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six views are mapped. Slots 0 to 3 are the container, label, input layout and edit
        // field; slots 4 and 5 are found by id through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemLayoutNewUpdItemChangedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextInputEditText) bindings[3], (TextInputLayout) bindings[2], (TextView) bindings[1]);
        ImageView imageSelected = (ImageView) bindings[4];
        View extraView = (View) bindings[5];
        this.container.setTag(null);
        this.editText.setTag(null);
        this.inputLayout.setTag(null);
        this.labelView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 16 instead of OR-ing is enough, because bit 16 lies in every mask
            // executeBindings tests (18, 23, 27 and 31), so every view is rewritten.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 245 is accepted. Its bit 2 falls in masks 18, 23 and 27, so a new model
        // refreshes the listener, input type, name and quantity text.
        if (245 != variableId) {
            variableSet = false;
        } else {
            this.itemModel = (NewUpdItemItemModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(245);
            super.requestRebind();
        }

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view data registered in executeBindings, is handled; returning false
        // tells the caller that no rebind is needed.
        if (localFieldId != 0) {
            return false;
        }
        NewUpdItemItemViewData viewData = (NewUpdItemItemViewData) object;
        // A whole-object change sets bit 1, which is in masks 23 and 27 but not 18. Name and
        // quantity text are re-read, while the input type and listener are left as they were.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else if (fieldId == 282) {
            // Property id 282 sets bit 4, which only mask 23 contains, so only the label is
            // rewritten.
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
        } else if (fieldId == 403) {
            // Property id 403 sets bit 8, which only mask 27 contains, so only the edit field's
            // text is rewritten.
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The pending bits are copied and cleared in one locked step, so a change flagged
            // while views are being updated sets fresh bits and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        NewUpdItemItemModel itemModel = this.itemModel;
        int inputType = 0;
        String itemModelViewDataQuantityText = null;
        OnEditorTextActionListenerImpl itemModelOnQuantityEditedAndroidGoogleComponentsTextInputLayoutAndroidxAppcompatWidgetAppCompatEditTextComGoogleAndroidMaterialTextfieldTextInputLayout;
        String itemModelViewDataName;
        // Example: a name change alone gives dirtyFlags 4. 4 & 31 is non-zero, so the view data is
        // read. 4 & 18 is zero, so input type and listener are untouched. 4 & 23 is non-zero, so
        // the label is set. 4 & 27 is zero, so the quantity field is skipped.
        if ((dirtyFlags & 31L) != 0L) {
            long itemModelDirty = dirtyFlags & 18L;
            if (itemModelDirty != 0L) {
                boolean itemModelIsDecimalUnit;
                if (itemModel != null) {
                    itemModelOnQuantityEditedAndroidGoogleComponentsTextInputLayoutAndroidxAppcompatWidgetAppCompatEditTextComGoogleAndroidMaterialTextfieldTextInputLayout = this.mModelOnQuantityEditedAndroidGoogleComponentsTextInputLayoutAndroidxAppcompatWidgetAppCompatEditTextComGoogleAndroidMaterialTextfieldTextInputLayout;
                    if (itemModelOnQuantityEditedAndroidGoogleComponentsTextInputLayoutAndroidxAppcompatWidgetAppCompatEditTextComGoogleAndroidMaterialTextfieldTextInputLayout == null) {
                        itemModelOnQuantityEditedAndroidGoogleComponentsTextInputLayoutAndroidxAppcompatWidgetAppCompatEditTextComGoogleAndroidMaterialTextfieldTextInputLayout = new OnEditorTextActionListenerImpl();
                        this.mModelOnQuantityEditedAndroidGoogleComponentsTextInputLayoutAndroidxAppcompatWidgetAppCompatEditTextComGoogleAndroidMaterialTextfieldTextInputLayout = itemModelOnQuantityEditedAndroidGoogleComponentsTextInputLayoutAndroidxAppcompatWidgetAppCompatEditTextComGoogleAndroidMaterialTextfieldTextInputLayout;
                    }

                    itemModelOnQuantityEditedAndroidGoogleComponentsTextInputLayoutAndroidxAppcompatWidgetAppCompatEditTextComGoogleAndroidMaterialTextfieldTextInputLayout.value = itemModel;
                    // A null model counts as non-decimal, which gives plain number input (2)
                    // rather than 8194.
                    itemModelIsDecimalUnit = itemModel.isDecimalUnit();
                } else {
                    itemModelOnQuantityEditedAndroidGoogleComponentsTextInputLayoutAndroidxAppcompatWidgetAppCompatEditTextComGoogleAndroidMaterialTextfieldTextInputLayout = null;
                    itemModelIsDecimalUnit = false;
                }

                if (itemModelDirty != 0L) {
                    dirtyFlags |= itemModelIsDecimalUnit ? 64L : 32L;
                }
                // Number input, with the decimal flag for fractional units
                inputType = itemModelIsDecimalUnit ? 8194 : 2;
            } else {
                itemModelOnQuantityEditedAndroidGoogleComponentsTextInputLayoutAndroidxAppcompatWidgetAppCompatEditTextComGoogleAndroidMaterialTextfieldTextInputLayout = null;
                inputType = 0;
            }

            NewUpdItemItemViewData itemModelViewData;
            if (itemModel != null) {
                itemModelViewData = itemModel.getViewData();
            } else {
                itemModelViewData = null;
            }
            // Slot 0 is pointed at the current model's view data on every pass; this is the only
            // slot onFieldChange responds to.
            this.updateRegistration(0, itemModelViewData);
            itemModelViewDataName = (dirtyFlags & 23L) != 0L && itemModelViewData != null ? itemModelViewData.getName() : null;
            if ((dirtyFlags & 27L) != 0L && itemModelViewData != null) {
                itemModelViewDataQuantityText = itemModelViewData.getQuantityText();
            }
        } else {
            // No bit in 31 is set, so no view below is touched; these nulls only satisfy Java's
            // definite-assignment rule.
            itemModelViewDataName = null;
            itemModelOnQuantityEditedAndroidGoogleComponentsTextInputLayoutAndroidxAppcompatWidgetAppCompatEditTextComGoogleAndroidMaterialTextfieldTextInputLayout = null;
        }

        if ((dirtyFlags & 18L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.editText.setInputType(inputType);
            }

            DataBindingAdapters.bindImeActionDone(itemModelOnQuantityEditedAndroidGoogleComponentsTextInputLayoutAndroidxAppcompatWidgetAppCompatEditTextComGoogleAndroidMaterialTextfieldTextInputLayout, this.inputLayout);
        }

        if ((dirtyFlags & 27L) != 0L) {
            TextViewBindingAdapter.setText(this.editText, itemModelViewDataQuantityText);
        }

        if ((dirtyFlags & 23L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, itemModelViewDataName);
        }
    }

    /**
     * Bridges the editor-action callback to the bound model. value must be set before an action
     * arrives, since it is dereferenced directly.
     */
    public static class OnEditorTextActionListenerImpl implements OnEditorTextActionListener {
        public NewUpdItemItemModel value;

        @Override
        public final void onEditorTextAction(TextInputLayout inputLayout) {
            this.value.onQuantityEdited(inputLayout);
        }
    }
}
