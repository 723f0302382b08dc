/*
 * Wires a BoxesViewModel to the boxes list screen. setViewModel and the change callbacks set bits
 * in dirtyFlags, requestRebind schedules executeBindings, and executeBindings reads the model and
 * pushes values to the views. Bit 0x1 marks a change to the items LiveData, 0x2 the whole view
 * data object, 0x4 the model itself, 0x8 its allSelected property and 0x10 a full invalidation.
 * Permissions from the user context decide whether the accept and delete buttons show, allSelected
 * swaps the confirm button with the actions menu, and the items list goes to the RecyclerView
 * adapter. After the initializer, every read and write of the dirtyFlags field happens under a
 * lock on the instance.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.BoxesViewData;
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.BoxesViewModel;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;
import com.melrinia.cashdesk.android.context.UserContext;
import com.melrinia.cashdesk.android.core.permission.Permission;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.List;

public class FragmentBoxesBindingImpl extends FragmentBoxesBinding {

    /**
     * Maps the ids of two views to fixed slots in the bindings array: the shadow view goes to slot
     * 6 and nomenclatureButton to slot 7, which the constructor passes on as scanFab.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.view_fab_shadow, 6);
        viewIds.put(R.id.nomenclatureButton, 7);
    }
    /**
     * Created on first need in executeBindings and reused afterwards; only its target model is
     * replaced.
     */
    public OnClickListenerImpl clickListener;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x10.
     */
    public long dirtyFlags = -1L;

    public FragmentBoxesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the root's view tree and returns an array of 8 slots; viewIds places
        // the two id-only views at slots 6 and 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private FragmentBoxesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root layout, 1 RecyclerView, 2 actions menu, 3 delete FAB, 4 accept FAB, 5
        // confirm button, 6 shadow, 7 scan FAB. The superclass takes its parameters in a different
        // order, so each cast must stay matched to its parameter.
        super(bindingComponent, root, (FloatingActionButton) bindings[4], (Button) bindings[5], (FloatingActionButton) bindings[3],
                (FloatingActionsMenu) bindings[2], (FloatingActionButton) bindings[7], (View) bindings[6]);
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.acceptFab.setTag(null);
        this.confirmButton.setTag(null);
        this.deleteFab.setTag(null);
        this.actionsMenu.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        // setRootTag records this binding on the root so a later bind on the same view finds it;
        // invalidateAll then queues the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns instead of ORing: 0x10 alone is enough, because every group mask tested
            // in executeBindings (0x14, 0x15, 0x1e, 0x1f) contains it, so the next pass recomputes
            // everything.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other variable id so the caller knows the value was not taken; a
        // value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        // 563 is the binding id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((BoxesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings: 0 is the items LiveData and 1 is the view data.
        switch (localFieldId) {
            case 0: {
                // items list changed as a whole
                if (fieldId == BR._all) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                // A false result tells the base class that nothing relevant changed, so no rebind
                // is requested.
                return false;
            }
            case 1: {
                return onViewDataChanged(fieldId);
            }
        }
        return false;
    }

    /**
     * An allSelected change sets 0x8 and a whole-object change sets 0x2. Masks 0x1e and 0x1f
     * contain both bits while 0x14 and 0x15 contain neither, so only the confirm button and menu
     * visibility are recomputed.
     */
    public final boolean onViewDataChanged(int fieldId) {
        // 0 stands for all properties, 448 for allSelected
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 448) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable BoxesViewModel Viewmodel) {
        // The model is assigned before the dirty bit is set so the rebind pass reads the new one.
        // Null is accepted, and then every view takes the null branches in executeBindings.
        this.viewModel = Viewmodel;
        synchronized(this) {
            // 0x4 falls inside masks 0x14, 0x15 and 0x1e, so a new model refreshes the click
            // listener, the permissions, the items and the view data together.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The field is copied and cleared under the lock, so a change that arrives during this
        // pass sets bits in the field and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BoxesViewModel viewModel = this.viewModel;
        int deleteVisibility;
        List itemsValue;
        int confirmVisibility;
        OnClickListenerImpl clickListener;
        int menuVisibility;
        int acceptVisibility;

        // Example: after setViewModel only 0x4 is set. 0x4 & 0x1f is nonzero, and 0x14, 0x15 and
        // 0x1e each match too, so all three groups below run.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // Example of a skip: an items-only change sets 0x1, and 0x1 & 0x14 is zero. The
            // permissions are not read again, and the defaults from the else branch go unused
            // because the same mask guards the setters.
            if ((dirtyFlags & 0x14L) != 0L) {
                UserContext userContext;
                if (viewModel != null) {
                    clickListener = this.clickListener;
                    if (clickListener == null) {
                        clickListener = new OnClickListenerImpl();
                        this.clickListener = clickListener;
                    }
                    // Only the listener's target changes, so clicks reach the current model's
                    // onDoneClick.
                    clickListener.value = viewModel;
                    // read viewModel.userContext
                    userContext = viewModel.getUserContext();
                } else {
                    clickListener = null;
                    userContext = null;
                }
                boolean canDeleteUnscanned;
                boolean canAcceptWithoutScanning;
                // A null model or user context hides both buttons, since each flag stays false and
                // maps to GONE.
                if (userContext != null) {
                    canDeleteUnscanned = userContext.hasPermission(Permission.ONLINE_ORDERS_DELETE_UNSCANNED_BOXES);
                    canAcceptWithoutScanning = userContext.hasPermission(Permission.ONLINE_ORDERS_ACCEPT_WITHOUT_SCANNING);
                } else {
                    canAcceptWithoutScanning = false;
                    canDeleteUnscanned = false;
                }
                if ((dirtyFlags & 0x14L) != 0L) {
                    if (canDeleteUnscanned) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0L) {
                    if (canAcceptWithoutScanning) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Example: with delete permission but without accept-without-scanning, the delete
                // FAB shows and the accept FAB is GONE.
                deleteVisibility = canDeleteUnscanned ? View.VISIBLE : View.GONE;
                acceptVisibility = canAcceptWithoutScanning ? View.VISIBLE : View.GONE;
            } else {
                clickListener = null;
                acceptVisibility = View.VISIBLE;
                deleteVisibility = View.VISIBLE;
            }

            if ((dirtyFlags & 0x15L) != 0L) {
                LiveData itemsLive;
                if (viewModel != null) {
                    // read viewModel.itemsLive
                    itemsLive = viewModel.getItemsLive();
                } else {
                    itemsLive = null;
                }
                // Registering slot 0 on every pass routes LiveData emissions to case 0 of
                // onFieldChange. A new LiveData replaces the previous registration, and null drops
                // it.
                updateLiveDataRegistration(0, itemsLive);
                if (itemsLive != null) {
                    // getValue may return null before the LiveData holds a value, and that null is
                    // passed on to the adapter.
                    itemsValue = (List) itemsLive.getValue();
                } else {
                    itemsValue = null;
                }
            } else {
                itemsValue = null;
            }

            if ((dirtyFlags & 0x1eL) != 0L) {
                BoxesViewData viewData;
                if (viewModel != null) {
                    // read viewModel.viewData
                    viewData = viewModel.getViewData();
                } else {
                    viewData = null;
                }
                // Registering slot 1 routes the view data's property changes to onViewDataChanged.
                updateRegistration(1, viewData);
                boolean allSelected;
                if (viewData != null) {
                    // A missing model or view data counts as not all selected.
                    allSelected = viewData.getAllSelected();
                } else {
                    allSelected = false;
                }
                if ((dirtyFlags & 0x1eL) != 0L) {
                    if (allSelected) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // The two are exclusive: when all items are selected the confirm button shows and
                // the actions menu is GONE, and otherwise the reverse.
                confirmVisibility = allSelected ? View.VISIBLE : View.GONE;
                menuVisibility = allSelected ? View.GONE : View.VISIBLE;
            } else {
                confirmVisibility = View.VISIBLE;
                menuVisibility = View.VISIBLE;
            }
        } else {
            confirmVisibility = View.VISIBLE;
            menuVisibility = View.VISIBLE;
            deleteVisibility = View.VISIBLE;
            clickListener = null;
            acceptVisibility = View.VISIBLE;
            itemsValue = null;
        }

        // Each setter group runs only when a bit of its own mask is set, so views outside the
        // change keep their state and the default values above are never applied.
        if ((dirtyFlags & 0x14L) != 0L) {
            this.acceptFab.setVisibility(acceptVisibility);
            // A null listener, which comes from a null model, leaves the confirm button with no
            // click handler.
            this.confirmButton.setOnClickListener(clickListener);
            this.deleteFab.setVisibility(deleteVisibility);
        }
        if ((dirtyFlags & 0x1eL) != 0L) {
            this.confirmButton.setVisibility(confirmVisibility);
            this.actionsMenu.setVisibility(menuVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            // Only the items list is supplied; the adapter's other arguments are passed as null or
            // false.
            DataBindingAdapters.bindRecyclerItems(this.recyclerView, itemsValue, null, null, false, null, null);
        }
    }

    /**
     * Forwards clicks to value.onDoneClick. executeBindings sets value before attaching the
     * listener and detaches the listener when the model becomes null.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public BoxesViewModel value;

        @Override
        public final void onClick(View arg0) {
            this.value.onDoneClick(arg0);
        }
    }
}
