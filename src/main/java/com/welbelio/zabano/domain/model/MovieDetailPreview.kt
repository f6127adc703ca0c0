/*
 * Holds one movie's detail data in snake_case fields and exposes it through the MovieDetailPreview
 * interface as read-only getters, so callers use the interface names rather than the raw fields.
 * Some getters reshape values: an empty episode list becomes null, difficulty is taken from
 * cefr_level, and the language id becomes a country. Only is_bookmarked can change; toggleBookmark
 * flips it and bookMark reads it.
 */
package com.welbelio.zabano.domain.model

data class MovieDetailPreview(
    val banner_image: String,
    val cefr_level: String,
    val content_owner: String,
    val content_type: String,
    val description: String,
    val difficulty: Int,
    val duration: Any,
    val episodes: List<EpisodeDetail>,
    val id: Int,
    val image: String,
    val language: Int,
    val preview_image: String,
    val slug: String,
    val title: String,
    val title_en: String,
    val accent: String,
    val is_locked: Boolean,
    var is_bookmarked: Boolean
): com.welbelio.zabano.domain.interfaces.MovieDetailPreview {
    override val episodesMovie: List<EpisodeDetail>?
        get() {
            // Returning null for an empty list lets callers check for no episodes with a single
            // null check.
            return if (episodes.isNotEmpty()) {
                episodes
            } else {
                null
            }
        }
    override val movieTitle: String get() {
        return title
    }

    override val movieId: Int get() {
        return id
    }

    override val movieImage: String get() {
        return image
    }

    override val bannerImage: String get() {
        return banner_image
    }

    override val movieDescription: String get() {
        return description
    }

    override val movieContentType: String get() {
        return content_type
    }

    override val movieDifficulty: String get() {
        // The CEFR string is returned here, not the Int difficulty field.
        return cefr_level
    }

    // Maps the language id to the country of its accent
    override val movieCountry: String get() {
        // For example, language 2 returns "America", and any id other than 1 or 2, such as 0,
        // returns an empty string.
        if(language == 2){
            return "America"
        } else if(language == 1){
            return "Biritish"
        } else {
            return ""
        }
    }

    override val movieLanguage: Int get() {
        return language
    }

    override val movieTitleEn: String get() {
        return title_en
    }

    override val movieAccent: String get() {
        return accent
    }

    override val contentOwner: String get() {
        return content_owner
    }

    override val locked: Boolean get() {
        return is_locked
    }

    override fun toggleBookmark(): Boolean {
        // is_bookmarked is a constructor var, so toggling it also changes this instance's equals
        // and hashCode.
        is_bookmarked = !is_bookmarked
        return is_bookmarked
    }

    override val bookMark: Boolean get() {
        return is_bookmarked
    }
}
