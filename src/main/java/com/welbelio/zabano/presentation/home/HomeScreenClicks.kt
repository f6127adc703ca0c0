package com.welbelio.zabano.presentation.home

import com.welbelio.zabano.presentation.navgraph.Route

// Click actions of the home screen's feature cards; each sends its card's route to menuNavigation.

/** "تعیین سطح": the placement test. */
internal class HomeScreenClick1(private val menuNavigation: (String) -> Unit) : () -> Unit {
    /**
     * The route is read when the card is clicked, not when the action is created.
     */
    override fun invoke() = menuNavigation(Route.PlacementScreen.route)
}

/** Start free: the free catalog. */
internal class HomeScreenClick2(private val menuNavigation: (String) -> Unit) : () -> Unit {
    override fun invoke() = menuNavigation(Route.FreeLearning.route)
}

/** Grammar. */
internal class HomeScreenClick3(private val menuNavigation: (String) -> Unit) : () -> Unit {
    override fun invoke() = menuNavigation(Route.GrammarList.route)
}

/** "دروس طبقه بندی شده": the learning units. */
internal class HomeScreenClick4(private val menuNavigation: (String) -> Unit) : () -> Unit {
    override fun invoke() = menuNavigation(Route.CourseScreen.route)
}

/** Words: the word categories. */
internal class HomeScreenClick5(private val menuNavigation: (String) -> Unit) : () -> Unit {
    override fun invoke() = menuNavigation(Route.WordLearning.route)
}

/** Animation. */
internal class HomeScreenClick6(private val menuNavigation: (String) -> Unit) : () -> Unit {
    override fun invoke() = menuNavigation(Route.Animation.route)
}

/** Movies and series. */
internal class HomeScreenClick7(private val menuNavigation: (String) -> Unit) : () -> Unit {
    override fun invoke() = menuNavigation(Route.Catalog.route)
}

/** Audiobooks. */
internal class HomeScreenClick8(private val menuNavigation: (String) -> Unit) : () -> Unit {
    override fun invoke() = menuNavigation(Route.AudioBook.route)
}

/** "موزیک و پادکست": the music catalog. */
internal class HomeScreenClick9(private val menuNavigation: (String) -> Unit) : () -> Unit {
    override fun invoke() = menuNavigation(Route.MusicCatalog.route)
}

/** Podcasts. */
internal class HomeScreenClick10(private val menuNavigation: (String) -> Unit) : () -> Unit {
    override fun invoke() = menuNavigation(Route.PodcastCatalog.route)
}

/** Music. */
internal class HomeScreenClick11(private val menuNavigation: (String) -> Unit) : () -> Unit {
    override fun invoke() = menuNavigation(Route.MusicCatalog.route)
}

/** Reloads the home data after a failure. */
internal class HomeScreenRetry(private val homeViewModel: HomeViewModel) : () -> Unit {
    /**
     * Retry only calls getAvailableLanguages again; no other home request is made from here.
     */
    override fun invoke() = homeViewModel.getAvailableLanguages()
}
