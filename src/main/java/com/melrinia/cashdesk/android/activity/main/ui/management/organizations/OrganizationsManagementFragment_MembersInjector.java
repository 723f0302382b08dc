/*
 * Dagger members injector for OrganizationsManagementFragment; its injectMembers body is empty, so
 * the instance is left unchanged and no field is set.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OrganizationsManagementFragment_MembersInjector implements MembersInjector<OrganizationsManagementFragment> {
  @Override
  public void injectMembers(OrganizationsManagementFragment instance) {
  }
}
