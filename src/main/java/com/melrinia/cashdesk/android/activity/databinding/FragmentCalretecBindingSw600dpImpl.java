/*
 * Keeps the sw600dp list layout in step with a CalretecViewModel. It uses the same flow as the
 * default layout: bits collected under a lock, a pass that takes and clears them, then observer
 * re-registration on items (slot 0) and viewData (slot 1). Unlike that layout, the add button gets
 * no receipt-type tint, and the grid list gets null diff callbacks and no load-more callback. The
 * class therefore does not act as a Function0 listener.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewData;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;
import com.melrinia.cashdesk.android.models.AutoFitGridRecyclerView;
import com.melrinia.cashdesk.android.models.ItemViewModel;
import com.melrinia.cashdesk.android.models.OnItemClickListener;
import com.melrinia.cashdesk.android.models.OnItemLongClickListener;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.List;

/**
 * Binds the nomenclature list to a CalretecViewModel for the sw600dp layout. The dirty bits
 * are: 0x1 for items, 0x2 for the viewData object, and 0x4 for the view model. Bits 0x8, 0x10,
 * 0x20 and 0x40 stand for viewData fields 407, 259, 188 and 365, and 0x80 forces a full refresh.
 */
public class FragmentCalretecBindingSw600dpImpl extends FragmentCalretecBinding {

