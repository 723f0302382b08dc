package com.melrinia.cashdesk.android.activity.main.ui.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in FragmentComponent. Hilt_ProfileUserFragment casts its component to this type to inject
 * the fragment.
 */
@OriginatingElement(
    topLevelClass = ProfileUserFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileUserFragment_GeneratedInjector {
  void injectProfileUserFragment(ProfileUserFragment profileUserFragment);
}
