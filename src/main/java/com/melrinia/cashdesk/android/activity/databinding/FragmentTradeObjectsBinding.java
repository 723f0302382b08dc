/*
 * Base for the trade object selection layout. It holds the views its variants share, the bindable
 * view model and static factories that inflate or bind R.layout.fragment_trade_objects. The
 * library returns the implementation that matches the current resource configuration, and the two
 * sw720dp implementations in this document supply only the list.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.SelectTradeObjectViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentTradeObjectsBinding extends ViewDataBinding {
	
  /**
   * Nullable because a layout variant may lack it; both sw720dp implementations pass null here and
   * for searchView.
   */
  @Nullable
  public final FloatingActionButton addButton;
  
	
  @Nullable
  public final SearchView searchView;
  
	
  @NonNull
  public final RecyclerView recyclerView;
  
	
	@Bindable
  public SelectTradeObjectViewModel mViewModel;
  
	
	public FragmentTradeObjectsBinding(Object _bindingComponent,
	                                      View _root,
                                          FloatingActionButton addButton,
                                          SearchView searchView,
                                          RecyclerView recyclerView
                                        ) {
    // One observer slot, which the implementations use for the items LiveData.
    super(_bindingComponent, _root, 1);
    this.addButton = addButton;
    this.searchView = searchView;
    this.recyclerView = recyclerView;
  }
	
	public abstract void setViewModel(@Nullable SelectTradeObjectViewModel viewModel);
  
    public static final int viewModelId = 0;
  

    @NonNull
    public static FragmentTradeObjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTradeObjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_trade_objects and returns the binding for the variant the
        // resources select; root and attachToRoot have their LayoutInflater meaning.
        return ViewDataBinding.<FragmentTradeObjectsBinding>inflateInternal(inflater, R.layout.fragment_trade_objects, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTradeObjectsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent view and without attaching the result to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTradeObjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTradeObjectsBinding>inflateInternal(inflater, R.layout.fragment_trade_objects, null, false, component);
    }

    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static FragmentTradeObjectsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTradeObjectsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the bound implementation is a subclass of this type.
        return (FragmentTradeObjectsBinding)bind(component, view, R.layout.fragment_trade_objects);
    }

    /**
     * Returns null until a view model has been set.
     */
    @Nullable
    public SelectTradeObjectViewModel getViewModel() {
        return mViewModel;
    }
}
