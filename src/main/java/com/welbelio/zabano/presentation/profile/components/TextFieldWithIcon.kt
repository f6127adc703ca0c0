/*
 * A labeled single-line text input: a small grey label sits above a 48dp dark rounded box that
 * holds a Material3 TextField with an image as its leading icon. The caller owns the text. The
 * value is shown, with null treated as empty, and each edit goes to onvalueChange, so the field
 * only changes when the caller passes the new text back in. Layout direction is forced
 * right-to-left for the field only.
 */
package com.welbelio.zabano.presentation.profile.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * The icon parameter is a drawable resource id for painterResource. The enable flag stops editing
 * when false. The caller's modifier goes on the outer column, and 16dp of top padding is added
 * after it.
 */
@Composable
fun TextFieldWithIcon(
    icon : Int,
    placeholder : String,
    value : String?,
    onvalueChange : (String) -> Unit,
    label: String,
    enable :Boolean = true,
    modifier: Modifier = Modifier,

){


    // End alignment keeps the label at the right edge, in line with the right-to-left field below.
    Column(
        modifier = modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End

    ) {

        // Line height is 1.33em at 12sp, which is about 16sp.
        Text(
            text = label,
            color = Color(0xFFD1D5DB),
            lineHeight = 1.33.em,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        )

        Spacer(modifier = Modifier.height(8.dp))

        // requiredHeight keeps the box at 48dp even if the parent's constraints differ. Clipping
        // comes before the background so the dark fill follows the 8dp corners. The border uses
        // the same shape.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(48.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFF141414))
                .border(BorderStroke(1.dp, Color(0xFF393939)), RoundedCornerShape(8.dp)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)

        ) {

            // Right-to-left is applied only inside this scope. It places the leading icon on the
            // right and starts text from the right edge.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // Transparent container colors let the row's dark fill and border show through.
                // The focused and unfocused text colors are the same, so focus does not change the
                // text color. At 14sp, 1.14em gives a line height of about 16sp.
                TextField(
                    value = value ?: "",
                    onValueChange = { onvalueChange(it) } ,
                    enabled = enable,
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(
                        color = Color(0xFF6B7280),
                        fontSize = 14.sp,
                        lineHeight = 1.14.em
                    ),
                    placeholder = {
                        Text(
                            text = placeholder,
                            style = TextStyle(
                                color = Color(0xFF6B7280),
                                fontSize = 14.sp,
                                lineHeight = 1.14.em
                            )
                        )
                    },
                    leadingIcon = {
                        Image(
                            painter = painterResource(id = icon),
                            contentDescription = "Leading Icon"
                        )
                    },
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = Color(0xFF6B7280),
                        unfocusedTextColor = Color(0xFF6B7280),
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,

                        ),

                    )
            }
        }
    }
}
