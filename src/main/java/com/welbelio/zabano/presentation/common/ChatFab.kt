/*
 * Two composables each show a Feature button that can be dragged around the screen and, when
 * clicked, opens a fixed web page in a Custom Tab. Each keeps its own remembered offset, which two
 * draggable states update (one per axis) and the layout modifier applies. They differ in the page,
 * the image and the horizontal drag sign.
 */
package com.welbelio.zabano.presentation.common

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.offset
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import com.welbelio.zabano.R
import com.welbelio.zabano.presentation.Player.components.Feature
import kotlin.math.roundToInt

@Composable
fun ChatServiceFab(modifier: Modifier) {
    val context = LocalContext.current
    val url= "https://service.example/public/application-contact-us"
    // The offset is remembered, so the dragged position survives recomposition but resets to zero
    // when the button leaves composition.
    var offset by remember { mutableStateOf(Offset.Zero) }
    // Horizontal drag delta is applied inverted here.
    val state = rememberDraggableState { delta ->
        offset = Offset(offset.x - delta, offset.y)
    }
    // The vertical delta is added directly, so dragging down 10 pixels moves the button down 10
    // pixels.
    val state2 = rememberDraggableState { delta ->
        offset = Offset(offset.x, offset.y + delta)
    }
    // The offset is read inside the placement lambda and rounded to whole pixels, so 12.6 becomes
    // 13.
    val modifier1=modifier.offset { IntOffset(offset.x.roundToInt(), offset.y.roundToInt()) }.draggable(state, orientation = Orientation.Horizontal).draggable(state2, orientation = Orientation.Vertical)
    // Feature gets a drawable resource and no vector icon. On click it builds a default Custom Tab
    // and opens the url with this context.
    Feature(modifier1,
        R.drawable.generated_svg_image__2_,
        null,
        Color.White,
        MaterialTheme.colorScheme.primary,
        onclick = {
            val intent = CustomTabsIntent.Builder().build()
            val uri = Uri.parse(url)
            intent.launchUrl(context, uri)

        }
    )
}

@Composable
fun HowToUseFab(modifier: Modifier) {
    val context = LocalContext.current
    val url= "https://service.example/public/how-to-use?from_app=1"
    var offset by remember { mutableStateOf(Offset.Zero) }
    // Unlike ChatServiceFab, the horizontal delta is added, so the button follows the finger.
    val state = rememberDraggableState { delta ->
        offset = Offset(offset.x + delta, offset.y)
    }
    val state2 = rememberDraggableState { delta ->
        offset = Offset(offset.x, offset.y + delta)
    }
    val modifier1=modifier.offset { IntOffset(offset.x.roundToInt(), offset.y.roundToInt()) }.draggable(state, orientation = Orientation.Horizontal).draggable(state2, orientation = Orientation.Vertical)
    // Here the drawable is null and the Material help icon is passed instead.
    Feature(modifier1,
        null,
        Icons.Default.HelpOutline,
        Color.White,
        MaterialTheme.colorScheme.primary,
        onclick = {
            val intent = CustomTabsIntent.Builder().build()
            val uri = Uri.parse(url)
            intent.launchUrl(context, uri)

        }
    )
}
