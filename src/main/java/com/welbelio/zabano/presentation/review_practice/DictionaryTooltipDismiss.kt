/*
 * No-argument callback; invoking it changes no state at all.
 */
package com.welbelio.zabano.presentation.review_practice

object DictionaryTooltipDismiss : Function0<Unit> {
    override operator fun invoke() {
    }
}
