/*
 * Dagger entry point installed in FragmentComponent; Hilt_ReasonDeleteItemDialog casts its
 * component to this type and calls injectReasonDeleteItemDialog once, on first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReasonDeleteItemDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReasonDeleteItemDialog_GeneratedInjector {
  void injectReasonDeleteItemDialog(ReasonDeleteItemDialog reasonDeleteItemDialog);
}
