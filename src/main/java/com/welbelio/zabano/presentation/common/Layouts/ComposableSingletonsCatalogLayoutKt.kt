/*
 * Holds fixed composable content blocks as values: Persian text labels in the theme's titleMedium
 * style and icons drawn from the Material icon set or from app drawables. From lambda_1 to
 * lambda_26 the vals come in pairs, each odd-numbered one rendering a label and the even-numbered
 * one after it rendering an icon. lambda_27 and lambda_28 are standalone icons. Every label, and
 * every icon up to lambda_24, reads its colour from MaterialTheme when it is invoked, so it
 * follows whatever theme encloses the caller.
 */
package com.welbelio.zabano.presentation.common.Layouts

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmarks
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.welbelio.zabano.R

/**
 * Keeping the lambdas as vals of one object means every caller gets the same instance. A
 * composable that takes one as a slot parameter then sees an unchanged argument across
 * recompositions and can be skipped. All vals are initialized together the first time the object
 * is accessed, and being internal they are reachable only from this module.
 */
object ComposableSingletonsCatalogLayoutKt {
    /**
     * The explicit onBackground colour overrides any LocalContentColor set by a parent, so the
     * label keeps the same colour whatever surface it is placed on.
     */
    internal val lambda_1: @Composable() () -> Unit = {
        Text(
            text = "لیست علاقه مندی ها",
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleMedium
        )
    }
    /**
     * Uses a vector from the Material icons library, unlike the later paired icons, which load app
     * drawables through painterResource. The contentDescription string is what accessibility
     * services announce for the icon.
     */
    internal val lambda_2: @Composable() () -> Unit = {
        Icon(
            Icons.Filled.Bookmarks, "Navbar Item Icon", tint = MaterialTheme.colorScheme.onBackground
        )
    }

    internal val lambda_3: @Composable() () -> Unit = {
        Text(
            text = "فیلم و سریال",
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleMedium
        )
    }
    /**
     * painterResource resolves R.drawable.movies_icon during composition, so this lambda can only
     * run inside a composition that has access to Android resources.
     */
    internal val lambda_4: @Composable() () -> Unit = {
        Icon(
            painterResource(R.drawable.movies_icon), "Navbar Item Icon", tint = MaterialTheme.colorScheme.onBackground
        )
    }

    internal val lambda_5: @Composable() () -> Unit = {
        Text(
            text = "انیمیشن",
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleMedium
        )
    }
    /**
     * Draws the same drawable as lambda_4, so editing the shared resource changes both icons at
     * once.
     */
    internal val lambda_6: @Composable() () -> Unit = {
        Icon(
            painterResource(R.drawable.movies_icon), "Navbar Item Icon", tint = MaterialTheme.colorScheme.onBackground
        )
    }

    internal val lambda_7: @Composable() () -> Unit = {
        Text(
            text = "کتاب صوتی",
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleMedium
        )
    }
    internal val lambda_8: @Composable() () -> Unit = {
        Icon(
            painterResource(R.drawable.audio_book), "Navbar Item Icon", tint = MaterialTheme.colorScheme.onBackground
        )
    }

    internal val lambda_9: @Composable() () -> Unit = {
        Text(
            text = "موسیقی و پادکست",
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleMedium
        )
    }
    internal val lambda_10: @Composable() () -> Unit = {
        Icon(
            painterResource(R.drawable.play), "Navbar Item Icon", tint = MaterialTheme.colorScheme.onBackground
        )
    }

    internal val lambda_11: @Composable() () -> Unit = {
        Text(
            text = "لایتنر (مرور)",
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleMedium
        )
    }
    /**
     * lambda_12, lambda_14 and lambda_16 all point to R.drawable.review_icon, so replacing that
     * drawable changes all three.
     */
    internal val lambda_12: @Composable() () -> Unit = {
        Icon(
            painterResource(R.drawable.review_icon), "Navbar Item Icon", tint = MaterialTheme.colorScheme.onBackground
        )
    }

    internal val lambda_13: @Composable() () -> Unit = {
        Text(
            text = "لیست فلشکارت ها",
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleMedium
        )
    }
    internal val lambda_14: @Composable() () -> Unit = {
        Icon(
            painterResource(R.drawable.review_icon), "Navbar Item Icon", tint = MaterialTheme.colorScheme.onBackground
        )
    }

    internal val lambda_15: @Composable() () -> Unit = {
        Text(
            text = "واژه آموزی",
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleMedium
        )
    }
    internal val lambda_16: @Composable() () -> Unit = {
        Icon(
            painterResource(R.drawable.review_icon), "Navbar Item Icon", tint = MaterialTheme.colorScheme.onBackground
        )
    }

    internal val lambda_17: @Composable() () -> Unit = {
        Text(
            text = "کوییز",
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleMedium
        )
    }
    internal val lambda_18: @Composable() () -> Unit = {
        Icon(
            painterResource(R.drawable.quiz), "Navbar Item Icon", tint = MaterialTheme.colorScheme.onBackground
        )
    }

    internal val lambda_19: @Composable() () -> Unit = {
        Text(
            text = "دیکشنری",
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleMedium
        )
    }
    /**
     * Shares R.drawable.play with lambda_10.
     */
    internal val lambda_20: @Composable() () -> Unit = {
        Icon(
            painterResource(R.drawable.play), "Navbar Item Icon", tint = MaterialTheme.colorScheme.onBackground
        )
    }

    internal val lambda_21: @Composable() () -> Unit = {
        Text(
            text = "پروفایل",
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleMedium
        )
    }
    internal val lambda_22: @Composable() () -> Unit = {
        Icon(
            painterResource(R.drawable.profile_icon), "Navbar Item Icon", tint = MaterialTheme.colorScheme.onBackground
        )
    }

    internal val lambda_23: @Composable() () -> Unit = {
        Text(
            text = "خروج",
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleMedium
        )
    }
    internal val lambda_24: @Composable() () -> Unit = {
        Icon(
            painterResource(R.drawable.exit), "Navbar Item Icon", tint = MaterialTheme.colorScheme.onBackground
        )
    }

    internal val lambda_25: @Composable() () -> Unit = {
        Text(
            text = "منابع",
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleMedium
        )
    }
    /**
     * No tint is passed, so the Material3 Icon colours it with the current LocalContentColor
     * instead of onBackground. Depending on the caller's surface, it can therefore differ from the
     * other paired icons.
     */
    internal val lambda_26: @Composable() () -> Unit = {
        Icon(
            painterResource(R.drawable.announcement), "Navbar Item Icon"
        )
    }

    /**
     * Like lambda_26 and lambda_28, this icon is untinted, so its colour comes from the
     * LocalContentColor of wherever it is placed.
     */
    internal val lambda_27: @Composable() () -> Unit = {
        Icon(
            Icons.Filled.Menu, "search icon"
        )
    }

    /**
     * Material Search vector following the same untinted rule as lambda_27. It is the last member
     * initialized when the object is first accessed.
     */
    internal val lambda_28: @Composable() () -> Unit = {
        Icon(
            Icons.Filled.Search, "search icon"
        )
    }


}
