/*
 * Dagger MembersInjector for the picture fragment, with empty qualifier metadata.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NomenclaturePictureFragment_MembersInjector implements MembersInjector<NomenclaturePictureFragment> {
  // The body is empty, so no fields are set on the fragment through this injector.
  @Override
  public void injectMembers(NomenclaturePictureFragment instance) {
  }
}
