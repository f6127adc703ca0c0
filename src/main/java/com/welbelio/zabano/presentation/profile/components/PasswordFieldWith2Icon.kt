/*
 * Builds a labelled password input: a caption, an 8.dp gap, then a fixed-height, rounded, bordered
 * dark box holding a shared password text field. Nothing is stored here; the caller owns the text,
 * passing it in as value and receiving each edit through onValueChange. Only the inner field is
 * composed right-to-left.
 */
package com.welbelio.zabano.presentation.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import com.welbelio.zabano.presentation.common.TextInputPasswordWithTrailingAndLeadingIcon

/**
 * Passes the icon Ints through unchanged, with the deactive one as the first trailing icon and the
 * active one as the second.
 */
@Composable
fun PasswordFieldWith2Icon(
    iconPathLeading: Int,
    iconPathTrailingActive: Int,
    iconPathTrailingDeactive: Int,
    placeholder: String,
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    enable: Boolean = true,
    modifier: Modifier = Modifier
) {
    // The 16.dp top padding is added after the caller's modifier, and Alignment.End pushes the
    // label to the right edge in a left-to-right layout.
    Column(
        modifier = modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // Line height scales with font size; 15sp text, for example, gets a line of about 20sp.
        Text(
            text = label,
            color = Color(0xFFD1D5DB),
            lineHeight = 1.33.em,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(8.dp))

        // Clipping comes before background so the fill follows the 8.dp corners, and the border
        // uses the same shape. requiredHeight keeps the row at 48.dp even when the parent's
        // constraints differ.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(48.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFF141414))
                .border(
                    BorderStroke(1.dp, Color(0xFF393939)),
                    RoundedCornerShape(8.dp)
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The input field is laid out right-to-left
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                TextInputPasswordWithTrailingAndLeadingIcon(
                    hint = placeholder,
                    iconPathLeading = iconPathLeading,
                    iconPathTrailing1 = iconPathTrailingDeactive,
                    iconPathTrailing2 = iconPathTrailingActive,
                    password = value,
                    onValueChange = onValueChange,
                    modifier = modifier.fillMaxWidth()
                )
            }
        }
    }
}
