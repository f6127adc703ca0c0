/*
 * Fetches a reminder message from a remote endpoint and stores it through LocalUserMangerImpl.
 * schedule registers a two-hour periodic job that needs a connected network. doWork first checks
 * for a Wi-Fi or cellular transport and asks for a retry without one. It then calls
 * fetchAndSaveMessage, which sends the stored access token when there is one, saves a non-empty
 * message field on a 200 response and clears the stored message on any other status. Request
 * errors are logged, rethrown and turned into a failed result.
 */
package com.welbelio.zabano.worker

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.welbelio.zabano.data.manger.LocalUserMangerImpl
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class MessageSyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Each worker instance builds its own client, and connect and read may each wait up to 90
     * seconds while execute blocks the worker.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(90, TimeUnit.SECONDS)
        .readTimeout(90, TimeUnit.SECONDS)
        .build()

    /**
     * The worker context must be the Application instance; any other Context makes this cast throw
     * while the worker is being built.
     */
    private val messageRepository: LocalUserMangerImpl =
        LocalUserMangerImpl(context as Application)

    override suspend fun doWork(): Result {
        return try {
            if (!isNetworkAvailable()) {
                Log.d("MessageSyncWorker", "No network available for sync")
                // The early return leaves the try before the catch, so WorkManager reschedules
                // this run with backoff instead of recording a failure.
                return Result.retry()
            }

            fetchAndSaveMessage()
            Log.d("MessageSyncWorker", "Message sync completed successfully")
            Result.success()
        } catch (e: Exception) {
            Log.e("MessageSyncWorker", "Error syncing message", e)
            // For periodic work a failure ends only this run; the request still runs at its next
            // interval.
            Result.failure()
        }
    }

    private suspend fun fetchAndSaveMessage() {
        try {
            val token = getAuthorizationToken()
            val request = Request.Builder()
                .url((System.getProperty("zabano.api.url") ?: "https://api.service.example/api/") + "notification/reminder-message")
                .addHeader("store", "SITE")
                .apply {
                    // Without a token the request is still sent, just with no Authorization
                    // header.
                    token?.let { addHeader("Authorization", "Bearer $it") }
                }
                .build()

            val response = httpClient.newCall(request).execute()
            // Only exactly 200 counts as success; a 201 or 204 falls to the else branch and clears
            // the stored message.
            when (response.code) {
                200 -> {
                    val body = response.body?.string()
                    if (!body.isNullOrEmpty()) {
                        val json = JSONObject(body)
                        // optString yields an empty string for a missing key, which leaves any
                        // previously saved message in place; a body that is not JSON throws and
                        // ends in failure.
                        val message = json.optString("message")
                        if (message.isNotEmpty()) {
                            messageRepository.saveDynamicMessage(message)
                            Log.d("MessageSyncWorker", "Dynamic message saved to DataStore")
                        }
                    }
                }
                else -> {
                    Log.w("MessageSyncWorker", "API returned error code: ${response.code}")
                    messageRepository.clearDynamicMessage()
                }
            }
        } catch (e: Exception) {
            Log.e("MessageSyncWorker", "Error fetching message from API", e)
            // Rethrowing lets doWork's catch turn any request or parsing error into
            // Result.failure.
            throw e
        }
    }

    private suspend fun getAuthorizationToken(): String? {
        return try {
            // Any read error is swallowed as null, so sync proceeds unauthenticated rather than
            // failing.
            messageRepository.readUserAuthenticationData()?.token_data?.access
        } catch (e: Exception) {
            Log.e("MessageSyncWorker", "Error reading authentication data", e)
            null
        }
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // A network with neither transport, such as Ethernet, counts as unavailable and leads to a
        // retry.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    companion object {
        fun schedule(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val workRequest = PeriodicWorkRequest.Builder(
                MessageSyncWorker::class.java,
                2,
                TimeUnit.HOURS
            )
                .setConstraints(constraints)
                .addTag("message_sync")
                .build()

            // KEEP leaves an existing schedule untouched, so calling this on every start does not
            // reset the two-hour interval.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "message_sync_periodic",
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
            )
        }
    }
}
