/*
 * Fills a sales statistics row from a SalesItemModel: the sale item's description as the name, its
 * count as text, and its price formatted by PriceFormat.INSTANCE. There are only two dirty bits,
 * one for a new model and one for invalidateAll, so any change recomputes and re-applies all three
 * texts.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSelesGoodBindingImpl extends ItemSelesGoodBinding {

    public ItemSelesGoodBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // No views are located by id alone, so the id map is null. The 4 slots hold the root
        // LinearLayout and the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemSelesGoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.quantityText.setTag(null);
        this.nameText.setTag(null);
        this.sumText.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, so the first pass binds all three texts.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Id 245 is the only accepted variable. The value must be a SalesItemModel or the cast
        // throws, and flag 0x1 then schedules a rebind.
        if (245 == variableId) {
            this.mSalesItem = (com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales.SalesItemModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        // No LiveData or observable field is registered, so no field change ever causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock before any view is touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringValueOfSalesItemItemCount = null;
        java.lang.String salesItemItemDescription = null;
        com.melrinia.cashdesk.android.core.utils.PriceFormat instance = null;
        com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales.SalesItemModel salesItem = mSalesItem;
        java.lang.String instanceFormatSalesItemItemPrice = null;
        com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales.SaleItem salesItemItem = null;
        java.math.BigDecimal salesItemItemPrice = null;
        java.lang.Object salesItemItemCount = null;

        // 0x3 matches either bit, and every dirty state is made of these two bits, so this block
        // and the one below run on each pass that has flags set.
        if ((dirtyFlags & 0x3L) != 0) {


            if (salesItem != null) {
                // read salesItem.item
                salesItemItem = salesItem.getItem();
            }


            if (salesItemItem != null) {
                // read salesItem.item.count
                salesItemItemCount = salesItemItem.getCount();
                // read salesItem.item.description
                salesItemItemDescription = salesItemItem.getDescription();
                // read salesItem.item.price
                salesItemItemPrice = salesItemItem.getPrice();
            }

            // read String.valueOf(salesItem.item.count)
            javaLangStringValueOfSalesItemItemCount = java.lang.String.valueOf(salesItemItemCount);

            // read PriceFormat.INSTANCE
            instance = com.melrinia.cashdesk.android.core.utils.PriceFormat.INSTANCE;
            // read PriceFormat.INSTANCE.format(salesItem.item.price)
            instanceFormatSalesItemItemPrice = instance.format(salesItemItemPrice);
        }
        // The count is held as an Object, so String.valueOf(Object) applies: a count of 3 gives
        // "3", and a null model or item gives the text "null".
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, salesItemItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, javaLangStringValueOfSalesItemItemCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sumText, instanceFormatSalesItemItemPrice);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): salesItem
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
