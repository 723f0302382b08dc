/*
 * Finds the inflated layout's views and keeps the progress bar's visibility in step with the view
 * model's loading flag. setViewModel and changes to the loading flag set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the lock, moves the
 * listener to the current loading field, and shows the bar while loading is true. The constructor
 * calls invalidateAll, so the first pass always runs, even with no view model.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.sales_group_filter.SalesGroupFilterViewModel;
import com.jrummyapps.android.widget.TwoDScrollView;

public class FragmentSalesGroupFilterFragmentBindingImpl extends FragmentSalesGroupFilterFragmentBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 (root) and 1 (progress bar) are
        // not listed because they are the tagged views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.two_d_scroll_view, 2);
        sViewsWithIds.put(R.id.main_layout, 3);
        sViewsWithIds.put(R.id.addButton, 4);
        sViewsWithIds.put(R.id.layoutEmpty, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.textTitleEmpty, 7);
        sViewsWithIds.put(R.id.textSubtitleEmpty, 8);
    }

    public FragmentSalesGroupFilterFragmentBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills an array of 9 slots, covering indices 0 to 8: the two tagged views
        // plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentSalesGroupFilterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            );
        ImageView imageView = (ImageView) bindings[6];
        TextView textSubtitleEmpty = (TextView) bindings[8];
        TextView textTitleEmpty = (TextView) bindings[7];
        TwoDScrollView twoDScrollView = (TwoDScrollView) bindings[2];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Drops the binding tag once the view has been mapped, as is also done for the root just
        // above.
        this.progressBar.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings sets the progress bar's
        // visibility.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any other bits; the value is nonzero, so
                // hasPendingBindings reports true until executeBindings clears it.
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
        // Only the viewModel id is accepted; any other id returns false so the caller knows this
        // layout has no such variable. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((SalesGroupFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SalesGroupFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed in, so a pending full rebind or loading change is kept.
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners that the bindable mViewModel changed before the rebind is
        // queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the loading flag registered in executeBindings; there are no other slots,
            // so anything else returns false.
            case 0 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // ObservableBoolean reports a change of its value with the _all id, so other field ids are
        // ignored and return false.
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Typed as the base view model because only getLoading is read.
        com.melrinia.cashdesk.android.models.BaseViewModel viewModel = mViewModel;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;

        // 0x7 covers a loading change, a new view model or a full rebind; any one of them re-reads
        // the whole chain.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Moves the slot-0 listener onto the current loading field, or removes it when
                // that is null. After a view model swap, the old model's flag no longer triggers
                // rebinds.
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
        // Example: loading.get() true gives View.VISIBLE; a null view model leaves
        // viewModelLoadingGet false, so the bar gets View.GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flags: 0x1 loading changed, 0x2 view model changed, 0x4 rebind everything;
    // 0x8 / 0x10 record whether loading was false / true
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
