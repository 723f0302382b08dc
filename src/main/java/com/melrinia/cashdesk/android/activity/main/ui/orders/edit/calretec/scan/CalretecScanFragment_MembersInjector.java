package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for CalretecScanFragment. It declares no fields or methods of its own.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalretecScanFragment_MembersInjector implements MembersInjector<CalretecScanFragment> {
  @Override
  public void injectMembers(CalretecScanFragment instance) {
  }
}
