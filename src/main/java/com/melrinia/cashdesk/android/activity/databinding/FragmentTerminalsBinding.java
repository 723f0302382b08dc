/*
 * Declares the add button and the terminal list of the terminals screen together with the bindable
 * view model that generated implementations set.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.TerminalsViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentTerminalsBinding extends ViewDataBinding {
	
  @NonNull
  public final FloatingActionButton addButton;
  
	
  @NonNull
  public final RecyclerView recyclerView;
  
	
	@Bindable
  public TerminalsViewModel mViewModel;
  
	
	public FragmentTerminalsBinding(Object _bindingComponent,
	                                   View _root,
                                          FloatingActionButton addButton,
                                          RecyclerView recyclerView
                                        ) {
    // Reserves one observer slot, so an implementation can watch a single observable through it.
    super(_bindingComponent, _root, 1);
    this.addButton = addButton;
    this.recyclerView = recyclerView;
  }
	
	/**
	 * Null is permitted; each implementation decides how the views respond to it.
	 */
	public abstract void setViewModel(@Nullable TerminalsViewModel viewModel);
  
    public static final int viewModelId = 0;
  
}
