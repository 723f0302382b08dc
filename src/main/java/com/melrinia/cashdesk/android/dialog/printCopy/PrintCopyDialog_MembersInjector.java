/*
 * Implements Dagger's MembersInjector for PrintCopyDialog. injectMembers has an empty body, so it
 * sets no fields and leaves the instance untouched.
 */
package com.melrinia.cashdesk.android.dialog.printCopy;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrintCopyDialog_MembersInjector implements MembersInjector<PrintCopyDialog> {
  @Override
  public void injectMembers(PrintCopyDialog instance) {
  }
}
