/*
 * Shows a labeled, read-only date field and a Material 3 date picker dialog that reports the
 * picked day as text. Tapping the field flips showDatePicker, which adds or removes the dialog.
 * When the dialog is dismissed, the selected day from datePickerState is turned into a LocalDate
 * by convertMillisToLocalDate and passed to onvalueChange as its ISO year-month-day text. The
 * field always shows the caller's value, so the caller must store that text and pass it back in.
 * The field and the dialog are both laid out right-to-left.
 */
package com.welbelio.zabano.presentation.profile.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.compose.foundation.BorderStroke
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerField(
    @DrawableRes icon: Int,
    placeholder: String,
    value: String,
    onvalueChange: (String) -> Unit,
    label: String,
    enable: Boolean = true,
    modifier: Modifier = Modifier
) {
    // Set by each tap on the field and cleared on dismiss; remembered so the dialog stays open
    // across recompositions.
    var showDatePicker by remember { mutableStateOf(false) }
    // Remembered, so an earlier selection is still there when the dialog reopens; it starts with
    // no selection, which makes selectedDate null.
    val datePickerState = rememberDatePickerState()
    // Recomputed on every recomposition from the picker state, so the dismiss handler below sees
    // the latest pick; null while nothing has been picked.
    val selectedDate = datePickerState.selectedDateMillis?.let { convertMillisToLocalDate(it).toString() }

    // The caller's modifier goes to the inner Column, not to this Box.
    Box(
        modifier = Modifier
    ) {
        // The 16dp top padding is added after the caller's modifier, and End alignment pushes the
        // label to the end side.
        Column(
            modifier = modifier.padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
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
            val containerShape = RoundedCornerShape(8.dp)
            // Clip, background and border all use the same 8dp shape, so the fill and the outline
            // share the rounded corners.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeight(48.dp)
                    .clip(containerShape)
                    .background(color = Color(0xFF141414))
                    .border(BorderStroke(1.dp, Color(0xFF393939)), containerShape),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Right-to-left layout puts the leading icon on the right and starts the text from
                // the right.
                CompositionLocalProvider(
                    LocalLayoutDirection provides LayoutDirection.Rtl
                ) {
                    // Because the field is disabled, typing cannot change it, and the text only
                    // changes when the caller passes a new value after onvalueChange.
                    TextField(
                        value = value,
                        onValueChange = { onvalueChange(it) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { showDatePicker = !showDatePicker },
                        // Disabled so taps reach the clickable modifier and toggle the picker
                        enabled = false,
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
                            Icon(
                                painter = painterResource(id = icon),
                                contentDescription = "Leading Icon",
                                tint = Color(0xFF9CA3AF)
                            )
                        },
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            focusedTextColor = Color.Transparent,
                            unfocusedTextColor = Color.Transparent,
                            disabledContainerColor = Color.Transparent
                        )
                    )
                }
            }
        }
        // The dialog is in the composition only while the flag is true, so each toggle adds or
        // removes it.
        if (showDatePicker) {
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Rtl
            ) {
                // With an empty confirm button, dismissing the dialog is the only way a pick is
                // reported, and a null selection skips the callback.
                DatePickerDialog(
                    onDismissRequest = {
                        showDatePicker = false
                        selectedDate?.let { onvalueChange(it) }
                    },
                    confirmButton = {},
                    content = {
                        DatePicker(
                            state = datePickerState,
                            modifier = Modifier.background(MaterialTheme.colorScheme.background),
                            dateFormatter = DatePickerDefaults.dateFormatter(),
                            title = {}
                        )
                    }
                )
            }
        }
    }
}

/**
 * The picker's millis mark midnight in UTC, so they are turned into a date in UTC to keep the
 * calendar day the user picked.
 */
fun convertMillisToLocalDate(millis: Long): LocalDate {
    // A value of 86,400,000 ms is exactly one day after the epoch, so in UTC it gives the day
    // after the epoch; a zone behind UTC would give the epoch day itself.
    return Instant.ofEpochMilli(millis)
        .atZone(ZoneId.of("UTC"))
        .toLocalDate()
}
