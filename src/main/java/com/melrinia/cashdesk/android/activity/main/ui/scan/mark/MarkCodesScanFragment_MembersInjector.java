/*
 * Dagger members injector for MarkCodesScanFragment. The injectMembers body is empty, so a call
 * leaves every field of the fragment as it was.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarkCodesScanFragment_MembersInjector implements MembersInjector<MarkCodesScanFragment> {
  @Override
  public void injectMembers(MarkCodesScanFragment instance) {
  }
}
