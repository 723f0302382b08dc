/*
 * Thin wrapper that looks up the system ActivityManager once, in the constructor, and forwards
 * each LED query and show/hide request to a matching method on it. Results come back unchanged.
 * The four colours each have their own query and setter, and the only state is that one final
 * field, so calls need no particular order after construction.
 */
package com.obnovia.ledmanager;

import android.app.ActivityManager;
import android.content.Context;

public class LedManager {
    public final ActivityManager activityManager;

    public LedManager(Context context) {
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * The all-hidden answer comes straight from the ActivityManager and is not worked out from the
     * four per-colour queries below.
     */
    public final boolean isAllLedHide() {
        return this.activityManager.isAllLedHide();
    }

    public final boolean isBlueLedShow() {
        return this.activityManager.isBlueLedShow();
    }

    public final boolean isGreenLedShow() {
        return this.activityManager.isGreenLedShow();
    }

    public final boolean isRedLedShow() {
        return this.activityManager.isRedLedShow();
    }

    public final boolean isYellowLedShow() {
        return this.activityManager.isYellowLedShow();
    }

    public final void showBlueLed(boolean show) {
        this.activityManager.showBlue(show);
    }

    public final void showGreenLed(boolean show) {
        this.activityManager.showGreen(show);
    }

    public final void showRedLed(boolean show) {
        this.activityManager.showRed(show);
    }

    public final void showYellowLed(boolean show) {
        this.activityManager.showYellow(show);
    }
}
