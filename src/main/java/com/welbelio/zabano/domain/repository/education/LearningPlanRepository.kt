/*
 * Declares the learning-plan contract in two groups. Plan calls take a numeric planId, and lesson
 * calls also take a lessonId, to load the roadmap, export the plan, and start, track and complete
 * lessons. Conversation calls start chats from an optional movie or extra id, then send text or
 * audio messages, fetch speech, load history and submit feedback. Every member is a suspend
 * function, so each call must come from a coroutine.
 */
package com.welbelio.zabano.domain.repository.education

import com.welbelio.zabano.data.remote.dto.responses.ConversationMessageHistoryResponse
import com.welbelio.zabano.domain.model.Conversation
import com.welbelio.zabano.domain.model.ConversationFeedback
import com.welbelio.zabano.domain.model.ConversationItem
import com.welbelio.zabano.domain.model.ConversationMessage
import com.welbelio.zabano.domain.model.LearningLesson
import com.welbelio.zabano.domain.model.LearningPlan
import com.welbelio.zabano.domain.model.LearningRoadmap
import java.io.File

interface LearningPlanRepository {
    suspend fun getActiveLearningPlan(): LearningPlan?

    suspend fun createLearningPlan(): LearningPlan?

    suspend fun getLearningRoadmap(planId: Int): LearningRoadmap?

    suspend fun exportLearningPlan(planId: Int, format: String): String?

    suspend fun startLesson(planId: Int, lessonId: Int): LearningLesson?

    suspend fun updateLessonProgress(
        planId: Int,
        lessonId: Int,
        progressType: String,
        contentId: String,
        completed: Boolean,
        score: Double?,
        timeSpentSeconds: Int
    ): Boolean

    /**
     * Returns only a Boolean, so callers learn whether it succeeded but get no updated lesson
     * back.
     */
    suspend fun completeLesson(
        planId: Int,
        lessonId: Int,
        score: Double?,
        feedback: String
    ): Boolean

    suspend fun startConversation(movieId: Int?, extraId: Int?): Conversation?

    suspend fun getMyConversations(): List<ConversationItem>

    /**
     * audio_file may be null for a text-only message, and messageType is a free String rather than
     * a fixed set of values.
     */
    suspend fun sendMessage(
        conversationId: Int,
        text: String,
        messageType: String,
        audio_file: File?
    ): ConversationMessage?

    suspend fun getMessageTts(text: String): String

    /**
     * The history of one conversation; null when it could not be loaded.
     */
    suspend fun getConversationHistory(conversationId: Int): ConversationMessageHistoryResponse?

    suspend fun submitConversationFeedback(
        conversationId: Int,
        feedback: ConversationFeedback
    ): Boolean
}
