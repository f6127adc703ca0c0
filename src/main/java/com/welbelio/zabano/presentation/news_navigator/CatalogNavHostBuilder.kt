/*
 * Registers all destinations of the catalog navigation graph on a NavGraphBuilder. The class is
 * itself a function of NavGraphBuilder, so an instance can be passed wherever a graph-building
 * lambda is accepted. Its only state is the controller and catalog view model given at
 * construction. It hands them to each screen extension that needs them, so every destination in
 * one graph navigates through the same controller and reads the same view model.
 */
package com.welbelio.zabano.presentation.news_navigator

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.welbelio.zabano.presentation.catalog.CatalogViewModel
import com.welbelio.zabano.presentation.navgraph.Route

class CatalogNavHostBuilder(
    private val navController: NavHostController,
    private val viewModel: CatalogViewModel
) : (NavGraphBuilder) -> Unit {

    /**
     * Each call adds the complete set of routes to the given graph, so one instance can fill more
     * than one graph.
     */
    override fun invoke(graph: NavGraphBuilder) {
        graph.packageScreen(navController,viewModel)
        graph.courseScreen(navController)
        graph.exitScreen(viewModel)
        graph.catalogScreen(viewModel,navController)
        graph.freeLearningScreen(viewModel,navController)
        graph.cateoryLessonsScreen(navController)
        graph.wordLearningScreen(viewModel,navController)
        graph.lessonDetailScreen(navController)
        // These three destinations need neither the controller nor the view model, so they reuse
        // prebuilt contents instead of a screen extension.
        graph.composable(Route.ProfileWebview.route, content = `ComposableSingletons$CatalogNavigatorKt`.lambda_1)
        graph.composable(Route.Resource.route, content = `ComposableSingletons$CatalogNavigatorKt`.lambda_2)
        graph.composable(Route.PlacementScreen.route, content = `ComposableSingletons$CatalogNavigatorKt`.lambda_3)
        graph.homeScreen(navController)
        // The plan shows with the conversations, as the conversations' own route builds it.
        graph.composable(Route.LearningPlan.route) { ConversationRoute(navController)(this, it) }
        graph.conversationScreen(navController)
        graph.quizScreen(navController)
        graph.flashcardReviewScreen(navController,viewModel)
        graph.reviewPracticeScreen(navController, viewModel)
        graph.audioBookScreen(navController,viewModel)
        graph.animationScreen(navController,viewModel)
        graph.musicCatalogScreen(navController,viewModel)
        graph.podcastCatalogScreen(navController,viewModel)
        graph.grammarListScreen(navController)
        graph.movieDetailsScreenLink(navController)
        graph.movieDetailsScreen(navController)
        graph.chatScreen(navController)
        graph.moviePlayerScreen(navController)
        graph.contentLearningScreen(navController)
        graph.reviewFlashCardsScreen(navController)
        graph.dictionaryScreen(navController)
        graph.searchScreen(navController)
        graph.bookmarkScreen(navController)
        graph.learningActivitiesScreen(navController)
        graph.learningPatternsScreen(navController)
        graph.videoPlayerScreen(navController)
    }
}
