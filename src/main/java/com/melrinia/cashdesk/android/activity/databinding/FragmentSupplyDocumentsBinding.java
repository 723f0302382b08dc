/*
 * Declares the view fields and the bindable view model slot for the supply documents layout, which
 * a generated implementation fills and binds.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.SupplyDocumentsViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentSupplyDocumentsBinding extends ViewDataBinding {
	
  @NonNull
  public final FloatingActionButton addButton;
  
	
  @NonNull
  public final ConstraintLayout emptyLayout;
  
	
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  
	
	/**
	 * Holds the bound view model; as an unassigned field it starts as null.
	 */
	@Bindable
  public SupplyDocumentsViewModel mViewModel;
  
	
	/**
	 * Unlike the other bindings here, this constructor takes the root first and the binding
	 * component last, then hands both to the superclass in the superclass's order.
	 */
	public FragmentSupplyDocumentsBinding(View _root,
                                          ConstraintLayout emptyLayout,
                                          SwipeRefreshLayout refreshLayout,
                                          FloatingActionButton addButton,
                                          Object _bindingComponent
                                        ) {
    // Reserves two observer slots for an implementation's updateRegistration calls.
    super(_bindingComponent, _root, 2);
    this.addButton = addButton;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
  }
	
    public static final int viewModelId = 0;
  
}
