/*
 * Draws the home catalog. HomeCatalogScreen reads the view model's state and shows one of three
 * things: a loader, a retry button, or a catalog layout with an optional row of content-type
 * filters above a vertical list of horizontal card rows. Each catalog entry's content list feeds
 * RowContentList, which emits one MovieItem card per element; RowContentListMovies does the same
 * for Movy lists through MovieItemMovy. Both card builders turn their item into a Movie and pass
 * it to the navigate callback when the card is tapped. Filter taps go back to the view model
 * through onSelect, and the notification request is composed in every state, before the state
 * branch.
 */
package com.welbelio.zabano.presentation.home

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import com.welbelio.zabano.R
import com.welbelio.zabano.domain.model.Movie
import com.welbelio.zabano.domain.model.new_catalog.Content
import com.welbelio.zabano.domain.model.new_catalog.ContentType
import com.welbelio.zabano.domain.model.new_catalog.Filters
import com.welbelio.zabano.domain.model.new_catalog.Movy
import com.welbelio.zabano.presentation.Player.components.LoadingScreenV3
import com.welbelio.zabano.presentation.common.FireBaseRequestAccess.FirebaseMessagingNotificationPermissionDialog
import com.welbelio.zabano.presentation.common.Layouts.CatalogLayout
import com.welbelio.zabano.presentation.common.RefreshBtn
import com.welbelio.zabano.ui.home.Home2ViewModel
import com.welbelio.zabano.ui.home.HomeUiState2

@Composable
fun HomeScreen2(menuNavigation: (String) -> Unit,  navigate: (Movie) -> Unit) {

}

/**
 * Chooses what to show from model.state.uiState; the view model comes from Hilt unless a caller
 * supplies one, which lets previews or tests inject their own.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun HomeCatalogScreen(
    model: Home2ViewModel = hiltViewModel(),
    menuNavigation: (String) -> Unit,
    navigate: (id: com.welbelio.zabano.domain.interfaces.Movie) -> Unit
) {
    val state = model.state
    // Placed before the state branch so the permission check happens whether the catalog is
    // loading, failed or ready.
    NotificationPermissionRequest()

    // Any uiState other than the three handled ones falls to the empty else branch, so only the
    // permission request is composed.
    when (state.uiState) {
        HomeUiState2.LOADING -> LoadingScreenV3()
        // Retrying asks the view model to fetch the catalog again; the screen switches back once
        // the view model updates uiState.
        HomeUiState2.FAILED -> RefreshBtn(onClick = { model.fetchCatalog() })
        HomeUiState2.READY -> {
            CatalogLayout(
                menuNavigation = menuNavigation
            ) {
                // The filter row appears only when the state carries filters; with null filters
                // the catalog list is shown alone.
                if (state.filters != null) FilterSection(
                    state.filters,
                    selected = state.selectedContentType,
                    onSelect = { model.onContentTypeSelected(it) },
                )
                LazyColumn {
                    // Rows are built by index, one horizontal row per catalog entry, from that
                    // entry's content list; an empty catalog yields an empty column.
                    items(state.catalog.size) { index ->
                        RowContentList(state.catalog[index].content, navigate)
                    }
                }
            }
        }
        else -> {}
    }
}

/** Asks once, on the home screen, for POST_NOTIFICATIONS; with it granted, subscribes to the topic. */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun NotificationPermissionRequest() {
    // Notification Permission Dialog States
    val showNotificationDialog = remember { mutableStateOf(false) }
    // The flag lives in remember, so it survives recomposition but not leaving and re-entering the
    // composition.
    val notificationPermissionState =
        rememberPermissionState(android.Manifest.permission.POST_NOTIFICATIONS)
    // Notification Permission Dialog
    if (showNotificationDialog.value) {
        // The dialog receives the MutableState itself rather than its current value, so it can
        // read and change the same flag that controls its visibility.
        FirebaseMessagingNotificationPermissionDialog(
            showNotificationDialog,
            notificationPermissionState
        )
    }
    /////////////LAUNCHED EFFECT//////////////////////////////////////////////////////////
    LaunchedEffect(Unit) {
        // LaunchedEffect keyed on Unit runs once when this composable enters composition, not on
        // each recomposition. The dialog opens only on API 33 and above with the permission
        // missing. In every other case, including any device below API 33, the topic subscription
        // starts at once, and this effect does not subscribe in the dialog branch.
        if (!notificationPermissionState.status.isGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            showNotificationDialog.value = true
        } else Firebase.messaging.subscribeToTopic("Tutorial")
    }
}

