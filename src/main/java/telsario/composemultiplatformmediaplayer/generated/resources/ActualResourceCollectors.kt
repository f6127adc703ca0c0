/*
 * Builds lazy maps from string keys to drawable, string, string-array, plural-string and font
 * resources, and exposes each as an experimental extension property on Res. Only the drawable map
 * gets entries, through _collectCommonMainDrawable0Resources; the other four stay empty.
 */
package telsario.composemultiplatformmediaplayer.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The map is handed to _collectCommonMainDrawable0Resources inside the lazy initializer. That call
 * runs once, on the first read of allDrawableResources, and later reads return that same map.
 */
private val allDrawableResourcesLazy: Lazy<Map<String, DrawableResource>> = lazy { mutableMapOf<String, DrawableResource>().also{ _collectCommonMainDrawable0Resources(it) } }

@ExperimentalResourceApi
val Res.allDrawableResources: Map<String, DrawableResource>
    get() =
        allDrawableResourcesLazy.value

/**
 * The empty also block adds nothing, so this map and the three built the same way below are always
 * empty.
 */
private val allStringResourcesLazy: Lazy<Map<String, StringResource>> = lazy { mutableMapOf<String, StringResource>().also{  } }

@ExperimentalResourceApi
val Res.allStringResources: Map<String, StringResource>
    get() =
        allStringResourcesLazy.value

private val allStringArrayResourcesLazy: Lazy<Map<String, StringArrayResource>> = lazy { mutableMapOf<String, StringArrayResource>().also{  } }

@ExperimentalResourceApi
val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() =
        allStringArrayResourcesLazy.value

private val allPluralStringResourcesLazy: Lazy<Map<String, PluralStringResource>> = lazy { mutableMapOf<String, PluralStringResource>().also{  } }

@ExperimentalResourceApi
val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() =
        allPluralStringResourcesLazy.value

private val allFontResourcesLazy: Lazy<Map<String, FontResource>> = lazy { mutableMapOf<String, FontResource>().also{  } }

@ExperimentalResourceApi
val Res.allFontResources: Map<String, FontResource>
    get() =
        allFontResourcesLazy.value
