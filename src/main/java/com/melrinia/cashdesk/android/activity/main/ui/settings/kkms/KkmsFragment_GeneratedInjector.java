/*
 * Declares the injection entry point, installed in FragmentComponent, that Hilt_KkmsFragment casts
 * its component to in order to inject a KkmsFragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.kkms;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = KkmsFragment.class
)
@GeneratedEntryPoint
public interface KkmsFragment_GeneratedInjector {
    void injectKkmsFragment(KkmsFragment kkmsFragment);
}
