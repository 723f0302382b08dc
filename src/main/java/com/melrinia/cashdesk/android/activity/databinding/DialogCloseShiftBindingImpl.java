/*
 * Concrete close-shift dialog binding that wires the view model's click handlers to the close
 * button and cancel label, and shows the dialog data's title in the summary text. setViewModel,
 * invalidateAll and field change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears those bits and updates only the views whose inputs
 * changed. The view model's dialog data object is registered as observable local field 0, so its
 * changes come back through onFieldChange.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift.CloseShiftDialogViewData;
import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift.CloseShiftViewModel;
import com.melrinia.cashdesk.android.models.Event;

public class DialogCloseShiftBindingImpl extends DialogCloseShiftBinding {

  /**
   * Each listener is created once, kept, and repointed at the current view model on every rebind.
   */
  public OnClickListenerImpl mViewModelOnDismissEventAndroidViewViewOnClickListener;
  public OnClickListenerImpl1 mViewModelOnYesClickAndroidViewViewOnClickListener;
  /**
   * Bits: 0x1 the dialog data object changed, 0x2 the view model was set, 0x4 dialog data property
   * id 520 changed, 0x8 full invalidate. Starting at all ones means the first executeBindings
   * updates everything.
   */
  public long mDirtyFlags = -1L;

  public DialogCloseShiftBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
    // Four slots and no id map, so only the root and the three tagged views are collected.
    this(_root, bindingComponent, mapBindings(bindingComponent, _root, 4, null, null));
  }

  // the view bindings are mapped once and handed over to the base constructor
  private DialogCloseShiftBindingImpl(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slot 2 is the close button, slot 1 the cancel label and slot 3 the summary text.
    super(_root, (Button) bindings[2], (TextView) bindings[1], (TextView) bindings[3], bindingComponent);
    // Tags are cleared after mapping so the views no longer carry binding markers.
    this.closeButton.setTag(null);
    this.cancelLabel.setTag(null);
    this.shiftSummaryText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(_root);
    // Sets 0x8 and schedules the first rebind, which refreshes both listeners and the text.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only BR.viewModel is accepted; a value of another type fails the cast with
      // ClassCastException.
      if (BR.viewModel == variableId) {
          setViewModel((com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift.CloseShiftViewModel) variable);
      }
      else {
          variableSet = false;
      }
        return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable CloseShiftViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
          // Bit 0x2 makes executeBindings re-read the dialog data and rebuild both click
          // listeners.
          mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
          case 0 :
              // Local field 0 is the dialog data registered in executeBindings; other local ids
              // are ignored.
              return onChangeViewModelDialogViewData((com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift.CloseShiftDialogViewData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDialogViewData(CloseShiftDialogViewData ViewModelDialogViewData, int fieldId) {
      switch (fieldId) {
          // Field id 0 signals a change to the whole object, so every dependent binding reruns.
          case 0: {
              synchronized(this) {
                      mDirtyFlags |= 0x1L;
              }
              return true;
          }
          // Only property id 520 is watched; any other property change is reported as unhandled.
          case 520: {
              synchronized(this) {
                      mDirtyFlags |= 0x4L;
              }
              return true;
          }
      }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are copied and cleared under the lock, so changes that arrive during the update
      // schedule another pass.
      mDirtyFlags = 0;
    }
    com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift.CloseShiftViewModel viewModel = this.viewModel;
    android.view.View.OnClickListener viewModelOnDismissEventAndroidViewViewOnClickListener = null;
    java.lang.String viewModelDialogViewDataTitle = null;
    android.view.View.OnClickListener viewModelOnYesClickAndroidViewViewOnClickListener = null;
    com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift.CloseShiftDialogViewData viewModelDialogViewData = null;

    // Example: if only property 520 fired, dirtyFlags is 0x4, which passes this 0xf test and
    // refreshes the title but fails the 0xa test below, so the listeners stay as they are.
    if ((dirtyFlags & 0xfL) != 0) {

            if (viewModel != null) {
                // read viewModel.dialogViewData
                viewModelDialogViewData = viewModel.getDialogViewData();
            }
        // Re-registers field 0 on every pass so a replaced dialog data object is observed instead
        // of the old one; null drops the observation.
        updateRegistration(0, viewModelDialogViewData);

        if (viewModelDialogViewData != null) {
            // read viewModel.dialogViewData.title
            viewModelDialogViewDataTitle = viewModelDialogViewData.getTitle();
        }
    }
    // 0xa is 0x2 or 0x8, so listeners change only when the view model is set or everything is
    // invalidated.
    if ((dirtyFlags & 0xaL) != 0) {

        if (viewModel != null) {
            if (mViewModelOnDismissEventAndroidViewViewOnClickListener == null) {
                mViewModelOnDismissEventAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            mViewModelOnDismissEventAndroidViewViewOnClickListener.value = viewModel;
            viewModelOnDismissEventAndroidViewViewOnClickListener = mViewModelOnDismissEventAndroidViewViewOnClickListener;
            if (mViewModelOnYesClickAndroidViewViewOnClickListener == null) {
                mViewModelOnYesClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            mViewModelOnYesClickAndroidViewViewOnClickListener.value = viewModel;
            viewModelOnYesClickAndroidViewViewOnClickListener = mViewModelOnYesClickAndroidViewViewOnClickListener;
        }
        // With a null view model both listeners stay null and the views lose their click handlers.
        this.closeButton.setOnClickListener(viewModelOnYesClickAndroidViewViewOnClickListener);
        this.cancelLabel.setOnClickListener(viewModelOnDismissEventAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xfL) != 0) {
        // The title stays null when there is no view model or no dialog data, which clears the
        // text.
        TextViewBindingAdapter.setText(this.shiftSummaryText, viewModelDialogViewDataTitle);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
      public com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift.CloseShiftViewModel value;
      @Override
      public final void onClick(android.view.View arg0) {
        // Posts a fresh Event wrapping a new Object to the view model's dismiss event on each tap.
        value.getDismissEvent().postValue(new Event<>(new Object()));
      }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
      public com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift.CloseShiftViewModel value;
      @Override
      public final void onClick(android.view.View arg0) {
        // Forwards the clicked view to the view model's yes method.
        value.yes(arg0);
      }
  }
}
