/*
 * Connects the indicator-info dialog's button and image view to an IndicatorInfoViewModel through
 * two click listeners that post close and info events. The constructor maps four views, clears
 * their tags and calls invalidateAll. setViewModel and setVariable store the model, set a dirty
 * bit and request a rebind. executeBindings then takes and clears the bits under the lock and
 * rewires the listeners, reusing each listener object once created.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.dialog.IndicatorInfoViewModel;
import com.melrinia.cashdesk.android.models.Event;

public class DialogIndicatorInfoBindingImpl extends DialogIndicatorInfoBinding {

    public OnClickListenerImpl confirmClickListener;
    public OnClickListenerImpl1 cancelClickListener;
    /**
     * Bit value 1 marks a new model and bit value 2 a full invalidation, both tested with mask 3;
     * the initial -1 becomes 2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray viewIdIndexes;

    static {
        // Only textView3 is found by id, at slot 3; slot 0 is the root and slots 1 and 2 are the
        // image view and button.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.textView3, 3);
    }

    public DialogIndicatorInfoBindingImpl(@NonNull final View view,
                                          @Nullable final DataBindingComponent bindingComponent) {
        // Four slots, the highest index being 3.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 4, null, viewIdIndexes));
    }

    // Receives the views of the layout mapped once by the public constructor
    private DialogIndicatorInfoBindingImpl(final View view, final DataBindingComponent bindingComponent,
                                           final Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[2], (ImageView) bindings[1]);
        this.button.setTag(null);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Sets bit 2 so the first pass runs even without a model, clearing both click listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset are done together under the lock, so a concurrent setViewModel sets
        // its bit anew and forces another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        OnClickListenerImpl confirmClickListenerService;
        OnClickListenerImpl1 cancelClickListenerService;
        final IndicatorInfoViewModel viewModel = mViewModel;
        // Without a model both listeners stay null and are removed from the views. Example: flags
        // 2 with a model set also give 2 & 3 = 2, so the listeners are rebuilt with that model.
        if ((dirtyFlags & 3) != 0L && viewModel != null) {
            confirmClickListenerService = this.confirmClickListener;
            if (confirmClickListenerService == null) {
                confirmClickListenerService = new OnClickListenerImpl();
                this.confirmClickListener = confirmClickListenerService;
            }
            confirmClickListenerService.viewModel = viewModel;
            cancelClickListenerService = this.cancelClickListener;
            if (cancelClickListenerService == null) {
                cancelClickListenerService = new OnClickListenerImpl1();
                this.cancelClickListener = cancelClickListenerService;
            }
            cancelClickListenerService.viewModel = viewModel;
        } else {
            confirmClickListenerService = null;
            cancelClickListenerService = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // The button gets the listener posting the close event and the image view the one
            // posting the info event.
            this.button.setOnClickListener(cancelClickListenerService);
            this.imageView.setOnClickListener(confirmClickListenerService);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which is harmless because mask 3 matches 2 and the
            // model is read on every pass.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object localFieldObj, final int localFieldVariableId) {
        // Returns false for every field change, so none causes a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Accepts only BR.viewModel; other ids return false, and a wrongly typed value throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((IndicatorInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable final IndicatorInfoViewModel viewModel) {
        // Stored before the bit is set under the lock, so the next executeBindings reads this
        // model.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    public static class OnClickListenerImpl implements View.OnClickListener {
        public IndicatorInfoViewModel viewModel;

        @Override
        public final void onClick(View view) {
            // viewModel is assigned in executeBindings before the listener is attached, and each
            // click posts an Event around a fresh Object.
            viewModel.getInfoEvent().postValue(new Event<>(new Object()));
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        public IndicatorInfoViewModel viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.getCloseEvent().postValue(new Event<>(new Object()));
        }
    }
}