/**
 * Shows each content type as a tappable label and highlights the one equal to selected; a null
 * selection highlights none.
 */
@Composable
fun FilterSection(
    filters: Filters,
    selected: ContentType?,
    onSelect: (ContentType) -> Unit
) {
    // Labels are emitted by index from filters.content_types, in list order.
    LazyRow(modifier = Modifier.padding(8.dp)) {
        items(filters.content_types.size) { itemPosition ->
            filters.content_types[itemPosition].let { type ->
                val isSelected = type == selected
                // The first padding (8dp by 4dp) lies outside the click area and the 12dp padding
                // inside it, so each tap target extends 12dp past the text on every side. Selected
                // labels are yellow and bold, the rest white and medium, all at 22sp.
                Text(
                    text = type.label,
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .clickable { onSelect(type) }
                        .padding(12.dp),
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = if (isSelected) Color.Yellow else Color.White,
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
                        fontSize = 22.sp
                    )
                )
            }
        }
    }
}

/**
 * Lays one list of Content out as a horizontal row of MovieItem cards, each padded 8dp and centred
 * vertically.
 */
@Composable
fun RowContentList(contents: List<Content>, navigate: (com.welbelio.zabano.domain.interfaces.Movie) -> Unit) {
    LazyRow(
        modifier = Modifier.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        items(contents.size) { itemPosition ->
            contents[itemPosition].let { content ->
                MovieItem(content, modifier = Modifier.padding(8.dp), navigate = navigate)
            }
        }
    }
}

/**
 * Same row as RowContentList but for Movy items; the caller's isVerticalCard decides the shape of
 * every card in the row.
 */
@Composable
fun RowContentListMovies(
    contents: List<Movy>,
    navigate: (com.welbelio.zabano.domain.interfaces.Movie) -> Unit,
    isVerticalCard: Boolean
) {
    LazyRow(modifier = Modifier.padding(vertical = 8.dp)) {
        items(contents.size) { itemPosition ->
            contents[itemPosition].let { content ->
                MovieItemMovy(
                    content,
                    modifier = Modifier.padding(8.dp),
                    navigate = navigate,
                    isVerticalCard
                )
            }
        }
    }
}

/**
 * Converts a Content item into a Movie, sizes the card from that Movie, and sends the same Movie
 * object to navigate on tap.
 */
