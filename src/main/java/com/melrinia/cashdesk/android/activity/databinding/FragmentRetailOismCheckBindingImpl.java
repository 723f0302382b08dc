/*
 * Binds the retail OISM check screen, taking three buttons, a list and three title texts from the
 * inflated view. It styles the buttons, sets their visibility and wires them to the view model's
 * continue, delete-errors and ignore-errors actions. Each input has a bit in mDirtyFlags: the view
 * model, its observable viewData and three of viewData's properties, the items LiveData, and
 * invalidate-all. Setters and change callbacks only OR in bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, reads only the values whose masks hit,
 * re-registers observers, and updates only the views those masks cover.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailOismCheckViewData;
import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailOismCheckViewModel;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;
import com.melrinia.cashdesk.android.utils.UiUtils;

import java.util.List;

public class FragmentRetailOismCheckBindingImpl extends FragmentRetailOismCheckBinding  {

    /**
     * header_layout and separator take slots 5 and 9 but are never kept as fields. The three title
     * texts come from slots 6 to 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_layout, 5);
        sViewsWithIds.put(R.id.text_title_cz, 6);
        sViewsWithIds.put(R.id.text_title_oism, 7);
        sViewsWithIds.put(R.id.text_title_simplified_display_of_test_results, 8);
        sViewsWithIds.put(R.id.separator, 9);
    }
    /**
     * Created on the first pass that has a view model and reused afterwards. Each later pass only
     * repoints their value field.
     */
    public OnClickListenerImpl mViewModelOnDeleteErrorsClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mViewModelOnContinueClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mViewModelOnIgnoreErrorsClickAndroidViewViewOnClickListener;

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x40.
     */
    public long mDirtyFlags = -1L;

    public FragmentRetailOismCheckBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 10 slots: 0 to 4 are tagged views (root, list, three buttons) and 5 to 9 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentRetailOismCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: the list is slot 1, the buttons are 2 to 4 and the
        // texts are 6 to 8.
        super(bindingComponent, root
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask executeBindings tests, so the next pass recomputes
                // and reapplies everything.
                mDirtyFlags = 0x40L;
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
        // 563 is the id of the view model variable
        if (563 == variableId) {
            // Delegating means the setVariable path and the direct setter path set the same 0x4
            // bit.
            setRetailOismCheckViewModel((RetailOismCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setRetailOismCheckViewModel(@Nullable RetailOismCheckViewModel RetailOismCheckViewModel) {
        this.mRetailOismCheckViewModel = RetailOismCheckViewModel;
        synchronized(this) {
            // 0x4 lies in 0x44, 0x46 and each visibility mask, so a new view model refreshes
            // styling, listeners, items and all three visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(563);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is viewData, registered by updateRegistration(0, ...), and slot 1 is the items
        // LiveData, registered by updateLiveDataRegistration(1, ...). Returning true tells the
        // library to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                // changes of viewModel.viewData
                if (fieldId == BR._all) {
                    synchronized(this) {
                            // A whole-object change sets 0x1, which lies in all three visibility
                            // masks, so every button's visibility is read again.
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                else if (fieldId == 118) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                else if (fieldId == 150) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                else if (fieldId == 231) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                // Other property ids on viewData are ignored and trigger no rebind.
                return false;
            case 1 :
                return onChangeViewModelItemsLiveDataAlias(fieldId);
        }
        return false;
    }
    /**
     * LiveData updates arrive as BR._all and set 0x2, which only mask 0x46 contains, so just the
     * list is rebound.
     */
    public final boolean onChangeViewModelItemsLiveDataAlias(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the lock the setters share, so a change arriving during this
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RetailOismCheckViewModel viewModel = mRetailOismCheckViewModel;
        int viewModelTertiaryVisibility;
        int viewModelPrimaryVisibility;
        int viewModelSecondaryVisibility;
        OnClickListenerImpl viewModelOnDeleteErrorsClickAndroidViewViewOnClickListener;
        OnClickListenerImpl1 viewModelOnContinueClickAndroidViewViewOnClickListener;
        OnClickListenerImpl2 viewModelOnIgnoreErrorsClickAndroidViewViewOnClickListener;
        Drawable uiUtilsInstanceGetButtonSelectorDrawableViewModelReceiptTypeRootGetContext;
        ColorStateList uiUtilsInstanceGetButtonTextColorStateListViewModelReceiptTypeRootGetContext;
        Drawable uiUtilsInstanceGetButtonFrameDrawableViewModelReceiptTypeRootGetContext;
        int uiUtilsInstanceGetAccentColorViewModelReceiptTypeRootGetContext;
        List viewModelItemsLiveDataAliasValue;

        // 0x7f covers all seven flags. With none set, the final else fills defaults and no later
        // mask matches, so no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x7d is every bit except 0x2, so a change to the items alone skips reading viewData.
            if ((dirtyFlags & 0x7dL) != 0) {
                    RetailOismCheckViewData viewModelViewData;
                    if (viewModel != null) {
                        // read viewModel.viewData
                        viewModelViewData = viewModel.getViewData();
                    } else {
                        viewModelViewData = null;
                    }
                    // Re-registering on each pass moves the observer to the current viewData,
                    // replacing any earlier registration, or stops observing when viewData is
                    // null.
                    updateRegistration(0, viewModelViewData);

                    // A mask miss or a null viewData yields 0, which equals View.VISIBLE. Example:
                    // for dirty 0x10, the 0x4d and 0x65 masks miss but 0x55 hits, so only primary
                    // visibility is read and only secondButton's visibility is set below.
                    viewModelTertiaryVisibility = (dirtyFlags & 0x4dL) != 0 && viewModelViewData != null ? viewModelViewData.getTertiaryVisibility() : 0;
                    viewModelPrimaryVisibility = (dirtyFlags & 0x55L) != 0 && viewModelViewData != null ? viewModelViewData.getPrimaryVisibility() : 0;
                    if ((dirtyFlags & 0x65L) != 0 && viewModelViewData != null) {
                        viewModelSecondaryVisibility = viewModelViewData.getSecondaryVisibility();
                    } else {
                        viewModelSecondaryVisibility = View.VISIBLE;
                    }
            } else {
                viewModelSecondaryVisibility = View.VISIBLE;
                viewModelTertiaryVisibility = View.VISIBLE;
                viewModelPrimaryVisibility = View.VISIBLE;
            }
            // 0x44 means invalidate-all or a new view model. Receipt type and listeners are not
            // observed, so viewData or item changes skip this block.
            if ((dirtyFlags & 0x44L) != 0) {
                    ReceiptType viewModelReceiptType;
                    if (viewModel != null) {
                        // read viewModel.receiptType
                        viewModelReceiptType = viewModel.getReceiptType();
                        // listeners are reused and pointed at the current view model
                        viewModelOnDeleteErrorsClickAndroidViewViewOnClickListener = this.mViewModelOnDeleteErrorsClickAndroidViewViewOnClickListener;
                        if (viewModelOnDeleteErrorsClickAndroidViewViewOnClickListener == null) {
                            viewModelOnDeleteErrorsClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            this.mViewModelOnDeleteErrorsClickAndroidViewViewOnClickListener = viewModelOnDeleteErrorsClickAndroidViewViewOnClickListener;
                        }
                        // value is set before the listener is handed to any button below, so a
                        // click dispatches to the current view model.
                        viewModelOnDeleteErrorsClickAndroidViewViewOnClickListener.value = viewModel;
                        viewModelOnContinueClickAndroidViewViewOnClickListener = this.mViewModelOnContinueClickAndroidViewViewOnClickListener;
                        if (viewModelOnContinueClickAndroidViewViewOnClickListener == null) {
                            viewModelOnContinueClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                            this.mViewModelOnContinueClickAndroidViewViewOnClickListener = viewModelOnContinueClickAndroidViewViewOnClickListener;
                        }
                        viewModelOnContinueClickAndroidViewViewOnClickListener.value = viewModel;
                        viewModelOnIgnoreErrorsClickAndroidViewViewOnClickListener = this.mViewModelOnIgnoreErrorsClickAndroidViewViewOnClickListener;
                        if (viewModelOnIgnoreErrorsClickAndroidViewViewOnClickListener == null) {
                            viewModelOnIgnoreErrorsClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                            this.mViewModelOnIgnoreErrorsClickAndroidViewViewOnClickListener = viewModelOnIgnoreErrorsClickAndroidViewViewOnClickListener;
                        }
                        viewModelOnIgnoreErrorsClickAndroidViewViewOnClickListener.value = viewModel;
                    } else {
                        // Without a view model the buttons later receive null listeners, and
                        // UiUtils is called with a null receipt type.
                        viewModelReceiptType = null;
                        viewModelOnIgnoreErrorsClickAndroidViewViewOnClickListener = null;
                        viewModelOnDeleteErrorsClickAndroidViewViewOnClickListener = null;
                        viewModelOnContinueClickAndroidViewViewOnClickListener = null;
                    }

                    uiUtilsInstanceGetButtonSelectorDrawableViewModelReceiptTypeRootGetContext = UiUtils.getButtonSelectorDrawable(viewModelReceiptType, getRoot().getContext());
                    uiUtilsInstanceGetButtonTextColorStateListViewModelReceiptTypeRootGetContext = UiUtils.getButtonTextColorStateList(viewModelReceiptType, getRoot().getContext());
                    uiUtilsInstanceGetButtonFrameDrawableViewModelReceiptTypeRootGetContext = UiUtils.getButtonFrameDrawable(viewModelReceiptType, getRoot().getContext());
                    uiUtilsInstanceGetAccentColorViewModelReceiptTypeRootGetContext = UiUtils.getAccentColor(viewModelReceiptType, getRoot().getContext());
            } else {
                uiUtilsInstanceGetButtonSelectorDrawableViewModelReceiptTypeRootGetContext = null;
                uiUtilsInstanceGetButtonTextColorStateListViewModelReceiptTypeRootGetContext = null;
                viewModelOnIgnoreErrorsClickAndroidViewViewOnClickListener = null;
                uiUtilsInstanceGetButtonFrameDrawableViewModelReceiptTypeRootGetContext = null;
                viewModelOnDeleteErrorsClickAndroidViewViewOnClickListener = null;
                viewModelOnContinueClickAndroidViewViewOnClickListener = null;
                uiUtilsInstanceGetAccentColorViewModelReceiptTypeRootGetContext = 0;
            }
            // 0x46 adds the items bit to invalidate-all and view model, because a new view model
            // brings a different LiveData to observe.
            if ((dirtyFlags & 0x46L) != 0) {
                LiveData viewModelItemsLiveDataAlias;
                if (viewModel != null) {
                    // read viewModel.itemsLiveDataAlias
                    viewModelItemsLiveDataAlias = viewModel.getItems();
                } else {
                    viewModelItemsLiveDataAlias = null;
                }
                // Ties the LiveData to slot 1 so its updates reach
                // onChangeViewModelItemsLiveDataAlias. The library only observes it while a
                // lifecycle owner is set on the binding.
                updateLiveDataRegistration(1, viewModelItemsLiveDataAlias);

                if (viewModelItemsLiveDataAlias != null) {
                    // read viewModel.itemsLiveDataAlias.getValue()
                    viewModelItemsLiveDataAliasValue = (List) viewModelItemsLiveDataAlias.getValue();
                } else {
                    viewModelItemsLiveDataAliasValue = null;
                }
            } else {
                viewModelItemsLiveDataAliasValue = null;
            }
        } else {
            uiUtilsInstanceGetAccentColorViewModelReceiptTypeRootGetContext = 0;
            viewModelTertiaryVisibility = View.VISIBLE;
            viewModelPrimaryVisibility = View.VISIBLE;
            uiUtilsInstanceGetButtonSelectorDrawableViewModelReceiptTypeRootGetContext = null;
            uiUtilsInstanceGetButtonTextColorStateListViewModelReceiptTypeRootGetContext = null;
            viewModelOnIgnoreErrorsClickAndroidViewViewOnClickListener = null;
            uiUtilsInstanceGetButtonFrameDrawableViewModelReceiptTypeRootGetContext = null;
            viewModelOnDeleteErrorsClickAndroidViewViewOnClickListener = null;
            viewModelOnContinueClickAndroidViewViewOnClickListener = null;
            viewModelSecondaryVisibility = View.VISIBLE;
            viewModelItemsLiveDataAliasValue = null;
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The first button uses the selector drawable and the text color list. The second and
            // third buttons share the frame drawable and the accent color.
            ViewBindingAdapter.setBackground(this.firstButton, uiUtilsInstanceGetButtonSelectorDrawableViewModelReceiptTypeRootGetContext);
            this.firstButton.setOnClickListener(viewModelOnContinueClickAndroidViewViewOnClickListener);
            this.firstButton.setTextColor(uiUtilsInstanceGetButtonTextColorStateListViewModelReceiptTypeRootGetContext);
            ViewBindingAdapter.setBackground(this.secondButton, uiUtilsInstanceGetButtonFrameDrawableViewModelReceiptTypeRootGetContext);
            this.secondButton.setOnClickListener(viewModelOnDeleteErrorsClickAndroidViewViewOnClickListener);
            this.secondButton.setTextColor(uiUtilsInstanceGetAccentColorViewModelReceiptTypeRootGetContext);
            ViewBindingAdapter.setBackground(this.thirdButton, uiUtilsInstanceGetButtonFrameDrawableViewModelReceiptTypeRootGetContext);
            this.thirdButton.setOnClickListener(viewModelOnIgnoreErrorsClickAndroidViewViewOnClickListener);
            this.thirdButton.setTextColor(uiUtilsInstanceGetAccentColorViewModelReceiptTypeRootGetContext);
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            // firstButton takes the tertiary visibility, secondButton the primary and thirdButton
            // the secondary, each under its own mask.
            this.firstButton.setVisibility(viewModelTertiaryVisibility);
        }
        if ((dirtyFlags & 0x55L) != 0) {
            this.secondButton.setVisibility(viewModelPrimaryVisibility);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            this.thirdButton.setVisibility(viewModelSecondaryVisibility);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            // Hands the current list, or null when there is no view model, LiveData or value, to
            // the shared adapter method.
            DataBindingAdapters.bindRecyclerItems(this.list, viewModelItemsLiveDataAliasValue, null, null, true, null, null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Assigned by executeBindings before the listener is attached; onClick passes the clicked
         * view to the view model's delete-errors handler.
         */
        public RetailOismCheckViewModel value;
        @Override
        public final void onClick(View arg0) {
            this.value.onDeleteErrorsClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        /**
         * Repointed on each pass that has a view model; drives the first button's continue action.
         */
        public RetailOismCheckViewModel value;
        @Override
        public final void onClick(View arg0) {
            this.value.onContinueClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        /**
         * Repointed on each pass that has a view model; drives the third button's ignore-errors
         * action.
         */
        public RetailOismCheckViewModel value;
        @Override
        public final void onClick(View arg0) {
            this.value.onIgnoreErrorsClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.viewData
        flag 1 (0x2L): viewModel.itemsLiveDataAlias
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.viewData.tertiaryVisibility
        flag 4 (0x10L): viewModel.viewData.primaryVisibility
        flag 5 (0x20L): viewModel.viewData.secondaryVisibility
        flag 6 (0x40L): invalidate all
    */
}
