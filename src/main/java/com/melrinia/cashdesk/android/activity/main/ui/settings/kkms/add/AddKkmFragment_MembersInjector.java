/*
 * A MembersInjector for AddKkmFragment whose injectMembers has an empty body and leaves the given
 * instance unchanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AddKkmFragment_MembersInjector implements MembersInjector<AddKkmFragment> {
  @Override
  public void injectMembers(AddKkmFragment instance) {
  }
}
