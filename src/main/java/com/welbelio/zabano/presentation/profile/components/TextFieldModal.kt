/*
 * Shows a labelled, read-only field that opens a modal bottom sheet of caller-supplied content
 * when tapped. The caller owns the SheetState. A click launches sheetState.show() in a scope tied
 * to this composable, and the sheet is composed only while that state is visible. Dismissing the
 * sheet calls hide() through the same scope. The field only displays the value passed in, so any
 * new selection has to come back through the caller's state.
 */
package com.welbelio.zabano.presentation.profile.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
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
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.foundation.BorderStroke
import kotlinx.coroutines.launch

/**
 * Material3 opt-in is needed because ModalBottomSheet and SheetState are marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextFieldModal(
    @DrawableRes icon: Int,
    placeholder: String,
    value: String,
    onvalueChange:(String) -> Unit,
    sheetState: SheetState,
    label: String,
    modifier: Modifier = Modifier,
    sheetContent: @Composable () -> Unit,
) {
    // show() and hide() are suspend functions, but click and dismiss callbacks are not coroutines,
    // so they launch here; the scope is cancelled when this composable leaves composition.
    val scope = rememberCoroutineScope()
    // End alignment keeps the label flush with the right edge, in line with the right-to-left
    // field below.
    Column(
        modifier = modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        Text(text = label,
            color = Color(0xFFD1D5DB),
            lineHeight = 1.33.em,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        // requiredHeight fixes the row at 48dp even if the parent's constraints ask for another
        // height. Clip comes before background so the fill follows the 8dp rounded corners, and
        // the border reuses the same shape so its outline matches.
        Row(modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(48.dp)
            .clip(shape = RoundedCornerShape(8.dp))
            .background(color = Color(0xFF141414))
            .border(BorderStroke(1.dp, Color(0xFF393939)), RoundedCornerShape(8.dp)),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Forcing right-to-left here places the leading icon on the right and right-aligns the
            // text, whatever the app's own layout direction is.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // Read-only field: tapping it opens the bottom sheet instead of editing
                TextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { scope.launch { sheetState.show() } },
                    value = value,
                    onValueChange = {},
                    enabled = false,
                    textStyle = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 1.14.em,
                        color = Color(0xFF6B7280)
                    ),
                    placeholder = {
                        Text(
                            text = placeholder,
                            style = TextStyle(
                                fontSize = 14.sp,
                                lineHeight = 1.14.em,
                                color = Color(0xFF6B7280)
                            )
                        )
                    },
                    leadingIcon = {
                        Icon(painter = painterResource(icon),
                            contentDescription = "Leading Icon",
                            tint = Color(0xFF9CA3AF))
                    },
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = Color(0xFF6B7280),
                        unfocusedTextColor = Color(0xFF6B7280),
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,
                    )
                )
            }
        }
    }
    // Composing the sheet only while isVisible is true removes it from the tree once hide() has
    // finished.
    if (sheetState.isVisible)
        ModalBottomSheet(
            onDismissRequest = {scope.launch {
                // hide() suspends until the closing animation ends; after that isVisible turns
                // false and the check above drops the sheet.
                sheetState.hide()
            }

            },
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background
        ) {
            // The content has no close callback of its own, so closing the sheet from inside it
            // goes through the shared sheetState.
            sheetContent()
        }
}
