/*
 * Renders a labelled row with a name and an info icon on the left and a bold value on the right.
 * TooltipContent puts Tooltip in a weighted slot, so the value keeps its natural width and the
 * name side takes the space that is left. Tooltip passes an info icon and the tooltip string,
 * styled as white padded text, to TooltipPopup as the requester view and the popup content.
 */
package com.welbelio.zabano.presentation.common.tooltip

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welbelio.zabano.ui.theme.VibrantOrange

@Composable
fun TooltipContent(
    modifier: Modifier,
    tooltipsText: String,
    name: String,
    value: String
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f with fill gives this slot all the width left after the unweighted value is
        // measured, so a long name shrinks instead of pushing the value out of the row.
        Tooltip(
            modifier = Modifier
                .weight(1f)
                .padding(end = 4.dp),
            name = name,
            tooltip = tooltipsText,
        )
        // This text is unweighted, so it is measured first and always keeps its full width.
        Text(
            text = value,
            color = MaterialTheme.colorScheme.background,
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 22.sp
            )
        )
    }
}

@Composable
fun Tooltip(
    modifier: Modifier,
    name: String,
    tooltip: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, false) lets the name shrink to make room for the icon without stretching, so
        // the icon sits right after a short name. A long name is cut to one line with an ellipsis.
        Text(
            text = name,
            modifier = Modifier.weight(1f, false),
            color = VibrantOrange,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 22.sp
            )
        )
        // The icon receives the modifier that TooltipPopup passes in as it, so anything that
        // modifier attaches applies to the icon. The icon has no content description.
        TooltipPopup(
            modifier = Modifier.padding(start = 8.dp),
            requesterView = {
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = null,
                    modifier = it
                )
            },
            tooltipContent = {
                Text(
                    text = tooltip,
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .padding(vertical = 8.dp),
                    color = Color.White,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 18.sp
                    )
                )
            }
        )
    }
}
