/*
 * Hides the player controls and flips between forced landscape and the system-chosen orientation;
 * the context passed in must be an Activity, or the cast throws.
 */
package com.welbelio.zabano.presentation.Player

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration

class HideControlsAndRotate(
    private val viewModel: PlayerViewModel,
    private val context: Context,
    ): ()-> Unit {
    override fun invoke() {
        // Controls are hidden first whatever the orientation, so undefined or square orientations
        // only lose the controls and keep their rotation.
        viewModel.shouldShowControls.value = false
        // Portrait switches to landscape; landscape releases the forced orientation
        if (context.resources.configuration.orientation ==
            Configuration.ORIENTATION_PORTRAIT
        ) {
            (context as Activity).requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else if (context.resources.configuration.orientation ==
            Configuration.ORIENTATION_LANDSCAPE){
            (context as Activity).requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

    }

}
