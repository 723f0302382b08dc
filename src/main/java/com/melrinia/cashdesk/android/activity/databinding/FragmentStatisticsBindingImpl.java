/*
 * Shows or hides the statistics screen's loading progress bar according to the bound view model's
 * loading flag. setViewModel, invalidateAll and changes of the observed ObservableBoolean set bits
 * in mDirtyFlags and request a rebind. executeBindings then reads the flag and sets the bar to
 * VISIBLE when it is true and GONE otherwise. The pager and tab layout are only exposed through
 * the binding's fields and receive no bound values here.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsViewModel;
import com.melrinia.cashdesk.android.models.BaseViewModel;
import com.google.android.material.tabs.TabLayout;

public class FragmentStatisticsBindingImpl extends FragmentStatisticsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }
    public FragmentStatisticsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: the root layout, the progress bar, the tab layout and the pager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ViewPager2) bindings[3]
            , (ProgressBar) bindings[1]
            , (TabLayout) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the 0x7 mask, so the first bind reads the loading flag.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (BR.viewModel == variableId) {
            setViewModel((StatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StatisticsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x2 makes the next pass read the loading flag from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading ObservableBoolean registered in executeBindings; a true return
        // leads the caller to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications count. ObservableBoolean reports its changes that way, so a
     * set() on the flag marks bit 0x1.
     */
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a flag change that happens
            // during binding is kept for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGet = false;
        ObservableBoolean viewModelLoading = null;
        // Held as BaseViewModel because getLoading is read through that type.
        BaseViewModel viewModel = mViewModel;
        int viewModelLoadingVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Re-registering on each pass moves observation to the current view model's flag;
                // with no view model, null is passed and nothing is observed.
                updateRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
            // Records in the local copy which branch of the loading value was taken, following
            // flags 3 and 4 of the mapping.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                viewModelLoadingVisibility = ((viewModelLoadingGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: with no view model, viewModelLoadingGet stays false, so the bar is set to GONE;
        // after loading.set(true), bit 0x1 passes the mask and the bar becomes VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.loadingProgress.setVisibility(viewModelLoadingVisibility);
        }
    }
    /**
     * Read and written only under synchronized(this); the constructor's invalidateAll replaces the
     * all-ones start value with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
        flag 3 (0x8L): viewModel.loading.get() is false
        flag 4 (0x10L): viewModel.loading.get() is true
    flag mapping end*/
}
