/*
 * Provides stateless view animations for the player controls. Each one runs as two chained
 * ViewPropertyAnimator phases, with the second started from the first's withEndAction so scale and
 * rotation return to rest.
 */
package com.quavelio.player

object PlayerUIHelper {

    /**
     * Scales to s over 110 ms, then back to 1 over another 110 ms.
     */
    fun animateTactileBounce(v: android.view.View?, s: Float = 1.15f) {
        if (v == null) return
        v.animate().scaleX(s).scaleY(s).setDuration(110).withEndAction {
            v.animate().scaleX(1f).scaleY(1f).setDuration(110).start()
        }.start()
    }

    /**
     * The callback runs after both 80 ms phases, about 160 ms after the call, or immediately when
     * the view is null, so callers get it in either case.
     */
    fun animateTactilePress(v: android.view.View?, callback: () -> Unit) {
        if (v == null) {
            callback()
            return
        }
        v.animate().scaleX(0.88f).scaleY(0.88f).setDuration(80).withEndAction {
            v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(80).withEndAction {
                callback()
            }.start()
        }.start()
    }

    fun animateTactileRotate(v: android.view.View?, deg: Float, s: Float = 1.18f) {
        if (v == null) return
        v.animate().rotation(deg).scaleX(s).scaleY(s).setDuration(110).withEndAction {
            v.animate().rotation(0f).scaleX(1.0f).scaleY(1.0f).setDuration(110).start()
        }.start()
    }

    /**
     * Makes the views focusable and scales each one up while it has focus.
     */
    fun applyAppleTvFocusEffect(vararg views: android.view.View) {
        // setOnFocusChangeListener replaces any focus listener the view already had.
        views.forEach { v ->
            v.isFocusable = true
            v.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    view.animate().scaleX(1.12f).scaleY(1.12f).setDuration(160).start()
                } else {
                    view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(160).start()
                }
            }
        }
    }
}
