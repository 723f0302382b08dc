/*
 * Members injector for SelectTradeObjectFragment with a no-argument constructor and an
 * injectMembers that does nothing, so passing a fragment to it changes no field.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SelectTradeObjectFragment_MembersInjector implements MembersInjector<SelectTradeObjectFragment> {
   public SelectTradeObjectFragment_MembersInjector() {
   }

   @Override
   public void injectMembers(SelectTradeObjectFragment instance) {
   }
}
