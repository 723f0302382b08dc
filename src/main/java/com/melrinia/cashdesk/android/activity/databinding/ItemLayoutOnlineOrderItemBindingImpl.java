/*
 * Renders one online order line: its description, a price text built as a Spannable by the model,
 * a weight icon whose visibility the model chooses, and a count line. The count line is shown only
 * when the item has weight marks. setVariable stores the model unobserved and sets bit 0x1.
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags, derives every value from
 * the model's item and then writes all the views in one block.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderItemViewModel;
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem;
import com.melrinia.cashdesk.android.core.documents.orders.WeightMark;

import java.util.Map;

public class ItemLayoutOnlineOrderItemBindingImpl extends ItemLayoutOnlineOrderItemBinding {

    public ItemLayoutOnlineOrderItemBindingImpl(@NonNull android.view.View root, @Nullable DataBindingComponent bindingComponent) {
        // The five slots are 0 for the ConstraintLayout root, 1 weightImage, 2 descriptionText, 3
        // priceText and 4 countText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemLayoutOnlineOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to weightImage and slots 2 to 4 go to descriptionText, priceText and
        // countText, matching the base constructor's parameter order.
        super(root, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , bindingComponent);
        this.descriptionText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.priceText.setTag(null);
        this.weightImage.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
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
        // Only id 245 is accepted. Any other id returns false and changes nothing.
        if (245 == variableId) {
            this.mViewModel = (OnlineOrderItemViewModel) variable;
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change made during the pass sets
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWeightMarksInt = null;
        java.lang.String viewModelItemDescription = null;
        com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderItemViewModel viewModel = mViewModel;
        int darwineViewModelItemWeightMarksTrueViewGONEViewVISIBLE = 0;
        com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem viewModelItem = null;
        java.util.Map<java.lang.String,com.melrinia.cashdesk.android.core.documents.orders.WeightMark> viewModelItemWeightMarks = null;
        android.text.Spannable viewModelCreateDescriptionViewModelGetRootContext = null;
        int viewModelGetMarkVisibility = 0;
        java.util.Map<java.lang.String,com.melrinia.cashdesk.android.core.documents.orders.WeightMark> viewModelItem1WeightMarks = null;
        boolean darwineViewModelItemWeightMarksTrue = false;
        java.lang.Integer darwineViewModelItemWeightMarksSize = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Everything in this block is computed only for a non-null model. A null model
                // leaves the texts null, the count text empty and both visibilities 0, which is
                // View.VISIBLE.
                if (viewModel != null) {
                    // read viewModel.item.weightMarks
                    viewModelItem1WeightMarks = viewModel.getItem().getWeightMarks();

                    // read viewModel.item.weightMarks.empty ? View.GONE : View.VISIBLE
                    darwineViewModelItemWeightMarksTrueViewGONEViewVISIBLE = ((viewModelItem1WeightMarks == null || viewModelItem1WeightMarks.isEmpty()) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // Both this flag and the visibility above test the same null-or-empty
                    // condition, so the count view is hidden exactly when its label is the empty
                    // string.
                    viewModelItemWeightMarks = viewModel.getItem().getWeightMarks();
                    // read viewModel.item.weightMarks.empty
                    darwineViewModelItemWeightMarksTrue = viewModelItemWeightMarks == null || viewModelItemWeightMarks.isEmpty();

                    // read viewModel.item.weightMarks.empty ? "" : ("Количество: " + viewModel.item.weightMarks.size())
                    if (darwineViewModelItemWeightMarksTrue) {
                        // No marks give an empty label. With three marks, the label is the fixed
                        // prefix followed by 3.
                        viewModelWeightMarksInt = "";
                    } else {
                        java.util.Map<java.lang.String,com.melrinia.cashdesk.android.core.documents.orders.WeightMark> weightMarks = viewModel.getItem().getWeightMarks();
                        // This branch only runs when the map is non-null and non-empty, so the
                        // size is boxed from a real map.
                        darwineViewModelItemWeightMarksSize = weightMarks != null ? Integer.valueOf(weightMarks.size()) : null;
                        viewModelWeightMarksInt = "Количество: " + darwineViewModelItemWeightMarksSize;
                    }

                    // read viewModel.createDescription(getRoot().getContext())
                    viewModelCreateDescriptionViewModelGetRootContext = viewModel.createDescription(getRoot().getContext());
                    // read viewModel.getMarkVisibility()
                    viewModelGetMarkVisibility = viewModel.getMarkVisibility();
                    // read viewModel.item
                    viewModelItem = viewModel.getItem();
                }

                // viewModelItem is set only inside the block above, so a null model or item leaves
                // the description null and the text cleared.
                if (viewModelItem != null) {
                    // read viewModel.item.description
                    viewModelItemDescription = viewModelItem.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelItemDescription);
            this.weightImage.setVisibility(viewModelGetMarkVisibility);
            // priceText takes the Spannable from createDescription built with the root's context,
            // so any styling in it is kept.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelCreateDescriptionViewModelGetRootContext);
            // Visibility is set before the text, and both come from the same null-or-empty test on
            // the weight marks.
            this.countText.setVisibility(darwineViewModelItemWeightMarksTrueViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelWeightMarksInt);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
