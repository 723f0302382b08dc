/*
 * Implements the remove-employee binding. It maps the inflated view tree into the button and text
 * view fields and records in mDirtyFlags what needs re-applying. setViewModel and invalidateAll
 * mark flags and request a rebind. executeBindings later takes and clears the flags under the
 * object's lock, then attaches click listeners that call into the current RemoveEmployeeViewModel.
 * The two listener objects are created once and reused, with only their value field replaced on
 * each pass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert.RemoveEmployeeViewModel;
import com.melrinia.cashdesk.android.models.Event;

public class DialogRemoveEmployeeBindingImpl extends DialogRemoveEmployeeBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Reused listener that posts a navigation event; executeBindings attaches it to textView, not
     * to button.
     */
    public OnClickListenerImpl confirmListener;
    /**
     * Reused listener that calls confirmRemoval; executeBindings attaches it to button.
     */
    public OnClickListenerImpl1 cancelListener;
    // bit 0: view model changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;
    static {
        // Maps R.id.textView3 to index 3 of the bindings array filled by mapBindings; that entry
        // is not kept in any field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView3, 3);
    }

    public DialogRemoveEmployeeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks root and fills an array of 4 views: index 0 is the ConstraintLayout
        // root, 1 the text view, 2 the button and 3 textView3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogRemoveEmployeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (Button) bindings[2]
            , (TextView) bindings[1]
            , bindingComponent
        );
        // Clears the tags used while mapping. setRootTag then tags root with this binding so that
        // a later lookup on the same view can find it.
        this.button.setTag(null);
        this.textView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and requests a rebind, so the first executeBindings runs even
        // before any view model is set. The initial -1 is overwritten here.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops earlier bits. Bit 1 alone still passes the
                // 0x3 mask, so one pass reapplies everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the viewModel variable id; any other id is ignored and reported as
        // not set. A variable of another type makes the cast throw ClassCastException.
        boolean variableSet = true;
        // 563 is the binding id of the view model variable
        if (BR.viewModel == variableId) {
            setViewModel((RemoveEmployeeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable RemoveEmployeeViewModel viewModel) {
        // Stores the model before setting bit 0 under the lock, so the pass that takes the flags
        // reads the new field. notifyPropertyChanged informs observers of this binding, and
        // requestRebind schedules the pass.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because no observable local fields were registered.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step. A setViewModel arriving during the
            // pass therefore sets fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both start null. With a null view model they stay null, so the pass below removes any
        // click listeners left on the views.
        android.view.View.OnClickListener viewModelConfirmRemovalAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelNavigationEventOnClickAndroidViewViewOnClickListener = null;
        RemoveEmployeeViewModel viewModel = this.viewModel;

        // The 0x3 mask covers bit 0 and bit 1, so either a new model or invalidateAll triggers the
        // wiring. For example, flags 0x2 after construction give 0x2 & 0x3 = 2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    if (confirmListener == null) {
                        confirmListener = new OnClickListenerImpl();
                    }
                    // Only value changes between passes, so the same listener instance can stay
                    // attached while clicks reach the newest model.
                    confirmListener.value = viewModel;
                    viewModelNavigationEventOnClickAndroidViewViewOnClickListener = confirmListener;
                    if (cancelListener == null) {
                        cancelListener = new OnClickListenerImpl1();
                    }
                    cancelListener.value = viewModel;
                    viewModelConfirmRemovalAndroidViewViewOnClickListener = cancelListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // button gets the listener that calls confirmRemoval, and textView gets the one that
            // posts a navigation event.
            this.button.setOnClickListener(viewModelConfirmRemovalAndroidViewViewOnClickListener);
            this.textView.setOnClickListener(viewModelNavigationEventOnClickAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert.RemoveEmployeeViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Passes the clicked view on to confirmRemoval.
            value.confirmRemoval(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert.RemoveEmployeeViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Posts a new Event wrapping a plain Object, so the event carries no data and only
            // signals that the click happened.
            value.getNavigationEvent().postValue(new Event<>(new Object()));
        }
    }
}
