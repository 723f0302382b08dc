/*
 * Hilt entry point in the fragment component. Hilt_ChooseBoxDialog casts its component to this
 * type and calls injectChooseBoxDialog on first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChooseBoxDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChooseBoxDialog_GeneratedInjector {
  void injectChooseBoxDialog(ChooseBoxDialog chooseBoxDialog);
}
