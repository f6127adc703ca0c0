/*
 * Shows a back arrow whose click action depends on the current state of the movie id. An error or
 * a missing id goes back, a loaded id opens the detail screen, and loading or a plain response
 * does nothing.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.welbelio.zabano.domain.interfaces.Movie
import com.welbelio.zabano.domain.model.Movie2
import com.welbelio.zabano.util.DataState

@Composable
internal fun ChatBackButton(
    movieId: State<DataState<Int?>>,
    navigateToDetails: (Movie) -> Unit,
    backNav: () -> Unit
) {
    // The handler is rebuilt only when one of the three keys changes. It reads movieId.value at
    // click time, so it sees the latest state without needing recomposition.
    val onClick: () -> Unit = remember(movieId, navigateToDetails, backNav) {
        {
            when (val data = movieId.value) {
                is DataState.Error ->
                    backNav()
                is DataState.Loading -> {
                    // Wait...
                }
                is DataState.Response -> {}
                is DataState.Success -> {
                    // A Success that holds a null id falls through to backNav through the elvis
                    // operator, because the let block returns Unit, which is not null.
                    data.data?.let { id ->
                        // Only the id is known here; the detail screen loads the rest by it.
                        navigateToDetails(Movie2(id, "", "", "", "", 1, 2, "", "", "", null, null, null, 2, false, null, "", false))
                    } ?: backNav()
                }
            }
        }
    }
    IconButton(
        onClick = onClick,
        content = { Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "ArrowBack") }
    )
}
