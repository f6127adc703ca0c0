/*
 * Renders the home screen's content inside a lazy list item: a language dropdown row that appears
 * in every state, then a body chosen by the current HomeUiState. Failure shows a refresh button,
 * loading or initial shows a loader, and ready shows a grid of FeatureCards, some alone and some
 * paired in rows. Each card's click handler is built by a HomeScreenClick function from the
 * caller's menuNavigation callback, and the retry handler is built from homeViewModel. The only
 * data-driven choice inside the ready layout is whether the free-start card appears, based on the
 * whoAmI field of HomeState.
 */
package com.welbelio.zabano.presentation.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.R
import com.welbelio.zabano.presentation.Player.components.LoadingScreenV3
import com.welbelio.zabano.presentation.common.RefreshBtn

/**
 * Declared as an extension on LazyItemScope, so it can only be called from inside a lazy list item
 * block. Its children are emitted straight into that item, not wrapped in a Column here.
 */
@Composable
fun LazyItemScope.HomeScreenItemContent(
    state: State<HomeState>,
    menuNavigation: (String) -> Unit,
    homeViewModel: HomeViewModel
) {
    // This row sits outside the when block, so the language menu stays visible while loading,
    // after failure and when ready.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        LanguageDropdownMenu(
            homeViewModel = homeViewModel
        )
    }

    // Reading state.value during composition subscribes this function to the State, so each new
    // HomeState recomposes it and can switch the branch shown. Any uiState not matched below falls
    // to the empty else branch, which shows only the language row.
    when (state.value.uiState) {
        HomeUiState.FAILED -> {
            // The retry handler comes from HomeScreenRetry applied to homeViewModel rather than
            // from menuNavigation.
            RefreshBtn(
                onClick = HomeScreenRetry(homeViewModel)
            )
        }

        // INITIAL and LOADING share the loader, so nothing interactive appears before the first
        // load completes.
        HomeUiState.LOADING, HomeUiState.INITIAL -> {
            LoadingScreenV3()
        }

        HomeUiState.READY -> {

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Wrapped in a full-width Row with weight(1f), so this single card takes the whole
                // row width.
                FeatureCard(
                    imageUrl = "https://static-assets.example/static/movies/images/19a51b1f-cde9-494e-a20d-16191d4c9f37.webp",
                    "تعیین سطح",
                    "سطح زبانت رو محک بزن",
                    R.drawable.learning_language,
                    onClick =  HomeScreenClick1(menuNavigation),
                    modifier = Modifier.weight(1f)
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            // The second check alone already excludes a null whoAmI, since a null receiver makes
            // the safe call yield null, which is not equal to false. A whoAmI whose
            // has_subscription is null or true also hides the card.
            if(state.value.whoAmI!=null && state.value.whoAmI?.has_subscription==false){
                FeatureCard(
                    imageUrl = "https://static-assets.example/static/movies/images/efd0052e-dcea-49e9-8faf-b8dbc71cf168.webp",
                    stringResource(R.string.start_free),
                    "برای آشنایی با ویژگی های زبانو",
                    R.drawable.movies_icon,
                    onClick =  HomeScreenClick2(menuNavigation)
                )
                // This spacer sits inside the if block, so when the card is hidden no extra 6dp
                // gap is left behind.
                Spacer(modifier = Modifier.height(6.dp))
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // With weight(1f) on both cards and a fixed 6dp spacer between them, the two cards
                // split the remaining width equally. For example, a 366dp row leaves 360dp, giving
                // 180dp per card.
                FeatureCard(
                    imageUrl = "https://static-assets.example/background.jpg",
                    "گرامر",
                    "گرامر  با هوش مصنوعی ",
                    R.drawable.graduation_cap,
                    onClick =  HomeScreenClick3(menuNavigation),
                    modifier = Modifier.weight(1f)
                )
                Spacer(Modifier.width(6.dp))
                FeatureCard(
                    imageUrl = "https://static-assets.example/background.jpg",
                    "دروس طبقه بندی شده",
                    "آموزش درس ب درس",
                    R.drawable.learning_language,
                    onClick =  HomeScreenClick4(menuNavigation),
                    modifier = Modifier.weight(1f)
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            // This card and the ones at 132 and 142 get no modifier, so their width is set by
            // FeatureCard's own default.
            FeatureCard(
                imageUrl = "https://app-site.example/images/vocabulary.png",
                stringResource(R.string.words),
                stringResource(R.string.vocab_description),
                R.drawable.teacher_01,
                onClick =  HomeScreenClick5 (menuNavigation)
            )
            Spacer(modifier = Modifier.height(6.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // This card and its neighbour pass an empty subtitle.
                FeatureCard(
                    imageUrl = "https://app-site.example/images/froz3.JPG",
                    stringResource(R.string.animation),
                    "",
                    R.drawable.animation,
                    onClick =  HomeScreenClick6 (menuNavigation),
                    modifier = Modifier.weight(1f)
                )
                Spacer(Modifier.width(6.dp))
                FeatureCard(
                    imageUrl = "https://app-site.example/images/harry2.JPG",
                    stringResource(R.string.movies_and_series),
                    "",
                    R.drawable.movies_icon,
                    onClick =  HomeScreenClick7 (menuNavigation),
                    modifier = Modifier.weight(1f)
                )
            }

            Spacer(modifier = Modifier.height(6.dp))
            FeatureCard(
                imageUrl = "https://app-site.example/images/bk3.JPG",
                stringResource(R.string.audioBook),
                "کتاب های صوتی برای تمامی سطوح",
                R.drawable.audio_book,
                onClick =  HomeScreenClick8 (menuNavigation)
            )

            Spacer(modifier = Modifier.height(6.dp))

            // This card uses named arguments for onClick and iconId, so their order differs from
            // the other calls without changing their meaning.
            FeatureCard(
                imageUrl = "https://app-site.example/images/billi.JPG",
                "موزیک و پادکست",
                "موزیک و پادکست ، مناسب تمام سطوح",
                onClick = HomeScreenClick9 (menuNavigation),
                iconId = R.drawable.accent_icon
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // This card and its neighbour borrow a music-note icon from the media3 session
                // library's resources rather than from the app's own R class.
                FeatureCard(
                    imageUrl = "https://app-site.example/images/billi.JPG",
                    "پادکست",
                    "",
                    iconId = androidx.media3.session.R.drawable.media_session_service_notification_ic_music_note,
                    onClick = HomeScreenClick10 (menuNavigation),
                    modifier = Modifier.weight(1f)
                )
                Spacer(Modifier.width(6.dp))
                FeatureCard(
                    imageUrl = "https://app-site.example/images/bk3.JPG",
                    "موزیک",
                    "",
                    iconId = androidx.media3.session.R.drawable.media_session_service_notification_ic_music_note,
                    onClick =  HomeScreenClick11 (menuNavigation),
                    modifier = Modifier.weight(1f)
                )
            }
        }

        else -> {}
    }
}
