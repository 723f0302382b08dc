/*
 * Drives the sw720dp-land users views from a UsersViewModel through a single dirty-flag word.
 * After the constructor maps the views it calls invalidateAll. setVariable and the users LiveData,
 * through onFieldChange, set bits and request a rebind. executeBindings takes the bits, clears
 * them, and refreshes only the views they cover. Three listener stubs live on this binding, are
 * repointed at the current view model each pass, and forward clicks to it. mDirtyFlags is only
 * touched while holding the lock on this binding.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.enter.ui.users.UsersViewModel;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;
import com.melrinia.cashdesk.android.models.ItemViewModel;
import com.melrinia.cashdesk.android.models.OnItemClickListener;
import com.melrinia.cashdesk.android.models.OnItemLongClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

/**
 * Binds a UsersViewModel to the sw720dp-land users layout. The add button opens login, and the
 * list shows viewModel.userItems with click and long-click handlers. Dirty bits: 0x1 means the users
 * list changed, 0x2 the view model was replaced, 0x4 a full rebind.
 */
public class FragmentUsersBindingSw720dpLandImpl extends FragmentUsersBinding  {

    /**
     * Tells mapBindings where to put views with no binding tag: imageLogoText in slot 3 and
     * search_view in slot 4. Slots 0 to 2 are found through layout tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageLogoText, 3);
        sViewsWithIds.put(R.id.search_view, 4);
    }
    /**
     * The first pass with a view model creates each stub, and later passes reuse it and only reset
     * its value. The list and button therefore keep one listener object each.
     */
    public OnItemLongClickListenerImpl mViewModelOnUserLongClickJavaLangObjectComMelriniaCashdeskAndroidModelsItemViewModel;
    public OnClickListenerImpl mViewModelNavigateToLoginAndroidViewViewOnClickListener;
    public OnItemClickListenerImpl mViewModelOnUserClickJavaLangObjectComMelriniaCashdeskAndroidModelsItemViewModel;

