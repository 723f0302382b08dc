/*
 * Entry point installed in the fragment component; the Hilt base fragment casts its generated
 * component to this interface and calls the method once on attach to inject the fragment's
 * members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StrongAlcoholOpeningFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StrongAlcoholOpeningFragment_GeneratedInjector {
  void injectStrongAlcoholOpeningFragment(StrongAlcoholOpeningFragment strongAlcoholOpeningFragment);
}
