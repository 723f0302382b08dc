/*
 * An AnimatorListenerAdapter whose only override, onAnimationEnd, just calls super, adding no
 * behaviour.
 */
package com.melrinia.cashdesk.android.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class RotateButtonAnimatorListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }
}
