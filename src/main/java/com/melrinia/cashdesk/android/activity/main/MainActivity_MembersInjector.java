/*
 * Dagger members injector for MainActivity whose injectMembers body is empty, so calling it sets
 * no fields.
 */
package com.melrinia.cashdesk.android.activity.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  @Override
  public void injectMembers(MainActivity instance) {
  }
}
