/*
 * Declares the binding shared by two layout variants of the add-customer-info screen: a toolbar, a
 * ViewPager2 pager and a TabLayout, with factories that inflate or bind the
 * fragment_add_customer_info layout. Overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which call inflateInternal or bind with the layout id.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAddCustomerInfoBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public FragmentAddCustomerInfoBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.Toolbar fragmentToolbar
        , androidx.viewpager2.widget.ViewPager2 pager
        , com.google.android.material.tabs.TabLayout tabLayout
        ) {
        // Zero observable local fields, which matches onFieldChange returning false in both
        // implementations.
        super(_bindingComponent, _root, 0);
        this.fragmentToolbar = fragmentToolbar;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }
    /**
     * Nullable because FragmentAddCustomerInfoBindingImpl passes null here while
     * FragmentAddCustomerInfoBindingSw500dpImpl passes a real toolbar; check for null before use.
     */
    @Nullable
    public final androidx.appcompat.widget.Toolbar fragmentToolbar;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public static FragmentAddCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on each call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddCustomerInfoBinding>inflateInternal(inflater, R.layout.fragment_add_customer_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the inflated tree is returned detached.
    return ViewDataBinding.<FragmentAddCustomerInfoBinding>inflateInternal(inflater, R.layout.fragment_add_customer_info, null, false, component);
  }

  public static FragmentAddCustomerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddCustomerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_add_customer_info.
    return (FragmentAddCustomerInfoBinding)bind(component, view, R.layout.fragment_add_customer_info);
  }
}
