/*
 * Receives Firebase Cloud Messaging events: token changes and incoming messages. A new token goes
 * to the backend through the injected use case on a background coroutine, and to AdTrace right
 * away. When the service is created, it also fetches the current token, but only for AdTrace. Each
 * received message becomes a high-importance notification that opens MainActivity when tapped.
 */
package com.welbelio.zabano.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.welbelio.zabano.R
import com.welbelio.zabano.domain.usecases.auth.SendPushTokenToServer
import com.welbelio.zabano.presentation.mainActivity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import io.adtrace.sdk.AdTrace
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(FirebaseMessagingService::class)
class FCMService : Hilt_FCMService(){


    @Inject
    lateinit var sendPushTokenToServer: SendPushTokenToServer
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // Send the new token to the server
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Send token to backend
                sendPushTokenToServer.invoke(token, null)
                Log.d("FCMService", "Token sent successfully")
            } catch (err: Exception) {
                Log.e("FCMService", "Error sending token", err)
            }
        }
        AdTrace.setPushToken(token, applicationContext)


    }

    override fun onCreate() {
        super.onCreate()
        // Get the initial token when the service is created
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    task.result?.let { token ->
                        // Set token in AdTrace
                        AdTrace.setPushToken(token, applicationContext)

                    }
                }
            }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create notification channel
        val channelName = "Firebase Messaging"
        val channelID = "Firebase Messaging ID"
        // Creating a channel with an existing ID does not duplicate it, so running this for every
        // message just makes sure the channel exists before notify.
        val channel = NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH)
        notificationManager.createNotificationChannel(channel)

        val intent = Intent(this, MainActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            this,
            1,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(this, channelID)
            .setContentTitle(message.notification?.title)
            .setContentText(message.notification?.body)
            .setSmallIcon(R.drawable.zabano_main_logo)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // The fixed ID 1 makes each new message replace the previous notification instead of
        // stacking.
        notificationManager.notify(1, notification)
    }
}
