/*
 * Shows onboarding pages in a horizontal pager over one looping ExoPlayer playlist built from each
 * page's video asset. The player is created once with remember, then loaded and started in a
 * DisposableEffect that stops and releases it when the screen leaves composition. Each page gets
 * the pager state and a callback that sends SaveAppEntry to the Hilt view model.
 */
package com.welbelio.zabano.presentation.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.welbelio.zabano.presentation.onboarding.components.OnBoardingPage
import com.welbelio.zabano.presentation.onboarding.components.VideoPlayerExo

@Composable
fun OnBoardingScreen(){

    val context = LocalContext.current

    // Rebuilt on each recomposition, but only the first list reaches the player, since the effect
    // below runs once.
    val videoItems = ArrayList<MediaItem>()
    pages.forEach {
        videoItems.add(
            MediaItem.fromUri("asset:///"+it.video)
        )
    }

    // Without remember, every recomposition would build a new player that is never released.
    val player = remember { ExoPlayer
        .Builder(context)
        .build() }

    // The Unit key runs this once per entry into composition.
    DisposableEffect(Unit){
        player.setMediaItems(videoItems)
        player.prepare()
        player.playWhenReady = true
        player.repeatMode = Player.REPEAT_MODE_ALL
        onDispose {
            player.stop()
            player.release()
        }
    }

    val viewModel : OnBoardingViewModel = hiltViewModel()

    Column (
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // The page count is read through a lambda.
        val pagerState = rememberPagerState { pages.size }

        Box(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier
                .fillMaxSize()
                .align(Alignment.TopStart)
            ) {

                // Drawn before the pager, so the pages render on top of the video.
                VideoPlayerExo(player = player)

                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize()
                ) { index ->
                    OnBoardingPage(
                        page = pages[index],
                        pagerState = pagerState,
                        onEvent = { viewModel.onEvent(OnBoardingEvent.SaveAppEntry)}
                    )
                }

            }

        }

    }

}
