/*
 * Keeps the Calretec scan screen in step with a CalretecScanViewModel: the status text shows the
 * scan view data's next name, the counter text its item count, and the action button posts a
 * message event. setViewModel and onFieldChange only set bits under the lock and request a rebind.
 * executeBindings takes the bits, keeps slot 0 on the current scan view data and writes each view
 * whose mask overlaps them. The flashlight button and preview view are only looked up, not bound.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.models.Event;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan.CalretecScanViewData;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan.CalretecScanViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

/**
 * Binds CalretecScanViewModel. Changes to nextName and itemCount each rebind only their own
 * text view.
 */
public class FragmentCalretecScanBindingImpl extends FragmentCalretecScanBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag; mapBindings places each at the given
        // index, which is where the constructor reads the preview view (5) and the flashlight
        // button (6).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scanViewLayout, 4);
        sViewsWithIds.put(R.id.scanPreviewView, 5);
        sViewsWithIds.put(R.id.flashlightButton, 6);
    }

    public OnClickListenerImpl mViewModelOnClickListener;


    public FragmentCalretecScanBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 7 slots: the root at 0, the three bound views at 1 to 3 and the id-only views at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentCalretecScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FloatingActionButton) bindings[1]
            , (FloatingActionButton) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (PreviewView) bindings[5]
            );
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.statusText.setTag(null);
        this.counterText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every apply mask (0x12, 0x17, 0x1b), so this one bit rewrites every
                // bound view.
                mDirtyFlags = 0x10L;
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
            setViewModel((CalretecScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CalretecScanViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 is in 0x12 for the action button and also in 0x17 and 0x1b, so both texts are
            // re-read from the new model's scan view data.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the scan view data, is observed.
        if (localFieldId != 0) {
            return false;
        }
        // fieldId 0 means all properties; the others are ids of the scan view data's bindable properties
        if (fieldId == BR._all) {
            // BR._all marks the whole view data with 0x1, which reaches both texts through 0x17
            // and 0x1b but not the action button.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
        }
        else if (fieldId == 282) {
            // Property 282 sets 0x4, present only in 0x17, so a new next name rewrites statusText
            // and leaves the counter untouched.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
        }
        else if (fieldId == 403) {
            // Property 403 sets 0x8, present only in 0x1b, so only counterText is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
        }
        else {
            // Unknown properties set no bit and are reported as not handled.
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalretecScanViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClick = null;
        String viewModelScanViewDataItemCount;
        String viewModelScanViewDataNextName;

        if ((dirtyFlags & 0x1fL) != 0) {

                CalretecScanViewData viewModelScanViewData = viewModel != null ? viewModel.getScanViewData() : null;
        // Runs on every pass that has a bit set, so slot 0 follows the current scan view data or
        // is released when there is none.
        updateRegistration(0, viewModelScanViewData);

                // Each text is read only when its mask matches and the view data exists; otherwise
                // null is computed, and it is written only if the mask matched, which clears the
                // text.
                viewModelScanViewDataItemCount = (dirtyFlags & 0x1bL) != 0 && viewModelScanViewData != null ? viewModelScanViewData.getItemCount() : null;
                viewModelScanViewDataNextName = (dirtyFlags & 0x17L) != 0 && viewModelScanViewData != null ? viewModelScanViewData.getNextName() : null;

                // With no view model the listener stays null, so the button loses its click
                // handler when 0x12 matches.
                if ((dirtyFlags & 0x12L) != 0 && viewModel != null) {
                    viewModelOnClick = mViewModelOnClickListener;
                    if (viewModelOnClick == null) {
                        viewModelOnClick = new OnClickListenerImpl();
                        mViewModelOnClickListener = viewModelOnClick;
                    }
                    viewModelOnClick.value = viewModel;
                }
        } else {
                viewModelScanViewDataNextName = null;
                viewModelScanViewDataItemCount = null;
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {
                this.actionButton.setOnClickListener(viewModelOnClick);
        }
        if ((dirtyFlags & 0x17L) != 0) {
                TextViewBindingAdapter.setText(this.statusText, viewModelScanViewDataNextName);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
                TextViewBindingAdapter.setText(this.counterText, viewModelScanViewDataItemCount);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        public CalretecScanViewModel value;
        @Override
        public final void onClick(View arg0) {
            // Posts a new Event to the view model's message LiveData; postValue may be called from
            // any thread and delivers the value on the main thread. The stub relies on value
            // having been set, which happens whenever it is attached.
            this.value.getMessageEvent().postValue(new Event<>(""));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.scanViewData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.scanViewData.nextName
        flag 3 (0x8L): viewModel.scanViewData.itemCount
        flag 4 (0x10L): null
    flag mapping end*/
}
