/*
 * Abstract binding for R.layout.dialog_indicator_info, holding a button, an image view and an
 * IndicatorInfoViewModel. Static inflate and bind methods create instances from the layout or from
 * an existing view. Each overload without a component uses DataBindingUtil's default component and
 * calls the deprecated overload.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.dialog.IndicatorInfoViewModel;

public abstract class DialogIndicatorInfoBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // views
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView imageView;
    // businessObjects
    @Bindable
    public IndicatorInfoViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogIndicatorInfoBinding(Object bindingComponent, View root,
                                      Button button,
                                      ImageView imageView) {
        // The local field count is 0, so no observable field is watched.
        super(bindingComponent, root, 0);
        this.button = button;
        this.imageView = imageView;
    }

    public abstract void setViewModel(@Nullable IndicatorInfoViewModel viewModel);

    @NonNull
    public static DialogIndicatorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogIndicatorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_indicator_info; attachToRoot decides whether the view joins root.
        return ViewDataBinding.<DialogIndicatorInfoBinding>inflateInternal(inflater, R.layout.dialog_indicator_info, root, attachToRoot, component);
    }

    @NonNull
    public static DialogIndicatorInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogIndicatorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false leave the inflated root detached.
        return ViewDataBinding.<DialogIndicatorInfoBinding>inflateInternal(inflater, R.layout.dialog_indicator_info, null, false, component);
    }

    public static DialogIndicatorInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogIndicatorInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding for this layout id; DialogIndicatorInfoBindingImpl is the concrete
        // type shown that extends this class.
        return (DialogIndicatorInfoBinding)bind(component, view, R.layout.dialog_indicator_info);
    }

    @Nullable
    public IndicatorInfoViewModel getViewModel() {
        return mViewModel;
    }
}
