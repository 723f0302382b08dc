/*
 * Dagger members injector for ManagementFragment; injectMembers sets nothing on the instance, so
 * calling it leaves the fragment's state unchanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ManagementFragment_MembersInjector implements 
    MembersInjector<ManagementFragment> {
  @Override
  public void injectMembers(ManagementFragment instance) {
  }
}
