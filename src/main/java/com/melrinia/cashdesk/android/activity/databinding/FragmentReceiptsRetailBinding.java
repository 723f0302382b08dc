/*
 * Exposes the page indicator, view pager and action button of the retail receipts layout as typed
 * fields, with a bindable ReceiptsRetailViewModel slot. Unlike the other receipt bindings here it
 * declares no abstract setViewModel. The static factories inflate or bind
 * R.layout.fragment_receipts_retail through ViewDataBinding, using the default binding component
 * unless one is passed.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailViewModel;

import me.relex.circleindicator.CircleIndicator3;

public abstract class FragmentReceiptsRetailBinding extends ViewDataBinding {

    public static final int defaultId = 0;

    @Bindable
    public ReceiptsRetailViewModel mViewModel;

    /**
     * CircleIndicator3 is that library's page indicator for ViewPager2; nothing here connects it
     * to receiptViewPager.
     */
    @NonNull
    public final CircleIndicator3 receiptIndicatorView;
    @NonNull
    public final ViewPager2 receiptViewPager;
    @NonNull
    public final Button actionButton;

    public FragmentReceiptsRetailBinding(Object component, View root, CircleIndicator3 receiptIndicatorView, ViewPager2 receiptViewPager, Button actionButton) {
        // Zero observable slots: this binding keeps no registered change observers.
        super(component, root, 0);
        this.receiptIndicatorView = receiptIndicatorView;
        this.receiptViewPager = receiptViewPager;
        this.actionButton = actionButton;
    }

  @NonNull
  public static FragmentReceiptsRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views become children of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptsRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReceiptsRetailBinding>inflateInternal(inflater, R.layout.fragment_receipts_retail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiptsRetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root view is detached and has no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptsRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentReceiptsRetailBinding>inflateInternal(inflater, R.layout.fragment_receipts_retail, null, false, component);
  }

  public static FragmentReceiptsRetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiptsRetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is tied to fragment_receipts_retail, which is why the result can be cast to this
    // type.
    return (FragmentReceiptsRetailBinding)bind(component, view, R.layout.fragment_receipts_retail);
  }
}
