/*
 * Dagger members injector for PrintLinkDialog; injectMembers has an empty body, so injection
 * changes nothing.
 */
package com.melrinia.cashdesk.android.dialog.printLink;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PrintLinkDialog_MembersInjector implements MembersInjector<PrintLinkDialog> {
  @Override
  public void injectMembers(PrintLinkDialog instance) {
  }
}
