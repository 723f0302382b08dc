/*
 * Hilt entry point installed in FragmentComponent; Hilt_RemoveEmployeeDialog casts its component
 * to this interface and calls injectRemoveEmployeeDialog on the first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RemoveEmployeeDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RemoveEmployeeDialog_GeneratedInjector {
  void injectRemoveEmployeeDialog(RemoveEmployeeDialog removeEmployeeDialog);
}
