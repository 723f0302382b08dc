/*
 * Hilt entry point in the fragment component. Hilt_RemainderFragment casts its component to this
 * interface and calls the one inject method to fill the fragment's injected members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.remainder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RemainderFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@SuppressWarnings({
    "unchecked",
    "cast"
})
public interface RemainderFragment_GeneratedInjector {
  void injectRemainderFragment(RemainderFragment remainderFragment);
}
