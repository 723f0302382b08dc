/*
 * Binds ConfirmOnlineOrderViewModel to the dialog views. A click on the action button posts a
 * confirm event and a click on the message text posts a dismiss event, while the loading flag
 * switches between showing the button and showing the progress bar. setViewModel, onFieldChange
 * and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object lock, then updates just the views whose inputs changed.
 * Bit 0x1 marks a loading change, 0x2 a new view model and 0x4 a full refresh.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.dialog.ConfirmOnlineOrderViewModel;
import com.melrinia.cashdesk.android.models.Event;

public class DialogOnlineOrderConfirmBindingImpl extends DialogOnlineOrderConfirmBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts textView3 at slot 4 of the mapped bindings array so it is captured even though no
        // expression targets it; slots 0 to 3 hold the root, the message, the progress bar and the
        // action button.
        sViewsWithIds.put(R.id.textView3, 4);
    }
    // listeners
    public OnClickListenerImpl mViewModelDismissEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject;
    /**
     * Both cached click listeners are created on the first bind that has a non-null view model,
     * then reused; a later view-model change only repoints their value field.
     */
    public OnClickListenerImpl1 mViewModelConfirmEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject;

    public DialogOnlineOrderConfirmBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogOnlineOrderConfirmBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[3]
            , (TextView) bindings[1]
            , (ProgressBar) bindings[2]
            );
        // view with an id but without a binding field
        TextView textView3 = (TextView) bindings[4];
        // Tags that mapBindings used to find these views are cleared once the views are captured,
        // and setRootTag links the root back to this binding.
        this.actionButton.setTag(null);
        this.messageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first executeBindings sets listeners and visibility
        // even before any view model arrives; with none, the button shows and the progress bar
        // stays gone.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already makes every part of
                // executeBindings run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // call or loading change until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ConfirmOnlineOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ConfirmOnlineOrderViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        ObservableBoolean viewModelLoading = (ObservableBoolean) object;
        // Only whole-object notifications count and set bit 0x1; any other fieldId returns false
        // and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset together under the lock, so a setter that runs during this pass
        // sets fresh bits and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfirmOnlineOrderViewModel viewModel = mViewModel;
        ObservableBoolean viewModelLoading = null;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener viewModelDismissEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelConfirmEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject = null;
        boolean viewModelLoadingBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // Listeners are refreshed only for a new view model or a full refresh; a
                // loading-only change gives dirtyFlags 0x1, and 0x1 & 0x6 = 0 leaves them alone.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // reuse the cached click listeners and point them at the current view model
                    if (mViewModelDismissEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject == null) {
                        mViewModelDismissEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject = new OnClickListenerImpl();
                    }
                    mViewModelDismissEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject.value = viewModel;
                    viewModelDismissEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject = mViewModelDismissEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject;
                    if (mViewModelConfirmEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject == null) {
                        mViewModelConfirmEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject = new OnClickListenerImpl1();
                    }
                    mViewModelConfirmEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject.value = viewModel;
                    viewModelConfirmEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject = mViewModelConfirmEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject;
                }
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                    // Runs on each pass through this block, so slot 0 tracks the current model's
                    // loading observable and its changes reach onFieldChange as field 0.
                    updateRegistration(0, viewModelLoading);

                    // With no view model or no loading object the flag stays false, which shows
                    // the button and hides the progress bar.
                    if(viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingBoolean = viewModelLoading.get();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelLoadingBoolean) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.loading.get() ? View.GONE : View.VISIBLE
                    viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoadingBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // With a null view model the listener locals are still null here, so both views lose their
        // click handlers.
        if ((dirtyFlags & 0x6L) != 0) {

            this.actionButton.setOnClickListener(viewModelConfirmEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject);
            this.messageView.setOnClickListener(viewModelDismissEventOnClickAndroidxLifecycleMutableLiveDataEventOfObject);
        }
        // Example: loading true gives actionButton GONE and progressBar VISIBLE; loading false
        // gives the reverse.
        if ((dirtyFlags & 0x7L) != 0) {

            this.actionButton.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public ConfirmOnlineOrderViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Each click posts a new Event around a fresh Object to the dismiss event, so repeated
            // clicks yield distinct events.
            this.value.getDismissEvent().postValue(new Event<>(new Object()));
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public ConfirmOnlineOrderViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.getConfirmEvent().postValue(new Event<>(new Object()));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.loading.get() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.loading.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.loading.get() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.loading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
