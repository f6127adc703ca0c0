/*
 * Builds the catalog section's Compose navigation: a full-size Scaffold with a four-tab bottom bar
 * around a NavHost whose destinations come from CatalogNavHostBuilder, plus NavController helpers.
 * The current back stack entry drives three things: which tab is highlighted, whether the bar is
 * hidden on player, learning and quiz screens, and a reset to portrait. Most helpers pass
 * arguments by writing keys into the current entry's savedStateHandle and then navigating, so the
 * destination must read them from the entry it came from. The last two helpers put the ids into
 * the route path instead.
 */
package com.welbelio.zabano.presentation.news_navigator

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.welbelio.zabano.R
import com.welbelio.zabano.domain.interfaces.Movie
import com.welbelio.zabano.domain.model.WordCategory
import com.welbelio.zabano.presentation.catalog.CatalogViewModel
import com.welbelio.zabano.presentation.catalog.catalogNavigator.BottomNavigationItem
import com.welbelio.zabano.presentation.catalog.catalogNavigator.ZabanoBottomNavigation
import com.welbelio.zabano.presentation.navgraph.Route

@Composable
fun CatalogNavigator(
    controller: NavHostController = rememberNavController(),
) {
    // One Hilt view model instance is created here and handed to the graph builder.
    val catalogViewModel: CatalogViewModel = hiltViewModel()
    // The list order fixes the tab indices 0 to 3 used by both the route-to-index mapping and
    // onItemClick.
    val navigationItems = listOf(
        BottomNavigationItem(icon = R.drawable.profile_icon, text = stringResource(id = R.string.profile)),
        BottomNavigationItem(icon = R.drawable.review_icon, text = stringResource(id = R.string.reviewPractice)),
        BottomNavigationItem(icon = R.drawable.notebook, text = stringResource(id = R.string.units)),
        BottomNavigationItem(icon = R.drawable.category, text = stringResource(id = R.string.categories))
    )
    // Only the first composition's list is kept; later recompositions rebuild navigationItems, but
    // that copy is discarded.
    val bottomNavigationItems = remember {
        navigationItems
    }
    val navBackStackEntry by controller.currentBackStackEntryAsState()
    var selectedItem by rememberSaveable {
        mutableStateOf(0)
    }
    // This runs on every composition, so the highlighted tab always follows the route rather than
    // the saved value. For example, ReviewPractice gives 1, the second tab. Any other route, such
    // as a detail screen, falls back to 3.
    selectedItem = when (navBackStackEntry?.destination?.route) {
        Route.HomeScreen.route -> 3
        Route.CourseScreen.route -> 2
        Route.ReviewPractice.route -> 1
        Route.ProfileWebview.route -> 0
        else -> 3
    }
    val isFullScreen = remember(navBackStackEntry) {
        // With no entry the key is false, which matches no route, so the bar is shown.
        val key = navBackStackEntry?.destination?.route ?: false
        key == Route.MoviePlayer.route  ||
                key == Route.VideoPlayer.route ||Route.LearningPatterns.route==key||
                Route.LearningUnits.route==key||Route.LearningActivities.route==key|| Route.ReviewFlashCards.route==key
                    || Route.Quiz.route==key
    }
    val context = LocalContext.current
    // Return to portrait when a non-player screen is shown in landscape
    LaunchedEffect(key1 = controller.currentBackStackEntry?.destination?.route != Route.MovieDetails.route ) {
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val route = controller.currentBackStackEntry?.destination?.route
            if (route != Route.MoviePlayer.route && route != Route.VideoPlayer.route) {
                (context as Activity).requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

    }
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        bottomBar = {
            if (!isFullScreen) {
                // visible is always true here because the surrounding isFullScreen check already
                // decides whether the bar exists.
                ZabanoBottomNavigation(
                    items = bottomNavigationItems,
                    selectedIndex = selectedItem,
                    visible = true,
                    onItemClick = { index ->
                        when (index) {
                            // These indices are the reverse of the route-to-index mapping above,
                            // so a tap highlights the tab it opened.
                            0 -> navigateToTab(navController = controller, route = Route.ProfileWebview.route)
                            1 -> navigateToTab(navController = controller, route = Route.ReviewPractice.route)
                            2 -> navigateToTab(navController = controller, route = Route.CourseScreen.route)
                            3 -> navigateToTab(navController = controller, route = Route.HomeScreen.route)
                        }
                    }
                )
            }
        },
    ) {
        NavHost(
            navController = controller,
            startDestination = Route.HomeScreen.route,
            modifier = Modifier
                .padding(bottom = if (isFullScreen) 0.dp else it.calculateBottomPadding())
        ) {
            // The builder's result is invoked with this NavGraphBuilder as its argument, so it
            // registers the graph's destinations.
            CatalogNavHostBuilder(controller, catalogViewModel)(this)

        }

    }
}

