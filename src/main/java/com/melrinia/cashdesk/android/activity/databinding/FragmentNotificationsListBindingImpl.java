/*
 * Keeps the notifications list in step with a NotificationsListViewModel: the recycler shows the
 * items LiveData's list, each item click goes to the view model's enter, and the empty text is
 * visible only when the list exists and is empty. Changes only set dirty bits under the lock.
 * executeBindings takes them and, since every bit leads to the same two writes, rebinds both views
 * together.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.main.ui.notifications.notifications_list.NotificationsListViewModel;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;
import com.melrinia.cashdesk.android.models.ItemViewModel;
import com.melrinia.cashdesk.android.models.OnItemClickListener;

import java.util.List;

public class FragmentNotificationsListBindingImpl extends FragmentNotificationsListBinding  {

    public OnItemClickListenerImpl mViewModelOpenNotificationListener;


    public FragmentNotificationsListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // No id-only views: all three slots (root 0, empty text 1, recycler 2) are found by their
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private FragmentNotificationsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            , bindingComponent
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 alone makes the next pass rebind both views, since the single mask 0x7
                // contains it.
                mDirtyFlags = 0x4L;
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
        // 563 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((NotificationsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable NotificationsListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 also falls in 0x7, so a new view model re-registers its items LiveData and
            // re-points the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Slot 0 is the items LiveData; only whole-value changes arrive, and they set 0x1.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults to 0, the value of View.VISIBLE; the code below switches it to GONE unless an
        // empty list is found.
        int viewModelItemsEmptyViewShowViewViewGoneI = 0;
        List viewModelItems = null;
        NotificationsListViewModel viewModel = mViewModel;
        long itemsFlags = dirtyFlags & 0x7L;
        OnItemClickListenerImpl viewModelOpenNotification;

        if (itemsFlags != 0) {

                LiveData viewModelItems1;
                // The listener stub is reused and re-pointed at the current view model; with no
                // view model both the LiveData and the listener are null.
                if (viewModel != null) {
                    viewModelItems1 = viewModel.getItems();
                    viewModelOpenNotification = mViewModelOpenNotificationListener;
                    if (viewModelOpenNotification == null) {
                        viewModelOpenNotification = new OnItemClickListenerImpl();
                        mViewModelOpenNotificationListener = viewModelOpenNotification;
                    }
                    viewModelOpenNotification.value = viewModel;
                } else {
                    viewModelItems1 = null;
                    viewModelOpenNotification = null;
                }
        // Moves slot 0 to the current items LiveData, or releases it when there is none.
        updateLiveDataRegistration(0, viewModelItems1);


                if (viewModelItems1 != null) {
                    viewModelItems = (List) viewModelItems1.getValue();
                }


                // A missing list, whether from no view model, no LiveData or no value yet, stays
                // not empty and hides the empty text like a list with items. Example: 0 items
                // gives VISIBLE; 3 items or null gives GONE.
                boolean viewModelItemsEmpty = false;
                if (viewModelItems != null) {
                    viewModelItemsEmpty = viewModelItems.isEmpty();
                }
            if (itemsFlags != 0) {
                if(viewModelItemsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                if (!viewModelItemsEmpty) {
                    viewModelItemsEmptyViewShowViewViewGoneI = View.GONE;
                }
        } else {
                viewModelItems = null;
                viewModelOpenNotification = null;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
                // Both writes share mask 0x7, so any change rebinds the recycler with the current
                // list, the click listener and no long-click listener, then sets the empty text's
                // visibility.
                DataBindingAdapters.bindRecyclerItems(this.recyclerView, viewModelItems, viewModelOpenNotification, null, false, null, null);
                this.emptyText.setVisibility(viewModelItemsEmptyViewShowViewViewGoneI);
        }
    }
    // Listener Stub Implementations
    public static class OnItemClickListenerImpl implements OnItemClickListener {
        public NotificationsListViewModel value;
        @Override
        public final void onItemClick(View v, ItemViewModel m) {
            // Item clicks go to the view model's enter with the clicked view and its item.
            this.value.enter(v, m);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.items.empty ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.items.empty ? View.VISIBLE : View.GONE
    flag mapping end*/
}
