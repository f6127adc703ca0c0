/*
 * Drives the word-detail screen: fetchWordDetail runs the lookup in viewModelScope and publishes
 * its phase and result through one read-only StateFlow. The pronunciation and dictionary lookups
 * are suspend functions that run in the caller's coroutine, and getLanguage rereads the stored
 * user on every call.
 */
package com.welbelio.zabano.presentation.wordDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welbelio.zabano.domain.model.Dictionary
import com.welbelio.zabano.domain.model.LoggedInUser
import com.welbelio.zabano.domain.usecases.app_entry.ReadUserAuthenticationData
import com.welbelio.zabano.domain.usecases.cms.GetTextPronunciation
import com.welbelio.zabano.domain.usecases.education.GetDictionary
import com.welbelio.zabano.domain.usecases.education.GetWordDetailById

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class WordDetailViewModel @Inject constructor(
    private val getWordDetailById: GetWordDetailById,
    private val getTextPronunciation: GetTextPronunciation,
    private val getDictionary: GetDictionary,
    private val readUserAuthenticationData: ReadUserAuthenticationData,
) : ViewModel() {

    /**
     * Only this class writes the state, and each change goes through update, which atomically
     * swaps in a copied state.
     */
    private val _wordDetailState = MutableStateFlow(WordDetailState())
    val wordDetailState = _wordDetailState.asStateFlow()


    fun loadUser(): LoggedInUser? {
        return readUserAuthenticationData.invoke()
    }

    fun getLanguage(): String {
        val loggedInUser = loadUser()
        var preferredLanguage =
            loggedInUser?.whoAmI?.userpreference?.preferred_language_display?.code
        // A null at any link in the chain falls back to "en", while a code of "DE" yields "de".
        return preferredLanguage?.lowercase() ?: "en"

    }

    /**
     * Each call launches its own coroutine, so overlapping calls can finish in any order and the
     * last one to update wins.
     */
    fun fetchWordDetail(id: String) {
        viewModelScope.launch {
            _wordDetailState.update { currentState ->
                currentState.copy(
                    uiState = WordDetailUiState.Loading,
                )
            }
            val wordDetail = getWordDetailById(id)
            println("id is " + id)
            println(wordDetail)
            println(id)
            if (wordDetail != null) {
                _wordDetailState.update { currentState ->
                    currentState.copy(
                        wordDetail = wordDetail,
                        uiState = WordDetailUiState.Ready
                    )
                }
            } else {
                // A failure keeps any wordDetail from an earlier successful fetch, because copy
                // only changes uiState.
                _wordDetailState.update { currentState ->
                    currentState.copy(
                        uiState = WordDetailUiState.Failed
                    )
                }
            }
        }

    }


    /**
     * Requests pronunciation in "en" whatever getLanguage returns, and returns true once that call
     * completes.
     */
    suspend fun getPronunciation(text: String): Boolean {
        getTextPronunciation(text, "en")
        return true
    }

    suspend fun getDictionaryData(text: String): Dictionary? {
        val response = getDictionary(text)
        // Null and empty results both yield null, and otherwise only the first entry is kept.
        if (response != null && response.isNotEmpty())
            return response.first()

        return null
    }

    fun getGetWordDetailById(): GetWordDetailById {
        return getWordDetailById
    }

    fun getGetDictionary(): GetDictionary {
        return getDictionary
    }

}
