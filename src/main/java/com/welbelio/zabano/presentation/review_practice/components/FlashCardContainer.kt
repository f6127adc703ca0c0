/*
 * Builds the search header of the review-practice screen: a full-width row holds the search field
 * and a 24dp filter icon. Search keeps the typed text in its own remembered state, seeded from
 * viewModel.querySerach. It passes that text to updateSearchQuery only after typing pauses, so the
 * view model does not get a query on every keystroke.
 */
package com.welbelio.zabano.presentation.review_practice.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.R
import com.welbelio.zabano.presentation.common.SearchBar
import com.welbelio.zabano.presentation.review_practice.ReviewPracticeViewModel
import kotlinx.coroutines.delay

@Composable
fun FlashCardHeader(
    viewModel: ReviewPracticeViewModel, onNavigateToReview: (() -> Unit)? = null

) {
    Column(
        modifier = Modifier.padding(start = 10.dp, top = 12.dp, end = 10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the search field all the width left after the 10dp spacer and the
            // 24dp icon, which keeps the icon at the right edge.
            Search(modifier = Modifier.weight(1f), viewModel = viewModel)
            Spacer(Modifier.width(10.dp))
            Icon(
                painter = painterResource(R.drawable.filter),
                contentDescription = "Leading Icon",
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onBackground
            )
        }
    }

}

@Composable
fun Search(
    modifier: Modifier = Modifier,
    viewModel: ReviewPracticeViewModel,
) {

    // The remember has no keys, so the view model's query is read only on first composition. A
    // later change to querySerach does not reset the field while it stays on screen.
    var text by remember { mutableStateOf(viewModel.querySerach) }
    // Debounce: push the local text to the view model one second after it last changed
    LaunchedEffect(text) {
        // When text changes, LaunchedEffect cancels the running delay and starts a new one. Typing
        // "a" then "ab" within 300 ms sends only "ab". The starting value is also sent once, one
        // second after the field first appears.
        delay(1000)
        viewModel.updateSearchQuery(text)
    }

    Row(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 0.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {

        // The field is driven by the local text, and keystrokes reach updateSearchQuery
        // through the debounce above.
        SearchBar(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            hint = "جستجو",
            shouldShowHint = false,
            onTextChange = {
                text = it
            },
            onSearch = { },

            )
    }

}
