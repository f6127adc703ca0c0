/*
 * Chooses how to ask for microphone recording permission when invoked. If a rationale should be
 * shown, it goes through the Accompanist permission state. Otherwise, on Android 13 and later, it
 * sends a direct system request. In all other cases it passes the activity to OpenSetting.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.core.app.ActivityCompat
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.welbelio.zabano.presentation.Player.components.OpenSetting

@OptIn(ExperimentalPermissionsApi::class)
internal class PermissionRequestAction(
    private val activity: Activity,
    private val permissionState: PermissionState
) : () -> Unit {
    override fun invoke() {
        when {
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.RECORD_AUDIO
            ) -> permissionState.launchPermissionRequest()

            // This branch runs only when no rationale is due, because the first matching branch of
            // the when wins; 1 is the request code passed to the system.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.RECORD_AUDIO), 1
            )

            else -> OpenSetting(activity)
        }
    }
}
