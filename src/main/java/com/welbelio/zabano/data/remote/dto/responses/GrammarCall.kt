/*
 * Wraps one grammar payload in a single non-null data field.
 */
package com.welbelio.zabano.data.remote.dto.responses

import com.welbelio.zabano.domain.model.DataGrammar

data class GrammarCall(
    val data: DataGrammar
)
