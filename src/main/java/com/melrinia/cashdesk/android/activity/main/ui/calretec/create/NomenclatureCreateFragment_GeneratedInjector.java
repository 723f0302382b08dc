/*
 * Hilt entry point on the fragment component whose single method injects a
 * NomenclatureCreateFragment. Hilt_NomenclatureCreateFragment casts the component to this type on
 * first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NomenclatureCreateFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface NomenclatureCreateFragment_GeneratedInjector {
  void injectNomenclatureCreateFragment(NomenclatureCreateFragment nomenclatureCreateFragment);
}
