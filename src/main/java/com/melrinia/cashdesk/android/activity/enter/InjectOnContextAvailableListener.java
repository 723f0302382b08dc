/*
 * Runs member injection for the enter activity once its context becomes available. The injected
 * flag on the activity turns later callbacks into no-ops.
 */
package com.melrinia.cashdesk.android.activity.enter;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class InjectOnContextAvailableListener implements OnContextAvailableListener {
  public final Hilt_EnterActivity activity;

  public InjectOnContextAvailableListener(Hilt_EnterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      // The flag is set before injecting so repeat callbacks skip; the casts require the activity
      // to be an EnterActivity.
      activity.injected = true;
      ((EnterActivity_GeneratedInjector) activity.generatedComponent()).injectEnterActivity(((EnterActivity) activity));
    }
  }
}
