package com.welbelio.zabano.presentation.mainActivity

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welbelio.zabano.BuildConfig
import com.welbelio.zabano.data.remote.dto.responses.VersionResponse
import com.welbelio.zabano.domain.usecases.user_preferences.CheckVersion
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Asks the server once, at creation, whether this app version is still supported.
 */
@HiltViewModel
class VersionCheckViewModel @Inject constructor(
    private val checkVersion: CheckVersion
) : ViewModel() {

    /** The server's answer; null until it arrives, and when the check failed. */
    var version by mutableStateOf<VersionResponse?>(null)
        private set

    init {
        viewModelScope.launch {
            version = checkVersion(BuildConfig.VERSION_NAME)
        }
    }
}
