/*
 * Gives a scanner connection row access to its status text view and to the connection item model
 * bound to it.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection.ScannerConnectionItemModel;

public abstract class ItemLayoutScannerConnectionBinding extends ViewDataBinding {
    /**
     * Unlike most sibling bindings, the variable field here is named item rather than mItem or
     * mViewModel.
     */
    @Bindable
    public ScannerConnectionItemModel item;

    @NonNull
    public final TextView statusView;

    public ItemLayoutScannerConnectionBinding(Object _bindingComponent, View _root,
            TextView statusView) {
        // The 0 passed on means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.statusView = statusView;
    }
}
