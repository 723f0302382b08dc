/*
 * Holds the FloatingActionButton, RecyclerView and SwipeRefreshLayout of
 * fragment_organization_management, plus a bindable OrganizationsManagementViewModel. Static
 * inflate and bind overloads either build the binding or attach it to an existing view. The
 * overloads without a component forward DataBindingUtil's default component to the deprecated
 * ones. Those call inflateInternal or bind with the layout id.
 * FragmentOrganizationManagementBindingImpl supplies setViewModel and the view updates.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.OrganizationsManagementViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentOrganizationManagementBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  public OrganizationsManagementViewModel mViewModel;

  public FragmentOrganizationManagementBinding(Object _bindingComponent, View _root,
      FloatingActionButton addButton, RecyclerView itemsList,
      SwipeRefreshLayout swipeRefresh) {
    // Two slots are reserved: the implementation observes the visibleOrganizations LiveData in
    // slot 0 and the loading flag in slot 1.
    super(_bindingComponent, _root, 2);
    this.addButton = addButton;
    this.itemsList = itemsList;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * The implementation stores the model, sets dirty bit 0x4 and schedules a rebind.
   */
  public abstract void setViewModel(
      @Nullable OrganizationsManagementViewModel viewModel);

  @NonNull
  public static FragmentOrganizationManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is forwarded to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrganizationManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated into root, and attached only when attachToRoot is true.
    return ViewDataBinding.<FragmentOrganizationManagementBinding>inflateInternal(inflater, R.layout.fragment_organization_management, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrganizationManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrganizationManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the layout is inflated detached and without parent layout
    // params.
    return ViewDataBinding.<FragmentOrganizationManagementBinding>inflateInternal(inflater, R.layout.fragment_organization_management, null, false, component);
  }

  public static FragmentOrganizationManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrganizationManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_organization_management.
    return (FragmentOrganizationManagementBinding)bind(component, view, R.layout.fragment_organization_management);
  }

  @Nullable
  public OrganizationsManagementViewModel getViewModel() {
    // This returns null until setViewModel has been called.
    return mViewModel;
  }
}
