/*
 * Builds and posts a daily practice reminder notification that opens MainActivity when tapped.
 * showDailyReminder registers the channel, wraps a launch intent in a PendingIntent, picks a
 * random message from a fixed list and posts it. getDynamicMessage separately reads one stored
 * string from DataStore and must run in a coroutine.
 */
package com.welbelio.zabano.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.welbelio.zabano.R
import com.welbelio.zabano.data.manger.PreferenceKeys
import com.welbelio.zabano.data.manger.dataStore
import com.welbelio.zabano.presentation.mainActivity.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

object NotificationHelper {

    /**
     * The same id registers the channel and builds the notification, so the two must stay equal
     * for the notification to land in this channel.
     */
    private const val CHANNEL_ID = "daily_reminder_channel"
    private const val CHANNEL_NAME = "Daily Practice Reminder"

    // ✅ این تابع باید در یک CoroutineScope فراخوانی شود
    suspend fun getDynamicMessage(context: Context): String? {
        val prefs = context.dataStore
        // first() suspends until DataStore emits its current snapshot, then stops collecting, so
        // this returns a single value; it is null when the key has never been stored.
        return prefs.data.map { preferences ->
            preferences[PreferenceKeys.DYNAMIC_MESSAGE_KEY]
        }.first()
    }

    /**
     * A new message is drawn on every call; the list is never empty, so random() cannot throw.
     */
    private fun getStaticMessage(): String = listOf(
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
        "🔥 انرژی امروزتو بریز توی یه صحنه — کلیک کن و قوی‌تر شو!",
        "🚪 در دنیای زبان فقط با یه ویدیو باز می‌شه — بیا و بازش کن!"
    ).random()


    fun showDailyReminder(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            enableVibration(true)
            setShowBadge(true)
        }

        // Calling this on every reminder is harmless: once the channel exists, its user-chosen
        // settings are kept and a changed importance here is not applied.
        notificationManager.createNotificationChannel(channel)

        val intent = Intent(context, MainActivity::class.java)
        // Request code 0 with the same intent yields the same PendingIntent on each call;
        // FLAG_IMMUTABLE is required on newer Android versions.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // ✅ بدون نیازی به suspend — از متن آماده استفاده می‌کنیم
        val messageText = getStaticMessage()

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle("یادآوری تمرین روزانه")
            .setContentText(messageText)
            .setSmallIcon(R.drawable.zabano_main_logo)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        // The fixed id makes each new reminder replace the previous one instead of stacking.
        notificationManager.notify(1001, notification)
    }
}
