/*
 * An animator listener whose four callbacks all have empty bodies, so attaching it adds no
 * behaviour on start, end, cancel or repeat.
 */
package com.melrinia.cashdesk.android.utils

import android.animation.Animator

class CollapseAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationStart(animator: Animator) {

    }
}
