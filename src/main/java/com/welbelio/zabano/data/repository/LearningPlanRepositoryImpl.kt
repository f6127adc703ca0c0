/*
 * Wraps each authenticated API call in safeApiCall and turns the result into what callers expect:
 * a nullable domain object for fetches, a Boolean for progress, completion and feedback, and an
 * empty list or empty string where a non-null value is needed. The mapping to domain models runs
 * inside the safeApiCall lambda, so an exception thrown while mapping is caught and shown as a
 * toast like a network failure. Lessons map through a chain: a roadmap maps each of its lessons,
 * each lesson maps its progress, and each progress maps its exercises. Messages and their audio
 * are sent as multipart parts.
 */
package com.welbelio.zabano.data.repository

import android.content.Context
import com.welbelio.zabano.data.remote.ApiServiceWithAuth
import com.welbelio.zabano.data.remote.dto.requests.CompleteLessonRequest
import com.welbelio.zabano.data.remote.dto.requests.ConversationFeedbackRequest
import com.welbelio.zabano.data.remote.dto.requests.ConversationTtsRequest
import com.welbelio.zabano.data.remote.dto.requests.StartConversationRequest
import com.welbelio.zabano.data.remote.dto.requests.StartLessonRequest
import com.welbelio.zabano.data.remote.dto.requests.UpdateProgressRequest
import com.welbelio.zabano.data.remote.dto.responses.ConversationMessageHistoryResponse
import com.welbelio.zabano.data.remote.dto.responses.ExerciseProgressResponse
import com.welbelio.zabano.data.remote.dto.responses.LearningLessonResponse
import com.welbelio.zabano.data.remote.dto.responses.LearningPlanResponse
import com.welbelio.zabano.data.remote.dto.responses.LearningRoadmapResponse
import com.welbelio.zabano.data.remote.dto.responses.LessonProgressResponse
import com.welbelio.zabano.domain.model.Conversation
import com.welbelio.zabano.domain.model.ConversationFeedback
import com.welbelio.zabano.domain.model.ConversationItem
import com.welbelio.zabano.domain.model.ConversationMessage
import com.welbelio.zabano.domain.model.ConversationMessageData
import com.welbelio.zabano.domain.model.ExerciseProgress
import com.welbelio.zabano.domain.model.LearningLesson
import com.welbelio.zabano.domain.model.LearningPlan
import com.welbelio.zabano.domain.model.LearningRoadmap
import com.welbelio.zabano.domain.model.LessonProgress
import com.welbelio.zabano.domain.model.MessageStatus
import com.welbelio.zabano.domain.model.MetaMessage
import com.welbelio.zabano.domain.repository.education.LearningPlanRepository
import com.welbelio.zabano.util.showToast
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Learning plans, lessons and practice conversations through the authenticated API. Responses
 * come as snake_case DTOs and are mapped to the domain models here.
 */
