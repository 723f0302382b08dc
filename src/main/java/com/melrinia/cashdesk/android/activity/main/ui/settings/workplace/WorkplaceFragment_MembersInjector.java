/*
 * Dagger members injector for WorkplaceFragment; its injectMembers body is empty, so any argument,
 * null included, is left unchanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.workplace;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WorkplaceFragment_MembersInjector implements MembersInjector<WorkplaceFragment> {
  @Override
  public void injectMembers(WorkplaceFragment instance) {
  }
}
