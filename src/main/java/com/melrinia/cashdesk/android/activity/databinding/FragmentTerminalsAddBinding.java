/*
 * Declares the views of the add-terminal screen (status and message texts, two buttons, an input
 * layout, a progress bar and a list) plus the bindable view model, for generated implementations
 * to fill and bind.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add.AddTerminalViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentTerminalsAddBinding extends ViewDataBinding {
	
  @NonNull
  public final TextView statusText;
  
	
  @NonNull
  public final Button actionButton;
  
	
  @NonNull
  public final TextView messageText;
  
	
  @NonNull
  public final Button secondaryButton;
  
	
  @NonNull
  public final TextInputLayout inputLayout;
  
	
  @NonNull
  public final ProgressBar progressBar;
  
	
  @NonNull
  public final RecyclerView recyclerView;
  
	
	@Bindable
  public AddTerminalViewModel viewModel;
  
	
	public FragmentTerminalsAddBinding(Object _bindingComponent,
	                                      View _root,
                                          TextView statusText,
                                          Button actionButton,
                                          TextView messageText,
                                          Button secondaryButton,
                                          TextInputLayout inputLayout,
                                          ProgressBar progressBar,
                                          RecyclerView recyclerView
                                        ) {
    // Reserves two observer slots for an implementation's updateRegistration calls.
    super(_bindingComponent, _root, 2);
    this.statusText = statusText;
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.secondaryButton = secondaryButton;
    this.inputLayout = inputLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
	
	/**
	 * Abstract so that each layout variant binds the view model its own way; null is permitted.
	 */
	public abstract void setViewModel(@Nullable AddTerminalViewModel viewModel);
  
    public static final int viewModelId = 0;
  
}
