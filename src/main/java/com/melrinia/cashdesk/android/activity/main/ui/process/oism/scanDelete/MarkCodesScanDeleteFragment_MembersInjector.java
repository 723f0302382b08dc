/*
 * Dagger members injector for MarkCodesScanDeleteFragment. injectMembers has an empty body, so
 * calling it assigns nothing on the fragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism.scanDelete;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MarkCodesScanDeleteFragment_MembersInjector implements MembersInjector<MarkCodesScanDeleteFragment> {
  @Override
  public void injectMembers(MarkCodesScanDeleteFragment instance) {
  }
}
