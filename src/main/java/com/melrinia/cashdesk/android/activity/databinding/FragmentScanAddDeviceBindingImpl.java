/*
 * Finds the add-device scanning layout's views and accepts a view model without binding anything
 * to it. The dirty-flag bookkeeping only keeps hasPendingBindings and executeBindings consistent:
 * the constructor's invalidateAll sets a flag, and executeBindings clears it.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.settings.scan.ScanAddDeviceViewModel;

public class FragmentScanAddDeviceBindingImpl extends FragmentScanAddDeviceBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The preview, done and flashlight views take slots 1 to 3; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scanPreviewView, 1);
        sViewsWithIds.put(R.id.doneButton, 2);
        sViewsWithIds.put(R.id.flashlightButton, 3);
    }

    public FragmentScanAddDeviceBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentScanAddDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[3]
            , (androidx.camera.view.PreviewView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the single rebind bit, so hasPendingBindings stays true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Returns true for the viewModel id even though nothing is stored, so the variable counts
        // as handled by this layout.
        if (BR.viewModel == variableId) {
            // the view model is only type-checked; this layout binds no expressions
            ScanAddDeviceViewModel viewModel = (ScanAddDeviceViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are reserved, so no field change can need a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound; clearing the flags only makes hasPendingBindings report false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x2 rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
