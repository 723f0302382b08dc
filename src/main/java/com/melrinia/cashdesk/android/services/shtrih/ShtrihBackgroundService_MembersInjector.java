/*
 * Dagger members injector for the background service; injectMembers sets no fields, so calling it
 * leaves the instance unchanged.
 */
package com.melrinia.cashdesk.android.services.shtrih;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ShtrihBackgroundService_MembersInjector implements MembersInjector<ShtrihBackgroundService> {
  @Override
  public void injectMembers(ShtrihBackgroundService instance) {
  }
}
