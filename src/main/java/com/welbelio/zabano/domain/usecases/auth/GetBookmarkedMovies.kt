/*
 * Exposes the user's bookmarked movies as a Flow of PagingData taken straight from the
 * repository's getBookmarks.
 */
package com.welbelio.zabano.domain.usecases.auth

import androidx.paging.PagingData
import com.welbelio.zabano.domain.model.BookmarkedMovie
import com.welbelio.zabano.domain.repository.user.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetBookmarkedMovies @Inject constructor(
    private val authRepository: AuthRepository
) {

    operator fun invoke(): Flow<PagingData<BookmarkedMovie>> {
        // The same fixed string is sent on every call, so callers cannot change it.
        return authRepository.getBookmarks("10")
    }

}
