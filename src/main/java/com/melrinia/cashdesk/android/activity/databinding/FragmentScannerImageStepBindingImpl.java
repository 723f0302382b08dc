/*
 * Keeps a step screen's image view and two text views in sync, in both directions, with a
 * view-data object reached through the bound view model. setVariable, invalidateAll and
 * onChangeViewModelViewData OR bits into mDirtyFlags, and each then asks for a rebind.
 * executeBindings later takes and clears those bits and pushes only the matching values into the
 * views. The two inverse listeners carry user edits back: titleText feeds the view data's progress
 * and subtitleText feeds its title. Each then notifies the matching property, so the change comes
 * back through the same dirty-flag path.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.scanner_image_step.BluetoothScannerImageStepViewData;
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.scanner_image_step.BluetoothScannerImageStepViewModel;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;

public class FragmentScannerImageStepBindingImpl extends FragmentScannerImageStepBinding {

    @NonNull
    public final ImageView mboundView3;
    // Writes the edited title text back into viewModel.getViewData().progress
    public final InverseBindingListener titleTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once the watcher has been installed by a full rebind; if
            // the view model or its view data is null at that moment, the edit is not stored
            // anywhere.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(titleText);
            BluetoothScannerImageStepViewModel viewModel = mViewModel;
            if (viewModel != null) {
                BluetoothScannerImageStepViewData viewModelViewData = viewModel.getViewData();
                if (viewModelViewData != null) {
                    // Storing the value and then notifying the progress id makes
                    // onChangeViewModelViewData set bit 0x8, which schedules another bind of
                    // titleText from progress.
                    viewModelViewData.setProgress(callbackArg_0);
                    // progress
                    viewModelViewData.notifyPropertyChanged(293);
                }
            }
        }
    };
    // Writes the edited subtitle text back into viewModel.getViewData().title
    public final InverseBindingListener subtitleTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow as the title listener, but it stores into title and notifies the title id,
            // which sets bit 0x4 and schedules a rebind of subtitleText.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(subtitleText);
            BluetoothScannerImageStepViewModel viewModel = mViewModel;
            if (viewModel != null) {
                BluetoothScannerImageStepViewData viewModelViewData = viewModel.getViewData();
                if (viewModelViewData != null) {
                    viewModelViewData.setTitle(callbackArg_0);
                    // title
                    viewModelViewData.notifyPropertyChanged(405);
                }
            }
        }
    };

    public FragmentScannerImageStepBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots cover the root layout, the two text views and the image view; no id map is
        // passed, so the views are found by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private FragmentScannerImageStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Ends construction with a full-rebind request, so the first executeBindings installs the
        // text watchers and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: bit 0x20 alone already matches
                // every mask tested in executeBindings (0x3f, 0x2b, 0x27, 0x33 and 0x20).
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the full-rebind bit, means a bind is still pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id leaves the binding untouched and returns
        // false.
        boolean variableSet = true;
        // viewModel
        if (BR.viewModel == variableId) {
            // The view model is stored directly here. Bit 0x2 is in the progress, title and bitmap
            // masks, so a new view model refreshes all three views, but it does not reinstall the
            // text watchers.
            this.mViewModel = (BluetoothScannerImageStepViewModel) variable;
            synchronized(this) {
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the view data registered in executeBindings;
        // returning true makes the caller request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewData((BluetoothScannerImageStepViewData) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the view data to its dirty bit. A whole-object change sets 0x1,
     * which every value mask contains, so all three views refresh. Unknown ids return false and
     * cause no rebind.
     */
    private boolean onChangeViewModelViewData(BluetoothScannerImageStepViewData ViewModelViewData, int fieldId) {
        // whole object
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // title
        else if (fieldId == 405) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // progress
        else if (fieldId == 293) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // bitmap
        else if (fieldId == 232) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a change that arrives
            // during binding sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelViewDataProgress = null;
        String viewModelViewDataTitle = null;
        Bitmap viewModelViewDataBitmap = null;
        BluetoothScannerImageStepViewModel viewModel = mViewModel;
        BluetoothScannerImageStepViewData viewModelViewData = null;

        if ((dirtyFlags & 0x3fL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getViewData()
                        viewModelViewData = viewModel.getViewData();
                    }
                    // Re-registered on every pass so that, after the view model or its view data
                    // is swapped, notifications come from the current object; when null is passed,
                    // nothing is observed.
                    updateRegistration(0, viewModelViewData);


                // Example: a title-only change gives dirtyFlags 0x4. 0x4 & 0x2b is zero, so
                // progress is skipped; 0x4 & 0x27 is nonzero, so the title is read; 0x4 & 0x33 is
                // zero, so the bitmap is skipped.
                if ((dirtyFlags & 0x2bL) != 0) {

                        if (viewModelViewData != null) {
                            // read viewModel.getViewData().progress
                            viewModelViewDataProgress = viewModelViewData.getProgress();
                        }
                }
                if ((dirtyFlags & 0x27L) != 0) {

                        if (viewModelViewData != null) {
                            // read viewModel.getViewData().title
                            viewModelViewDataTitle = viewModelViewData.getTitle();
                        }
                }
                if ((dirtyFlags & 0x33L) != 0) {

                        if (viewModelViewData != null) {
                            // read viewModel.getViewData().bitmap
                            viewModelViewDataBitmap = viewModelViewData.getBitmap();
                        }
                }
        }
        // With a null view model or view data the locals stay null, and that null is still passed
        // on to the adapter and setters rather than skipped.
        if ((dirtyFlags & 0x33L) != 0) {

            DataBindingAdapters.bindBitmap(this.mboundView3, viewModelViewDataBitmap);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelViewDataProgress);
        }
        // The watchers depend only on the final listener fields, so they are attached only on a
        // full rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.titleText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.subtitleText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, subtitleTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelViewDataTitle);
        }
    }
    /**
     * Bits follow the mapping below and are read and written only inside synchronized(this); the
     * constructor's invalidateAll replaces the all-ones start value with 0x20.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getViewData()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.getViewData().title
        flag 3 (0x8L): viewModel.getViewData().progress
        flag 4 (0x10L): viewModel.getViewData().bitmap
        flag 5 (0x20L): full rebind
    flag mapping end*/
}
