/*
 * Holds the profile screen's state and edits. On creation it loads the current user and the
 * language list into a ProfileState flow, and it keeps the loaded WhoAmI as wholeResponse so that
 * the edited name, birthday and preferences can be compared against it. Edits only rewrite the
 * flow's working fields. updateDetail and updateLanguagePreferences send those fields and, on
 * success, fold them back into wholeResponse, which makes the enable checks return false again.
 * Password fields and the success message live in Compose state backed by SavedStateHandle, and
 * each network action sets uiState to Loading before its result arrives.
 */
package com.welbelio.zabano.presentation.profile

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.saveable

import com.welbelio.zabano.data.remote.dto.requests.ChangePassword
import com.welbelio.zabano.data.remote.dto.requests.Onboard
import com.welbelio.zabano.data.remote.dto.requests.UpdateDetailProfile
import com.welbelio.zabano.domain.model.Language
import com.welbelio.zabano.domain.model.WhoAmI
import com.welbelio.zabano.domain.usecases.auth.GetWhoAmI
import com.welbelio.zabano.domain.usecases.auth.UpdatePassword
import com.welbelio.zabano.domain.usecases.auth.UpdateProfileDetail
import com.welbelio.zabano.domain.usecases.cms.GetLanguages
import com.welbelio.zabano.domain.usecases.user_preferences.UserSavePreferences

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies the use cases and the SavedStateHandle, and every saveable property below is
 * backed by that handle.
 */
