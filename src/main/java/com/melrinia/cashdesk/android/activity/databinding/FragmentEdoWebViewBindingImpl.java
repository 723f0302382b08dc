/*
 * Concrete binding for the web-view layout. mapBindings resolves two slots: slot 0 is the root
 * ConstraintLayout, and slot 1 is the WebView, located through viewIdIndexes. The dirty-flag
 * methods keep the usual schedule of invalidate, request a rebind, then clear. Apart from the
 * bookkeeping, no view is written during a rebind.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.edo.web_view.EdoWebViewViewModel;

public class FragmentEdoWebViewBindingImpl extends FragmentEdoWebViewBinding {
    /**
     * Starts with all bits set, so the binding reports pending work before the first pass.
     */
    public long mDirtyFlags = -1L;

    public FragmentEdoWebViewBindingImpl(
            @NonNull View root,
            @Nullable DataBindingComponent component) {
        // viewIdIndexes must already be filled here; the static initializer below guarantees this
        // before any instance is built.
        this(component, root, mapBindings(component, root, 2, null, viewIdIndexes));
    }

    private FragmentEdoWebViewBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (WebView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Bit 2 marks the whole binding dirty and schedules the first executeBindings.
        invalidateAll();
    }



    @Override
    public final void bindViews() {

    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared under the lock that invalidateAll also uses, so a flag set concurrently is
            // either cleared by this pass or survives it.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Reports success only for this numeric variable id. For that id the value is cast to
        // EdoWebViewViewModel, so a value of any other type throws ClassCastException, while null
        // passes.
        if (563 == variableId) {
            variableSet = true;
            EdoWebViewViewModel v = (EdoWebViewViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }



    @Nullable
    public static final android.util.SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        // Maps the WebView's id to slot 1 of the array returned by mapBindings, which the private
        // constructor casts to WebView.
        viewIdIndexes.put(R.id.webView, 1);
    }
}
