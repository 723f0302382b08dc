/*
 * Fragment-component entry point through which Hilt_CalretecListDialog injects the list dialog;
 * its generated component is cast to this interface on the first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CalretecListDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CalretecListDialog_GeneratedInjector {
  void injectCalretecListDialog(CalretecListDialog calretecListDialog);
}
