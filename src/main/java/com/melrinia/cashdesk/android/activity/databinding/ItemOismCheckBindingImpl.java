/*
 * Binds an OismCheckItemViewModel to the item row. The receipt item's name and raw code fill the
 * two text views, and the mark-result LiveData drives the text color, the progress visibility and
 * the status icon. setVariable and the LiveData change callback only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and refreshes only the
 * widget groups whose bits are set. The constructor locates the views through mapBindings and then
 * calls invalidateAll, so the first pass writes every widget.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.OismCheckItemViewModel;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem;

public class ItemOismCheckBindingImpl extends ItemOismCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the container, which has no binding expression, in slot 5 of the six-entry bindings
        // array so mapBindings still finds it. Slots 0 to 4 hold the root and the bound widgets.
        sViewsWithIds.put(R.id.container_oism, 5);
    }

    // dirty flags: 0x1 markResultSource, 0x2 viewModel, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public ItemOismCheckBindingImpl(@NonNull View parent, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent,
                parent,
                ViewDataBinding.mapBindings(bindingComponent, parent, 6,
                        sIncludes, sViewsWithIds));
    }

    private ItemOismCheckBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Array order is: slot 0 the root layout, 1 the name text, 2 the raw code text, 3 the
        // progress bar, 4 the status image. The super call takes them in its own parameter order.
        super(bindingComponent, root_,
            (TextView) bindings[2],
            (TextView) bindings[1],
            (ProgressBar) bindings[3],
            (ImageView) bindings[4]
        );
        // Clearing each tag removes the marker that mapBindings matched the view by.
        this.rawCodeText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.progressBar.setTag(null);
        this.statusImage.setTag(null);
        setRootTag(root_);
        // Marks a full rebind, so the first executeBindings fills every widget even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing. Bit 0x4 falls inside both masks executeBindings
                // tests (0x7 and 0x6), so any pending partial bits are still covered.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views are behind the data, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 245 is the binding id of the view model variable
            if (245 == variableId) {
                this.viewModel = (OismCheckItemViewModel) variable;
                synchronized(this) {
                    // Bit 0x2 matches both masks. A new view model may carry a different item and
                    // a different LiveData, so the texts and the status block are both redone.
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(245);
                super.requestRebind();
            }
            else {
                // Any other variable id returns false and leaves the dirty bits untouched.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the mark-result LiveData registered in executeBindings. Changes on any
            // other slot are ignored.
            case 0 :
                return onChangeViewModelMarkResultSource(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMarkResultSource(int fieldId) {
        // LiveData changes arrive with BR._all. Returning true makes the base class request a
        // rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits under the lock means a change that arrives during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what gets written when the view model is null: color 0 is fully
        // transparent, and visibility 0 equals View.VISIBLE.
        int viewModelStatusColor = 0;
        LiveData<Integer> viewModelMarkResultSource = null;
        int viewModelVisibilityForStatus = 0;
        ReceiptItem viewModelReceiptItem = null;
        Drawable viewModelStatusIcon = null;
        Integer viewModelMarkResultSourceGetValue = null;
        String viewModelReceiptItemName = null;
        String viewModelReceiptItemRawCode = null;
        OismCheckItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // The item is read only when the view-model bit or the full-rebind bit is set. A
                // bare mark-result change (dirty 0x1) skips this read, and the text writes further
                // down are skipped as well.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            viewModelReceiptItem = viewModel.getItem();
                        }
                        if(viewModelReceiptItem != null) {
                            viewModelReceiptItemName = viewModelReceiptItem.getName();
                            viewModelReceiptItemRawCode = viewModelReceiptItem.getRawCode();
                        }
                }

                if (viewModel != null) {
                        viewModelMarkResultSource = viewModel.getMarkResultSource();
                }
                // Re-points observation slot 0 at the current LiveData and drops the previous one.
                // With a null view model it only unregisters.
                updateLiveDataRegistration(0, viewModelMarkResultSource);


                if (viewModelMarkResultSource != null) {
                        // A LiveData with no value yet yields null, and that null is passed on to
                        // all three status getters.
                        viewModelMarkResultSourceGetValue = viewModelMarkResultSource.getValue();
                }

                if (viewModel != null) {
                        viewModelVisibilityForStatus = viewModel.getVisibilityForStatus(viewModelMarkResultSourceGetValue);
                        // The root view's context is used to resolve the icon and the color.
                        viewModelStatusIcon = viewModel.getStatusIcon(getRoot().getContext(), viewModelMarkResultSourceGetValue);
                        viewModelStatusColor = viewModel.getStatusColor(getRoot().getContext(), viewModelMarkResultSourceGetValue);
                }
        }
        // Example: dirty 0x1 fails the 0x6 test, so the name and raw code stay as they are. Dirty
        // 0x2 or 0x4 passes and rewrites them, with null texts when there is no item.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.rawCodeText, viewModelReceiptItemRawCode);
            TextViewBindingAdapter.setText(this.nameText, viewModelReceiptItemName);
        }
        // This block runs for any set bit, so the status color, progress visibility and icon are
        // reapplied on every pass.
        if ((dirtyFlags & 0x7L) != 0) {
            this.rawCodeText.setTextColor(viewModelStatusColor);
            this.nameText.setTextColor(viewModelStatusColor);
            this.progressBar.setVisibility(viewModelVisibilityForStatus);
            ImageViewBindingAdapter.setImageDrawable(this.statusImage, viewModelStatusIcon);
        }
    }
}
