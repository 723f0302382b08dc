/*
 * A Dagger members injector for EnterActivity whose injectMembers has an empty body, so calling it
 * changes nothing on the instance.
 */
package com.melrinia.cashdesk.android.activity.enter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EnterActivity_MembersInjector implements MembersInjector<EnterActivity> {
  @Override
  public void injectMembers(EnterActivity instance) {
  }
}
