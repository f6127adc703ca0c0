/*
 * Groups a titled set of packages with the rules attached to them.
 */
package com.welbelio.zabano.domain.model

data class PackageContainer(
    val description: String,
    val id: Int,
    val image: String,
    val packages: List<Package>,
    val rules: List<RulePackage>,
    val title: String
)
