/*
 * Builds the video player route by appending the caller's string verbatim; for example, "a1/p2"
 * gives "videoPlayer/a1/p2".
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavHostController

class NavigateToVideoPlayer(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(activityIdAndPatternId: String) {
        navController.navigate("videoPlayer/$activityIdAndPatternId")
    }
}
