package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.welbelio.zabano.presentation.catalog.CatalogViewModel
import com.welbelio.zabano.presentation.navgraph.Route

// The destinations of the catalog graph that CatalogNavHostBuilder registers, one route each. Data
// a screen needs is read by its destination class from the previous entry's savedStateHandle (set
// by the navigateTo... functions) or from the route's own arguments.

fun NavGraphBuilder.packageScreen(navController: NavHostController, viewModel: CatalogViewModel) {
    composable(Route.PackageScreen.route) { PackageScreenRoute(navController, viewModel)(this, it) }
}

/** Bottom tab 2: the learning units. */
fun NavGraphBuilder.courseScreen(navController: NavHostController) {
    composable(Route.CourseScreen.route) { LearningUnitsDestination(navController)(this, it) }
}

fun NavGraphBuilder.exitScreen(viewModel: CatalogViewModel) {
    composable(Route.Exit.route) { LogoutComposable(viewModel)(this, it) }
}

fun NavGraphBuilder.catalogScreen(viewModel: CatalogViewModel, navController: NavHostController) {
    composable(Route.Catalog.route) { CatalogMovieComposable(viewModel, navController)(this, it) }
}

fun NavGraphBuilder.freeLearningScreen(viewModel: CatalogViewModel, navController: NavHostController) {
    composable(Route.FreeLearning.route) { CatalogFreeScreen(viewModel, navController)(this, it) }
}

fun NavGraphBuilder.cateoryLessonsScreen(navController: NavHostController) {
    composable(Route.CateoryLessons.route) { CategoryLessonsScreen(navController)(this, it) }
}

fun NavGraphBuilder.wordLearningScreen(viewModel: CatalogViewModel, navController: NavHostController) {
    composable(Route.WordLearning.route) { WordLearningScreen(viewModel, navController)(this, it) }
}

fun NavGraphBuilder.lessonDetailScreen(navController: NavHostController) {
    composable(Route.LessonDetail.route) { CategoryLessonScreen(navController)(this, it) }
}

/** Bottom tab 3 and the start of the catalog graph. */
fun NavGraphBuilder.homeScreen(navController: NavHostController) {
    composable(Route.HomeScreen.route) { HomeScreenDestination(navController)(this, it) }
}

fun NavGraphBuilder.conversationScreen(navController: NavHostController) {
    composable(Route.Conversation.route) { ConversationRoute(navController)(this, it) }
}

fun NavGraphBuilder.quizScreen(navController: NavHostController) {
    composable(Route.Quiz.route) { QuizRoute(navController)(this, it) }
}

/** The view model is not needed by this destination. */
fun NavGraphBuilder.flashcardReviewScreen(navController: NavHostController, viewModel: CatalogViewModel) {
    composable(Route.FlashcardReview.route) { FlashcardReviewLambda(navController)(this, it) }
}

/** Bottom tab 1. */
fun NavGraphBuilder.reviewPracticeScreen(navController: NavHostController, viewModel: CatalogViewModel) {
    composable(Route.ReviewPractice.route) { ReviewPracticeRoute(navController, viewModel)(this, it) }
}

fun NavGraphBuilder.audioBookScreen(navController: NavHostController, viewModel: CatalogViewModel) {
    composable(Route.AudioBook.route) { CatalogBookLambda(navController, viewModel)(this, it) }
}

fun NavGraphBuilder.animationScreen(navController: NavHostController, viewModel: CatalogViewModel) {
    composable(Route.Animation.route) { CatalogAnimationLambda(navController, viewModel)(this, it) }
}

fun NavGraphBuilder.musicCatalogScreen(navController: NavHostController, viewModel: CatalogViewModel) {
    composable(Route.MusicCatalog.route) { CatalogMusicLambda(navController, viewModel)(this, it) }
}

fun NavGraphBuilder.podcastCatalogScreen(navController: NavHostController, viewModel: CatalogViewModel) {
    composable(Route.PodcastCatalog.route) { CatalogPodcastLambda(navController, viewModel)(this, it) }
}

fun NavGraphBuilder.grammarListScreen(navController: NavHostController) {
    composable(Route.GrammarList.route) { GrammarDestination(navController)(this, it) }
}

/**
 * The deep link movie_details_route/{movieId}: MovieDetailsDestination turns the id into a movie
 * and forwards to the movie detail route.
 */
fun NavGraphBuilder.movieDetailsScreenLink(navController: NavHostController) {
    composable(
        route = "movie_details_route/{movieId}",
        arguments = listOf(navArgument("movieId") { type = NavType.StringType }),
        deepLinks = listOf(navDeepLink(MovieDetailsDeepLink))
    ) { MovieDetailsDestination(navController)(this, it) }
}

fun NavGraphBuilder.movieDetailsScreen(navController: NavHostController) {
    composable(Route.MovieDetails.route) { MovieDetailDestination(navController)(this, it) }
}

fun NavGraphBuilder.chatScreen(navController: NavHostController) {
    composable(Route.ChatScreen.route) { ChatViewDestination(navController)(this, it) }
}

fun NavGraphBuilder.moviePlayerScreen(navController: NavHostController) {
    composable(Route.MoviePlayer.route) { PlayerDestination(navController)(this, it) }
}

fun NavGraphBuilder.contentLearningScreen(navController: NavHostController) {
    composable(Route.ContentLearning.route) { ContentLearningDestination(navController)(this, it) }
}

fun NavGraphBuilder.reviewFlashCardsScreen(navController: NavHostController) {
    composable(Route.ReviewFlashCards.route) { TikTokDestination(navController)(this, it) }
}

fun NavGraphBuilder.dictionaryScreen(navController: NavHostController) {
    composable(Route.Dictionary.route) { DictionaryDestination(navController)(this, it) }
}

fun NavGraphBuilder.searchScreen(navController: NavHostController) {
    composable(Route.Search.route) { SearchDestination(navController)(this, it) }
}

fun NavGraphBuilder.bookmarkScreen(navController: NavHostController) {
    composable(Route.BookmarkScreen.route) { BookmarkComposable(navController)(this, it) }
}

fun NavGraphBuilder.learningActivitiesScreen(navController: NavHostController) {
    composable(
        route = Route.LearningActivities.route,
        arguments = listOf(navArgument("unitId") { type = NavType.StringType })
    ) { LearningActivitiesComposable(navController)(this, it) }
}

fun NavGraphBuilder.learningPatternsScreen(navController: NavHostController) {
    composable(
        route = Route.LearningPatterns.route,
        arguments = listOf(
            navArgument("activityId") { type = NavType.StringType },
            navArgument("type") { type = NavType.StringType }
        )
    ) { LearningPatternsComposable(navController)(this, it) }
}

fun NavGraphBuilder.videoPlayerScreen(navController: NavHostController) {
    composable(
        route = Route.VideoPlayer.route,
        arguments = listOf(
            navArgument("activityId") { type = NavType.StringType },
            navArgument("patternId") { type = NavType.StringType }
        )
    ) { VideoPlayerComposable(navController)(this, it) }
}
