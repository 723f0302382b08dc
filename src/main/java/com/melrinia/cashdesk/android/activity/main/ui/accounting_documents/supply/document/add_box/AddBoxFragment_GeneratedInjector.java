/*
 * Declares a Hilt entry point installed in the fragment component, whose one method lets that
 * component inject dependencies into a given add-box fragment instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddBoxFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddBoxFragment_GeneratedInjector {
  void injectAddBoxFragment(AddBoxFragment addBoxFragment);
}