@HiltViewModel
class ProfileViewModel
@Inject
constructor(
    val getWhoAmI: GetWhoAmI,
    val savedStateHandle: SavedStateHandle,
    val updateProfileDetail: UpdateProfileDetail,
    val updatePassword: UpdatePassword,
    val userSavePreferences: UserSavePreferences,
    val getLanguages: GetLanguages,
) : ViewModel() {

    // This is the single source of UI state, and callers only see the read-only view. Every change
    // goes through update, so each copy-based edit is applied atomically against the latest value.
    private val _profileState = MutableStateFlow(ProfileState())
    val profileState = _profileState.asStateFlow()

    // Because it is stored through saveable, its value comes back from the SavedStateHandle after
    // the process is recreated. An empty string means there is no message to show.
    var success_message by savedStateHandle.saveable {
        mutableStateOf("")
    }

    // Loading starts as soon as the ViewModel is created, so the screen's first state is Loading
    // rather than an empty Ready.
    init {
        getProfileData()
    }


    fun clearSuccessMessage(){
        // Writing inside a mutable snapshot applies the change to Compose state atomically, even
        // when the call comes from outside the main snapshot.
        Snapshot.withMutableSnapshot {
            success_message = ""
        }
    }

    // The three password fields are kept only here, and they reach the server only through
    // changePassword.
    var password by savedStateHandle.saveable {
        mutableStateOf("")
    }
    var newPassword by savedStateHandle.saveable {
        mutableStateOf("")
    }
    var confirmNewPassword by savedStateHandle.saveable {
        mutableStateOf("")
    }

    fun updatePrevPassword(inp: String){
        Snapshot.withMutableSnapshot {
            password = inp
        }
    }
    fun updateNewPassword(inp: String){
        Snapshot.withMutableSnapshot {
            newPassword = inp
        }
    }
    fun updateConfirmNewPassword(inp: String){
        Snapshot.withMutableSnapshot {
            confirmNewPassword = inp
        }
    }

    // All three fields must be non-empty, the new password must be longer than six characters, and
    // the confirmation must match it exactly. For example, "abcdef" (6 characters) fails, while
    // "abcdefg" passes when the confirmation equals it.
    fun isFilledPasswordAndNewPasswordAndConfirmationIsSame() : Boolean{
        if(password.isNotEmpty() && newPassword.isNotEmpty() && confirmNewPassword.isNotEmpty()) {
            if(newPassword.length > 6 ){
                if(newPassword == confirmNewPassword){
                    return true
                }
            }
        }
        return false
    }

    fun changePassword() : Boolean{
        var result = false
        // When validation fails, nothing is sent and uiState is left unchanged.
        if(isFilledPasswordAndNewPasswordAndConfirmationIsSame()){
            _profileState.update {
                it.copy(uiState = ProfileUiState.Loading)
            }
            // ChangePassword takes the new password first and the current password second.
            val changePassword = ChangePassword(newPassword,password)
            viewModelScope.launch {
                result = updatePassword(changePassword = changePassword)
                println(result)
                // The success message is set only when the call succeeds. On failure uiState still
                // returns to Ready, and no Failed state is set.
                if(result){
                    success_message = "رمز عبور شما با موفقیت تغییر کرد."

                }
                _profileState.update {
                    it.copy(uiState = ProfileUiState.Ready)
                }
            }
        }
        return result
    }

    fun updateName(nameInput: String) {
        _profileState.update {
            it.copy(
                name = nameInput
            )
        }
    }

    // These setters edit only the working userpreference. If it is null, the inner copy is skipped
    // and the preference stays null.
    fun updateSelectedAccent(nameInput: String ,id: Int) {
        _profileState.update {
            it.copy(
                userpreference = it.userpreference?.copy(
                    preferred_accent_display = nameInput ,
                    preferred_accent = id
                )
            )
        }
    }

    // Both the id and the full Language object are stored, so the value sent to the server and the
    // value shown on screen stay in step.
    fun updateSelectedLanguage(language: Language) {
        _profileState.update {
            it.copy(
                userpreference = it.userpreference?.copy(
                    preferred_language = language.id,
                    preferred_language_display = language
                )
            )
        }
    }

    fun updateSelectedLevel(Input: String ,id: Int) {
        _profileState.update {
            it.copy(
                userpreference = it.userpreference?.copy(
                    knowledge_level_display = Input,
                    knowledge_level = id
                )
            )
        }
    }

    fun updateBirthDate(birthDateInput: String) {
        _profileState.update {
            it.copy(
                birthday = birthDateInput
            )
        }
    }

    // Returns true when the accent, level or language differs from the loaded response, and the
    // display values are not compared. If both sides are null, every comparison is equal and the
    // method returns false.
    fun isChangePreferenceEnable() : Boolean {
        if(_profileState.value.userpreference?.preferred_accent == _profileState.value.wholeResponse?.userpreference?.preferred_accent &&
            _profileState.value.userpreference?.knowledge_level == _profileState.value.wholeResponse?.userpreference?.knowledge_level &&
            _profileState.value.userpreference?.preferred_language == _profileState.value.wholeResponse?.userpreference?.preferred_language){
            return false
        }
        return true
    }

    fun updateLanguagePreferences(){
        viewModelScope.launch {
            _profileState.update {
                it.copy(uiState = ProfileUiState.Loading)
            }
            // Language, accent and level are required, so saving is skipped without them; the
            // optional values go as they are (null when not chosen), so nothing here throws and
            // the Ready update below is always reached.
            _profileState.value.userpreference?.takeIf { p ->
                p.preferred_language != null && p.preferred_accent != null && p.knowledge_level != null
            }?.let {
                // daily_goal is filled from daily_time, and referral_code is always sent as null
                // from this screen.
                val onboard = Onboard(
                    age_range = it.age_range,
                    user_goal = it.user_goal,
                    preferred_language = it.preferred_language!!,
                    preferred_accent = it.preferred_accent!!,
                    knowledge_level = it.knowledge_level!!,
                    daily_goal = it.daily_time,
                    referral_code = null,
                    learning_preference = it.learning_preference,
                    weekly_time = it.weekly_time
                    )
                // On success the saved preferences become the new baseline in wholeResponse, so
                // isChangePreferenceEnable returns false until the next edit. On failure the
                // working copy is kept as it is.
                if(userSavePreferences(onboard)){
                    _profileState.update {
                        it.copy(
                            wholeResponse = it.wholeResponse?.copy(
                                userpreference = it.userpreference
                            )
                        )
                    }
                }
            }
            _profileState.update {
                it.copy(uiState = ProfileUiState.Ready)
            }
        }
    }

    // The request is built from the current name and birthday before the coroutine starts. Nothing
    // is sent, and uiState does not change, when neither field differs from the loaded response.
    fun updateDetail() {
        if (isChangeEnable()) {
            val updateDetailProfile = UpdateDetailProfile(
                birthday = _profileState.value.birthday,
                name = _profileState.value.name
            )
            viewModelScope.launch {
                _profileState.update {
                    it.copy(uiState = ProfileUiState.Loading)
                }
                // On success, wholeResponse is replaced by a WhoAmI built from the state's current
                // fields. Subscription and channel info are carried over from the old response,
                // with has_subscription defaulting to false when there was none. This makes
                // isChangeEnable false again.
                if (updateProfileDetail(updateDetailProfile)) {
                    _profileState.update {
                        it.copy(
                            wholeResponse = WhoAmI(birthday = it.birthday,
                                name = it.name,
                                phone = it.phone,
                                email = it.email,
                                userpreference = it.userpreference,
                                has_subscription = it.wholeResponse?.has_subscription?:false,
                                channel_info = it.wholeResponse?.channel_info,
                            ), uiState = ProfileUiState.Ready
                        )
                    }
                } else {
                    _profileState.update {
                        it.copy(uiState = ProfileUiState.Failed)
                    }
                }
            }
        }
    }

    fun getProfileData() {
        viewModelScope.launch {
            _profileState.update {
                it.copy(uiState = ProfileUiState.Loading)
            }
            // A null user stops the load before languages are fetched and leaves the previous
            // profile fields unchanged.
            val whoAmI = getWhoAmI()
            if (whoAmI == null) {
                _profileState.update {
                    it.copy(uiState = ProfileUiState.Failed)
                }
                return@launch
            }
            val languages = getLanguages()
            // The user's data is applied even when the language list could not be loaded; in that
            // case only uiState becomes Failed.
            _profileState.update {
                it.copy(
                    birthday = whoAmI.birthday,
                    email = whoAmI.email,
                    phone = whoAmI.phone,
                    userpreference = whoAmI.userpreference,
                    name = whoAmI.name,
                    wholeResponse = whoAmI,
                    uiState =
                    if (languages == null)
                        ProfileUiState.Failed
                    else
                        ProfileUiState.Ready,
                    languages = languages
                )
            }
        }
    }

    // Compares name and birthday with the loaded response. If nothing was loaded, wholeResponse is
    // null, so the method returns true whenever either field is non-null.
    fun isChangeEnable(): Boolean {
        if (_profileState.value.wholeResponse?.name == _profileState.value.name &&
            _profileState.value.wholeResponse?.birthday == _profileState.value.birthday) {
            return false
        }
        return true
    }
}
