/*
 * Lists four message states; the enum itself defines no transitions between them.
 */
package com.welbelio.zabano.domain.model

enum class MessageStatus {
    PENDING,
    SENT,
    FAILED,
    AUDIO_GENERATING
}
