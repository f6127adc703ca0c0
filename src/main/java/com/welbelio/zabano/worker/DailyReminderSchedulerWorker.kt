/*
 * Enqueues three one-time ReminderWorker requests, each delayed until a fixed quarter-past time on
 * the following day. doWork wraps the scheduling and turns any exception into a failed result.
 * Each request gets a unique name built from the target day-of-year and hour, so a repeat run for
 * the same target day replaces the pending requests instead of stacking duplicates.
 */
package com.welbelio.zabano.worker

import android.content.Context
import android.util.Log
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

/**
 * Schedules the next day's reminders at 10:15, 14:15 and 21:15
 * as one-time [ReminderWorker] requests.
 */
class DailyReminderSchedulerWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        return try {
            scheduleNextDayReminders()
            Log.d("DailyReminderScheduler", "Successfully scheduled next day reminders")
            Result.success()
        } catch (e: Exception) {
            Log.e("DailyReminderScheduler", "Failed to schedule reminders", e)
            Result.failure()
        }
    }

    private fun scheduleNextDayReminders() {
        val workManager = WorkManager.getInstance(applicationContext)
        val reminderHours = listOf(10, 14, 21)
        val now = LocalDateTime.now()

        // For example, at 09:00 on day 100 the hour 21 gives 21:15 on day 101, a delay of 36h15m
        // and the name reminder_101_21.
        reminderHours.forEach { hour ->
            val tomorrowAtTime = now
                .plusDays(1)
                .withHour(hour)
                .withMinute(15)
                .withSecond(0)
                .withNano(0)

            val delay = Duration.between(now, tomorrowAtTime).toMillis()

            val workRequest = OneTimeWorkRequest.Builder(ReminderWorker::class.java)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .addTag("daily_reminder")
                .build()

            // REPLACE cancels any pending request with the same name and enqueues this one, so the
            // delay is recalculated from the latest run.
            workManager.enqueueUniqueWork(
                "reminder_${tomorrowAtTime.dayOfYear}_${hour}",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }
    }
}
