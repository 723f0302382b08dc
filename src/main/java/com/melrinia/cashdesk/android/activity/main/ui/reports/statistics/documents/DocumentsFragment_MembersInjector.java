/*
 * Dagger MembersInjector for DocumentsFragment. The injectMembers body is empty, so applying it
 * changes nothing on the instance, and it has only a no-argument constructor.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentsFragment_MembersInjector implements MembersInjector<DocumentsFragment> {
  public DocumentsFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(DocumentsFragment instance) {
  }
}
