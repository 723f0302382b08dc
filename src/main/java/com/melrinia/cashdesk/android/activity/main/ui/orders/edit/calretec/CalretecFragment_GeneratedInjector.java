package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = CalretecFragment.class
)
public interface CalretecFragment_GeneratedInjector  {
  /**
   * Called once from Hilt_CalretecFragment.onAttach. The fragment component is cast to this
   * interface there.
   */
  void injectCalretecFragment(CalretecFragment calretecFragment);
}
