/*
 * Lists the app's navigation destinations as singleton subclasses of one sealed class. Each
 * carries the route string a navigation graph matches, plus an optional list of named arguments.
 * Because the class is sealed, a `when` over Route can be exhaustive. Most routes are fixed names,
 * while a few embed brace placeholders that the navigation library fills from path segments.
 */
package com.welbelio.zabano.presentation.navgraph

import androidx.navigation.NamedNavArgument

/**
 * `arguments` defaults to empty, and no object below passes a list, so every destination here
 * declares no typed arguments.
 */
sealed class Route(
    val route: String,
    val arguments: List<NamedNavArgument> = emptyList()
) {
    object AppStartNavigation : Route("appStartNavigation")

    object NewsNavigatorScreen: Route(route = "newsNavigator")

    object NewsNavigation: Route(route = "newsNavigation")

    object OnBoardingScreen : Route(route = "onBoardingScreen")

    object HomeScreen : Route(route = "homeScreen")

    object SearchScreen : Route(route = "searchScreen")

    object BookmarkScreen : Route(route = "bookMarkScreen")

    object DetailsScreen : Route(route = "detailsScreen")

    object UserPreferencesNavigation : Route(route = "userPreferencesNavigation")

    object UserPreferencesLanguageSelector: Route(route = "userPreferencesLanguageSelector")

    object Quiz : Route(route = "quiz")

    object CatalogNavigation : Route(route = "catalogNavigation")

    object CourseScreen : Route(route = "courseScreen")

    object ProfileScreen : Route(route = "profileScreen")

    object PackageScreen : Route(route = "packageScreen")

    object FreeLearning : Route(route = "freeCatalog")

    object Catalog : Route(route = "catalog")

    object LessonDetail : Route(route = "lessonDetail")

    object AudioBook : Route(route = "audioBook")

    object MusicCatalog : Route(route = "musicCatalog")

    object PodcastCatalog : Route(route = "podcastCatalog")

    object TutorScreen : Route(route = "tutorScreen")

    /**
     * The slash makes this route two path segments, so a destination must match both.
     */
    object ContentLearning : Route(route = "content/learning")

    object GrammarList : Route(route = "grammarList")

    object Conversation : Route(route = "conversation")

    object Animation : Route(route = "animation")

    object WordLearning : Route(route = "wordLearning")

    object FlashcardReview : Route(route = "flashcardReview")

    object ReviewPractice : Route(route = "reviewPractice")

    /**
     * Built by concatenation, this becomes "reviewPractice/flashcard/{is_learn}". Renaming
     * ReviewPractice's string therefore changes this route as well. Callers must replace
     * {is_learn} with a real value before navigating.
     */
    object ReviewFlashCards : Route(route = ReviewPractice.route + "/flashcard/{is_learn}")

    object CateoryLessons : Route(route = "categoryLessons")

    object Resource : Route(route = "resource")

    object Login : Route(route = "login")

    object Search: Route(route = "search")

    object LoginWithPassword : Route(route = "loginWithPassword")

    object Otp : Route(route = "otp")

    object ChatScreen : Route(route = "ai/chat")

    object Onboarding : Route(route = "onboarding")

    object LoginSetPassword : Route(route = "loginSetPassword")

    object LoginNavigation : Route(route = "loginNavigation")

    object Dictionary : Route("dictionary")

    object SelectAccent : Route("selectAccent")

    object SelectLevel : Route("selectLevel")

    object ProfileWebview : Route("profileWebview")

    object Exit : Route("exit")

    object PlacementScreen : Route(route = "placementScreen")

    object PlacementResultScreen : Route(route = "placementResultScreen")

    object LearningPlan : Route(route = "learningPlan")

    object LearningUnits : Route(route = "learningUnits")

    /**
     * Navigating needs a concrete path such as "learningActivities/42". With no declared argument,
     * {unitId} is read back as a string.
     */
    object LearningActivities: Route(route = "learningActivities/{unitId}")

    /**
     * Both placeholders must be filled, or the path will not match this route.
     */
    object LearningPatterns: Route(route = "learningPatterns/{activityId}/{type}")

    /**
     * Needs both an activity id and a pattern id in the path.
     */
    object VideoPlayer: Route(route = "videoPlayer/{activityId}/{patternId}")

    object MovieDetails : Route(route = "movie/detail")

    object MoviePlayer : Route(route = "movie/player")
}
