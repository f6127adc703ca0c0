/*
 * Holds one immutable snapshot of the profile screen. Every field defaults to null or Initial, so
 * an empty instance means nothing has loaded yet.
 */
package com.welbelio.zabano.presentation.profile

import com.welbelio.zabano.domain.model.Language
import com.welbelio.zabano.domain.model.Userpreference
import com.welbelio.zabano.domain.model.WhoAmI

/**
 * Being a data class, updates go through copy(), which keeps the unchanged fields.
 */
data class ProfileState(
    val birthday: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val userpreference: Userpreference? = null,
    val name: String? = null,
    val wholeResponse : WhoAmI? = null,
    val uiState: ProfileUiState = ProfileUiState.Initial,
    val languages: List<Language>? = null
)