@Composable
fun OnBackClickStateSavers(navController: NavController) {
    // The handler is always enabled, and back navigates forward to the Catalog route, pushing a
    // new entry instead of popping.
    BackHandler(true) {
        navigateToTab(
            navController = navController,
            route = Route.Catalog.route
        )
    }
}

/**
 * This is a plain navigate with no popUpTo or launchSingleTop, so repeated tab taps keep stacking
 * entries.
 */
fun navigateToTab(navController: NavController, route: String) {
    navController.navigate(route)
}

/**
 * If there is no current entry, the safe calls skip storing the arguments, but navigation still
 * happens. The stored values must be types that SavedStateHandle can hold.
 */
fun NavController.navigateToLearning(episode_id: String, movie: Movie) {
    currentBackStackEntry?.savedStateHandle?.set("episode_id", episode_id)
    currentBackStackEntry?.savedStateHandle?.set("movie", movie)
    navigate(route = Route.ContentLearning.route)
}

fun NavController.navigateToPaymentFromEpisodeDetail(movie: Movie) {
    currentBackStackEntry?.savedStateHandle?.set("movie", movie)
    navigate(route = Route.PackageScreen.route)
}

fun NavController.navigateToDetail(movie: Movie) {
    currentBackStackEntry?.savedStateHandle?.set("movie", movie)
    navigate(route = Route.MovieDetails.route)
}

/**
 * The room name is stored under the key "room" for the placement result screen.
 */
private fun navigateToRoomEvaluate(navController: NavController, roomName: String) {
    navController.currentBackStackEntry?.savedStateHandle?.set("room", roomName)

    navController.navigate(route = Route.PlacementResultScreen.route)
}

fun NavController.navigateToLessons(wordCategory: WordCategory) {
    currentBackStackEntry?.savedStateHandle?.set("category", wordCategory)
    navigate(route = Route.CateoryLessons.route)
}

fun NavController.navigateToLessonDetail(lesson_id: String) {
    currentBackStackEntry?.savedStateHandle?.set("lesson_id", lesson_id)
    navigate(route = Route.LessonDetail.route)
}

fun NavController.navigateToPlayer2(episode_id: String) {
    currentBackStackEntry?.savedStateHandle?.set("episode_id", episode_id)
    navigate(route = Route.MoviePlayer.route)
}

fun NavController.navigateToChat(conversation_id: Int) {
    currentBackStackEntry?.savedStateHandle?.set("conversation_id", conversation_id)
    navigate(route = Route.ChatScreen.route)
}

/**
 * The Quiz route is reached either with episode_id here or with lesson_id in the next helper; the
 * two calls differ only in the key they store.
 */
fun NavController.navigateToQuizEpisode(episode_id: String) {
    currentBackStackEntry?.savedStateHandle?.set("episode_id", episode_id)
    navigate(route = Route.Quiz.route)
}

fun NavController.navigateToQuizLesson(lesson_id: String) {
    currentBackStackEntry?.savedStateHandle?.set("lesson_id", lesson_id)
    navigate(route = Route.Quiz.route)
}

fun NavController.navigateToFlashCards(is_learn: Boolean) {
    currentBackStackEntry?.savedStateHandle?.set("is_learn", is_learn)
    navigate(route = Route.ReviewFlashCards.route)
}

/**
 * rubricId is used directly as the route string, so it must match a registered destination.
 */
fun menuNavigation(navController: NavController, rubricId: String) {
    navController.navigate(route = rubricId)
}

/**
 * The id travels in the path; for example, unitId "42" gives "learningActivities/42".
 */
fun NavController.navigateToActivities(unitId: String) {
    this.navigate("learningActivities/${unitId}")
}

/**
 * For example, activityId "7" and type "t" give "learningPatterns/7/t". A value containing a slash
 * would add extra path segments.
 */
fun NavController.navigateToPatterns(activityId: String, type: String) {
    this.navigate("learningPatterns/${activityId}/${type}")
}
