/*
 * Builds a navigation drawer's menu as a Compose list of three titled groups of entries, where
 * each entry passes a route string to the menuNavigation callback given at construction. The class
 * keeps no state of its own. The callback is captured once, and every click lambda calls it with
 * that entry's own ROUTE_ constant, so what a click does is up to the caller. Rendering happens
 * when the instance is invoked like a function inside a composition. Every entry passes selected =
 * false, so none is ever drawn as the current destination.
 */
package com.welbelio.zabano.presentation.common.Layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.BarChart
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.Language
import androidx.compose.material.icons.rounded.MusicNote
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.Style
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.R

/**
 * Holds only the callback. Whoever builds the drawer passes in a function that turns a route
 * string into a navigation action, so this class needs no navigation controller or other
 * navigation state.
 */
class CatalogLayoutContent(
    private val menuNavigation: (String) -> Unit,
) {
    /**
     * Because invoke is an operator, an instance is called as content() inside another composable.
     * It must run within a composition, since it reads MaterialTheme and painterResource.
     */
    @Composable
    operator fun invoke() {
        // The transparent background lets the container that hosts this list show through, for
        // example a drawer sheet. The lazy column also lets the menu scroll when the entries are
        // taller than the available height.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.Transparent),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // All headers, entries and dividers live in this single item, so the lazy column lays
            // out one item and cannot skip entries that are off screen. With only one item,
            // SpaceBetween has no gaps to share out. Centered alignment only shows on children
            // narrower than the column, such as the header texts.
            item {

                // This first header sets no color, so it takes the surrounding content color. The
                // two later headers pin onBackground. Check all three together if the drawer's
                // background changes.
                Text(
                    text = "محتوا",
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.Bold
                    ),
                    modifier = Modifier.padding(16.dp)
                )
                // Each entry's content description repeats its label, so accessibility services
                // read the same text that is shown on screen.
                NavigationDrawerItem(
                    label = { Text(text = "زبان") },
                    selected = false,
                    onClick = { menuNavigation(ROUTE_LANGS) },
                    icon = {
                        Icon(imageVector = Icons.Rounded.Language, contentDescription = "زبان")
                    }
                )
                // This entry loads a drawable through painterResource, which resolves the resource
                // id during composition. Other entries use a vector from the Material icons set,
                // and both kinds fill the same icon slot.
                NavigationDrawerItem(
                    label = { Text(text = "دروس") },
                    selected = false,
                    onClick = { menuNavigation(ROUTE_LESSONS) },
                    icon = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_lessons_book),
                            contentDescription = "دروس"
                        )
                    }
                )
                NavigationDrawerItem(
                    label = { Text(text = "واژگان") },
                    selected = false,
                    onClick = { menuNavigation(ROUTE_WORDS) },
                    icon = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_words_book),
                            contentDescription = "واژگان"
                        )
                    }
                )
                NavigationDrawerItem(
                    label = { Text(text = "جملات") },
                    selected = false,
                    onClick = { menuNavigation(ROUTE_SENTENCES) },
                    icon = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_sentences_icon),
                            contentDescription = "جملات"
                        )
                    }
                )
                NavigationDrawerItem(
                    label = { Text(text = "آهنگ ها") },
                    selected = false,
                    onClick = { menuNavigation(ROUTE_SONGS) },
                    icon = {
                        Icon(imageVector = Icons.Rounded.MusicNote, contentDescription = "آهنگ ها")
                    }
                )
                // Dividers separate the three groups. The order of calls here is the order on
                // screen, because the single item stacks its children from top to bottom.
                HorizontalDivider()
                Text(
                    text = "یادگیری",
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.Bold
                    ),
                    color = MaterialTheme.colorScheme.onBackground,
                    modifier = Modifier.padding(16.dp)
                )
                // Entries in the learning group differ only in label, icon and route constant. To
                // add one, copy this block and give it a route that the callback handles.
                NavigationDrawerItem(
                    label = { Text(text = "فلش کارت") },
                    selected = false,
                    onClick = { menuNavigation(ROUTE_FLASHCARD) },
                    icon = {
                        Icon(imageVector = Icons.Rounded.Style, contentDescription = "فلش کارت")
                    }
                )
                NavigationDrawerItem(
                    label = { Text(text = "تمرین") },
                    selected = false,
                    onClick = { menuNavigation(ROUTE_WRITE) },
                    icon = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_write_icon),
                            contentDescription = "تمرین"
                        )
                    }
                )
                NavigationDrawerItem(
                    label = { Text(text = "گفتار") },
                    selected = false,
                    onClick = { menuNavigation(ROUTE_SPEAK) },
                    icon = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_speak_icon),
                            contentDescription = "گفتار"
                        )
                    }
                )
                NavigationDrawerItem(
                    label = { Text(text = "آزمون") },
                    selected = false,
                    onClick = { menuNavigation(ROUTE_EXAM) },
                    icon = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_exam_icon),
                            contentDescription = "آزمون"
                        )
                    }
                )
                NavigationDrawerItem(
                    label = { Text(text = "شنیداری") },
                    selected = false,
                    onClick = { menuNavigation(ROUTE_LISTENING) },
                    icon = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_listening_icon),
                            contentDescription = "شنیداری"
                        )
                    }
                )
                HorizontalDivider()
                Text(
                    text = "ناحیه کاربری",
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.Bold
                    ),
                    color = MaterialTheme.colorScheme.onBackground,
                    modifier = Modifier.padding(16.dp)
                )
                // The account group is drawn last, so on short screens the user reaches it by
                // scrolling.
                NavigationDrawerItem(
                    label = { Text(text = "علاقه مندی ها") },
                    selected = false,
                    onClick = { menuNavigation(ROUTE_FAVORITE) },
                    icon = {
                        Icon(imageVector = Icons.Rounded.Favorite, contentDescription = "علاقه مندی ها")
                    }
                )
                NavigationDrawerItem(
                    label = { Text(text = "پیشرفت") },
                    selected = false,
                    onClick = { menuNavigation(ROUTE_ACTIVITY) },
                    icon = {
                        Icon(imageVector = Icons.Rounded.BarChart, contentDescription = "پیشرفت")
                    }
                )
                // This is the final entry. Nothing in this class closes the drawer after a click,
                // so closing it, if wanted, falls to the menuNavigation callback.
                NavigationDrawerItem(
                    label = { Text(text = "تنظیمات") },
                    selected = false,
                    onClick = { menuNavigation(ROUTE_SETTINGS) },
                    icon = {
                        Icon(imageVector = Icons.Rounded.Settings, contentDescription = "تنظیمات")
                    }
                )
            }
        }
    }
}
