/*
 * Keeps the list screen's views in step with a CalretecViewModel. Setters and change callbacks OR
 * bits into mDirtyFlags under a lock, and requestRebind schedules a pass. executeBindings then
 * takes and clears those bits, reads only the model values that the set bits can affect, and
 * pushes them into the views. In each pass it also re-registers observers on the model's items
 * LiveData (slot 0) and its viewData (slot 1), so later changes come back through onFieldChange.
 * The list gets mCallback1, which routes back into _internalCallbackInvoke to fetch another page
 * unless viewData is already busy.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.content.res.ColorStateList;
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
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.generated.callback.Function0;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewData;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;
import com.melrinia.cashdesk.android.models.ItemViewModel;
import com.melrinia.cashdesk.android.models.OnItemClickListener;
import com.melrinia.cashdesk.android.models.OnItemLongClickListener;
import com.melrinia.cashdesk.android.utils.UiUtils;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * Binds the nomenclature list screen to a CalretecViewModel. The dirty bits are: 0x1 for the
 * items LiveData, 0x2 for the viewData object, and 0x4 for the view model. Bits 0x8, 0x10, 0x20
 * and 0x40 stand for viewData fields 407, 259, 188 and 365, and 0x80 forces a full refresh. The
 * class is also the Function0 listener that the list binding calls to load more.
 */
public class FragmentCalretecBindingImpl extends FragmentCalretecBinding implements Function0.Listener {

