package com.melrinia.cashdesk.android.activity.main.ui.settings.scales;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The Object returned by generatedComponent() is cast to this interface in the fragment's onAttach.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ScalesFragment.class
)
@GeneratedEntryPoint
public interface ScalesFragment_GeneratedInjector {
    void injectScalesFragment(ScalesFragment scalesFragment);
}
