/*
 * Dagger members injector for DataMatrixFragment. Its injectMembers receives the instance and
 * changes nothing on it, so no fields are set through this class.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DataMatrixFragment_MembersInjector implements MembersInjector<DataMatrixFragment> {
  @Override
  public void injectMembers(DataMatrixFragment instance) {
  }
}
