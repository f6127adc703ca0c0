/*
 * Groups an evaluation's level, score, mistakes, skills, improvements and example corrections into
 * one record.
 */
package com.welbelio.zabano.domain.model

/**
 * Every field is nullable, so a partial result can still be built with its missing parts left
 * null.
 */
data class EvaluationLog(
    val user_information: UserInformation?,
    val overall_level: String?,
    val overall_score: Int?,
    val filter_words_percent: String?,
    val progress_to_next_level: ProgressToNextLevel?,
    val mispronounced_words: List<String>?,
    val grammar_mistakes: List<String>?,
    val skills: Skills?,
    val improvements: Improvements?,
    val examples_of_correction: List<ExampleCorrection>?
)
