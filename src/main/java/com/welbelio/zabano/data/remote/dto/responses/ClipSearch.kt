/*
 * Pairs a list of Clip values with a grammar_check string.
 */
package com.welbelio.zabano.data.remote.dto.responses

import com.welbelio.zabano.domain.model.Clip

data class ClipSearch(val data: List<Clip>, val grammar_check: String)
