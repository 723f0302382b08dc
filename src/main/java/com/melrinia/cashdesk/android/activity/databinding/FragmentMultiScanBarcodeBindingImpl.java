/*
 * Concrete binding for the multi-scan barcode layout. The public constructor has mapBindings
 * collect the root and three id-tagged views into a four-slot array, passes three of them to the
 * parent, and then marks the binding dirty. Dirty state lives in mDirtyFlags, which is read and
 * written only under the object's lock. invalidateAll sets it, hasPendingBindings tests it, and
 * executeBindings clears it without touching any view.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.scan.multiscan.MultiScanBarcodeViewModel;

public class FragmentMultiScanBarcodeBindingImpl extends FragmentMultiScanBarcodeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root
        // ConstraintLayout, so the ids take slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scanPreviewView, 1);
        sViewsWithIds.put(R.id.doneButton, 2);
        sViewsWithIds.put(R.id.flashlightButton, 3);
    }

    public FragmentMultiScanBarcodeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 4 is the array size: the root plus the three mapped ids. Adding another tagged view
        // needs both a new map entry and a larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentMultiScanBarcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's argument order differs from the slot order: it gets slot 2 (doneButton),
        // then slot 3 (flashlightButton), then slot 1 (scanPreviewView).
        super(bindingComponent, root
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[3]
            , (androidx.camera.view.PreviewView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root so this binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit 0x2L before asking for
                // a rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether it is 0x2L or the initial all-ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel, and every other id returns false. A non-null value
        // of the wrong type under that id throws ClassCastException at the cast, while null
        // passes.
        boolean variableSet = true;
        // 563: generated id of the MultiScanBarcodeViewModel variable
        if (BR.viewModel == variableId) {
            MultiScanBarcodeViewModel viewModel = (MultiScanBarcodeViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel() {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
