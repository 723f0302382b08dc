package com.melrinia.cashdesk.android.activity.enter.ui.users;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * This generated component is used to inject the {@code UsersFragment} class.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = UsersFragment.class
)
public interface UsersFragment_GeneratedInjector {
  /**
   * Invoked from both onAttach overloads of the fragment, at most once per instance.
   */
  void injectUsersFragment(UsersFragment usersFragment);
}
