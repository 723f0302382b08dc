/*
 * Base binding for fragment_management that exposes the employees and organizations containers and
 * the static factories that build it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take one, and all of them end in
 * inflateInternal or bind with that layout id. It reserves no observable slots and leaves the
 * onBindingsUpdated hook to the subclass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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
        // Zero observable slots: this binding watches no observable objects.
        super(_bindingComponent, _root, 0);
        this.employeesView = employeesView;
        this.organizationsView = organizationsView;
    }
    /**
     * Hook left to the subclass; FragmentManagementBindingImpl implements it with an empty body.
     */
    public abstract void onBindingsUpdated();

    @NonNull
    public static FragmentManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<FragmentManagementBinding>inflateInternal(inflater, R.layout.fragment_management, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentManagementBinding>inflateInternal(inflater, R.layout.fragment_management, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_management instead of inflating a new one.
     */
    public static FragmentManagementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentManagementBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentManagementBinding)bind(component, view, R.layout.fragment_management);
    }
}