@Composable
fun MovieItem(
    item: Content,
    modifier: Modifier = Modifier,
    navigate: (com.welbelio.zabano.domain.interfaces.Movie) -> Unit
) {
    // A null difficulty becomes 1; title, image and content_type pass through toString, and accent
    // is copied unchanged.
    val movie = Movie(
        item.id,
        item.title.toString(),
        "",
        "",
        "",
        item.difficulty ?: 1,
        2,
        item.image.toString(),
        item.image.toString(),
        item.content_type.toString(),
        null,
        null,
        null,
        item.accent,
        false,
        null,
        item.content_type.toString(),
        false
    )

    // Orientation comes from the built Movie: a movieLanguage equal to 2 gives a portrait card,
    // any other value a landscape one.
    val isVerticalCard = movie.movieLanguage == 2

    // Portrait cards are 156 by 230dp and landscape cards 306 by 180dp.
    val cardWidth = if (isVerticalCard) 156.dp else 306.dp
    val cardHeight = if (isVerticalCard) 230.dp else 180.dp

    // The clickable sits after the size modifiers, so the whole card surface is the tap target.
    Card(
        modifier = modifier
            .width(cardWidth)
            .height(cardHeight)
            .clickable { navigate(movie) },
        shape = RoundedCornerShape(20.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
    ) {
        // Children are drawn in order, so the gradient, the lock badge and the title each paint
        // over the image.
        Box(modifier = Modifier.fillMaxSize()) {
            // Image fills entire card
            AsyncImage(
                model = if (movie.movieImage == "") "https://images.example/poster.JPG" else movie.movieImage,
                contentDescription = movie.movieDescription,
                modifier = Modifier.fillMaxSize(),
                error = painterResource(R.drawable.ic_load_error),
                contentScale = ContentScale.Crop
            )

            // Gradient overlay at bottom
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .align(Alignment.BottomCenter)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                MaterialTheme.colorScheme.background.copy(alpha = 0.7f)
                            )
                        )
                    )
            )

            //lock
            if (movie.locked == true) {
                // Shown only when locked is exactly true; null or false hides it. Size 48dp comes
                // before the 8dp padding, so the star and its shadow fill the inner 32dp at the
                // top-left corner.
                Image(
                    painter = painterResource(id = R.drawable.star_subscription),
                    contentDescription = "Subscription Required",
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.TopStart)
                        .padding(8.dp)
                        .shadow(4.dp, RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.Fit

                )
            }

            // Title at bottom
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .padding(horizontal = 8.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Weight 1f lets the title take the row's full width minus the 8dp end padding;
                // longer titles are cut with an ellipsis after two lines.
                Text(
                    text = movie.movieTitle,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }

    // Adds 12dp of width after the card, on top of the 8dp padding the row passes in.
    Spacer(Modifier.width(12.dp))
}


/**
 * Works like MovieItem but takes orientation from the caller instead of deriving it from the item.
 */
@Composable
fun MovieItemMovy(
    item: Movy,
    modifier: Modifier = Modifier,
    navigate: (com.welbelio.zabano.domain.interfaces.Movie) -> Unit,
    isVerticalCard: Boolean
) {
    // Unlike MovieItem, difficulty is copied without a default, so Movy supplies it directly.
    val movie = Movie(
        item.id,
        item.title.toString(),
        "",
        "",
        "",
        item.difficulty,
        2,
        item.image.toString(),
        item.image.toString(),
        item.content_type.toString(),
        null,
        null,
        null,
        item.accent,
        false,
        null,
        item.content_type.toString(),
        false
    )

    // Portrait cards here are 240dp tall, 10dp taller than MovieItem's, and both orientations keep
    // the same widths.
    val cardWidth = if (isVerticalCard) 156.dp else 306.dp
    val cardHeight = if (isVerticalCard) 240.dp else 180.dp

    Card(
        modifier = modifier
            .width(cardWidth)
            .height(cardHeight)
            .clickable { navigate(movie) },
        shape = RoundedCornerShape(20.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
    ) {
        // Same layering as MovieItem: image first, then gradient, lock badge and title on top.
        Box(modifier = Modifier.fillMaxSize()) {
            // Image fills entire card
            AsyncImage(
                model = if (movie.movieImage == "") "https://images.example/poster.JPG" else movie.movieImage,
                contentDescription = movie.movieDescription,
                modifier = Modifier.fillMaxSize(),
                error = painterResource(R.drawable.ic_load_error),
                contentScale = ContentScale.Crop
            )

            // Gradient overlay at bottom
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .align(Alignment.BottomCenter)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                MaterialTheme.colorScheme.background.copy(alpha = 0.7f)
                            )
                        )
                    )
            )

            //lock
            if (movie.locked == true) {
                // Only a locked value of exactly true shows the badge, drawn in the inner 32dp of
                // its 48dp box.
                Image(
                    painter = painterResource(id = R.drawable.star_subscription),
                    contentDescription = "Subscription Required",
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.TopStart)
                        .padding(8.dp)
                        .shadow(4.dp, RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.Fit

                )
            }

            // Title at bottom
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .padding(horizontal = 8.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The title wraps to at most two lines, then ends in an ellipsis.
                Text(
                    text = movie.movieTitle,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }

    // Follows each card with the same 12dp horizontal spacer as MovieItem.
    Spacer(Modifier.width(12.dp))
}
