/*
 * Hilt entry point in the fragment component. The picture fragment's base class casts its
 * component to this interface to inject the concrete fragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = NomenclaturePictureFragment.class
)
@GeneratedEntryPoint
public interface NomenclaturePictureFragment_GeneratedInjector {
  /**
   * Invoked from onAttach at most once per fragment instance.
   */
  void injectNomenclaturePictureFragment(NomenclaturePictureFragment nomenclaturePictureFragment);
}
