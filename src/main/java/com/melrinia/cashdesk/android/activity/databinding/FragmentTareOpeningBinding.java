/*
 * Declares the top, middle and bottom container layouts of the tare opening screen and the view
 * model slot that generated implementations bind through setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.TareOpeningViewModel;

public abstract class FragmentTareOpeningBinding extends ViewDataBinding {
	
  @NonNull
  public final RelativeLayout topLayout;
  
	
  @NonNull
  public final RelativeLayout middleLayout;
  
	
  @NonNull
  public final RelativeLayout bottomLayout;
  
	
	@Bindable
  public TareOpeningViewModel mViewModel;
  
	
	public FragmentTareOpeningBinding(Object _bindingComponent,
	                                     View _root,
                                          RelativeLayout topLayout,
                                          RelativeLayout middleLayout,
                                          RelativeLayout bottomLayout
                                        ) {
    // Zero observer slots are reserved, so no observable is watched through this binding's slots.
    super(_bindingComponent, _root, 0);
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
  }
	
	/**
	 * Each implementation supplies this setter; the annotation allows null, which leaves the
	 * binding without a view model.
	 */
	public abstract void setViewModel(@Nullable TareOpeningViewModel viewModel);
  
    public static final int viewModelId = 0;
  
}
