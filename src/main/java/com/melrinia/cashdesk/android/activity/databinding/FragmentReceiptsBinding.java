/*
 * Binds the receipts layout: it exposes the swipe-to-refresh container as a typed field and keeps
 * a bindable ReceiptsViewModel that the concrete subclass applies through setViewModel. The static
 * inflate and bind methods route to ViewDataBinding with R.layout.fragment_receipts, using the
 * default binding component unless one is passed.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrinia.cashdesk.android.activity.main.ui.receipts.ReceiptsViewModel;

public abstract class FragmentReceiptsBinding extends ViewDataBinding {

    public static final int defaultId = 0;

    @Bindable
    public ReceiptsViewModel mViewModel;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public FragmentReceiptsBinding(Object component, View root, SwipeRefreshLayout refreshLayout) {
        // Reserves two observable slots, indices 0 and 1, for change registrations made by the
        // concrete binding.
        super(component, root, 2);
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable ReceiptsViewModel viewModel);

  @NonNull
  public static FragmentReceiptsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views become children of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReceiptsBinding>inflateInternal(inflater, R.layout.fragment_receipts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentReceiptsBinding>inflateInternal(inflater, R.layout.fragment_receipts, null, false, component);
  }

  public static FragmentReceiptsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiptsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from fragment_receipts; the cast holds
    // because the lookup is tied to that layout id.
    return (FragmentReceiptsBinding)bind(component, view, R.layout.fragment_receipts);
  }
}