    /**
     * Maps the ids of views that have no bound expression to their slots 7 to 10 of the bindings
     * array, so mapBindings can find them. Slots 0 to 6 hold the views whose tags the constructor
     * clears.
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
    @Nullable
    public final Function0 mCallback1;
    /**
     * These three holders are created once and then only repointed at the current model, so each
     * pass reuses the same listener objects.
     */
    public OnClickListenerImpl mViewModelAddNomenclatureAddItemKotlinFunction1Click;
    public OnItemClickListenerImpl mViewModelItemFragmentKotlinFunction1ItemClick;
    public OnItemLongClickListenerImpl mViewModelItemFragmentKotlinFunction2ItemLongClick;
    /**
     * Starts as -1 (every bit set) until the constructor's invalidateAll replaces it with 0x80.
     * Every read and write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public FragmentCalretecBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Asks mapBindings for 11 slots, indexes 0 to 10, which match the casts in the next
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentCalretecBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout. The other slots are cast in the order the
        // superclass constructor takes its view fields.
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
        // Clears the tags that mapBindings read to locate these views.
        this.overlayView.setTag(null);
        this.emptyText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.dimView.setTag(null);
        this.loadingBar.setTag(null);
        this.syncBar.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so the field is set by the time a pass hands it to the
        // list.
        mCallback1 = new Function0(this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 is part of every mask in executeBindings, so the
                // next pass refreshes every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false and changes nothing.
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
            // Bit 0x4 is in every mask, so a new model refreshes all views. A null model leaves
            // the defaults: title null, list items null, loading and sync bars GONE, and countText
            // visibility 0 (VISIBLE).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given in executeBindings. A true result tells the
        // caller that a rebind is needed.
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
     * fieldId 0 marks the whole viewData object as changed (bit 0x2). Any id not listed returns
     * false and schedules nothing.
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
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnItemLongClickListener viewModelItemFragmentKotlinFunction2ItemLongClick = null;
        String viewModelTitle = null;
        CalretecViewModel viewModel = mViewModel;
        ColorStateList viewModelReceiptTypeGetColorState = null;
        List viewModelItemsValue = null;
        OnItemClickListener viewModelItemFragmentKotlinFunction1ItemClick = null;
        View.OnClickListener viewModelAddNomenclatureAddItemKotlinFunction1Click = null;
        Pair<Function2<ItemViewModel, ItemViewModel, Boolean>, Function2<ItemViewModel, ItemViewModel, Boolean>> viewModelDiffCallbacks = null;
        int countTextVisibility = 0;
        int loadingBarVisibility = 0;
        int syncBarVisibility = 0;

        // 0xff covers every bit that the setters and callbacks can set.
        if ((dirtyFlags & 0xffL) != 0) {
            // The receipt type is not observed, so the button tint and click listener change only
            // on a new model or a full refresh.
            if ((dirtyFlags & 0x84L) != 0) {
                ReceiptType viewModelReceiptType = null;
                if (viewModel != null) {
                    if(mViewModelAddNomenclatureAddItemKotlinFunction1Click == null) {
                        mViewModelAddNomenclatureAddItemKotlinFunction1Click = new OnClickListenerImpl();
                    }
                    mViewModelAddNomenclatureAddItemKotlinFunction1Click.value = viewModel;
                    viewModelAddNomenclatureAddItemKotlinFunction1Click = mViewModelAddNomenclatureAddItemKotlinFunction1Click;
                    viewModelReceiptType = viewModel.getReceiptType();
                }

                // Called even without a model, in which case it gets a null receipt type.
                viewModelReceiptTypeGetColorState = UiUtils.getColorStateList(viewModelReceiptType, getRoot().getContext());
            }
            // 0x8f is items (0x1), viewData (0x2), model (0x4), field 407 (0x8) and full refresh.
            // The title needs the current items value, so the items are read again under these
            // bits too.
            if ((dirtyFlags & 0x8fL) != 0) {
                LiveData viewModelItems = null;
                if (viewModel != null) {
                    viewModelItems = viewModel.getItems();
                }
                // Moves the slot-0 observer to the current LiveData. Passing null drops the old
                // observer.
                updateLiveDataRegistration(0, viewModelItems);

                if (viewModelItems != null) {
                    viewModelItemsValue = (List) viewModelItems.getValue();
                }
            }
            // The list and its listeners depend only on items, the model or a full refresh, not on
            // viewData fields.
            if ((dirtyFlags & 0x85L) != 0 && viewModel != null) {
                viewModelDiffCallbacks = viewModel.getDiffCallback();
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

            CalretecViewData viewData = null;
            if (viewModel != null) {
                viewData = viewModel.getViewData();
            }
            // Runs on every pass, so a model swap moves the slot-1 observer to the new viewData.
            updateRegistration(1, viewData);

            // 0xa6 adds field 188 (0x20) to viewData, model and full refresh. The int is applied
            // as returned, and with no viewData it stays 0.
            if ((dirtyFlags & 0xa6L) != 0 && viewData != null) {
                countTextVisibility = viewData.getVisibility();
            }
            if ((dirtyFlags & 0x8fL) != 0) {
                // With no viewData the title is computed with a null query.
                String viewDataQuery = viewData != null ? viewData.getQuery() : null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle(getRoot().getContext(), viewModelItemsValue, viewDataQuery);
                }
            }
            // 0xc6 is driven by field 365 (0x40). For example, expanded true gives loadingBar
            // VISIBLE and false gives GONE.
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
            // 0x96 is driven by field 259 (0x10). syncBar is VISIBLE while the busy holder reads
            // true and GONE otherwise.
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
        }

        // The apply steps below use the same masks as the compute steps, so a view is touched only
        // when one of its inputs may have changed.
        if ((dirtyFlags & 0x84L) != 0) {
            // The tint is set only when the build SDK is 21 or higher. The click listener is set
            // at every level.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ((com.google.android.material.floatingactionbutton.FloatingActionButton) this.overlayView).setBackgroundTintList(viewModelReceiptTypeGetColorState);
            }
            ((com.google.android.material.floatingactionbutton.FloatingActionButton) this.overlayView).setOnClickListener(viewModelAddNomenclatureAddItemKotlinFunction1Click);
        }
        if ((dirtyFlags & 0x8fL) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, viewModelTitle);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // Passes mCallback1 so that the list can call back into _internalCallbackInvoke for
            // more rows.
            DataBindingAdapters.bindRecyclerItems((RecyclerView) this.dimView, viewModelItemsValue, viewModelItemFragmentKotlinFunction1ItemClick, viewModelItemFragmentKotlinFunction2ItemLongClick, false, viewModelDiffCallbacks, mCallback1);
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
         * Repointed in each pass that has a model. When there is no model the view gets a null
         * listener instead, so value is not used.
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
    // Loads the next page of the list unless a load is already running
    @Override
    public final void _internalCallbackInvoke() {
        // localize variables for thread safety
        CalretecViewModel viewModel = mViewModel;
        // Without a model nothing happens. The busy check, together with setting busy right after
        // it, makes repeated triggers during a load do nothing.
        boolean viewModelJavaLangObjectNull = false;
        CalretecViewData viewModelViewData = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelViewData = viewModel.getViewData();
            if (!viewModelViewData.getBusy().get()) {
                viewModelViewData.setBusy(true);
                // The page is advanced before either branch. For example, page 1 becomes 2 and
                // loadNextPage(2, parentId) follows, and a search also leaves page at 2.
                viewModel.page++;
                // A non-empty query continues the search with the same query. Otherwise the next
                // page of the current group is loaded.
                if (viewModelViewData.getQuery().length() > 0) {
                    viewModel.search(viewModelViewData.getQuery());
                } else {
                    ArrayList states = viewModel.getNavigationStack();
                    // The parent id comes from the group of the last navigation state. With an
                    // empty stack, null is passed.
                    Long parentId = !states.isEmpty()
                            ? Long.valueOf(((CalretecViewModel.State) CollectionsKt.last(states)).getGroup().getId()) : null;
                    viewModel.loadNextPage(viewModel.page, parentId);
                }
            }
        }
    }
}
