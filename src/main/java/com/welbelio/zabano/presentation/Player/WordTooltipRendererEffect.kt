/*
 * Effect body that does no setup work and returns a result whose dispose does nothing, so leaving
 * composition triggers no cleanup.
 */
package com.welbelio.zabano.presentation.Player

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class WordTooltipRendererEffect : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() {
            }
        }
}
