/*
 * Forwards a movie id and a message to the repository's bookmark toggle and returns its nullable
 * string result.
 */
package com.welbelio.zabano.domain.usecases.auth

import com.welbelio.zabano.domain.repository.user.AuthRepository
import javax.inject.Inject

class ToggleBookmark  @Inject constructor(
    val authRepository: AuthRepository
) {

    suspend operator fun invoke(movieId: Int , message: String): String? {
        return authRepository.toggleBookmark(movieId ,message)
    }
}
