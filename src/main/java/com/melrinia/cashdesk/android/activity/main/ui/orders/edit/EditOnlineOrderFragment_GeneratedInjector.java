package com.melrinia.cashdesk.android.activity.main.ui.orders.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface EditOnlineOrderFragment_GeneratedInjector {
  /**
   * Takes no argument; callers reach it by casting the fragment's component to this interface.
   */
  void injectEditOnlineOrderFragment(EditOnlineOrderFragment editOnlineOrderFragment);
}
