/*
 * Loads the active learning plan, then the roadmap for that plan's id, and separately the user's
 * conversation list, publishing each as a read-only StateFlow of DataState for the UI. Every
 * request runs in viewModelScope, so it is cancelled when the ViewModel is cleared. The roadmap
 * request starts only after a plan arrives, so roadmapState keeps its initial Loading(false) when
 * the plan call fails. startConversation briefly puts the conversation flow in Loading and passes
 * the new conversation id to the caller's callback.
 */
package com.welbelio.zabano.presentation.learning_plan

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import com.welbelio.zabano.domain.model.ConversationItem
import com.welbelio.zabano.domain.model.LearningPlan
import com.welbelio.zabano.domain.model.LearningRoadmap
import com.welbelio.zabano.domain.usecases.education.GetActiveLearningPlan
import com.welbelio.zabano.domain.usecases.education.GetConversationHistory
import com.welbelio.zabano.domain.usecases.education.GetLearningRoadmap
import com.welbelio.zabano.domain.usecases.education.GetMessageTts
import com.welbelio.zabano.domain.usecases.education.GetMyConversations
import com.welbelio.zabano.domain.usecases.education.SendMessage
import com.welbelio.zabano.domain.usecases.education.StartConversation
import com.welbelio.zabano.util.DataState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LearningPlanViewModel @Inject constructor(
    private val startConversationU: StartConversation,
    private val sendMessage: SendMessage,
    private val myConversations: GetMyConversations,
    private val getConversationMessages: GetConversationHistory,
    savedStateHandle: SavedStateHandle,
    private val getMessageTts: GetMessageTts,
    val player: Player,
    private val activeLearningPlan: GetActiveLearningPlan,
    private val learningRoadmap: GetLearningRoadmap
) : ViewModel(){


    /**
     * Starts as Loading(false) and becomes Loading(true) as soon as the init fetch launches.
     */
    private val _learningPlanState = MutableStateFlow<DataState<LearningPlan>>(DataState.Loading(false))
    val learningPlanState: StateFlow<DataState<LearningPlan>> = _learningPlanState.asStateFlow()


    /**
     * Written by both fetchMyConversations and startConversation, which can run at the same time.
     */
    private val _myConversationState =
        MutableStateFlow<DataState<List<ConversationItem>>>(DataState.Loading(false))
    val myConversationState: StateFlow<DataState<List<ConversationItem>>> = _myConversationState.asStateFlow()

    /**
     * Changes only inside fetchLearningPlan, after a plan has loaded.
     */
    private val _roadmapState = MutableStateFlow<DataState<LearningRoadmap>>(DataState.Loading(false))
    val roadmapState: StateFlow<DataState<LearningRoadmap>> = _roadmapState.asStateFlow()



    /**
     * The plan, its roadmap and the conversations load on creation, so the first screen shows
     * Loading(true) without any call from the UI.
     */
    init {
        fetchLearningPlan()
        fetchMyConversations()
    }

    override fun onCleared() {
        super.onCleared()

    }
    /**
     * The active plan, then its roadmap; null (no active plan or a failed call) is an Error.
     */
    fun fetchLearningPlan() {
        // Each call launches a new coroutine, so repeated calls can overlap, and the last one to
        // finish sets the state.
        viewModelScope.launch {
            _learningPlanState.value = DataState.Loading(true)
            val plan = activeLearningPlan()
            if (plan == null) {
                _learningPlanState.value = DataState.Error("خطای دریافت اطلاعات")
                return@launch
            }
            _learningPlanState.value = DataState.Success(plan)
            _roadmapState.value = DataState.Loading(true)
            // The roadmap always matches the plan id that was just published, because the plan
            // state is set first.
            val roadmap = learningRoadmap(plan.id)
            _roadmapState.value = if (roadmap != null) DataState.Success(roadmap) else DataState.Error("خطای دریافت اطلاعات")
        }
    }

    fun fetchMyConversations() {
        viewModelScope.launch {

            _myConversationState.value = DataState.Loading(true)
            // A null result from this use case stands for any failure.
            val response = myConversations()
            if (response != null) {
                _myConversationState.value = DataState.Success(response)
            }
            // Between them, the two checks cover every result, so the state never stays at
            // Loading(true) once the call returns.
            if (response == null) {
                _myConversationState.value = DataState.Error("خطای دریافت اطلاعات")
            }

        }
    }

    /**
     * The callback gets the new conversation id only on success and is never called on failure.
     */
    fun startConversation( callback: (Int) -> Unit) {
        viewModelScope.launch {
            // Read before Loading is set, so the restored value is the list shown before the
            // request.
            val currentState = _myConversationState.value

            // Keep the current list so it can be restored once the request finishes
            val currentList = (currentState as? DataState.Success)?.data?.toMutableList()
                ?: mutableListOf()
            // The list is cleared while the request runs and the saved state is put back whether or
            // not it succeeds (unless a fetch replaced it meanwhile), so a failed start never leaves
            // the screen stuck in Loading.
            val loading: DataState<List<ConversationItem>> = DataState.Loading(true)
            _myConversationState.value = loading

            // Both arguments are passed as null.
            val result = startConversationU(null, null)


            if (result != null) {

                // This runs before the state is restored, so the callback may still see the
                // conversation flow in Loading.
                callback(result.conversation_id)
                // The === check compares references. A Loading(true) from a concurrent fetch is a
                // different instance, so it is not overwritten, even when it is equal by value.
                if (_myConversationState.value === loading) _myConversationState.value = currentState

            }
            if (result == null) {
                if (_myConversationState.value === loading) _myConversationState.value = currentState

            }


        }
    }

}
