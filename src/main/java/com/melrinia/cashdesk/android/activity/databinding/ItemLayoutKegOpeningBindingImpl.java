/*
 * Fills a keg opening row with the mark, nomenclature name, tap name and volume with unit, taken
 * from an item and its stored entity. Setting the item marks a dirty bit and schedules
 * executeBindings, which reads all values in one pass and writes the four text views. Nothing
 * inside the item is observed, so new values show only after the item is set again or all bindings
 * are invalidated. Dirty bits are taken and cleared under the object's lock.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg.KegOpeningItemModel;

import java.math.BigDecimal;

public class ItemLayoutKegOpeningBindingImpl extends ItemLayoutKegOpeningBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title and divider views carry no expressions, so they are found by id and placed in
        // slots 5 and 6 of the seven mapped slots.
        sViewsWithIds.put(R.id.data_matrix_title, 5);
        sViewsWithIds.put(R.id.view5, 6);
    }

    public ItemLayoutKegOpeningBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemLayoutKegOpeningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 4 are handed to the superclass constructor in its parameter order, which is
        // not slot order: slots 4, 0, 3, 1, 2.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        TextView dataMatrixTitle = (TextView) bindings[5];
        View view5 = (View) bindings[6];
        this.markText.setTag(null);
        this.itemLayout.setTag(null);
        this.nomenclatureText.setTag(null);
        this.tapNameText.setTag(null);
        this.volumeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it replaces the all-ones start value and is
                // inside the 0x3 mask, so every text is written on the first pass.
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
        // 245 is the binding id of the bound item
        if (BR.item == variableId) {
            this.mItem = (KegOpeningItemModel) variable;
            synchronized(this) {
                // Bit 0x1 marks a new item, which also falls inside the 0x3 mask.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            super.requestRebind();
        }
        else {
            // Unknown ids give false, so callers know this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never ask for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BigDecimal itemEntityVolume = null;
        java.lang.String itemEntityMark = null;
        java.lang.String itemNomenclatureName = null;
        java.lang.String itemEntityTapName = null;
        java.lang.String itemEntityVolumeWithUnit = null;
        com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg.KegOpeningItemModel item = mItem;
        com.melrinia.cashdesk.android.db.entity.KegOpeningEntity itemEntity = null;
        java.lang.String stringVolume = null;

        // Either bit rereads every value; with a null item all four strings stay null and the
        // texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.nomenclatureName
                    itemNomenclatureName = item.getNomenclatureName();
                    // read item.entity
                    itemEntity = item.getKegOpeningEntity();
                }


                // A null entity leaves tap name, mark and volume null, while the nomenclature name
                // is still read from the item.
                if (itemEntity != null) {
                    // read item.entity.tapName
                    itemEntityTapName = itemEntity.getTapName();
                    // read item.entity.mark
                    itemEntityMark = itemEntity.getMark();
                    // read item.entity.volume
                    itemEntityVolume = itemEntity.getVolume();
                }


                // BigDecimal.toString keeps the scale, so a volume of 30.50 becomes "30.50" rather
                // than "30.5".
                if (itemEntityVolume != null) {
                    // read item.entity.volume.toString()
                    stringVolume = itemEntityVolume.toString();
                }


                // read (item.entity.volume.toString()) + (" ")
                stringVolume = (stringVolume) + (" ");


                // read ((item.entity.volume.toString()) + (" ")) + (litre unit)
                itemEntityVolumeWithUnit = itemEntityVolume != null ? (stringVolume) + ("\u043b") : null;
        }
        // All four texts are written together under the same mask.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.markText, itemEntityMark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nomenclatureText, itemNomenclatureName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tapNameText, itemEntityTapName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.volumeText, itemEntityVolumeWithUnit);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
