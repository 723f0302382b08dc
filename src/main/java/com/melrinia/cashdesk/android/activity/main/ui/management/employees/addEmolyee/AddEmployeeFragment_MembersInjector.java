/*
 * Dagger MembersInjector for AddEmployeeFragment; the body of injectMembers is empty, so calling
 * it sets no fields on the fragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddEmployeeFragment_MembersInjector implements MembersInjector<AddEmployeeFragment> {
  @Override
  public void injectMembers(AddEmployeeFragment instance) {
  }
}
