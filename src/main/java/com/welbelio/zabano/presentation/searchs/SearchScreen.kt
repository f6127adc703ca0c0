/*
 * Builds the search screen: a right-to-left row holding a back button and a search bar, then
 * either an empty-state illustration or a paged list of movie results. All state comes from a
 * Hilt-provided SearchViewModel, and every user action is sent back to it as a SearchEvent: typing
 * updates the query, submitting starts a search, and back clears it. The screen renders whatever
 * the view model's state holds, and EmptyContents supplies the placeholder both before any search
 * and when a search returns nothing.
 */
package com.welbelio.zabano.presentation.searchs

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.welbelio.zabano.R
import com.welbelio.zabano.domain.model.Movie
import com.welbelio.zabano.presentation.Dimens
import com.welbelio.zabano.presentation.common.SearchBar

/**
 * The caller supplies navigation: navigateToDetails receives the tapped Movie, and backNav is
 * wired to the back button.
 */
@Composable
fun SearchScreen(
    navigateToDetails: (Movie) -> Unit,
    backNav: () -> Unit,
) {

    val viewModel: SearchViewModel = hiltViewModel()

    // The state is read once per composition, and every branch below derives from this snapshot.
    val state = viewModel.state.value



    // The handler is enabled only while a query is present, so the first back press clears the
    // search and a back press with an empty query is left to the normal back navigation.
    BackHandler(state.searchQuery.isNotEmpty()) {

        // The query is cleared first and RefreshSearch is sent afterwards, so the two events reach
        // the view model in that order.
        viewModel.onEvent(SearchEvent.UpdateSearchQuery(""))
        viewModel.onEvent(SearchEvent.RefreshSearch)
    }

    androidx.compose.foundation.layout.Column(
        modifier = Modifier
            .padding(
                start = 2.dp,
                top = Dimens.MediumPadding1,
                end = 2.dp
            )
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // Forcing Rtl flips the meaning of Start and End for everything inside, so Arrangement.End
        // in the row below packs the children toward the left edge.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                IconButton(onClick = backNav) {


                }
                // Each keystroke sends UpdateSearchQuery, but a search runs only when onSearch
                // fires and sends SearchContent.
                SearchBar(
                    Modifier,
                    state.searchQuery,
                    "جستجو",
                    false,
                    onTextChange = { query ->

                        viewModel.onEvent(SearchEvent.UpdateSearchQuery(query))
                    },
                    onSearch = { viewModel.onEvent(SearchEvent.SearchContent) }

                )


            }

            Spacer(modifier = Modifier.height(Dimens.MediumPadding1))




            // A null content means no search flow exists yet, so the general prompt is shown
            // instead of a no-results message.
            if (state.content == null) {
                EmptyContents(false)
            }

            state.content?.let { contentPagingFlow ->

                val contents: LazyPagingItems<Movie> =
                    contentPagingFlow.collectAsLazyPagingItems()

                // Both the no-results placeholder and ContentsList are emitted when the count is
                // zero, so the placeholder sits above an empty list.
                if (contents.itemCount == 0) {
                    EmptyContents(true)
                }
                ContentsList(
                    contents = contents,
                    navigateToDetails = navigateToDetails
                )
            }


        }

    }

}

/**
 * With withSearch set to true, the no-results headline is shown and the subtext is dropped; with
 * the default false, the general headline and the hint subtext both appear.
 */
@Composable
fun EmptyContents(withSearch: Boolean = false, modifier: Modifier = Modifier) {


    // Headline depends on whether a search was made
    val headLine = if (withSearch)
        "جستجوی شما نتیجه ای نداشت"
    else
        "جستجو در میان هزاران فیلم و سریال و کتاب"


    // Setting Rtl here again keeps the placeholder right-to-left even when it is used outside
    // SearchScreen.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Column(
            modifier = modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The illustration is a fixed 150 by 150 dp square, whatever the screen width.
            Image(
                painter = painterResource(R.drawable.empy),
                contentDescription = "Empty State Illustration",
                modifier = Modifier
                    .width(150.dp)
                    .height(150.dp),

                )



            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Headline
                Text(
                    text = headLine,
                    color = Color.White,
                    textAlign = TextAlign.End,
                    lineHeight = 1.11.em,
                    style = MaterialTheme.typography.bodyMedium,
                )

                // Subtext (only for empty state without search)
                if (!withSearch) {
                    Text(
                        text = "شما می‌توانید با جستجوی نام محتوا آن را بیابید..",
                        modifier = Modifier,
                        color = Color(0xFF9CA3AF),
                        textAlign = TextAlign.Center,
                        lineHeight = 1.11.em,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }


        }
    }
}
