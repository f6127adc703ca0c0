/*
 * Wraps a single SpeechCompareData under the property data, with no other fields.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class SpeechCompare(

    val data: SpeechCompareData
)
