/*
 * Builds the app's Material 3 theme from a fixed brand palette and a custom font. WelvetoTheme
 * takes the typography of the enclosing MaterialTheme, puts the app font on some of its styles,
 * and passes it with a light color scheme to MaterialTheme, so nested composables read both
 * through MaterialTheme.
 */
package ir.welveto.app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import ir.welveto.app.R

/**
 * These are public so screens can use brand colors directly, while the scheme below maps them to
 * Material roles.
 */
val WelvetoBlue = Color(0xFF0000AC)
val WelvetoDarkBlue = Color(0xFF000075)
val WelvetoGold = Color(0xFFD3A43D)
val WelvetoWarmWhite = Color(0xFFFFFEFA)
val WelvetoInk = Color(0xFF11141A)
val WelvetoMuted = Color(0xFF676A72)
val WelvetoSurface = Color(0xFFF5F3ED)

/**
 * Text styled with Normal weight uses the regular file and text styled with Bold uses the bold
 * file.
 */
private val WelvetoFont = FontFamily(
    Font(R.font.welveto_sans, FontWeight.Normal),
    Font(R.font.welveto_sans_bold, FontWeight.Bold)
)

/**
 * Only a light scheme is defined, so dark mode has no effect; roles not set here keep
 * lightColorScheme defaults.
 */
private val WelvetoColors: ColorScheme = lightColorScheme(
    primary = WelvetoBlue,
    onPrimary = Color.White,
    primaryContainer = Color(0xFFE7E7FF),
    onPrimaryContainer = WelvetoDarkBlue,
    secondary = WelvetoGold,
    onSecondary = WelvetoInk,
    background = WelvetoWarmWhite,
    onBackground = WelvetoInk,
    surface = WelvetoWarmWhite,
    onSurface = WelvetoInk,
    surfaceVariant = WelvetoSurface,
    onSurfaceVariant = WelvetoMuted,
    outline = Color(0xFFD9D6CE)
)

@Composable
fun WelvetoTheme(content: @Composable () -> Unit) {
    // Apply the app font to the default Material typography styles used across the UI
    val typography: Typography = MaterialTheme.typography.run {
        // Styles not listed, such as bodySmall and labelSmall, keep their original font family.
        copy(
            displayLarge = displayLarge.copy(fontFamily = WelvetoFont),
            headlineLarge = headlineLarge.copy(fontFamily = WelvetoFont),
            headlineMedium = headlineMedium.copy(fontFamily = WelvetoFont),
            titleLarge = titleLarge.copy(fontFamily = WelvetoFont),
            titleMedium = titleMedium.copy(fontFamily = WelvetoFont),
            bodyLarge = bodyLarge.copy(fontFamily = WelvetoFont),
            bodyMedium = bodyMedium.copy(fontFamily = WelvetoFont),
            labelLarge = labelLarge.copy(fontFamily = WelvetoFont),
            labelMedium = labelMedium.copy(fontFamily = WelvetoFont)
        )
    }
    MaterialTheme(
        colorScheme = WelvetoColors,
        typography = typography,
        content = content
    )
}
