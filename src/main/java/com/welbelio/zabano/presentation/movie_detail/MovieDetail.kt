package com.welbelio.zabano.presentation.movie_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.welbelio.zabano.R
import com.welbelio.zabano.domain.interfaces.Movie
import com.welbelio.zabano.domain.model.EpisodeDetail

/**
 * A movie's detail and episodes. The movie handed in may hold only its id (deep link), so the
 * header prefers the loaded detail. A locked movie sends every episode action to onPayment.
 */
@Composable
fun MovieDetail(
    movie: Movie,
    onEpisodePlay: (String) -> Unit,
    onQuiz: (String) -> Unit,
    onLearning: (String, Movie) -> Unit,
    onPayment: () -> Unit,
    onChat: (Int) -> Unit,
    onBack: () -> Unit,
    viewModel: MovieDetailViewModel = hiltViewModel()
) {
    LaunchedEffect(movie.movieId) { viewModel.fetchMovieDetail(movie.movieId) }
    val state by viewModel.movieDetailState.collectAsState()
    val detail = state.movieDetail
    val locked = detail?.locked ?: false

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
            Row {
                IconButton(onClick = { viewModel.startChat(onChat) }, enabled = detail != null) {
                    Icon(Icons.AutoMirrored.Filled.Chat, contentDescription = "Chat")
                }
                IconButton(onClick = { viewModel.toggleMovieBookmark() }, enabled = detail != null) {
                    Icon(
                        if (state.isBookmarked) Icons.Filled.Bookmark else Icons.Filled.BookmarkBorder,
                        contentDescription = "Bookmark"
                    )
                }
            }
        }
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            item {
                AsyncImage(
                    model = detail?.bannerImage ?: movie.movieBannerImage,
                    contentDescription = detail?.movieTitle ?: movie.movieTitle,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp)
                )
            }
            item {
                Text(text = detail?.movieTitle ?: movie.movieTitle, style = MaterialTheme.typography.titleLarge)
                Text(text = detail?.movieTitleEn ?: movie.movieTitleEn.orEmpty(), style = MaterialTheme.typography.titleMedium)
                Text(text = detail?.movieDescription ?: movie.movieDescription.orEmpty(), style = MaterialTheme.typography.bodyMedium)
            }
            when (state.uiState) {
                MovieDetailUiState.Loading -> item { CircularProgressIndicator() }
                MovieDetailUiState.Failed -> item {
                    Button(onClick = { viewModel.fetchMovieDetail(movie.movieId) }) { Text(stringResource(R.string.retry)) }
                }
                else -> {}
            }
            if (detail != null) {
                item {
                    Text(text = "${stringResource(R.string.level)}: ${detail.movieDifficulty}", style = MaterialTheme.typography.bodyMedium)
                    if (locked) {
                        Text(text = stringResource(R.string.shouldBuySub), style = MaterialTheme.typography.bodyMedium)
                        Button(onClick = onPayment) { Text(stringResource(R.string.buy_package)) }
                    }
                    Text(text = stringResource(R.string.episodes), style = MaterialTheme.typography.titleMedium)
                }
                items(detail.episodesMovie.orEmpty()) { episode ->
                    EpisodeItem(
                        episode = episode,
                        onPlay = { if (locked) onPayment() else onEpisodePlay(episode.id.toString()) },
                        onQuiz = { if (locked) onPayment() else onQuiz(episode.id.toString()) },
                        onLearning = { if (locked) onPayment() else onLearning(episode.id.toString(), movie) }
                    )
                }
            }
        }
    }
}

@Composable
private fun EpisodeItem(
    episode: EpisodeDetail,
    onPlay: () -> Unit,
    onQuiz: () -> Unit,
    onLearning: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onPlay) {
            Icon(Icons.Filled.PlayArrow, contentDescription = "Play ${episode.name}")
        }
        Text(text = episode.name, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
        TextButton(onClick = onQuiz) { Text(stringResource(R.string.quiz)) }
        TextButton(onClick = onLearning) { Text(stringResource(R.string.words)) }
    }
}
