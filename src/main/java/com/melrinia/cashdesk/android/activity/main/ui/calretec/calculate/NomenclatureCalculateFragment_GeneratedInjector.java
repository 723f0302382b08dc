/*
 * Hilt entry point installed in the fragment component. The Hilt base fragment casts its generated
 * component to this interface and calls the inject method once, on its first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.calculate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = NomenclatureCalculateFragment.class
)
@GeneratedEntryPoint
public interface NomenclatureCalculateFragment_GeneratedInjector {
  void injectNomenclatureCalculateFragment(NomenclatureCalculateFragment nomenclatureCalculateFragment);
}
