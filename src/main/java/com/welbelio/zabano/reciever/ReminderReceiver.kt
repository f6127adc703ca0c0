/*
 * Handles a daily reminder alarm by showing the reminder notification and then booking the same
 * reminder again for tomorrow. The reminder_id extra picks one of four fixed times. The same id is
 * copied into the new intent and used as the request code, so each reminder keeps its own alarm
 * and re-arms itself.
 */
package com.welbelio.zabano.reciever

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.welbelio.zabano.services.NotificationHelper
import java.util.Calendar

class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // Show the notification.
        NotificationHelper.showDailyReminder(context)

        // Now, reschedule the next occurrence for this specific reminder.
        val reminderIndex = intent?.getIntExtra("reminder_id", -1) ?: return
        val timeList = listOf(
            10 to 0,
            14 to 0,
            18 to 0,
            21 to 0
        )
        val (hour, minute) = timeList.getOrNull(reminderIndex) ?: return

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Build the intent for this specific reminder
        val triggerIntent = Intent(context, ReminderReceiver::class.java).apply {
            putExtra("reminder_id", reminderIndex)
        }

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            reminderIndex,
            triggerIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Calculate next trigger time for the same reminder (tomorrow at specified time)
        val calendar = Calendar.getInstance().apply {
            // Counts a full day from now, then sets the exact time: id 2 firing at 18:00:04 on the
            // 5th gives 18:00:00.000 on the 6th.
            add(Calendar.DAY_OF_MONTH, 1) // Next day
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            pendingIntent
        )
    }
}
