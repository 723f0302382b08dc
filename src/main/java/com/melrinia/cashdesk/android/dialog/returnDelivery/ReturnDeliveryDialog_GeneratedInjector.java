/*
 * Hilt entry point installed in FragmentComponent; Hilt_ReturnDeliveryDialog casts its component
 * to this interface in onAttach and calls its single method to inject the dialog.
 */
package com.melrinia.cashdesk.android.dialog.returnDelivery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReturnDeliveryDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReturnDeliveryDialog_GeneratedInjector {
  void injectReturnDeliveryDialog(ReturnDeliveryDialog returnDeliveryDialog);
}
