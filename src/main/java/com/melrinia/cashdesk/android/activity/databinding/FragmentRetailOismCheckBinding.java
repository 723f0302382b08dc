/*
 * Declares the binding for the retail OISM check layout. It holds three buttons, a list and three
 * text views, plus a view model slot filled through the abstract setter. The static inflate and
 * bind methods route to ViewDataBinding with the fragment_retail_oism_check layout id, the shorter
 * forms passing DataBindingUtil's default component. FragmentRetailOismCheckBindingImpl supplies
 * the setter and the binding passes.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailOismCheckViewModel;

public abstract class FragmentRetailOismCheckBinding extends ViewDataBinding {
  /**
   * Assigned in the static block, so it is not a compile-time constant and reads are not inlined.
   */
  public static final int DEFAULT_VALUE;

  @Bindable
  public RetailOismCheckViewModel mRetailOismCheckViewModel;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentRetailOismCheckBinding(Object _bindingComponent, View _root,
      Button firstButton, Button secondButton, Button thirdButton,
      RecyclerView list, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
    // Reserves two observed-field slots. The Impl uses slot 0 for the view model's viewData and
    // slot 1 for its items LiveData.
    super(_bindingComponent, _root, 2);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.list = list;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  /**
   * The Impl stores the model, sets dirty bit 0x4 and requests a rebind.
   */
  public abstract void setRetailOismCheckViewModel(
      @Nullable RetailOismCheckViewModel retailOismCheckViewModel);

  @NonNull
  public static FragmentRetailOismCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRetailOismCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_retail_oism_check under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentRetailOismCheckBinding>inflateInternal(inflater, R.layout.fragment_retail_oism_check, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRetailOismCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRetailOismCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the view is created unattached and without parent layout
    // params.
    return ViewDataBinding.<FragmentRetailOismCheckBinding>inflateInternal(inflater, R.layout.fragment_retail_oism_check, null, false, component);
  }

  public static FragmentRetailOismCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRetailOismCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing fragment_retail_oism_check view instead of inflating a new one.
    return (FragmentRetailOismCheckBinding)bind(component, view, R.layout.fragment_retail_oism_check);
  }
}
