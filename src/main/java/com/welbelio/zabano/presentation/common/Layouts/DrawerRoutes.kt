package com.welbelio.zabano.presentation.common.Layouts

import com.welbelio.zabano.presentation.navgraph.Route

// Routes of the grouped drawer menu (CatalogLayoutContent), one catalog graph route per entry.

/** "زبان": the home screen, where the learning language is chosen. */
internal val ROUTE_LANGS = Route.HomeScreen.route
/** "دروس": the learning units. */
internal val ROUTE_LESSONS = Route.CourseScreen.route
/**
 * Each value holds only the route string of its Route entry, so changing a Route's route changes
 * the drawer target with it.
 */
internal val ROUTE_WORDS = Route.WordLearning.route
/** "جملات": the dictionary's clip sentences. */
internal val ROUTE_SENTENCES = Route.Dictionary.route
internal val ROUTE_SONGS = Route.MusicCatalog.route
internal val ROUTE_FLASHCARD = Route.FlashcardReview.route
/** "تمرین": the review practice. */
internal val ROUTE_WRITE = Route.ReviewPractice.route
/** "گفتار": the conversations with the tutor. */
internal val ROUTE_SPEAK = Route.Conversation.route
/** "آزمون": the placement test. */
internal val ROUTE_EXAM = Route.PlacementScreen.route
/**
 * Listening opens the AudioBook route and favorites open the BookmarkScreen route.
 */
internal val ROUTE_LISTENING = Route.AudioBook.route
internal val ROUTE_FAVORITE = Route.BookmarkScreen.route
/** "پیشرفت": the learning plan. */
internal val ROUTE_ACTIVITY = Route.LearningPlan.route
/** "تنظیمات": the account page. */
internal val ROUTE_SETTINGS = Route.ProfileWebview.route
