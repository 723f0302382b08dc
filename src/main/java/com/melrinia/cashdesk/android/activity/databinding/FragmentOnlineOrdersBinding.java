/*
 * Holds the ViewPager2 and TabLayout of the fragment_online_orders layout and has no bindable
 * variable. The super call reserves no observable local-field slots. The single inflate overload
 * always uses DataBindingUtil's default component. The concrete binding supplies refreshData.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melrinia.cashdesk.android.activity.R;

public abstract class FragmentOnlineOrdersBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  public FragmentOnlineOrdersBinding(Object _bindingComponent, View _root,
      ViewPager2 pager, TabLayout tabLayout) {
    // The value 0 is passed because this binding observes no fields.
    super(_bindingComponent, _root, 0);
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  public abstract void refreshData();

  @NonNull
  public static FragmentOnlineOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the only factory here, and it has no variant that takes a component or binds an
    // existing view.
    return ViewDataBinding.<FragmentOnlineOrdersBinding>inflateInternal(inflater, R.layout.fragment_online_orders, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
