/*
 * Dagger members injector for OismCheckFragment; injectMembers has an empty body, so passing a
 * fragment through it leaves every field as it was.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class OismCheckFragment_MembersInjector implements MembersInjector<OismCheckFragment> {
  @Override
  public void injectMembers(OismCheckFragment instance) {
  }
}
