/*
 * Hilt entry point installed in the fragment component: the dialog's Hilt base casts its generated
 * component to this type and calls the inject method once, on the first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.delete;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConfirmCalretecDeleteDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConfirmCalretecDeleteDialog_GeneratedInjector {
  void injectConfirmCalretecDeleteDialog(ConfirmCalretecDeleteDialog confirmCalretecDeleteDialog);
}
