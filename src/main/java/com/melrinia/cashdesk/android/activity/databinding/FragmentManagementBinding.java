package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the management layout. It declares no bindable view model.
 */
public abstract class FragmentManagementBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final RelativeLayout employeesView;
    @NonNull
    public final RelativeLayout organizationsView;

    static {
        DEFAULT_ID = 0;
    }

    public FragmentManagementBinding(Object _bindingComponent, View _root, RelativeLayout employeesView,
        RelativeLayout organizationsView) {
        // Zero observable slots, so nothing from this layout is watched for changes.
        super(_bindingComponent, _root, 0);
        this.employeesView = employeesView;
        this.organizationsView = organizationsView;
    }
    public abstract void onBindingsUpdated();
}
