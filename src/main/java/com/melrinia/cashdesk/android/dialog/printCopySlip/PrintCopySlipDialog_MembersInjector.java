/*
 * Dagger MembersInjector for PrintCopySlipDialog. Because injectMembers has an empty body, it
 * assigns no fields and leaves the instance unchanged.
 */
package com.melrinia.cashdesk.android.dialog.printCopySlip;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrintCopySlipDialog_MembersInjector implements MembersInjector<PrintCopySlipDialog> {
  @Override
  public void injectMembers(PrintCopySlipDialog instance) {
  }
}
