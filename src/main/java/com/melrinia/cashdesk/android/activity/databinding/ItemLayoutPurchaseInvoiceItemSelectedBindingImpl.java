/*
 * Binds a selected purchase invoice item: the title shows the item's name, the subtitle shows its
 * quantity, and the subtitle turns the red button color when the model reports a change.
 * setVariable, onChangeModelData and invalidateAll record bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and updates only the views they
 * select. The model's view data is observed as local field 0, so name and quantity updates reach
 * the views without the model being set again.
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
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.item.PurchaseInvoiceItemModel;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.item.PurchaseInvoiceItemViewData;

public class ItemLayoutPurchaseInvoiceItemSelectedBindingImpl extends ItemLayoutPurchaseInvoiceItemSelectedBinding  {

    /**
     * Puts the image and view5 views into slots 3 and 4 of the five-slot array; slots 0 to 2 hold
     * the root, the title and the subtitle.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_order, 3);
        sViewsWithIds.put(R.id.view5, 4);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x10.
     */
    public long dirtyFlags = -1L;

    public ItemLayoutPurchaseInvoiceItemSelectedBindingImpl(@NonNull View view,
                                                            @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5,
                null, sViewsWithIds ));
    }

    private ItemLayoutPurchaseInvoiceItemSelectedBindingImpl(DataBindingComponent bindingComponent, View view,
                                                             Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (TextView) bindings[1],
                (TextView) bindings[2]);
        this.root.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so this single bit refreshes the
                // name, the quantity and the color.
                dirtyFlags = 0x10L;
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object fieldObject, int fieldId) {
        // Only slot 0, the view data registered in executeBindings, is observed; notifications
        // from other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelData((PurchaseInvoiceItemViewData) fieldObject, fieldId);
        }
        return false;
    }

    /**
     * Sets the bit for the changed property and returns true; an unknown property id returns
     * false, so no rebind is requested.
     */
    private boolean onChangeModelData(PurchaseInvoiceItemViewData modelData, int fieldId) {
        // 0: whole object, 282: data.title, 403: data.subtitle
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 282) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 403) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * A new model sets bit 0x2, which falls inside masks 0x12, 0x17 and 0x1b, so every view is
     * refreshed; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 245: the model variable
        if (245 == variableId) {
            this.model = (PurchaseInvoiceItemModel) variable;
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
        // The snapshot is taken and cleared inside the lock, and later edits to this local copy,
        // such as the 0x20 and 0x40 bits below, never reach the shared field.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int modelHasErrorSubtitleColorInt = 0;
        String modelDataTitle = null;
        String modelDataSubtitle = null;
        int modelHasErrorSubtitleColorError = 0;
        boolean modelHasError = false;
        PurchaseInvoiceItemModel model = this.model;
        PurchaseInvoiceItemViewData modelData = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Only a new model or a full refresh recomputes the color. For example, a title change
            // sets 0x4, and 0x4 & 0x12 is 0, so both this block and the color update are skipped
            // while the title is rewritten.
            if ((dirtyFlags & 0x12L) != 0) {

                    // The red state comes from model.isChanged(); a null model leaves it false,
                    // which selects the normal icon color.
                    if (model != null) {
                        // read model.hasError
                        modelHasError = model.isChanged();
                    }
                if((dirtyFlags & 0x12L) != 0) {
                    // Records which branch of the color choice was taken in the local flags only;
                    // no later mask in this method tests those two bits.
                    if(modelHasError) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read model.hasError ? @color/colorRedButton : @color/colorIconNormal
                    modelHasErrorSubtitleColorError = ((modelHasError) ? (R.color.colorRedButton) : (R.color.colorIconNormal));

                    // resolve the chosen color resource
                    modelHasErrorSubtitleColorInt = ViewDataBinding.getColorFromResource(subtitle, modelHasErrorSubtitleColorError);
            }
            // read model.data
            modelData = (model != null) ? model.getViewData() : null;
            // Each pass re-registers slot 0 with the view data the model currently returns, so
            // replacing that object moves the observation to the new one.
            updateRegistration(0, modelData);


                // The title comes from getName() and the subtitle from getQuantity(); a null view
                // data passes null to both text views.
                if ((dirtyFlags & 0x17L) != 0) {

                        if (modelData != null) {
                            // read model.data.title
                            modelDataTitle = modelData.getName();
                        }
                }
                if ((dirtyFlags & 0x1bL) != 0) {

                        if (modelData != null) {
                            // read model.data.subtitle
                            modelDataSubtitle = modelData.getQuantity();
                        }
                }
        }
        if ((dirtyFlags & 0x17L) != 0) {

            TextViewBindingAdapter.setText(this.title, modelDataTitle);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, modelDataSubtitle);
        }
        // The color is applied only when it was computed, because outside mask 0x12 the local
        // color value stays 0.
        if ((dirtyFlags & 0x12L) != 0) {

            this.subtitle.setTextColor(modelHasErrorSubtitleColorInt);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.data
        flag 1 (0x2L): model
        flag 2 (0x4L): model.data.title
        flag 3 (0x8L): model.data.subtitle
        flag 4 (0x10L): null
        flag 5 (0x20L): model.hasError ? @color/colorRedButton : @color/colorIconNormal
        flag 6 (0x40L): model.hasError ? @color/colorRedButton : @color/colorIconNormal
    flag mapping end*/
}
