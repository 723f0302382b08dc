/*
 * Entry-point interface installed in the fragment component. Hilt_DataMatrixFragment casts its
 * component to this type and calls injectDataMatrixFragment once during onAttach to inject the
 * fragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DataMatrixFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface DataMatrixFragment_GeneratedInjector {
  void injectDataMatrixFragment(DataMatrixFragment dataMatrixFragment);
}
