/*
 * Dagger MembersInjector for ExitDialog whose injectMembers sets nothing, so no fields of the
 * dialog are filled through it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.exit;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ExitDialog_MembersInjector implements MembersInjector<ExitDialog> {
  @Override
  public void injectMembers(ExitDialog instance) {
  }
}
