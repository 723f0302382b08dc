/*
 * Entry point installed in the Hilt fragment component. Hilt_DocumentsFragment casts the component
 * to this interface and calls injectDocumentsFragment once on attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DocumentsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DocumentsFragment_GeneratedInjector {
  void injectDocumentsFragment(DocumentsFragment documentsFragment);
}
