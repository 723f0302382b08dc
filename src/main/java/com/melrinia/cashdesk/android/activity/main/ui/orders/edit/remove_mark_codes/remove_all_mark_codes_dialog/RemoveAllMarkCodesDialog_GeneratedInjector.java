/*
 * Hilt entry point in FragmentComponent. Hilt_RemoveAllMarkCodesDialog casts its generated
 * component to this type and calls its one method once to inject the dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.remove_all_mark_codes_dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RemoveAllMarkCodesDialog.class
)
@GeneratedEntryPoint
public interface RemoveAllMarkCodesDialog_GeneratedInjector {
  void injectRemoveAllMarkCodesDialog(RemoveAllMarkCodesDialog removeAllMarkCodesDialog);
}