class LearningPlanRepositoryImpl @Inject constructor(
    private val apiServiceWithAuth: ApiServiceWithAuth,
    private val context: Context
) : LearningPlanRepository {

    /**
     * Any exception shows a toast with its message and becomes null, so a null result can mean a
     * failed call or an empty body.
     */
    private suspend fun <T> safeApiCall(apiCall: suspend () -> T): T? {
        return try {
            apiCall()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of being turned into
            // a toast and a null result.
            throw e
        } catch (e: Exception) {
            showToast(context, e.message)
            null
        }
    }

    override suspend fun getActiveLearningPlan(): LearningPlan? {
        return safeApiCall {
            // A non-2xx response gives a null body(), so the safe call skips the mapping and the
            // result is null without a toast; a 404, for example, looks the same as having no
            // active plan.
            apiServiceWithAuth.getActiveLearningPlan().body()?.toLearningPlan()
        }
    }

    override suspend fun createLearningPlan(): LearningPlan? {
        return safeApiCall {
            // No argument is passed, so nothing from the app shapes the new plan; the result is
            // mapped like an active plan.
            apiServiceWithAuth.createLearningPlan().body()?.toLearningPlan()
        }
    }

    override suspend fun getLearningRoadmap(planId: Int): LearningRoadmap? {
        return safeApiCall {
            // Every lesson in the roadmap goes through toLearningLesson, so lessons come out in
            // the order the server sends them.
            apiServiceWithAuth.getLearningRoadmap(planId).body()?.toLearningRoadmap()
        }
    }

    /**
     * The exported document as text; the endpoint's Response<String> needs a converter that can
     * produce a String.
     */
    override suspend fun exportLearningPlan(planId: Int, format: String): String? {
        return safeApiCall {
            apiServiceWithAuth.exportLearningPlan(planId, format).body()
        }
    }

    override suspend fun startLesson(planId: Int, lessonId: Int): LearningLesson? {
        return safeApiCall {
            // planId is passed as its own argument while lessonId travels inside the request body.
            apiServiceWithAuth.startLesson(planId, StartLessonRequest(lesson_id = lessonId))
                .body()?.toLearningLesson()
        }
    }

    /**
     * True only for a 2xx response; a thrown exception shows a toast and counts as false.
     */
    override suspend fun updateLessonProgress(
        planId: Int,
        lessonId: Int,
        progressType: String,
        contentId: String,
        completed: Boolean,
        score: Double?,
        timeSpentSeconds: Int
    ): Boolean {
        return safeApiCall {
            // All values pass through unchanged; score may be null, while timeSpentSeconds and the
            // other fields are always sent.
            apiServiceWithAuth.updateLessonProgress(
                planId,
                UpdateProgressRequest(
                    lesson_id = lessonId,
                    progress_type = progressType,
                    content_id = contentId,
                    completed = completed,
                    score = score,
                    time_spent_seconds = timeSpentSeconds
                )
            ).isSuccessful
        } ?: false
    }

    /**
     * Same 2xx rule as updateLessonProgress; feedback is always sent, an empty string included,
     * while score may be null.
     */
    override suspend fun completeLesson(
        planId: Int,
        lessonId: Int,
        score: Double?,
        feedback: String
    ): Boolean {
        return safeApiCall {
            apiServiceWithAuth.completeLesson(
                planId,
                CompleteLessonRequest(lesson_id = lessonId, score = score, feedback = feedback)
            ).isSuccessful
        } ?: false
    }

    /**
     * The start response carries no user id or timestamps, so those are left as 0 and empty
     * strings, and the conversation starts with no messages.
     */
    override suspend fun startConversation(movieId: Int?, extraId: Int?): Conversation? {
        // extraId is sent as episode_id and movieId as movie_id; either may be null. A non-2xx
        // response skips the let and gives null.
        return safeApiCall {
            apiServiceWithAuth.startConversation(
                StartConversationRequest(episode_id = extraId, movie_id = movieId)
            ).body()?.let { response ->
                Conversation(
                    conversation_id = response.conversation_id,
                    userId = 0,
                    language = response.language,
                    hasLearningPlan = response.has_learning_plan,
                    learningPlan = response.learning_plan?.toLearningPlan(),
                    createdAt = "",
                    updatedAt = ""
                )
            }
        }
    }

    /**
     * A failed call gives an empty list.
     */
    override suspend fun getMyConversations(): List<ConversationItem> {
        // The body is returned as it comes, with no mapping. A failed call and an account with no
        // conversations both give an empty list, so callers cannot tell them apart.
        return safeApiCall {
            apiServiceWithAuth.getMyConversations().body()
        } ?: emptyList()
    }

    /**
     * Returns the assistant's reply. The endpoint needs an audio part, so a text-only message
     * sends an empty audio_file field instead of a file.
     */
    override suspend fun sendMessage(
        conversationId: Int,
        text: String,
        messageType: String,
        audio_file: File?
    ): ConversationMessage? {
        return safeApiCall {
            val audioPart = if (audio_file != null) {
                MultipartBody.Part.createFormData(
                    "audio_file",
                    audio_file.name,
                    audio_file.asRequestBody("audio/*".toMediaTypeOrNull())
                )
            } else {
                // The two-argument form makes a plain form field whose value is an empty string,
                // with no file name.
                MultipartBody.Part.createFormData("audio_file", "")
            }
            // Parts are passed in the order conversationId, messageType, audio, text; the reply is
            // mapped with the id it was sent to.
            apiServiceWithAuth.sendMessage(
                conversationId,
                messageType.toRequestBody("text/plain".toMediaTypeOrNull()),
                audioPart,
                text.toRequestBody("text/plain".toMediaTypeOrNull())
            ).body()?.toConversationMessage(conversationId)
        }
    }

    /**
     * The URL of the generated audio; an empty string when none was produced or the call failed.
     */
    override suspend fun getMessageTts(text: String): String {
        return safeApiCall {
            // A reply with success false gives null, and so does one whose file_url is null; both
            // turn into an empty string.
            apiServiceWithAuth.messageTts(ConversationTtsRequest(text)).body()
                ?.takeIf { it.success }?.file_url
        } ?: ""
    }

    override suspend fun getConversationHistory(conversationId: Int): ConversationMessageHistoryResponse? {
        return safeApiCall {
            // Returned as the raw response DTO, without mapping to domain models.
            apiServiceWithAuth.getConversationHistory(conversationId).body()
        }
    }

    /**
     * The conversationId argument picks the conversation; the one inside feedback is not sent.
     */
    override suspend fun submitConversationFeedback(
        conversationId: Int,
        feedback: ConversationFeedback
    ): Boolean {
        return safeApiCall {
            // Only rating, feedback and helpful are copied into the request.
            apiServiceWithAuth.submitConversationFeedback(
                conversationId,
                ConversationFeedbackRequest(
                    rating = feedback.rating,
                    feedback = feedback.feedback,
                    helpful = feedback.helpful
                )
            ).isSuccessful
        } ?: false
    }

    /**
     * A field-for-field copy from snake_case to camelCase, used for the active plan, a new plan
     * and the plan embedded in a started conversation.
     */
    private fun LearningPlanResponse.toLearningPlan() = LearningPlan(
        id = id,
        title = title,
        description = description,
        language = language,
        difficulty = difficulty,
        progressPercentage = progress_percentage,
        totalLessons = total_lessons,
        completedLessons = completed_lessons,
        currentLesson = current_lesson,
        isActive = is_active,
        createdAt = created_at,
        updatedAt = updated_at
    )

    private fun LearningRoadmapResponse.toLearningRoadmap() = LearningRoadmap(
        planId = plan_id,
        title = title,
        progressPercentage = progress_percentage,
        totalLessons = total_lessons,
        completedLessons = completed_lessons,
        lessons = lessons.map { it.toLearningLesson() }
    )

    /**
     * A null prerequisites list becomes empty, while a null progress stays null.
     */
    private fun LearningLessonResponse.toLearningLesson() = LearningLesson(
        id = id,
        title = title,
        description = description,
        order = order,
        status = status,
        lessonType = lesson_type,
        difficulty = difficulty,
        isAvailable = is_available,
        canStart = can_start,
        estimatedDurationMinutes = estimated_duration_minutes,
        prerequisites = prerequisites ?: emptyList(),
        progress = progress?.toLessonProgress()
    )

    /**
     * A null exercises list becomes empty, so callers can iterate it without a null check.
     */
    private fun LessonProgressResponse.toLessonProgress() = LessonProgress(
        lessonId = lesson_id,
        isStarted = is_started,
        isCompleted = is_completed,
        score = score,
        timeSpentSeconds = time_spent_seconds,
        startedAt = started_at,
        completedAt = completed_at,
        exercises = exercises?.map { it.toExerciseProgress() } ?: emptyList()
    )

    /**
     * A direct copy of each field, with no defaults.
     */
    private fun ExerciseProgressResponse.toExerciseProgress() = ExerciseProgress(
        exerciseId = exercise_id,
        exerciseType = exercise_type,
        isCompleted = is_completed,
        score = score,
        timeSpentSeconds = time_spent_seconds,
        completedAt = completed_at
    )

    // The reply text is the assistant's when present; the top-level feedback, corrections and
    // actions stand in for meta when the server sends none. The conversation id is the one the
    // message was sent to, since the response's camelCase conversationId key may be absent.
    private fun ConversationMessageData.toConversationMessage(conversationId: Int) = ConversationMessage(
        id = message_id,
        conversation = conversationId,
        text = assistant_text ?: text,
        sender = sender,
        meta = meta ?: MetaMessage(
            actions = actions,
            confidence = null,
            suggested_topics = null,
            teaching_mode = null,
            difficulty_level = null,
            persian_feedback = persian_feedback,
            is_persian = null,
            correction = corrections,
            audio_url = null,
            message_type = null,
            stt_confidence = null,
            type = null,
            language = null,
            used_sentences = null
        ),
        created_at = null,
        status = MessageStatus.SENT
    )
}
