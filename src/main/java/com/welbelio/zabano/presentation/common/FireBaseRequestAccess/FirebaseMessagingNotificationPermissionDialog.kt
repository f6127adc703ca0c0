/*
 * Shows a right-to-left alert dialog that asks the user to allow notifications. It appears only
 * when two things hold: the POST_NOTIFICATIONS status says a rationale should be shown, and the
 * caller's showNotificationDialog flag is true. Dismissing and confirming both clear that flag and
 * launch the system permission request through the caller's PermissionState. Confirming also
 * subscribes to the "Tutorial" messaging topic and fetches the FCM registration token. A non-empty
 * token is then handed to FirebaseViewModel to send to the server.
 */
package com.welbelio.zabano.presentation.common.FireBaseRequestAccess

import android.Manifest
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.compose.ui.unit.LayoutDirection
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.welbelio.zabano.R

/**
 * The rationale check reads its own remembered state for POST_NOTIFICATIONS, while the request is
 * launched through the notificationPermissionState passed in by the caller.
 */
@OptIn(ExperimentalPermissionsApi::class,ExperimentalUnitApi::class)
@Composable
fun FirebaseMessagingNotificationPermissionDialog(showNotificationDialog: MutableState<Boolean>,
notificationPermissionState: PermissionState){

    /** Notification Permission **/
    rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS).status.let{ status ->
        if(status.shouldShowRationale){
            // The view model is obtained through Hilt only inside the rationale branch, scoped to
            // the current navigation or activity owner.
            val firebaseViewModel : FirebaseViewModel = hiltViewModel()
        if (showNotificationDialog.value) {
            // Forcing right-to-left layout mirrors the icon, title and button placement to suit
            // the right-to-left dialog text.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {

            // There is no dismiss button, so a back press or outside tap takes the same path as
            // the confirm button, minus the messaging calls; either way the system prompt is
            // requested.
            AlertDialog(
                onDismissRequest = {
                    showNotificationDialog.value = false
                    notificationPermissionState.launchPermissionRequest()
                },
                confirmButton = {
                    TextButton(onClick = {
                        showNotificationDialog.value = false
                        notificationPermissionState.launchPermissionRequest()
                        Firebase.messaging.subscribeToTopic("Tutorial")
                        Firebase.messaging.token.addOnCompleteListener(OnCompleteListener { task ->
                            if (!task.isSuccessful) {
                                // If fetching the token fails, nothing is sent and no retry is
                                // made.
                                return@OnCompleteListener
                            }
                            // Get new FCM registration token
                            val token = task.result
                            // A null or empty token is skipped, and the check makes the following
                            // non-null assertion hold.
                            if(!token.isNullOrEmpty())
                                firebaseViewModel.sendToken(token!!)
                        })
                    }) {
                        Text("تأیید",
                            color = colorResource(R.color.custom_navy_blue_dark),
                            style = MaterialTheme.typography.subtitle2,
                            textAlign = TextAlign.Center
                        )
                    }
                },
                icon = {
                    Icon(Icons.Default.Notifications, contentDescription = null)
                },
                title = {
                    Text("اعلان‌ها")
                },
                text = {
                    Text("برای دریافت اعلان‌ها، اجازه دسترسی را بدهید")
                },
            )
            }

        }
        }
    }
}
