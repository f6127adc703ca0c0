/*
 * Holds one learning pattern with its content, an optional movie and an untyped actors value,
 * which getActorsSafe converts into a typed Actor list.
 */
package com.welbelio.zabano.domain.model

data class LearningPattern(
    val id: Int,
    val pattern_type: String,
    val content: PatternContent,
    val movie: PatternMovie?,
    val actors: Any?,
    val is_complete: Boolean?
) {

    // Actors may arrive as Actor objects or as raw maps with "name" and "image"
    fun getActorsSafe(): List<Actor> {
        // Any value that is not a list, null included, gives an empty list.
        return when (actors) {
            is List<*> -> {
                actors.mapNotNull { item ->
                    when (item) {
                        is Actor -> item
                        is Map<*, *> -> {
                            val name = item["name"] as? String
                            val image = item["image"] as? String
                            // A map whose name or image is missing or not a String is dropped, as
                            // is any other element type.
                            if (name != null && image != null) Actor(name, image) else null
                        }
                        else -> null
                    }
                }
            }
            else -> {
                emptyList()
            }
        }
    }
}
