/*
 * One purchasable package, with price kept as text and discount_percent and duration as integers.
 */
package com.welbelio.zabano.domain.model

data class Package(
    val description: String,
    val discount_percent: Int,
    val duration: Int,
    val gateway_link: String,
    val id: Int,
    val price: String,
    val title: String
)
