/*
 * Dagger entry point installed in FragmentComponent; Hilt_EditOnlineOrderFragment casts its
 * component to this type and calls the inject method once, on first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditOnlineOrderFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditOnlineOrderFragment_GeneratedInjector {
  void injectEditOnlineOrderFragment(EditOnlineOrderFragment editOnlineOrderFragment);
}
