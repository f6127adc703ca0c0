/*
 * Holds the home screen's languages, user info, content and load status.
 */
package com.welbelio.zabano.presentation.home

import com.welbelio.zabano.domain.model.HomeContent
import com.welbelio.zabano.domain.model.Language
import com.welbelio.zabano.domain.model.WhoAmI

data class HomeState(
    val languages: List<Language>? = null,
    val whoAmI: WhoAmI? = null,
    var homeContent: HomeContent? = null,
    val uiState: HomeUiState = HomeUiState.INITIAL,
)
