/*
 * Models one exercise item whose fields serve several exercise kinds; only the fields for its kind
 * are expected to be set. Three fields are loosely typed as Any (answers, gapPosition, actor)
 * because they can arrive in different shapes. Helper methods turn these into usable values.
 * isCorrectAnswer checks a user answer against answers, getGapPositions turns gapPosition into a
 * list of Ints, and getActorSafe pulls an Actor out of an object, a list or a map.
 */
package com.welbelio.zabano.domain.model

data class PatternContent(
    val id: String,
    val type: String,
    val required: Boolean,

    // Video fragment
    val movie: Int? = null,
    val videos: List<Video>? = null,
    val imageUrl: String? = null,
    val provider: String? = null,
    val previewUrl: String? = null,
    val providerId: String? = null,

    //sentence write
    val actor: Any? = null,
    val sentences: List<SentenceU>? = null,
    val sentence: WriteSentence? = null,

    // Choose word audio
    val audio: String? = null,
    val text: String? = null,
    val answers: Any? = null, 

    // Dialogue complete
    val gapPosition: Any? = null,

    val statement: String? = null,
    val translation: String? = null,

    // Real choice
    val question: Question? = null,
    val feedback: String? = null
) {
    // Answers may arrive as Answer objects, raw maps or plain strings
    fun isCorrectAnswer(userAnswer: String?): Boolean {
        // A null user answer never matches, even when a correct answer exists.
        if (userAnswer == null) return false

        // Answers that are null or not a list always give false.
        return when (val a = answers) {
            is List<*> -> {
                // Answer and map entries need exact text plus a true correct flag, while string
                // entries carry no flag, so any string that matches after normalizing counts as
                // correct.
                a.any {
                    when (it) {
                        is Answer -> it.text == userAnswer && it.correct
                        is Map<*, *> -> {
                            val text = it["text"] as? String
                            // A missing or non-Boolean correct value counts as false.
                            val correct = it["correct"] as? Boolean ?: false
                            text == userAnswer && correct
                        }
                        is String -> normalize(it) == normalize(userAnswer)
                        else -> false
                    }
                }
            }
            else -> false
        }
    }

    /**
     * Example: "  Hello,  World!! " becomes "hello, world" after lowercasing, trimming, collapsing
     * spaces and dropping the trailing punctuation. Null becomes "".
     */
    private fun normalize(text: String?): String =
        text?.lowercase()?.trim()?.replace(Regex("\\s+"), " ")?.replace(Regex("[.,!?]+$"), "")
            ?: ""


    fun getGapPositions(): List<Int>? {
        // Example: 3 gives [3], and [1, 2.0, "x"] gives [1, 2]. Null or any other type gives null.
        return when (val g = gapPosition) {
            is Int -> listOf(g)
            is List<*> -> g.mapNotNull {
                when (it) {
                    is Int -> it
                    is Number -> it.toInt()
                    else -> null
                }
            }
            is Number -> listOf(g.toInt())
            else -> null
        }

    }

    fun getActorSafe(): Actor? {
        return when (val a = actor) {
            is Actor -> a
            is List<*> -> {
                // Only the first list element is used, and an empty list gives null.
                val first = a.firstOrNull()
                when (first) {
                    is Actor -> first
                    is Map<*, *> -> mapToActor(first)
                    else -> null
                }
            }
            is Map<*, *> -> mapToActor(a)
            else -> null
        }
    }

    private fun mapToActor(map: Map<*, *>): Actor? {
        return try {
            // A missing or non-String key throws on the cast, which the catch turns into null.
            val image = map["image"] as String
            val name = map["name"] as String
            Actor(name, image)
        } catch (e: Exception) {
            null
        }
    }
}
