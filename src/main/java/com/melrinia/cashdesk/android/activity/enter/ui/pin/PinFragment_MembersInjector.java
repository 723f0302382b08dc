/*
 * Implements Dagger's MembersInjector for PinFragment; injectMembers assigns nothing and leaves
 * the instance as it was.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.pin;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PinFragment_MembersInjector implements MembersInjector<PinFragment> {
  @Override
  public void injectMembers(PinFragment instance) {
  }
}
