/*
 * Injects nothing: injectMembers leaves the given fragment untouched, so no fields are filled
 * through this class.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SelectOrganizationFragment_MembersInjector implements MembersInjector<SelectOrganizationFragment> {
  @Override
  public void injectMembers(SelectOrganizationFragment instance) {
  }
}
