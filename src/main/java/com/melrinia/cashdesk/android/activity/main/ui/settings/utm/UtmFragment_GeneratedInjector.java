/*
 * Hilt entry point in the fragment component; the base fragment casts its generated component to
 * this type and calls the inject method on first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.utm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UtmFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UtmFragment_GeneratedInjector {
    void injectUtmFragment(UtmFragment utmFragment);
}
