/*
 * Dagger members injector for UtmFragment; injectMembers has an empty body and leaves the passed
 * instance unchanged, null included.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.utm;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UtmFragment_MembersInjector implements MembersInjector<UtmFragment> {
  @Override
  public void injectMembers(UtmFragment instance) {
  }
}
