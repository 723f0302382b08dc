package com.melrinia.cashdesk.android.dialog.phoneEditDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, this is the type Hilt_PhoneEditDialog casts generatedComponent() to before
 * injecting.
 */
@OriginatingElement(
    topLevelClass = PhoneEditDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PhoneEditDialog_GeneratedInjector {
  void injectPhoneEditDialog(PhoneEditDialog phoneEditDialog);
}