    /**
     * Maps the views with no bound expression to slots 7 to 10 so mapBindings can place them.
     * Slots 0 to 6 are the views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_fab_shadow, 7);
        sViewsWithIds.put(R.id.fab_menu, 8);
        sViewsWithIds.put(R.id.add_nomenclature, 9);
        sViewsWithIds.put(R.id.add_group, 10);
    }
    /**
     * Created once and then repointed at the current model in later passes, so the views keep the
     * same listener objects.
     */
    public OnClickListenerImpl mViewModelAddNomenclatureAddItemKotlinFunction1Click;
    public OnItemClickListenerImpl mViewModelItemFragmentKotlinFunction1ItemClick;
    public OnItemLongClickListenerImpl mViewModelItemFragmentKotlinFunction2ItemLongClick;
    /**
     * Holds -1 until invalidateAll in the constructor sets it to 0x80. It is only accessed under
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public FragmentCalretecBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eleven slots, indexes 0 to 10, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentCalretecBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout. The other slots follow the order of the superclass
        // constructor's view fields.
        super(bindingComponent, root
            , (FloatingActionButton) bindings[10]
            , (FloatingActionButton) bindings[9]
            , (View) bindings[4]
            , (FloatingActionsMenu) bindings[8]
            , (TextView) bindings[1]
            , (View) bindings[3]
            , (ProgressBar) bindings[6]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[5]
            , (View) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views.
        this.overlayView.setTag(null);
        this.emptyText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.dimView.setTag(null);
        this.loadingBar.setTag(null);
        this.syncBar.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x80, which every mask below contains, so the
                // next pass refreshes every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The starting -1 also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than viewModel returns false and leaves the state unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((CalretecViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CalretecViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 appears in every mask. A null model gives null title and items, GONE loading
            // and sync bars, and countText visibility 0 (VISIBLE).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the items LiveData and slot 1 is viewData. A true result requests a rebind.
        switch (localFieldId) {
            case 0 :
                // the items LiveData only reports whole changes
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelViewData(fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole viewData changed (bit 0x2). Ids not listed return false.
     */
    public boolean onChangeViewModelViewData(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 407: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 259: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 188: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 365: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means changes made during the pass stay
        // pending for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnItemClickListener viewModelItemFragmentKotlinFunction1ItemClick = null;
        OnItemLongClickListener viewModelItemFragmentKotlinFunction2ItemLongClick = null;
        View.OnClickListener viewModelAddNomenclatureAddItemKotlinFunction1Click = null;
        String viewModelTitle = null;
        List viewModelItemsValue = null;
        CalretecViewModel viewModel = mViewModel;
        int syncBarVisibility = 0;
        int countTextVisibility = 0;
        int loadingBarVisibility = 0;

        // 0xff holds every bit that the setters and change callbacks can set.
        if ((dirtyFlags & 0xffL) != 0) {
            // The add-button listener depends only on the model or a full refresh.
            if ((dirtyFlags & 0x84L) != 0 && viewModel != null) {
                if(mViewModelAddNomenclatureAddItemKotlinFunction1Click == null) {
                    mViewModelAddNomenclatureAddItemKotlinFunction1Click = new OnClickListenerImpl();
                }
                mViewModelAddNomenclatureAddItemKotlinFunction1Click.value = viewModel;
                viewModelAddNomenclatureAddItemKotlinFunction1Click = mViewModelAddNomenclatureAddItemKotlinFunction1Click;
            }
            // The items value also feeds the title, so it is read for items, viewData, model,
            // field 407 or a full refresh (0x8f).
            if ((dirtyFlags & 0x8fL) != 0) {
                LiveData viewModelItems = null;
                if (viewModel != null) {
                    viewModelItems = viewModel.getItems();
                }
                // Rebinds slot 0 to the current LiveData. A null argument removes the old
                // observer.
                updateLiveDataRegistration(0, viewModelItems);

                if (viewModelItems != null) {
                    viewModelItemsValue = (List) viewModelItems.getValue();
                }
            }

            CalretecViewData viewData = null;
            if (viewModel != null) {
                viewData = viewModel.getViewData();
            }
            // Runs on every pass, so a model change moves observation to the new viewData.
            updateRegistration(1, viewData);

            // Field 188 (0x20) drives countText. Without viewData the visibility stays 0.
            if ((dirtyFlags & 0xa6L) != 0 && viewData != null) {
                countTextVisibility = viewData.getVisibility();
            }
            if ((dirtyFlags & 0x8fL) != 0) {
                // A missing viewData gives the title a null query.
                String viewDataQuery = viewData != null ? viewData.getQuery() : null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle(getRoot().getContext(), viewModelItemsValue, viewDataQuery);
                }
            }
            // Field 365 (0x40) drives loadingBar: expanded true gives VISIBLE, false gives GONE.
            if ((dirtyFlags & 0xc6L) != 0) {
                boolean viewDataExpanded = false;
                if (viewData != null) {
                    viewDataExpanded = viewData.getExpanded();
                }
                if((dirtyFlags & 0xc6L) != 0) {
                    if(viewDataExpanded) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                loadingBarVisibility = ((viewDataExpanded) ? (View.VISIBLE) : (View.GONE));
            }
            // Field 259 (0x10) drives syncBar, which is VISIBLE while the busy holder reads true.
            if ((dirtyFlags & 0x96L) != 0) {
                boolean viewDataBusyGet = false;
                if (viewData != null) {
                    viewDataBusyGet = viewData.getBusy().get();
                }
                if((dirtyFlags & 0x96L) != 0) {
                    if(viewDataBusyGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                syncBarVisibility = ((viewDataBusyGet) ? (View.VISIBLE) : (View.GONE));
            }
            // This is computed after the viewData steps. Nothing above reads these listeners, so
            // the order does not affect the results.
            if ((dirtyFlags & 0x85L) != 0 && viewModel != null) {
                if(mViewModelItemFragmentKotlinFunction1ItemClick == null) {
                    mViewModelItemFragmentKotlinFunction1ItemClick = new OnItemClickListenerImpl();
                }
                mViewModelItemFragmentKotlinFunction1ItemClick.value = viewModel;
                viewModelItemFragmentKotlinFunction1ItemClick = mViewModelItemFragmentKotlinFunction1ItemClick;
                if(mViewModelItemFragmentKotlinFunction2ItemLongClick == null) {
                    mViewModelItemFragmentKotlinFunction2ItemLongClick = new OnItemLongClickListenerImpl();
                }
                mViewModelItemFragmentKotlinFunction2ItemLongClick.value = viewModel;
                viewModelItemFragmentKotlinFunction2ItemLongClick = mViewModelItemFragmentKotlinFunction2ItemLongClick;
            }
        }

        // The apply steps reuse the compute masks, so each view is updated only when its inputs
        // may have changed.
        if ((dirtyFlags & 0x84L) != 0) {
            ((FloatingActionButton) this.overlayView).setOnClickListener(viewModelAddNomenclatureAddItemKotlinFunction1Click);
        }
        if ((dirtyFlags & 0x8fL) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, viewModelTitle);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // The diff callbacks and the load-more callback are passed as null.
            DataBindingAdapters.bindRecyclerItems((AutoFitGridRecyclerView) this.dimView, viewModelItemsValue, viewModelItemFragmentKotlinFunction1ItemClick, viewModelItemFragmentKotlinFunction2ItemLongClick, false, null, null);
        }
        if ((dirtyFlags & 0xc6L) != 0) {
            this.loadingBar.setVisibility(loadingBarVisibility);
        }
        if ((dirtyFlags & 0x96L) != 0) {
            this.syncBar.setVisibility(syncBarVisibility);
        }
        if ((dirtyFlags & 0xa6L) != 0) {
            this.countText.setVisibility(countTextVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Set only in passes with a model. When there is no model the view gets a null listener,
         * so this value is not reached.
         */
        public CalretecViewModel value;
        @Override
        public void onClick(View arg0) {
            this.value.onAddClick(arg0); 
        }
    }
    public static class OnItemClickListenerImpl implements OnItemClickListener{
        public CalretecViewModel value;
        @Override
        public void onItemClick(View arg0, ItemViewModel arg1) {
            this.value.onItemClick(arg0,arg1); 
        }
    }
    public static class OnItemLongClickListenerImpl implements OnItemLongClickListener{
        public CalretecViewModel value;
        @Override
        public void onItemLongClick(View arg0, ItemViewModel arg1) {
            this.value.onItemLongClick(arg0,arg1); 
        }
    }
}
