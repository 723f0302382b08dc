/*
 * Dagger MembersInjector for NomenclatureCreateFragment. Its injectMembers body is empty, so
 * calling it leaves the fragment unchanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NomenclatureCreateFragment_MembersInjector implements MembersInjector<NomenclatureCreateFragment> {

  @Override
  public void injectMembers(NomenclatureCreateFragment instance) {
  }
}
