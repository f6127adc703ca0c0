package com.welbelio.zabano.data.repository

import android.content.Context
import android.media.MediaPlayer
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.welbelio.zabano.data.remote.ApiServiceWithAuth
import com.welbelio.zabano.data.remote.ApiServiceWithoutJson
import com.welbelio.zabano.data.remote.Grammars.GrammarsPagingSource
import com.welbelio.zabano.data.remote.dto.responses.GrammarCall
import com.welbelio.zabano.data.remote.dto.responses.SpeechCompare
import com.welbelio.zabano.domain.model.GrammarItem
import com.welbelio.zabano.domain.model.SpeechSimilarity
import com.welbelio.zabano.domain.repository.cms.GrammarRepository
import com.welbelio.zabano.domain.usecases.app_entry.ReadUserAuthenticationData
import com.welbelio.zabano.util.showToast
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Grammar and speech calls go through apiServiceWithAuth; pronunciation audio comes as raw bytes
 * through apiServiceWithoutJson and is played here. Authorization is added by the shared OkHttp
 * client's interceptor, so readUserAuthenticationData is held but not read.
 */
class GrammarRepositoryImpl @Inject constructor(
    private val apiServiceWithAuth: ApiServiceWithAuth,
    private val apiServiceWithoutJson: ApiServiceWithoutJson,
    private val context: Context,
    private val readUserAuthenticationData: ReadUserAuthenticationData
) : GrammarRepository {

    /**
     * The player of the last pronunciation; a new request stops and releases it first.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Any exception shows a toast with its message and becomes null; a non-2xx response gives a
     * null body() without a toast.
     */
    private suspend fun <T> safeApiCall(apiCall: suspend () -> T): T? {
        return try {
            apiCall()
        } catch (e: CancellationException) {
            // Rethrown so a cancelled coroutine is not reported with a toast.
            throw e
        } catch (e: Exception) {
            showToast(context, e.message)
            null
        }
    }

    /**
     * Pages are loaded pageSize items at a time (10 when it is not a number).
     */
    override fun getGrammars(pageSize: String): Flow<PagingData<GrammarItem>> = Pager(
        config = PagingConfig(pageSize = pageSize.toIntOrNull() ?: 10),
        pagingSourceFactory = { GrammarsPagingSource(apiServiceWithAuth, pageSize) }
    ).flow

    /**
     * A null text is passed on unchanged as the s argument.
     */
    override suspend fun getGrammer(text: String?): GrammarCall? {
        return safeApiCall {
            apiServiceWithAuth.grammerCall(s = text).body()
        }
    }

    override suspend fun speechSimilarity(
        targetText: String?,
        voiceText: String?,
    ): SpeechSimilarity? {
        return safeApiCall {
            // Null texts are sent as empty strings, so both fields are always present in the body.
            apiServiceWithAuth.speechSimilarity(
                com.welbelio.zabano.data.remote.dto.requests.SpeechSimilarity(
                    target_text = targetText.orEmpty(),
                    voice_text = voiceText.orEmpty()
                )
            ).body()?.data
        }
    }

    /**
     * Downloads the audio on the IO dispatcher into the cache directory and plays it. Returns true
     * once playback has started, false when the call failed or the body was empty.
     */
    override suspend fun getTextPronunciation(
        text: String?,
        language: String?
    ): Any? {
        return safeApiCall {
            val audioFile = withContext(Dispatchers.IO) {
                // execute() blocks the thread, which is why this runs on the IO dispatcher. A
                // non-2xx response has no body, so no file is written.
                val body = apiServiceWithoutJson.textPronunciation(text, language).execute().body()
                // use closes the response body after copying, even if writing the file throws.
                body?.use { responseBody ->
                    File.createTempFile("pronunciation", ".mp3", context.cacheDir).also { file ->
                        file.outputStream().use { responseBody.byteStream().copyTo(it) }
                    }
                }
            }
            // play runs back in the caller's context, not on IO; its prepare() call blocks until
            // the file is ready.
            audioFile?.let { play(it) } ?: false
        } ?: false
    }

    // Replaces any playing pronunciation; the file is deleted once playback ends or fails to start.
    private fun play(file: File): Boolean {
        // Releasing first stops an earlier pronunciation that is still playing.
        mediaPlayer?.release()
        mediaPlayer = null
        val player = MediaPlayer()
        try {
            player.setDataSource(file.path)
            // The identity check matters because by completion a newer player may already be in
            // mediaPlayer, and that one must not be cleared.
            player.setOnCompletionListener {
                it.release()
                if (mediaPlayer === it) mediaPlayer = null
                file.delete()
            }
            player.prepare()
            player.start()
        } catch (e: Exception) {
            // On a failed set-up the player and file are freed before rethrowing, so safeApiCall
            // shows the toast and the result is false.
            player.release()
            file.delete()
            throw e
        }
        // Stored only after start succeeded, so mediaPlayer never holds a player that failed to
        // prepare.
        mediaPlayer = player
        return true
    }

    /**
     * Sends the recording as the "voice_file" part, under its local file name, with target_text
     * as a plain-text part; null when there is no recording or the call failed.
     */
    override suspend fun speechCompare(
        target_text: String?,
        audio_file: File?
    ): SpeechCompare? {
        // A missing recording returns before any request is made and without a toast.
        if (audio_file == null) return null
        return safeApiCall {
            val voicePart = MultipartBody.Part.createFormData(
                "voice_file",
                audio_file.name,
                audio_file.asRequestBody("audio/*".toMediaTypeOrNull())
            )
            // A null target text is sent as an empty part rather than left out.
            val targetTextPart = target_text.orEmpty().toRequestBody("text/plain".toMediaTypeOrNull())
            apiServiceWithAuth.speechCompare(voicePart, targetTextPart).body()
        }
    }
}
