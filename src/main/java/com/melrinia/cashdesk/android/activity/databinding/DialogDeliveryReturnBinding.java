/*
 * Abstract binding for R.layout.dialog_delivery_return, holding three text views, a button and a
 * ReturnDeliveryViewModel. The static inflate methods create a binding from that layout, and the
 * bind methods wrap an existing view. The overloads without a component delegate to the deprecated
 * ones using DataBindingUtil's default component.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.dialog.returnDelivery.ReturnDeliveryViewModel;

public abstract class DialogDeliveryReturnBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // views
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final Button button;
    // businessObjects
    @Bindable
    public ReturnDeliveryViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The button comes before the text views in the argument order, unlike the field declarations,
     * so callers must pass views in this order.
     */
    public DialogDeliveryReturnBinding(View root, Button button,
                                       TextView textView1, TextView textView2, TextView textView3,
                                       Object bindingComponent) {
        // One local field slot lets a subclass observe a single observable field.
        super(bindingComponent, root, 1);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.button = button;
    }

    public abstract void setViewModel(@Nullable ReturnDeliveryViewModel viewModel);

    @NonNull
    public static DialogDeliveryReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component-taking overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDeliveryReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the fixed layout id; root and attachToRoot decide whether the inflated view joins a
        // parent.
        return ViewDataBinding.<DialogDeliveryReturnBinding>inflateInternal(inflater, R.layout.dialog_delivery_return, root, attachToRoot, component);
    }

    @NonNull
    public static DialogDeliveryReturnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDeliveryReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached.
        return ViewDataBinding.<DialogDeliveryReturnBinding>inflateInternal(inflater, R.layout.dialog_delivery_return, null, false, component);
    }

    public static DialogDeliveryReturnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDeliveryReturnBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the base method produces for this layout id; a view from another
        // layout would not produce this type.
        return (DialogDeliveryReturnBinding)bind(component, view, R.layout.dialog_delivery_return);
    }

    @Nullable
    public ReturnDeliveryViewModel getViewModel() {
        return mViewModel;
    }
}
