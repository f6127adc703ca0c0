/*
 * Carries an event's type, texts, image and call-to-action fields, all optionally null.
 */
package com.welbelio.zabano.domain.model

data class EldoradoEvent(
    val event_type: String?,
    val title: String?,
    val description: String?,
    val image: String?,
    val cta: String?,
    val cta_link_android: String?,
    val cta_text: String?
)
