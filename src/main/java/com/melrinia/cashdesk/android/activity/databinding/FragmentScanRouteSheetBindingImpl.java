/*
 * Finds the route sheet scanning layout's views and shows the progress bar only while the view
 * model's loading flag is true. The view model setter sets 0x2 and the loading-flag listener sets
 * 0x1; each then requests a rebind. executeBindings consumes the flags, re-attaches the listener
 * to whatever loading field is current, and writes VISIBLE or GONE. The constructor's
 * invalidateAll guarantees the first pass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.scan.ScanRouteSheetViewModel;

public class FragmentScanRouteSheetBindingImpl extends FragmentScanRouteSheetBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (root) and slot 1 (progress bar) are the tagged views; only the three untagged
        // ids appear here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scanPreviewView, 2);
        sViewsWithIds.put(R.id.doneButton, 3);
        sViewsWithIds.put(R.id.flashlightButton, 4);
    }

    public FragmentScanRouteSheetBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentScanRouteSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.camera.view.PreviewView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The progress bar is the only view executeBindings updates; its binding tag is cleared
        // now that it is mapped.
        this.progressBar.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first executeBindings sets the bar's visibility.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits; a full rebind covers all of them.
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
        if (BR.viewModel == variableId) {
            // Any other id returns false; a wrong-typed value throws on the cast.
            setViewModel((ScanRouteSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ScanRouteSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Combined with existing bits, so a loading change already queued still counts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings; several calls before it runs result in a single pass.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered field, the loading flag.
            case 0 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // An ObservableBoolean's set reports _all; any other id is not treated as a change.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Changes that arrive after this point set fresh bits and cause another pass instead
            // of being lost.
            mDirtyFlags = 0;
        }
        // Read through the base type, since only getLoading is needed.
        com.melrinia.cashdesk.android.models.BaseViewModel viewModel = mViewModel;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;

        // Any of the three bits means the loading value may differ and must be read again.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Re-registering after a view model swap stops the old model's flag from
                // triggering rebinds; passing null only removes the listener.
                updateRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a view model with loading false, or no view model at all, gives View.GONE;
        // loading true gives View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flags: 0x1 loading changed, 0x2 view model changed, 0x4 rebind everything;
    // 0x8 / 0x10 record whether loading was false / true
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
