/*
 * Loads the patterns of one activity through the view model. It then either hands the whole list
 * to a single pattern composable picked by the activity's type, or, for any other type, lists the
 * patterns and picks a composable for each pattern's own type. When a whole-list composable
 * finishes, it calls onNavigateToLearning, except assessment, which calls onNavigateToCourse. In
 * the list, only video cards navigate, through onItemClick.
 */
package com.welbelio.zabano.presentation.learning_patterns

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.presentation.learning_patterns.components.AssessmentPattern
import com.welbelio.zabano.presentation.learning_patterns.components.FillTheGapsPattern
import com.welbelio.zabano.presentation.learning_patterns.components.GrammarExercisesPattern
import com.welbelio.zabano.presentation.learning_patterns.components.RepeatAndComparePattern
import com.welbelio.zabano.presentation.learning_patterns.components.RoleplayPattern
import com.welbelio.zabano.presentation.learning_patterns.components.TextQuestionPattern
import com.welbelio.zabano.presentation.learning_patterns.components.VocabularyPattern
import com.welbelio.zabano.presentation.learning_patterns.components.WriteAndComparePattern

/**
 * Patterns of one activity. The activity's type picks the screen that runs them as a whole;
 * any other type lists the patterns one by one by their own type, and a video opens the player
 * with "activityId/patternId".
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LearningPatternsScreen(
    activityId: String,
    type: String,
    onBackPress: () -> Unit,
    onItemClick: (String) -> Unit,
    onNavigateToLearning: () -> Unit,
    onNavigateToCourse: () -> Unit,
    viewModel: LearningPatternsViewModel = hiltViewModel()
) {
    // Delegated, so each state emission recomposes the screen.
    val uiState by viewModel.uiState.collectAsState()

    // Keyed by activityId alone, so a change of type for the same activity does not reload the
    // patterns.
    LaunchedEffect(activityId) {
        viewModel.loadPatterns(activityId)
    }

    // The top bar has no title, only the back button.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = onBackPress) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Checks run in order: loading, then error, then an empty list, and only then the type
            // string, so no pattern composable gets an empty list or runs while an error is shown.
            // Type matching is exact, so "Assessment" with a capital falls through to the generic
            // list.
            when {
                uiState.isLoading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))

                uiState.error != null -> Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    // The error text is the error object's toString, centered and in the error
                    // color.
                    Text(
                        text = uiState.error.toString(),
                        color = MaterialTheme.colorScheme.error,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Retry reloads with the same activityId.
                    Button(onClick = { viewModel.retry(activityId) }) {
                        Text("Retry")
                    }
                }

                // Nothing to run until the patterns have arrived.
                uiState.patterns.isEmpty() -> Unit

                else -> when (type) {
                    "repeatAndCompare" -> RepeatAndComparePattern(uiState.patterns, onNavigateToLearning)
                    "writeAndCompare" -> WriteAndComparePattern(uiState.patterns, onNavigateToLearning)
                    "roleplay" -> RoleplayPattern(uiState.patterns, onNavigateToLearning)
                    "vocabulary" -> VocabularyPattern(uiState.patterns, onNavigateToLearning)
                    "grammarExercises" -> GrammarExercisesPattern(uiState.patterns, onNavigateToLearning)
                    // The assessment closes the unit, so its end leads back to the course.
                    "assessment" -> AssessmentPattern(uiState.patterns, onNavigateToCourse)
                    else -> LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Pattern ids key the rows and must be unique, because LazyColumn rejects
                        // duplicate keys. A video in activity "12" with pattern id 7 sends "12/7".
                        // Both gap-fill types share FillTheGapsPattern, and every other type,
                        // including an empty or misspelled one, falls to TextQuestionPattern.
                        items(uiState.patterns, key = { it.id }) { pattern ->
                            when (pattern.pattern_type) {
                                "video" -> VideoPatternCard(pattern, onClick = { onItemClick("$activityId/${pattern.id}") })
                                "fillTheGaps", "fillTheGapsAndListenAudio" -> FillTheGapsPattern(pattern)
                                else -> TextQuestionPattern(pattern)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * A video pattern in the list: its picture and title, with a check once it was watched.
 */
@Composable
private fun VideoPatternCard(pattern: LearningPattern, onClick: () -> Unit) {
    // The whole card is clickable, with no lock or completion check, so a watched video can be
    // opened again.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column {
            // The picture is drawn only when imageUrl is set; without it the card starts straight
            // with the title row. Its 16:9 box and top-only rounding match the card's 16 dp
            // corners.
            pattern.content.imageUrl?.let { image ->
                AsyncImage(
                    model = image,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f)
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
                    contentScale = ContentScale.Crop
                )
            }
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // is_complete is compared with true, so a null value counts as not watched and
                // shows the play icon.
                Icon(
                    imageVector = if (pattern.is_complete == true) Icons.Default.CheckCircle else Icons.Default.PlayCircle,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.width(12.dp))
                // The title falls back from the movie title to the content text, and to an empty
                // string when both are null.
                Text(
                    text = pattern.movie?.title ?: pattern.content.text ?: "",
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
