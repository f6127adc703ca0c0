/*
 * Starts a placement session and uploads spoken answers. Whenever the HTTP status is not
 * successful or the body is empty, it throws a RuntimeException, so callers get either a full
 * PlacementRunResponse or an exception.
 */
package com.welbelio.zabano.data.repository

import com.welbelio.zabano.data.remote.ApiServiceWithAuth
import com.welbelio.zabano.data.remote.dto.responses.PlacementRunResponse
import com.welbelio.zabano.domain.repository.PlacementRepository
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class PlacementRepositoryImpl @Inject constructor(
    private val api: ApiServiceWithAuth
) : PlacementRepository {

    override suspend fun run(): PlacementRunResponse {
        val response = api.runPlacement()

        if (!response.isSuccessful) {
            throw RuntimeException("Placement run failed: ${response.code()}")
        }

        return response.body() ?: throw RuntimeException("Empty body")
    }

    override suspend fun submit(
        sessionId: Int,
        questionId: Int,
        voiceFile: File
    ): PlacementRunResponse {

        // Both ids travel as plain-text multipart parts next to the audio part, so a sessionId of
        // 42 goes out as the text "42".
        val sessionIdPart =
            sessionId.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        val questionIdPart =
            questionId.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        // The file goes under the form field voice_file with its own name as the filename.
        // asRequestBody reads it while the request is written, so the file must still exist then.
        val voicePart =
            MultipartBody.Part.createFormData(
                "voice_file",
                voiceFile.name,
                voiceFile.asRequestBody("audio/*".toMediaTypeOrNull())
            )

        val response = api.submitPlacementAnswer(
            sessionIdPart,
            questionIdPart,
            voicePart
        )

        if (!response.isSuccessful) {
            throw RuntimeException("Placement submit failed: ${response.code()}")
        }

        return response.body() ?: throw RuntimeException("Empty body")
    }
}
