package com.quavelio.matches

import android.app.Activity
import android.content.pm.ActivityInfo

import androidx.compose.runtime.DisposableEffectResult

// Releases the orientation lock once the highlights modal leaves composition.
class MatchHighlightsOrientationReset(private val activity: Activity?) : DisposableEffectResult {
    override fun dispose() {
        // A null activity does nothing; UNSPECIFIED lets the system choose orientation again.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
