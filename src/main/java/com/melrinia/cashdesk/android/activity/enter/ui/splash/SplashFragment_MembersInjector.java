/*
 * Members injector for SplashFragment whose injectMembers does nothing, so passing a fragment to
 * it changes no field.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.splash;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
   public SplashFragment_MembersInjector() {
   }

   @Override
   public void injectMembers(SplashFragment instance) {
   }
}
