/*
 * Keeps the Calretec list screen's views in step with a CalretecViewModel: the grid's items and
 * item clicks, the add button, an empty text built from the items and the view data's query, and
 * the visibility of two progress bars and the count text. setViewModel and the two change
 * callbacks only record bits in mDirtyFlags under the instance lock and request a rebind;
 * executeBindings then reads from the view model only the values those bits call for. Observation
 * slot 0 follows the items LiveData and slot 1 the view data. Three listener stubs are created
 * once and then re-pointed at the current view model.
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
 * Binds CalretecViewModel to this layout. Each source of change sets its own dirty bit, and
 * executeBindings only touches the views whose mask overlaps the collected bits.
 */
public class FragmentCalretecBindingSw720dpImpl extends FragmentCalretecBinding  {

    /**
     * Views with an id but no binding expression; mapBindings stores each at the given index of
     * the bindings array, which is why the constructor reads the shadow, menu and both add buttons
     * from slots 7 to 10.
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
     * Created on the first rebind that has a view model and kept afterwards, so the same listener
     * objects are reattached and only their value field is re-pointed.
     */
    public OnClickListenerImpl mViewModelOnAddClickListener;
    public OnItemClickListenerImpl mViewModelOnItemClickListener;
    public OnItemLongClickListenerImpl mViewModelOnItemLongClickListener;


