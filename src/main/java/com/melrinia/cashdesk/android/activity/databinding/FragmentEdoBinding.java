/*
 * Declares the Edo screen's tab layout and page container, with no bound variable, and an abstract
 * refresh hook for subclasses.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentEdoBinding extends ViewDataBinding {
  public static final int RESERVED;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  static {
    RESERVED = 0;
  }

  public FragmentEdoBinding(Object _bindingComponent, View _root, ViewPager2 pager,
      TabLayout tabLayout) {
    // Zero observable slots, so nothing in this layout is watched for changes.
    super(_bindingComponent, _root, 0);
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  public abstract void refresh();
}
