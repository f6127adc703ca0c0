/*
 * Function object that returns a Word's text as a CharSequence.
 */
package com.welbelio.zabano.presentation.Player

import com.welbelio.zabano.domain.model.Word

internal object TargetSentenceSelector : (Word) -> CharSequence {
    override fun invoke(it: Word) = it.text
}
