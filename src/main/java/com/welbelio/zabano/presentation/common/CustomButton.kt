package com.welbelio.zabano.presentation.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The app's filled button: text with an optional icon before it (iconRes) and after it
 * (trailingIconId). onClick is not called while isEnabled is false.
 */
@Composable
fun CustomButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    backgroundColor: Color = MaterialTheme.colorScheme.primary,
    textColor: Color = MaterialTheme.colorScheme.onPrimary,
    isEnabled: Boolean = true,
    @DrawableRes iconRes: Int? = null,
    @DrawableRes trailingIconId: Int? = null,
) {
    // While isEnabled is false, Button ignores taps and uses its default disabled colors, not
    // backgroundColor and textColor.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = textColor)
    ) {
        // The 6 dp gap is added only when text follows, so an icon-only button has no stray space.
        if (iconRes != null) {
            Icon(painter = painterResource(id = iconRes), contentDescription = null, modifier = Modifier.size(20.dp))
            if (text.isNotEmpty()) Spacer(Modifier.width(6.dp))
        }
        if (text.isNotEmpty()) Text(text = text, style = MaterialTheme.typography.titleMedium)
        // The gap before the trailing icon is added even when text is empty. Color.Unspecified
        // keeps the drawable's own colors instead of tinting it with textColor.
        if (trailingIconId != null) {
            Spacer(Modifier.width(6.dp))
            Icon(
                painter = painterResource(id = trailingIconId),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.Unspecified
            )
        }
    }
}
