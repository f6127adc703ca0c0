/*
 * Holds two stored composable lambdas, each drawing a filled forward-arrow icon fixed at 24 dp.
 * Because they are top-level values, each use refers to one instance created once.
 */
package com.welbelio.zabano.presentation.grammar

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The lambda takes no parameters, so callers cannot change its size or description.
 */
internal val lambda1: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.ArrowForward,
            contentDescription = "arrow back",
            modifier = Modifier
                .size(
                    24.dp
                )
        )
    }

/**
 * Same content as lambda1, but a separate instance, so the two are not equal by reference.
 */
internal val lambda2: @Composable () -> Unit = @Composable {
                Icon(
                    imageVector = Icons.Filled.ArrowForward,
                    contentDescription = "arrow back",
                    modifier = Modifier
                        .size(
                            24.dp
                        )
                )
            }
