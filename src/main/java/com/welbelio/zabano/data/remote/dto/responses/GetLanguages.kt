/*
 * Wraps the list of languages in a single languages field.
 */
package com.welbelio.zabano.data.remote.dto.responses

import com.welbelio.zabano.domain.model.Language

data class GetLanguages(
    val languages: List<Language>
)
