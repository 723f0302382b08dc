/*
 * Base for the trade objects management layout. It holds an add button, the list, a
 * pull-to-refresh container and a bindable view model, plus static factories that inflate or bind
 * R.layout.fragment_trade_objects_management. The factories that take no component use
 * DataBindingUtil's default component, and the library supplies the implementation that fits the
 * current resource configuration.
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

import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.tradeObjects.TradeObjectsManagementViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentTradeObjectsManagementBinding extends ViewDataBinding {
	
  /**
   * A Material FloatingActionButton, a different class from the FloatingActionButton imported by
   * the other bindings here.
   */
  @NonNull
  public final FloatingActionButton addButton;
  
	
  @NonNull
  public final RecyclerView recyclerView;
  
	
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  
	
	@Bindable
  public TradeObjectsManagementViewModel mViewModel;
  
	
	public FragmentTradeObjectsManagementBinding(Object _bindingComponent,
	                                                View _root,
                                                     FloatingActionButton addButton,
                                                     RecyclerView recyclerView,
                                                     SwipeRefreshLayout refreshLayout
                                                   ) {
    // Reserves two observer slots for an implementation's updateRegistration calls.
    super(_bindingComponent, _root, 2);
    this.addButton = addButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
	
	/**
	 * Implemented per layout variant; null is permitted and leaves the binding without a view
	 * model.
	 */
	public abstract void setViewModel(@Nullable TradeObjectsManagementViewModel viewModel);
  
    public static final int viewModelId = 0;
  

    /**
     * Delegates to the four-argument overload with the default binding component.
     */
    @NonNull
    public static FragmentTradeObjectsManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the management layout and returns its binding; root and attachToRoot have their
     * LayoutInflater meaning.
     */
    @NonNull
    @Deprecated
    public static FragmentTradeObjectsManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTradeObjectsManagementBinding>inflateInternal(inflater, R.layout.fragment_trade_objects_management, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent view and without attaching the result to one.
     */
    @NonNull
    public static FragmentTradeObjectsManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTradeObjectsManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTradeObjectsManagementBinding>inflateInternal(inflater, R.layout.fragment_trade_objects_management, null, false, component);
    }

    /**
     * Binds an already inflated view of this layout with the default component.
     */
    public static FragmentTradeObjectsManagementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTradeObjectsManagementBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTradeObjectsManagementBinding)bind(component, view, R.layout.fragment_trade_objects_management);
    }

    /**
     * Returns null until a view model has been set.
     */
    @Nullable
    public TradeObjectsManagementViewModel getViewModel() {
        return mViewModel;
    }
}
