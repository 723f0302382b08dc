/*
 * Dagger MembersInjector for EditMarkCodesScanFragment. Its injectMembers has an empty body, so
 * calling it sets nothing on the instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditMarkCodesScanFragment_MembersInjector implements MembersInjector<EditMarkCodesScanFragment> {
  @Override
  public void injectMembers(EditMarkCodesScanFragment instance) {
  }
}
