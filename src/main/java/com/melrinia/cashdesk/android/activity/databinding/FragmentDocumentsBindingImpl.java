/*
 * Shows or hides the documents screen's progress bar from the view model's loading flag.
 * setViewModel stores the model and marks bit 0x2, a change on the observed loading flag marks bit
 * 0x1, and invalidateAll marks 0x4; each of these requests a rebind. executeBindings reads and
 * clears the bits, re-registers the flag in slot 0 and sets the bar's visibility.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.DocumentsViewModel;
import com.melrinia.cashdesk.android.models.BaseViewModel;

public class FragmentDocumentsBindingImpl extends FragmentDocumentsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // linear_root has no layout tag of its own, so it is found by id and placed in slot 2 of
        // the three-slot array; slot 0 is the root and slot 1 the progress bar.
        sViewsWithIds.put(R.id.linear_root, 2);
    }

    public FragmentDocumentsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentDocumentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[2]
            , (ProgressBar) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tag mapBindings used, so it does not stay on the view.
        progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
            // Routes through setViewModel, so both paths mark the same dirty bit.
            setViewModel((DocumentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable DocumentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // Any notification carrying BR._all marks the loading bit; other field ids are ignored.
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
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGet = false;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelLoading = null;
        // Held as BaseViewModel, the type that provides getLoading.
        BaseViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Points observer slot 0 at the current loading flag, or at null when there is
                    // no view model, so flag changes come back through onFieldChange.
                    updateRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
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

                // Visibility starts at 0, which is View.VISIBLE, and becomes GONE only when
                // loading is false. A missing view model or flag reads as false, so in that case
                // the bar is hidden.
                if (!viewModelLoadingGet) {
                    viewModelLoadingViewVISIBLEViewGONE = View.GONE;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts as all ones and is replaced by 0x4 in the constructor's invalidateAll. Any bit within
     * 0x7 makes the next pass update the bar.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
