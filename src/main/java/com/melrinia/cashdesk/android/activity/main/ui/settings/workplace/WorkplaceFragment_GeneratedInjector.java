/*
 * Hilt entry point installed in the fragment component; the base fragment casts its generated
 * component to this interface and calls the inject method during its first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.workplace;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WorkplaceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WorkplaceFragment_GeneratedInjector {
    void injectWorkplaceFragment(WorkplaceFragment workplaceFragment);
}
