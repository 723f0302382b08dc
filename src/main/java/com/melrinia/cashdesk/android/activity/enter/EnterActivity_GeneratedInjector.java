/*
 * A Hilt entry point installed in the activity component. The component implements it, so callers
 * can cast the component and call injectEnterActivity on an EnterActivity.
 */
package com.melrinia.cashdesk.android.activity.enter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EnterActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EnterActivity_GeneratedInjector {
  void injectEnterActivity(EnterActivity enterActivity);
}
