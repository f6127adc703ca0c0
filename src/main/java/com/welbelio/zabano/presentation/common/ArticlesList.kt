/*
 * Builds loading placeholders. One function stacks ten article shimmer cards and the other stacks
 * a chosen number of flash card shimmers, each in a column with even spacing and horizontal
 * padding.
 */
package com.welbelio.zabano.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.welbelio.zabano.presentation.Dimens

@Composable
fun ShimmerEffect() {

    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.MediumPadding1)
    ) {
        // The count is fixed at ten whatever the screen height.
        repeat(10) {
            ArticleCardShimmerEffect(
                modifier = Modifier
                    .padding(horizontal = Dimens.MediumPadding1)
            )
        }
    }
}


@Composable
fun ShimmerEffectFlashCards(num:Int=3) {

    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.MediumPadding1)
    ) {
        // Defaults to three cards, while zero or a negative num leaves the column empty.
        repeat(num) {
            FlashCardShimmerEffect(
                modifier = Modifier
                    .padding(horizontal = Dimens.MediumPadding1)
            )
        }
    }
}
