/*
 * Implements Dagger's MembersInjector for DisplacementDocumentFragment; its injectMembers body is
 * empty, so calling it leaves the fragment instance unchanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DisplacementDocumentFragment_MembersInjector implements MembersInjector<DisplacementDocumentFragment> {
  @Override
  public void injectMembers(DisplacementDocumentFragment instance) {
  }
}
