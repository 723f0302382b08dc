/*
 * Works as a dirty-flag state machine. setViewModel and invalidateAll set a bit in mDirtyFlags and
 * request a rebind, and onFieldChange sets a bit when one of the two observed slots reports a
 * change. executeBindings later takes and clears all bits under the same lock and refreshes only
 * the view groups whose bits are set. The list-and-empty-text group and the refresh group have
 * separate masks, so a change to one observed value does not rebind the other.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.OnlineOrderItemModel;
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.pagination.PageableData;
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.my.MyOrderViewModel;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer;
import com.melrinia.cashdesk.android.models.ItemViewModel;
import com.melrinia.cashdesk.android.models.OnItemClickListener;

/**
 * Binding of fragment_my_orders: the page rows of viewModel.pageableDataView go to the list, the
 * empty text shows while they are empty, and viewModel.loading drives the refresh indicator.
 */
public class FragmentMyOrdersBindingImpl extends FragmentMyOrdersBinding {

    /**
     * Maps each view id to its index in the bindings array that mapBindings fills; index 0 is the
     * root ConstraintLayout, so the ids start at 1 and the constructor's casts must use the same
     * numbers.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fab_add, 1);
        sViewsWithIds.put(R.id.orders_list, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.empty_text, 4);
        sViewsWithIds.put(R.id.fab_secondary, 5);
    }

    @Nullable
    public OnItemClickListenerImpl mItemClickListener;

    public FragmentMyOrdersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentMyOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FloatingActionButton) bindings[1]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[3]
            , (TextView) bindings[4]
            , (FloatingActionButton) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first full bind; with no view model yet, that pass binds null page data,
        // hides the empty text and turns the refresh indicator off.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 3 alone passes both masks in executeBindings (0x8 & 0xd
            // and 0x8 & 0xe are both nonzero), so the bits it replaces would add nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MyOrderViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MyOrderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 2 is inside both masks 0xd and 0xe, so a new model refreshes the list, the empty
            // text and the refresh indicator together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (field id 0) are taken, which is how a LiveData update or an
        // ObservableBoolean set is reported; changes to other property ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // slot 0 is the page data, slot 1 the loading flag
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return localFieldId == 0 || localFieldId == 1;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits in one synchronized step means a change arriving during
            // this pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyOrderViewModel viewModel = mViewModel;
        LiveData<PageableData> pageable = null;
        PageableData data = null;
        ObservableBoolean loading = null;
        OnItemClickListenerImpl listener = null;
        // 0xd is bits 0, 2 and 3; a loading-only change sets 0x2, and 0x2 & 0xd is 0, so the list
        // is not rebound for it.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                pageable = viewModel.getPageableDataView();
                // Created once and reused across passes, so the adapter keeps getting the same
                // listener object; with no view model the listener passed is null.
                if (mItemClickListener == null) {
                    mItemClickListener = new OnItemClickListenerImpl();
                }
                listener = mItemClickListener;
            }
            // Moves slot 0's observation to the current LiveData, or drops it when pageable is
            // null; LiveData changes only arrive while the binding has a lifecycle owner.
            updateLiveDataRegistration(0, pageable);
            if (pageable != null) {
                data = pageable.getValue();
            }
            DataBindingAdapters.bindPagedItems(this.ordersList, data, listener);
            // True only for a loaded page whose item list is empty; null data or a null item list
            // hide the text, as does a page with one item.
            boolean empty = data != null && data.getItems() != null && data.getItems().isEmpty();
            this.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                loading = viewModel.getLoading();
            }
            // Slot 1 watches the ObservableBoolean itself, so setting it triggers onFieldChange
            // and bit 0x2; a missing model or flag reads as not refreshing.
            updateRegistration(1, loading);
            this.swipeRefresh.setRefreshing(loading != null && loading.get());
        }
    }

    /** Opens the order of the clicked row; the progress row has no order and is ignored. */
    public static class OnItemClickListenerImpl implements OnItemClickListener {
        @Override
        public void onItemClick(@NonNull View view, @NonNull ItemViewModel item) {
            // Expects every clicked item to be an OnlineOrderItemModel, since the cast throws for
            // any other ItemViewModel; the class keeps no state, so one instance serves all rows.
            OnlineOrderContainer container = ((OnlineOrderItemModel) item).getOrderContainer();
            if (container != null) {
                MyOrderViewModel.navigateToOrder(view, container);
            }
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pageableDataView
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
