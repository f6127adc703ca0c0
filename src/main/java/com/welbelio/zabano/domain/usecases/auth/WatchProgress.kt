/*
 * Reports watch progress for an episode, passing the episode id, increment time and new position
 * to the repository unchanged.
 */
package com.welbelio.zabano.domain.usecases.auth

import com.welbelio.zabano.domain.repository.user.AuthRepository
import javax.inject.Inject

class WatchProgress @Inject constructor(
    val authRepository: AuthRepository
) {
    suspend operator fun invoke(episode_id: Int , increment_time: Int , new_position: Long) {
        return authRepository.watchProgress(episode_id ,increment_time , new_position)
    }
}
