/*
 * Members injector for BoxScanFragment. Its injectMembers body is empty, so calling it sets no
 * fields on the instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.scan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

    @QualifierMetadata
    @DaggerGenerated
    public final class BoxScanFragment_MembersInjector implements MembersInjector<BoxScanFragment> {
  @Override
  public void injectMembers(BoxScanFragment instance) {
  }
}
