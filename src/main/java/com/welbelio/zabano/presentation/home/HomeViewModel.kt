package com.welbelio.zabano.presentation.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welbelio.zabano.data.remote.dto.requests.Onboard
import com.welbelio.zabano.domain.interfaces.Movie
import com.welbelio.zabano.domain.model.LoggedInUser
import com.welbelio.zabano.domain.usecases.app_entry.ReadUserAuthenticationData
import com.welbelio.zabano.domain.usecases.app_entry.SaveUserAuthenticationData
import com.welbelio.zabano.domain.usecases.auth.GetWhoAmI
import com.welbelio.zabano.domain.usecases.cms.GetHomeContent
import com.welbelio.zabano.domain.usecases.cms.GetLanguages
import com.welbelio.zabano.domain.usecases.user_preferences.UserSavePreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val getWhoAmIData: GetWhoAmI,
    private val getLanguages: GetLanguages,
    private val readUserAuthenticationData: ReadUserAuthenticationData,
    private val saveUserAuthenticationData: SaveUserAuthenticationData,
    private val userSavePreferences: UserSavePreferences,
    private val getHomeContent : GetHomeContent

) : ViewModel() {

    val _home_state: MutableStateFlow<HomeState> = MutableStateFlow(HomeState())
    val homeState: StateFlow<HomeState> = _home_state.asStateFlow()

    /**
     * Loading starts as soon as the ViewModel is created, so the screen needs no separate trigger
     * for the first fetch.
     */
    init {
        getAvailableLanguages()
    }

    fun getAvailableLanguages() {
        viewModelScope.launch {
            // Initial data fetch
            _home_state.update { it.copy(uiState = HomeUiState.LOADING) }

            //1️⃣ Load Languages
            val languages = getLanguages()

            // 2️⃣ Load WhoAmI
            val whoAmI = getWhoAmIData()

            // Update UI state with all data
            _home_state.update {
                // Without languages the screen fails and offers a retry; it goes READY whether or
                // not whoAmI is null, and the local user sync below simply does nothing in that case.
                it.copy(
                    languages = languages,
                    whoAmI = whoAmI,
                    uiState = if (languages != null) HomeUiState.READY else HomeUiState.FAILED
                )
            }

            // 3️⃣ Sync whoAmI in local user
            whoAmI?.let { apiWhoAmI ->
                val user = loadUser() ?: return@let

                // Overwrites the stored whoAmI with the backend copy each time, so the onboard
                // check below always reads fresh data.
                user.whoAmI = apiWhoAmI   // attach backend response

                // Update on_board flag only if backend shows user onboarding not completed
                if (user.whoAmI?.userpreference?.preferred_language == null) {
                    // Only ever clears the onboard flag here; it is set back to true by
                    // changeLanguage after a successful preference save.
                    user.is_onboard = false
                }

                saveUser(user)
            }
        }
    }


    fun changeLanguage(id: Int) {

        // Compares against the preferred language held in state, not in storage, so a repeat tap
        // on the current language sends no request. Before the first load completes the current id
        // is null and every id goes through.
        val currentLanguageId = _home_state.value.whoAmI?.userpreference?.preferred_language
        if (currentLanguageId == id) {
            return
        }

        viewModelScope.launch {
            try {
                // Build onboard request with current values
                val onboard = Onboard(
                    preferred_language = id,
                    preferred_accent = _home_state.value.whoAmI?.userpreference?.preferred_accent ?: 1,
                    knowledge_level = _home_state.value.whoAmI?.userpreference?.knowledge_level ?: 1,
                    null, null, null, null, null, null
                )

                // A false result leaves storage and state untouched, so the onboard flag changes
                // only once the backend has accepted the new language.
                val success = userSavePreferences(onboard)

                if (!success) {
                    // If API call fails, do not proceed
                    return@launch
                }
                // Read existing user from storage
                val user = loadUser() ?: return@launch

                // Update onboarding flag
                user.is_onboard = true


                // Save updated user
                saveUser(user)

                // Refresh home screen data
                getAvailableLanguages()
            } catch (_: Exception) {
            }
        }
    }


    fun loadUser(): LoggedInUser? = readUserAuthenticationData()
    suspend fun saveUser(user: LoggedInUser) = saveUserAuthenticationData(user)
    fun fetchHomeContent(): List<Movie>? {
        val p = _home_state.value.homeContent ?: return null

        // Keeps the order book, movie, music, animation and skips null entries, so a list with no
        // entries is possible and differs from the null returned before content exists.
        return buildList {
            p.Book?.let {
                add(it)
            }
            p.Movie?.let {
                add(it)
            }
            p.Music?.let {
                add(it)
            }
            p.Animation?.let {
                add(it)
            }
        }
    }


}
