/*
 * Defines the app palette as ARGB colors and builds the Material 3 dark and light schemes from it.
 * Both schemes share the primary, secondary and tertiary accents, inversePrimary and the error
 * color. They differ in backgrounds, surfaces, container tones and text colors, and their inverse
 * roles are swapped.
 */
package com.welbelio.zabano.ui.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Values are 0xAARRGGBB, and the leading FF makes each palette color fully opaque.
 */
val ElectricBlue = Color(0xFFFFA800)
val VibrantOrange = Color(0xFFFF6B35)
val DeepPurple = Color(0xFF6366F1)

val DeepCharcoal = Color(0xFF0F0F0F)
val DarkSurface = Color(0xFF16181B)
val DarkCard = Color(0xFF1E2126)
val DarkBorder = Color(0xFF2A2F36)

val BGLIGHT = Color(0xFF9297A4)
val PureWhite = Color(0xFFFFFFFF)
val LightSurface = Color(0xFFF7F8FA)
val LightCard = Color(0xFFFFFFFF)
val LightBorder = Color(0xFFE5E7EB)

val PrimaryText = Color(0xFF101418)
val SecondaryText = Color(0xFF5B6674)

val DarkPrimaryText = Color(0xFFFFFFFF)
val DarkSecondaryText = Color(0xFFCBD3DD)

val SuccessColor = Color(0xFF22C55E)
val ErrorRed = Color(0xFFEF4444)
val WarningAmber = Color(0xFFF59E0B)
val InfoBlue = Color(0xFF3B82F6)

val NeonGreen = Color(0xFF00D9FF)
val ElectricPink = Color(0xFFEC4899)
val GoldenYellow = Color(0xFFFFBF00)

/**
 * Gray ramp from lightest (50) to darkest (900); the schemes use it for inverse surfaces and
 * outlines.
 */
val Gray50 = Color(0xFFF9FAFB)
val Gray100 = Color(0xFFF3F4F6)
val Gray200 = Color(0xFFE5E7EB)
val Gray300 = Color(0xFFD1D5DB)
val Gray400 = Color(0xFF9CA3AF)
val Gray500 = Color(0xFF6B7280)
val Gray600 = Color(0xFF4B5563)
val Gray700 = Color(0xFF374151)
val Gray800 = Color(0xFF1F2937)
val Gray900 = Color(0xFF111827)


/**
 * Roles not listed fall back to the defaults of darkColorScheme. Container tones here are darker
 * than their on-container text, for example errorContainer 0xFF7F1D1D under onErrorContainer
 * 0xFFFFE5E5. The scrim's 0x80 alpha makes it roughly half-transparent black.
 */
val DarkColorScheme = darkColorScheme(
    primary = ElectricBlue,
    secondary = VibrantOrange,
    tertiary = DeepPurple,

    background = DeepCharcoal,
    surface = DarkSurface,
    surfaceVariant = DarkCard,
    surfaceContainer = DarkCard,
    surfaceContainerHigh = Color(0xFF262A30),
    surfaceContainerHighest = Color(0xFF2F343B),

    primaryContainer = Color(0xFF5A3A00),
    secondaryContainer = Color(0xFF6E2F14),
    tertiaryContainer = Color(0xFF2E2F86),
    inversePrimary = Color(0xFFFFC24A),

    onPrimary = Color(0xFF1E1300),
    onSecondary = Color(0xFF250800),
    onTertiary = Color(0xFFEFF2FF),
    onBackground = DarkPrimaryText,
    onSurface = DarkPrimaryText,
    onSurfaceVariant = DarkSecondaryText,
    inverseSurface = Gray100,
    inverseOnSurface = Gray900,

    onPrimaryContainer = Color(0xFFFFE1A6),
    onSecondaryContainer = Color(0xFFFFD8C4),
    onTertiaryContainer = Color(0xFFDDE1FF),

    outline = Gray600,
    outlineVariant = Gray700,
    error = ErrorRed,
    onError = Color.White,
    errorContainer = Color(0xFF7F1D1D),
    onErrorContainer = Color(0xFFFFE5E5),
    scrim = Color(0x80000000)
)

/**
 * Fills the same roles with light surfaces and dark on-container text. errorContainer and
 * onErrorContainer are the dark scheme's pair swapped, and inverseSurface and inverseOnSurface
 * trade Gray100 and Gray900.
 */
val LightColorScheme = lightColorScheme(

    primary = ElectricBlue,
    secondary = VibrantOrange,
    tertiary = DeepPurple,

    background = PureWhite,
    surface = LightSurface,
    surfaceVariant = LightCard,
    surfaceContainer = Color(0xFFFAFAFA),
    surfaceContainerHigh = Color(0xFFF4F6F8),
    surfaceContainerHighest = Color(0xFFEDEFF2),
    primaryContainer = Color(0xFFFFE4B0),
    secondaryContainer = Color(0xFFFFD4C1),
    tertiaryContainer = Color(0xFFE9ECFF),
    inversePrimary = Color(0xFFFFC24A),
    onPrimary = Color.White,
    onSecondary = Color.White,
    onTertiary = Color.White,

    onBackground = PrimaryText,
    onSurface = PrimaryText,
    onSurfaceVariant = SecondaryText,
    inverseSurface = Gray900,
    inverseOnSurface = Gray100,

    outline = Gray400,
    outlineVariant = Gray200,

    error = ErrorRed,
    onError = Color.White,
    errorContainer = Color(0xFFFFE5E5),
    onErrorContainer = Color(0xFF7F1D1D),

    scrim = Color(0x80000000),

    onPrimaryContainer = Color(0xFF2A1600),
    onSecondaryContainer = Color(0xFF3A1404),
    onTertiaryContainer = Color(0xFF181B52)
)