    /**
     * 11 is the size of the bindings array: the root at index 0, the six bound views at 1 to 6 and
     * the four id-only views at 7 to 10.
     */
    public FragmentCalretecBindingSw720dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    /**
     * Slots are passed in the superclass constructor's parameter order, not index order, so
     * swapping two slots of the same type would still compile but bind the wrong views.
     */
    private FragmentCalretecBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // The bound views were located by their tags; those tags are cleared once the views are
        // held in fields.
        this.overlayView.setTag(null);
        this.emptyText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.dimView.setTag(null);
        this.loadingBar.setTag(null);
        this.syncBar.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones mDirtyFlags is replaced by the single
        // full-rebind bit 0x80 before the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // 0x80 is part of every mask tested in executeBindings, so this one bit rebuilds every
        // view; plain assignment drops narrower pending bits because the full rebind covers them.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any change is waiting for executeBindings; the read uses the same lock as the
        // setters and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the view model so the caller knows the variable is
        // not part of this layout; a non-null value of another type throws ClassCastException.
        boolean variableSet = true;
        // 563 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((CalretecViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CalretecViewModel viewModel) {
        // 0x4 is in every mask, so a new view model rebinds all views, re-registers both
        // observation slots and rebuilds the listeners; the field is written before the bit so the
        // pass that sees the bit reads the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the items LiveData registered by updateLiveDataRegistration(0, ...) and slot 1
        // the view data registered by updateRegistration(1, ...); any other slot is reported as
        // not handled.
        switch (localFieldId) {
            case 0 :
                // A LiveData reports only whole-value changes, so anything other than BR._all is
                // ignored; 0x1 reaches the empty text and the recycler binding.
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

    // fieldId 0 means all properties; the others are ids of the view data's bindable properties
    public final boolean onChangeViewModelViewData(int fieldId) {
        // Each recognised property sets one bit whose masks reach only the views that depend on
        // it, and false tells the caller the change was not consumed. Example: property 259 sets
        // 0x10, which overlaps only the busy mask 0x96, so only syncBar is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 407) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 365) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared in one locked step, so a change arriving while views are
        // written sets fresh bits and causes another pass instead of being lost. Bits 0x100 to
        // 0x800 are only ever set on this local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalretecViewModel viewModel = mViewModel;
        OnItemClickListenerImpl viewModelOnItemClick = null;
        List viewModelItems;
        OnItemLongClickListenerImpl viewModelOnItemLongClick;
        int viewModelViewDataBusyVisibility;
        String viewModelEmptyTextTextValue;
        OnClickListenerImpl viewModelOnAddClick;
        int viewModelViewDataVisibilityViewVisibleViewGoneI;
        int viewModelViewDataLoadingVisibility;

        if ((dirtyFlags & 0xffL) != 0) {

            // The add-button listener depends only on a new view model (0x4) or a full rebind
            // (0x80); with no view model null is attached, removing the click handler.
            if ((dirtyFlags & 0x84L) != 0 && viewModel != null) {
                viewModelOnAddClick = mViewModelOnAddClickListener;
                if (viewModelOnAddClick == null) {
                    viewModelOnAddClick = new OnClickListenerImpl();
                    mViewModelOnAddClickListener = viewModelOnAddClick;
                }
                viewModelOnAddClick.value = viewModel;
            } else {
                viewModelOnAddClick = null;
            }

            // Any of 0x1, 0x2, 0x4, 0x8 or 0x80 requires the items and the title; otherwise they
            // stay null and are not written, because the apply step checks the same mask.
            long itemsFlags = dirtyFlags & 0x8fL;
            if (itemsFlags != 0) {
                LiveData viewModelItems1 = viewModel != null ? viewModel.getItems() : null;
                // Moves observation slot 0 to the current items LiveData, or releases it when
                // there is no view model; the list is read once here and a missing value is passed
                // on as null.
                updateLiveDataRegistration(0, viewModelItems1);
                viewModelItems = viewModelItems1 != null ? (List) viewModelItems1.getValue() : null;
            } else {
                viewModelItems = null;
            }

            CalretecViewData viewModelViewData = viewModel != null ? viewModel.getViewData() : null;
            // Runs on every pass that has a bit set, so slot 1 always follows the current view
            // data, including switching to none when the view model is null.
            updateRegistration(1, viewModelViewData);

            // Read only when the view data, the view model, property 188 or a full rebind changed;
            // a missing view data gives 0, the value of View.VISIBLE.
            viewModelViewDataVisibilityViewVisibleViewGoneI = (dirtyFlags & 0xa6L) != 0 && viewModelViewData != null ? viewModelViewData.getVisibility() : 0;

            if (itemsFlags != 0) {
                String viewModelViewDataQuery = viewModelViewData != null ? viewModelViewData.getQuery() : null;
                // The title comes from the view model given the current items and the view data's
                // query, using the root view's context; with no view model the text is set to
                // null.
                viewModelEmptyTextTextValue = viewModel != null ? viewModel.getTitle(getRoot().getContext(), viewModelItems, viewModelViewDataQuery) : null;
            } else {
                viewModelEmptyTextTextValue = null;
            }

            long loadingFlags = dirtyFlags & 0xc6L;
            if (loadingFlags != 0) {
                // The loading bar follows getExpanded(); a missing view data counts as false,
                // which hides the bar with GONE. Either 0x200 or 0x100 records which branch was
                // taken.
                boolean viewModelViewDataLoading = viewModelViewData != null ? viewModelViewData.getExpanded() : false;
                if (loadingFlags != 0) {
                    dirtyFlags |= viewModelViewDataLoading ? 0x200L : 0x100L;
                }
                viewModelViewDataLoadingVisibility = viewModelViewDataLoading ? View.VISIBLE : View.GONE;
            } else {
                viewModelViewDataLoadingVisibility = View.VISIBLE;
            }

            long busyFlags = dirtyFlags & 0x96L;
            if (busyFlags != 0) {
                // busy is read through getBusy().get(), so the busy holder must be non-null
                // whenever the view data is; the outcome picks 0x800 or 0x400.
                boolean viewModelViewDataBusy = viewModelViewData != null ? viewModelViewData.getBusy().get() : false;
                if (busyFlags != 0) {
                    dirtyFlags |= viewModelViewDataBusy ? 0x800L : 0x400L;
                }
                viewModelViewDataBusyVisibility = viewModelViewDataBusy ? View.VISIBLE : View.GONE;
            } else {
                viewModelViewDataBusyVisibility = View.VISIBLE;
            }

            // Both item listeners share one condition: the items LiveData (0x1), a new view model
            // (0x4) or a full rebind (0x80); if it fails, both stay null.
            if ((dirtyFlags & 0x85L) != 0 && viewModel != null) {
                viewModelOnItemClick = mViewModelOnItemClickListener;
                if (viewModelOnItemClick == null) {
                    viewModelOnItemClick = new OnItemClickListenerImpl();
                    mViewModelOnItemClickListener = viewModelOnItemClick;
                }
                viewModelOnItemClick.value = viewModel;
                viewModelOnItemLongClick = mViewModelOnItemLongClickListener;
                if (viewModelOnItemLongClick == null) {
                    viewModelOnItemLongClick = new OnItemLongClickListenerImpl();
                    mViewModelOnItemLongClickListener = viewModelOnItemLongClick;
                }
                viewModelOnItemLongClick.value = viewModel;
            } else {
                viewModelOnItemLongClick = null;
            }
        } else {
            viewModelOnAddClick = null;
            viewModelEmptyTextTextValue = null;
            viewModelItems = null;
            viewModelOnItemClick = null;
            viewModelOnItemLongClick = null;
            // Reached only when no bit is set; these defaults are never written, since every apply
            // step below also needs a bit.
            viewModelViewDataBusyVisibility = View.VISIBLE;
            viewModelViewDataVisibilityViewVisibleViewGoneI = View.VISIBLE;
            viewModelViewDataLoadingVisibility = View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x84L) != 0) {
                ((FloatingActionButton) this.overlayView).setOnClickListener(viewModelOnAddClick);
        }
        // Uses the same 0x8f mask as the title computation, so a null title here means there was
        // no view model, not that the step was skipped.
        if ((dirtyFlags & 0x8fL) != 0) {
                TextViewBindingAdapter.setText(this.emptyText, viewModelEmptyTextTextValue);
        }
        if ((dirtyFlags & 0x85L) != 0) {
                // The recycler gets the current list with both item listeners; the remaining
                // arguments are fixed as false and null.
                DataBindingAdapters.bindRecyclerItems((AutoFitGridRecyclerView) this.dimView, viewModelItems, viewModelOnItemClick, viewModelOnItemLongClick, false, null, null);
        }
        if ((dirtyFlags & 0xc6L) != 0) {
                // Each visibility is written only under the mask used to read it: its own
                // property, the view data, the view model or a full rebind.
                this.loadingBar.setVisibility(viewModelViewDataLoadingVisibility);
        }
        if ((dirtyFlags & 0x96L) != 0) {
                this.syncBar.setVisibility(viewModelViewDataBusyVisibility);
        }
        if ((dirtyFlags & 0xa6L) != 0) {
                this.countText.setVisibility(viewModelViewDataVisibilityViewVisibleViewGoneI);
        }
    }
    // Listener Stub Implementations
    public static class OnItemClickListenerImpl implements OnItemClickListener {
        /**
         * Re-pointed to the current view model on each qualifying rebind, so the same stub keeps
         * forwarding to the newest model without being reattached.
         */
        public CalretecViewModel value;
        @Override
        public final void onItemClick(View v, ItemViewModel m) {
            this.value.onItemClick(v, m);
        }
    }
    public static class OnItemLongClickListenerImpl implements OnItemLongClickListener {
        public CalretecViewModel value;
        @Override
        public final void onItemLongClick(View v, ItemViewModel m) {
            this.value.onItemLongClick(v, m);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        public CalretecViewModel value;
        @Override
        public final void onClick(View arg0) {
            // The add button's click goes to onAddClick with the clicked view.
            this.value.onAddClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getItems()
        flag 1 (0x2L): viewModel.getViewData()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewData property 407
        flag 4 (0x10L): viewData property 259
        flag 5 (0x20L): viewData property 188
        flag 6 (0x40L): viewData property 365
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.getViewData().loading ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.getViewData().loading ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.getViewData().busy ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.getViewData().busy ? View.VISIBLE : View.GONE
    flag mapping end*/
}
