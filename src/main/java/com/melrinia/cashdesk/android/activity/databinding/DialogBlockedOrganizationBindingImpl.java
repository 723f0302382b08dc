/*
 * Concrete binding for the blocked-organization dialog. It maps the layout's views once at
 * construction and accepts a view model, but binds no data to any view. The dirty flags only
 * record that a rebind is pending, and executeBindings simply clears them.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.enter.ui.organization.blocked_dialog.BlockedOrganizationViewModel;

public class DialogBlockedOrganizationBindingImpl extends DialogBlockedOrganizationBinding {

  /**
   * Maps each child view id to its slot in the bindings array; slot 0 is the layout root.
   */
  @Nullable
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();
  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  static {
    viewIdToIndex.put(R.id.text_title, 1);
    viewIdToIndex.put(R.id.image_close, 2);
    viewIdToIndex.put(R.id.text_message, 3);
    viewIdToIndex.put(R.id.text_company_info, 4);
  }

  public DialogBlockedOrganizationBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
    // Five slots are collected: the root plus the four ids registered in viewIdToIndex.
    this(_root, bindingComponent, mapBindings(bindingComponent, _root, 5, null, viewIdToIndex));
  }

  // the view bindings are mapped once and handed over to the base constructor
  private DialogBlockedOrganizationBindingImpl(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slot 2 is the close image and slot 3 the message text, matching the indices put in
    // viewIdToIndex.
    super(_root, (ImageView) bindings[2], (TextView) bindings[3], bindingComponent);
    TextView companyInfoText = (TextView) bindings[4];
    TextView titleText = (TextView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(_root);
    // Marks the binding dirty and schedules the first rebind once the views are wired up.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x2L;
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
      if (BR.viewModel == variableId) {
          // the view model is accepted but nothing in this layout is bound to it
          BlockedOrganizationViewModel viewModel = (BlockedOrganizationViewModel) variable;
      }
      else {
          // Any other variable id is reported as not belonging to this layout.
          variableSet = false;
      }
        return variableSet;
  }

  @Override
  public final void refreshContent()  {
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No view reads data here, so a rebind only resets the flags to zero, which makes
      // hasPendingBindings false.
      mDirtyFlags = 0;
    }
  }
}
