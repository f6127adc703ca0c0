/*
 * Runs a multi-screen onboarding flow and keeps every answer in one OnboardingState inside a
 * MutableStateFlow that screens observe. On creation it loads the available languages, moving
 * uiState from LOADING to WELCOME or FAILED. navigateNext and navigateBack move through WELCOME,
 * LANGUAGE, ACCENT (only for language 2), LEVEL, DAILY_GOAL and WHAT_YOU_GET, and couldGoNext
 * reports whether the current screen's answer is filled in. From WHAT_YOU_GET, navigateNext sends
 * the collected answers through UserSavePreferences and, on success, marks the stored user as
 * onboarded. A daily goal set through updateDailyGoal is also persisted and gets a reminder
 * scheduled.
 */
package com.welbelio.zabano.presentation.userPreferences

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welbelio.zabano.data.remote.dto.requests.Onboard
import com.welbelio.zabano.domain.model.LoggedInUser
import com.welbelio.zabano.domain.usecases.app_entry.ReadUserAuthenticationData
import com.welbelio.zabano.domain.usecases.app_entry.SaveDailyGoal
import com.welbelio.zabano.domain.usecases.app_entry.SaveUserAuthenticationData
import com.welbelio.zabano.domain.usecases.cms.GetLanguages
import com.welbelio.zabano.domain.usecases.reminder.ScheduleReminder
import com.welbelio.zabano.domain.usecases.user_preferences.UserSavePreferences
import com.welbelio.zabano.presentation.navgraph.Route
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UserPreferencesViewModel @Inject constructor(
    private val readUserAuthenticationData: ReadUserAuthenticationData,
    private val saveUserAuthenticationData: SaveUserAuthenticationData,
    private val userSavePreferences: UserSavePreferences,
    val getLanguages: GetLanguages,
    val dailyGoalUseCases: SaveDailyGoal,
    private val scheduleReminderUseCase: ScheduleReminder,
): ViewModel() {
    /**
     * Single holder of all onboarding answers and the current screen; each mutation goes through
     * update, which replaces the whole state with a modified copy.
     */
    val _onboarding_state = MutableStateFlow(OnboardingState())
    val onboardingState: StateFlow<OnboardingState> = _onboarding_state.asStateFlow()

    /**
     * Starts the language fetch at construction, so uiState becomes LOADING before any screen
     * reads it.
     */
    init {
        getAvailableLanguages()
    }

    /**
     * Starts at the language selector route, and nothing in this class writes to it afterwards.
     */
    private val _navigateToDestination = MutableStateFlow<Route>(Route.UserPreferencesLanguageSelector)
    val navigateToDestination: StateFlow<Route> = _navigateToDestination.asStateFlow()

    /**
     * Runs in viewModelScope, and the goal is saved before the reminder is scheduled with the same
     * minute count.
     */
    fun saveUserGoal(minutes: Long, context: Context) {
        viewModelScope.launch {
            dailyGoalUseCases.invoke(minutes)
            scheduleReminderUseCase(context, minutes)
        }
    }

    /**
     * Compose state that is true while onboardApiCall's coroutine runs; only this class can set
     * it.
     */
    var isLoading by mutableStateOf(false)
        private set

    fun navigateBack() {
        // Step numbers for the screen being returned to. For example, from LEVEL with
        // preferred_language 2 the step becomes 2 and the screen ACCENT; with any other language
        // it becomes 1 and LANGUAGE.
        val newStep = when(_onboarding_state.value.uiState) {
            OnboardingUiState.INITIAL -> 0
            OnboardingUiState.WELCOME -> 0
            OnboardingUiState.LANGUAGE -> 0
            OnboardingUiState.ACCENT -> 0
            OnboardingUiState.LEVEL -> {
                if(_onboarding_state.value.preferred_language == 2) 2 else 1
            }
            OnboardingUiState.DAILY_GOAL -> 3
            OnboardingUiState.WHAT_YOU_GET -> 4
            OnboardingUiState.LOADING -> 0
            OnboardingUiState.FAILED -> 0
        }
        // Screens with no earlier screen, plus LOADING and FAILED, all fall back to WELCOME.
        val backUiState = when(_onboarding_state.value.uiState) {
            OnboardingUiState.INITIAL -> OnboardingUiState.WELCOME
            OnboardingUiState.WELCOME -> OnboardingUiState.WELCOME
            OnboardingUiState.LANGUAGE -> OnboardingUiState.WELCOME
            OnboardingUiState.ACCENT -> OnboardingUiState.WELCOME
            OnboardingUiState.LEVEL -> {
                if(_onboarding_state.value.preferred_language == 2) OnboardingUiState.ACCENT else OnboardingUiState.LANGUAGE
            }
            OnboardingUiState.DAILY_GOAL -> OnboardingUiState.LEVEL
            OnboardingUiState.WHAT_YOU_GET -> OnboardingUiState.DAILY_GOAL
            OnboardingUiState.LOADING -> OnboardingUiState.WELCOME
            OnboardingUiState.FAILED -> OnboardingUiState.WELCOME
        }
        // Sets step and uiState in one update so observers never see one changed without the
        // other.
        _onboarding_state.update { it.copy(step = newStep, uiState = backUiState) }
    }

    /**
     * Uses the same checks as navigateNext, so this is true when that call would move forward. On
     * WHAT_YOU_GET it would submit instead.
     */
    fun couldGoNext(): Boolean {
        return when(onboardingState.value.uiState) {
            OnboardingUiState.INITIAL -> false
            OnboardingUiState.WELCOME -> true
            OnboardingUiState.LANGUAGE -> isSelectedLanguageSelected()
            OnboardingUiState.ACCENT -> isselectedAccentSelected()
            OnboardingUiState.LEVEL -> isSelectedLevelSelected()
            // A goal of 0 or below counts as not chosen.
            OnboardingUiState.DAILY_GOAL -> if (onboardingState.value.daily_goal > 0) true else false
            OnboardingUiState.WHAT_YOU_GET -> true
            OnboardingUiState.LOADING -> false
            OnboardingUiState.FAILED -> false
        }
    }

    /**
     * Any id above 0 counts as a chosen language; 0 or below does not.
     */
    fun isSelectedLanguageSelected(): Boolean { return if(_onboarding_state.value.preferred_language > 0) true else  false}

    fun updateSelectedAccent(id: Int) { _onboarding_state.update {  it.copy(preferred_accent = id) } }

    /**
     * Unlike updateOnlyDailyGoal, this also persists the goal and schedules a reminder. For
     * example, 15 is stored in state and passed on as 15L.
     */
    fun updateDailyGoal(minute: Int, context: Context) {
        _onboarding_state.update { it.copy(daily_goal = minute) }
        saveUserGoal(minute.toLong(), context)
    }

    fun updateOnlyDailyGoal(minute: Int) { _onboarding_state.update {  it.copy(daily_goal = minute) } }

    fun updateReferalCode(code: String) { _onboarding_state.update {  it.copy(referral_code = code) } }

    fun updateWeeklyTime(time: Int) { _onboarding_state.update {  it.copy(weekly_time = time) } }

    fun updateAgeRange(value: Int) { _onboarding_state.update {  it.copy(age_range = value) } }

    fun updateUserGoal(goal: Int) { _onboarding_state.update {  it.copy(user_goal = goal) } }

    fun updatelearningPreference(lp: Int) { _onboarding_state.update {  it.copy(learning_preference = lp) } }

    fun updateSelectedLevel(id: Int) { _onboarding_state.update {  it.copy(knowledge_level = id) } }

    fun isSelectedLevelSelected(): Boolean { return if(onboardingState.value.knowledge_level > 0) true else  false}

    fun isselectedAccentSelected(): Boolean { return if(onboardingState.value.preferred_accent > 0) true else  false}

    /**
     * isLoading is set before the launch so the UI sees it at once. It is cleared after the
     * try/catch, so it resets after success, a false result or an exception.
     */
    fun onboardApiCall() {
        isLoading = true
        viewModelScope.launch {
            try {
                // Languages above 2 have no accent choice, so the first accent is sent
                val onboard = Onboard(
                    preferred_language = onboardingState.value.preferred_language,
                    preferred_accent = if(onboardingState.value.preferred_language > 2) 1 else onboardingState.value.preferred_accent,
                    knowledge_level = onboardingState.value.knowledge_level,
                    referral_code = onboardingState.value.referral_code,
                    age_range = 1,
                    learning_preference = 1,
                    user_goal = onboardingState.value.user_goal,
                    weekly_time = 1,
                    daily_goal = onboardingState.value.daily_goal
                )
                println(onboard)
                // Only a true result leads to updating the stored user. A false result leaves
                // everything as it was.
                val res = userSavePreferences.invoke(onboard)
                println(res)
                if (res) {
                    println(res)
                    // Reads the stored user, sets is_onboard and writes it back. If no user is
                    // stored, nothing is saved.
                    loadUser()?.let {
                        it.is_onboard = true
                        saveUser(it)
                    }
                }
            } catch (e: Exception) {
                // Failures are only printed, and uiState stays on WHAT_YOU_GET, so navigateNext
                // can submit again.
                println(e.message)
            }
            isLoading = false
        }
    }

    suspend fun loadUser(): LoggedInUser? {
        return readUserAuthenticationData.invoke()
    }

    suspend fun saveUser(user: LoggedInUser) {
        saveUserAuthenticationData.invoke(user)
    }

    /**
     * Shows LOADING during the fetch. A null result moves to FAILED; any non-null list, even an
     * empty one, moves to WELCOME and is stored in languages.
     */
    fun getAvailableLanguages() {
        viewModelScope.launch {
            _onboarding_state.update { it.copy(uiState = OnboardingUiState.LOADING) }
            val languages = getLanguages.invoke()
            _onboarding_state.update {
                it.copy(languages = languages, uiState = if(languages != null) OnboardingUiState.WELCOME else OnboardingUiState.FAILED)
            }
        }
    }

    fun selectedLanguage(id: Int) { _onboarding_state.update {  it.copy(preferred_language = id) } }

    /**
     * Each forward move happens only when that screen's check passes; otherwise the state is left
     * unchanged.
     */
    fun navigateNext() {
        when (_onboarding_state.value.uiState) {
            OnboardingUiState.INITIAL -> { }
            OnboardingUiState.WELCOME -> { _onboarding_state.update { it.copy(step = 1, uiState = OnboardingUiState.LANGUAGE) }}
            OnboardingUiState.LANGUAGE -> {
                if (isSelectedLanguageSelected()) {
                    // Language id 2 is the only one routed through the accent screen; every other
                    // id goes straight to LEVEL.
                    val nextUiState = if(_onboarding_state.value.preferred_language == 2) OnboardingUiState.ACCENT else OnboardingUiState.LEVEL
                    _onboarding_state.update {
                        it.copy(step = 2, uiState = nextUiState)
                    }
                }
            }
            OnboardingUiState.ACCENT -> {
                if (isselectedAccentSelected()) {
                    _onboarding_state.update {
                        it.copy(step = 3, uiState = OnboardingUiState.LEVEL)
                    }
                }
            }
            OnboardingUiState.LEVEL -> {
                if (isSelectedLevelSelected()) {
                    _onboarding_state.update {
                        // Step jumps from LEVEL straight to 8 when entering DAILY_GOAL.
                        it.copy(step = 8, uiState = OnboardingUiState.DAILY_GOAL)
                    }
                }
            }
            OnboardingUiState.DAILY_GOAL -> {
                if (onboardingState.value.daily_goal > 0) {
                    _onboarding_state.update {
                        it.copy(
                            step = 9,
                            uiState = OnboardingUiState.WHAT_YOU_GET
                        )
                    }
                } }
            OnboardingUiState.WHAT_YOU_GET -> {
                // Submits without changing uiState; the result shows only through isLoading and
                // the stored user.
                onboardApiCall()
            }
            OnboardingUiState.LOADING -> { }
            OnboardingUiState.FAILED -> { }
        }
    }
}
