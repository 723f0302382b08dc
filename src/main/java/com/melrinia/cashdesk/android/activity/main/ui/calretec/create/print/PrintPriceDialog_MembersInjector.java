/*
 * Dagger MembersInjector for PrintPriceDialog. injectMembers has an empty body, so it sets no
 * fields on the instance it receives and keeps no state.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrintPriceDialog_MembersInjector implements MembersInjector<PrintPriceDialog> {
  @Override
  public void injectMembers(PrintPriceDialog instance) {
  }
}
