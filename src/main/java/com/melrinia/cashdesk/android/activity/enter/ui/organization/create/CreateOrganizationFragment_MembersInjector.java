/*
 * Dagger members injector for CreateOrganizationFragment whose injectMembers takes the instance
 * and assigns nothing, so calling it leaves the fragment unchanged.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.create;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateOrganizationFragment_MembersInjector implements MembersInjector<CreateOrganizationFragment> {
  @Override
  public void injectMembers(CreateOrganizationFragment instance) {
  }
}
