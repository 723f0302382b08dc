/*
 * Binds an OnlineOrderItemViewModel to an order row. The item's barcode and description fill two
 * text views, the view model's mark visibility drives an image, and a styled description built
 * from the root view's context fills a detail text. setVariable stores the model and sets dirty
 * bit 0x1, and invalidateAll sets 0x2; both request a rebind. executeBindings later takes and
 * clears the bits under this object's lock and pushes the values to the views. onFieldChange
 * always returns false, so a change inside the model only shows once the model is set again or
 * everything is invalidated.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.text.Spannable;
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

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderItemViewModel;
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem;

public class ItemLayoutOnlineOrderWithBarcodeItemBindingImpl extends ItemLayoutOnlineOrderWithBarcodeItemBinding {

    /**
     * Maps the barcodeImageView id to slot 5 of the six-slot bindings array, so mapBindings can
     * find that view by id even though no expression binds it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barcodeImageView, 5);
    }

    public ItemLayoutOnlineOrderWithBarcodeItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the root's view tree and fills an array of six views, which the
        // private constructor casts into typed fields by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemLayoutOnlineOrderWithBarcodeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        // the barcode image view is only mapped by its id and has no bindings
        ImageView barcodeImageView = (ImageView) bindings[5];
        // Tags left from mapping are cleared, and setRootTag then attaches this binding to the
        // root so it can be looked up from the view.
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.barcodeImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // Schedules the first bind right away, so a fresh row is filled even before a view model
        // is set; with no model, all texts become null and the visibility becomes 0.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because 0x2 already makes
                // executeBindings redo all the work that 0x1 would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Starts out true, because mDirtyFlags begins as all ones, and stays true until
            // executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other variable id returns false, which tells the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 245 is the binding variable id of the view model
        if (245 == variableId) {
            this.mViewModel = (OnlineOrderItemViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies listeners on this binding's own bindable property; requestRebind then
            // schedules executeBindings instead of binding at once.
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
            // Snapshotting and zeroing the flags under the lock means a change made while views
            // are being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnlineOrderItemViewModel viewModel = mViewModel;
        String viewModelItemBarcode = null;
        String viewModelItemDescription = null;
        int viewModelMarkVisibility = 0;
        OnlineOrderItem viewModelItem = null;
        Spannable viewModelCreateDescription = null;

        // The mask 0x3 covers both bits, so any set bit rereads every value; for example, after
        // setVariable the flags are 0x1, and 0x1 & 0x3 = 1 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves every local at its default, which clears the three
                // texts and passes 0 as the visibility.
                if (viewModel != null) {
                    // read viewModel.createDescription(context)
                    viewModelCreateDescription = viewModel.createDescription(getRoot().getContext());
                    // read viewModel.getMarkVisibility()
                    viewModelMarkVisibility = viewModel.getMarkVisibility();
                    // read viewModel.item
                    viewModelItem = viewModel.getItem();
                }


                // If the item is null, the barcode and description stay null and both text views
                // are cleared.
                if (viewModelItem != null) {
                    // read viewModel.item.barcode
                    viewModelItemBarcode = viewModelItem.getBarcode();
                    // read viewModel.item.description
                    viewModelItemDescription = viewModelItem.getDescription();
                }
        }

        // Values are written to the views only after every read is done, under the same mask.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.primaryText, viewModelItemBarcode);
            TextViewBindingAdapter.setText(this.secondaryText, viewModelItemDescription);
            this.barcodeImage.setVisibility(viewModelMarkVisibility);
            TextViewBindingAdapter.setText(this.detailText, viewModelCreateDescription);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
