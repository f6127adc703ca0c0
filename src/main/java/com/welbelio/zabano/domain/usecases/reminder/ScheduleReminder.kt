package com.welbelio.zabano.domain.usecases.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.welbelio.zabano.reciever.ReminderReceiver
import com.welbelio.zabano.worker.DailyReminderSchedulerWorker
import com.welbelio.zabano.worker.MessageSyncWorker
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Arms the daily reminders: one alarm per time of ReminderReceiver's list (10:00, 14:00, 18:00,
 * 21:00), each at its next occurrence; the receiver re-arms its own alarm for the next day.
 * Arming again replaces the earlier alarms, since each reminder keeps its own request code; the
 * goal in minutes does not change the times. It also starts the WorkManager side: MessageSyncWorker
 * keeps the server's reminder text, and DailyReminderSchedulerWorker queues each next day's
 * ReminderWorker reminders that show it (both kept, not restarted, when armed again).
 */
class ScheduleReminder {
    operator fun invoke(context: Context, minutes: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // A time's position in this list is the reminder_id and request code it gets, so
        // reordering changes which time each id means.
        listOf(10, 14, 18, 21).forEachIndexed { index, hour ->
            val intent = Intent(context, ReminderReceiver::class.java).apply {
                putExtra("reminder_id", index)
            }
            // FLAG_UPDATE_CURRENT refreshes the extras of a matching existing PendingIntent.
            // FLAG_IMMUTABLE is set because recent Android versions require a mutability flag.
            val pendingIntent = PendingIntent.getBroadcast(
                context, index, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                // A time already passed, or exactly now, moves to tomorrow: at 15:30 the 10:00 and
                // 14:00 alarms go to tomorrow, while 18:00 and 21:00 stay today.
                if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, 1)
            }
            // Fires even in Doze, but only once; the next day's alarm depends on the receiver
            // re-arming it.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        }
        MessageSyncWorker.schedule(context)
        // KEEP leaves an existing work of this name untouched, so arming again does not reset its
        // one-day period.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "daily_reminder_scheduler",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(DailyReminderSchedulerWorker::class.java, 1, TimeUnit.DAYS).build()
        )
    }
}
