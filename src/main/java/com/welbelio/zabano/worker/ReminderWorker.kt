/*
 * Shows a reminder notification each time WorkManager runs this worker. doWork blocks on
 * getMessage, which prefers a stored dynamic message from LocalUserMangerImpl and otherwise picks
 * a random text from a fixed list. showNotification then registers the channel and posts the
 * notification. If reading the message or posting throws, the catch block posts one more
 * notification with a static text, and both paths report success.
 */
package com.welbelio.zabano.worker

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.welbelio.zabano.R
import com.welbelio.zabano.data.manger.LocalUserMangerImpl
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.runBlocking

/**
 * Context and params are marked assisted, so they come from the WorkManager worker factory at
 * creation time rather than from the dependency graph.
 */
class ReminderWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
) : Worker(context, params) {

    /**
     * The cast requires the supplied context to be the Application instance; any other Context
     * type throws ClassCastException when the worker is constructed.
     */
    private val messageRepository = LocalUserMangerImpl(context as Application)

    override fun doWork(): Result {
        return try {
            // Worker.doWork is synchronous, so runBlocking waits for the suspend lookup on the
            // worker's thread before a notification is built.
            val message = runBlocking { getMessage() }
            Log.d("ReminderWorker", "Reminder triggered with message: $message")
            showNotification(message)
            Result.success()
        } catch (e: Exception) {
            Log.e("ReminderWorker", "Error in reminder worker", e)
            showNotification(getStaticMessage())
            // Returning success after a failure means WorkManager records this run as finished and
            // does not schedule a retry for it.
            Result.success()
        }
    }

    private suspend fun getMessage(): String {
        return if (!messageRepository.hasDynamicMessage()) {
            getStaticMessage()
        } else {
            // Even when a dynamic message is flagged as present, the getter may return null, so
            // the elvis operator still falls back to a static text.
            messageRepository.getDynamicMessage() ?: getStaticMessage()
        }
    }

    private fun getStaticMessage(): String {
        val messages = listOf(
            "🚀 فقط یه کلیک تا شروع یه تغییر واقعی — همین حالا وارد شو!",
            "🔥 چیزی که امروز یاد می‌گیری، فردای درخشان‌تو می‌سازه — وقتشه!",
            "🎯 موفق‌ها همیشه از یه قدم شروع کردن — قدم اولتو همین الان بردار!",
            "🌱 هر ثانیه با یه صحنه رشد کن — همین حالا امتحانش کن!",
            "💪 ثابت کن یادگیری می‌تونه هیجان‌انگیز باشه — بیا و شروع کن!",
            "🧠 مغزتو با یه جملهٔ تازه روشن کن — وارد شو و کشف کن!",
            "🎬 یه صحنه ببین، یه دنیای تازه کشف کن — کلیک کن و بزن بریم!",
            "🏆 فقط چند دقیقه در روز برای یه موفقیت بزرگ — همین حالا وارد شو!",
            "🔔 نذار عادت طلایی یادگیریت قطع بشه — کلیک کن و ادامه بده!",
            "🌟 مسیر تو خاصه، حتی با یه کلیپ ساده — پس همین حالا بیا تو!",
            "✨ یه صحنه کافیه تا جرقهٔ انگیزه‌ات روشن شه — کلیک کن!",
            "🦁 جرأت کن، یاد بگیر، بدرخش — همین حالا به اپ برگرد!",
            "📈 یادگیری یعنی سرمایه‌گذاری روی خودت — بیا و سودشو ببین!",
            "🎧 وقتی یاد می‌گیری، صدای موفقیتتو می‌شنوی — آماده‌ای؟",
            "🛤️ هر صحنه یه قدم به رؤیاهاته — وقتشه یه قدم دیگه برداری!",
            "💎 امروزتو خاص کن — فقط یه کلیپ ببین و یادبگیر الهام بگیر!",
            "📽️ شاید همین ویدیو زندگیتو تغییر بده — همین حالا امتحانش کن!",
            "🔥 انرژی امروزتو بریز تو یه صحنه — کلیک کن و قوی‌تر شو!",
            "🚪 در دنیای زبان فقط با یه ویدیو باز می‌شه — بیا و بازش کن!"
        )
        // The list is never empty, so random() always returns one of the nineteen entries.
        return messages.random()
    }

    private fun showNotification(message: String) {
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channel = NotificationChannel(
            "reminder_channel",
            "Daily Reminder",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "Daily learning reminders"
            enableVibration(true)
            setShowBadge(true)
        }
        // Calling this on every run is harmless because creating a channel with an existing ID
        // does not change the importance the user already has.
        notificationManager.createNotificationChannel(channel)

        val notification = NotificationCompat.Builder(applicationContext, "reminder_channel")
            .setContentTitle("یادآوری روزانه")
            .setContentText(message)
            .setSmallIcon(R.drawable.zabano_main_logo)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .build()

        // The current time in milliseconds, truncated to an Int, gives each reminder its own ID,
        // so a new reminder does not replace an earlier one still showing.
        notificationManager.notify(System.currentTimeMillis().toInt(), notification)
    }
}