    public FragmentUsersBindingSw720dpLandImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots are needed because index 4 is the highest one used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentUsersBindingSw720dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the add button, 4 the search view and 2 the list, matching the parent
        // constructor's parameter order.
        super(bindingComponent, root
            , (FloatingActionButton) bindings[1]
            , (SearchView) bindings[4]
            , (RecyclerView) bindings[2]
            );
        ImageView imageLogoText = (ImageView) bindings[3];
        // Removes the tags the layout used to mark these views for binding, so getTag on them
        // yields null afterwards.
        this.addButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.usersList.setTag(null);
        // Associates this binding with the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 0x4 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment instead of OR: 0x4 on its own makes executeBindings redo every step,
                // so earlier bits are not needed.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it in this call.
        requestRebind();
    }

    /**
     * Returns true while any bit remains. With no child bindings, the flags are the complete
     * answer.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than BR.viewModel returns false, so a generic caller learns the variable is not
     * used here. A null view model is stored too; on the next pass the list then has no items and
     * the button has no listener.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 563 is the id of the bound view model variable
        if (BR.viewModel == variableId) {
            this.mViewModel = (UsersViewModel) variable;
            synchronized(this) {
                // OR preserves bits from changes that are still waiting to be applied.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot 0 holds the users LiveData registered in executeBindings. Other slots yield false and
     * no rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsers((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the list dirty, and true lets the base class request a rebind. Other
     * field ids are ignored.
     */
    private boolean onChangeViewModelUsers(LiveData ViewModelUsers, int fieldId) {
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
        // The flags are read and reset in one locked step. A bit set elsewhere after this block
        // waits in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelUsers = null;
        OnItemLongClickListenerImpl listenerViewModelOnUserLongClickJavaLangObjectComMelriniaCashdeskAndroidModelsItemViewModel = null;
        UsersViewModel viewModel = mViewModel;
        List viewModelUsersGetValue = null;
        OnClickListenerImpl viewModelNavigateToLoginAndroidViewViewOnClickListener = null;
        OnItemClickListenerImpl listenerViewModelOnUserClickJavaLangObjectComMelriniaCashdeskAndroidModelsItemViewModel = null;

        // 0x7 spans all bits. invalidateAll leaves 0x4 and rebuilds everything; a list-only change
        // leaves 0x1 and also enters here.
        if ((dirtyFlags & 0x7L) != 0) {
            // If there is no view model the locals stay null, so the list gets null items and null
            // listeners.
            if (viewModel != null) {
                // read viewModel::onUserLongClick
                listenerViewModelOnUserLongClickJavaLangObjectComMelriniaCashdeskAndroidModelsItemViewModel = mViewModelOnUserLongClickJavaLangObjectComMelriniaCashdeskAndroidModelsItemViewModel;
                if (listenerViewModelOnUserLongClickJavaLangObjectComMelriniaCashdeskAndroidModelsItemViewModel == null) {
                    listenerViewModelOnUserLongClickJavaLangObjectComMelriniaCashdeskAndroidModelsItemViewModel = new OnItemLongClickListenerImpl();
                    mViewModelOnUserLongClickJavaLangObjectComMelriniaCashdeskAndroidModelsItemViewModel = listenerViewModelOnUserLongClickJavaLangObjectComMelriniaCashdeskAndroidModelsItemViewModel;
                }
                listenerViewModelOnUserLongClickJavaLangObjectComMelriniaCashdeskAndroidModelsItemViewModel.value = viewModel;
                // read viewModel.userItems, the list the search narrows
                viewModelUsers = viewModel.getUserItems();
                // read viewModel::onUserClick
                listenerViewModelOnUserClickJavaLangObjectComMelriniaCashdeskAndroidModelsItemViewModel = mViewModelOnUserClickJavaLangObjectComMelriniaCashdeskAndroidModelsItemViewModel;
                if (listenerViewModelOnUserClickJavaLangObjectComMelriniaCashdeskAndroidModelsItemViewModel == null) {
                    listenerViewModelOnUserClickJavaLangObjectComMelriniaCashdeskAndroidModelsItemViewModel = new OnItemClickListenerImpl();
                    mViewModelOnUserClickJavaLangObjectComMelriniaCashdeskAndroidModelsItemViewModel = listenerViewModelOnUserClickJavaLangObjectComMelriniaCashdeskAndroidModelsItemViewModel;
                }
                listenerViewModelOnUserClickJavaLangObjectComMelriniaCashdeskAndroidModelsItemViewModel.value = viewModel;
            }
            // Registers the LiveData in slot 0 so its changes reach onFieldChange, and null drops
            // any earlier registration. Running this on every pass moves the observer when the
            // view model is replaced.
            updateLiveDataRegistration(0, viewModelUsers);
            // LiveData.getValue is null before any value is set, and the list then gets null.
            if (viewModelUsers != null) {
                // read viewModel.userItems.getValue()
                viewModelUsersGetValue = (List) viewModelUsers.getValue();
            }
            // Only 0x2 or 0x4 refresh the login listener. For 0x1, 0x1 & 0x6 is 0, so the button
            // keeps what it has.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel::navigateToLogin
                viewModelNavigateToLoginAndroidViewViewOnClickListener = mViewModelNavigateToLoginAndroidViewViewOnClickListener;
                if (viewModelNavigateToLoginAndroidViewViewOnClickListener == null) {
                    viewModelNavigateToLoginAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mViewModelNavigateToLoginAndroidViewViewOnClickListener = viewModelNavigateToLoginAndroidViewViewOnClickListener;
                }
                viewModelNavigateToLoginAndroidViewViewOnClickListener.value = viewModel;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // If the view model is null the local is still null here, so the button's listener is
            // cleared.
            this.addButton.setOnClickListener(viewModelNavigateToLoginAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Gives the list its current items and both stubs. A row tap calls selectUser, and a
            // long press calls navigateToDeleteUserDialog.
            DataBindingAdapters.bindRecyclerItems(this.usersList, viewModelUsersGetValue, listenerViewModelOnUserClickJavaLangObjectComMelriniaCashdeskAndroidModelsItemViewModel, listenerViewModelOnUserLongClickJavaLangObjectComMelriniaCashdeskAndroidModelsItemViewModel, false, null, null);
        }
    }
    // Listener Stub Implementations
    public static class OnItemClickListenerImpl implements OnItemClickListener {
        /**
         * Set in executeBindings before the stub goes to the list. A click hands the view and item
         * directly to selectUser.
         */
        public UsersViewModel value;
        @Override
        public final void onItemClick(View view, ItemViewModel item) {
            this.value.selectUser(view, item);
        }
    }
    public static class OnItemLongClickListenerImpl implements OnItemLongClickListener {
        /**
         * Hands a long-pressed row's view and item to navigateToDeleteUserDialog.
         */
        public UsersViewModel value;
        @Override
        public final void onItemLongClick(View view, ItemViewModel item) {
            this.value.navigateToDeleteUserDialog(view, item);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Turns an add-button click into a navigateToLogin call with the clicked view.
         */
        public UsersViewModel value;
        @Override
        public final void onClick(View view) {
            this.value.navigateToLogin(view);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
