/*
 * Dagger members injector for EditOrganizationFragment; injectMembers has an empty body, so no
 * field of the instance is touched.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations.edit;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EditOrganizationFragment_MembersInjector implements MembersInjector<EditOrganizationFragment> {
  @Override
  public void injectMembers(EditOrganizationFragment instance) {
  }
}
