package com.welbelio.zabano.presentation.onboarding

import androidx.annotation.StringRes
import com.welbelio.zabano.R

/**
 * One intro page: its caption and the asset video (under src/main/assets) played for it.
 */
data class Page(
    @StringRes val title: Int,
    val video: String
)

val pages = listOf(
    Page(title = R.string.welcome, video = "onboarding_video_1.mp4"),
    Page(title = R.string.home_movie_desc, video = "onboarding_video_2.mp4"),
    Page(title = R.string.vocab_description, video = "onboarding_video_3.mp4")
)
