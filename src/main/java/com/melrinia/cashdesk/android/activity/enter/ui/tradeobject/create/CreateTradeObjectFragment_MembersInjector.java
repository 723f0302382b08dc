/*
 * Implements Dagger's MembersInjector for CreateTradeObjectFragment; injectMembers has an empty
 * body, so calling it leaves the fragment unchanged.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateTradeObjectFragment_MembersInjector implements MembersInjector<CreateTradeObjectFragment> {
  @Override
  public void injectMembers(CreateTradeObjectFragment instance) {
  }
}
