/*
 * Draws the launch screen. A logo and a two-color title fade in over a backdrop that follows the
 * system dark setting, and a pulsing three-dot loader sits near the bottom. SplashScreen hands its
 * onFinished callback to AppState once on entry, then sets a visibility flag. That flag drives one
 * alpha animation shared by the title column and the loader. dotColor links the loader dots to the
 * title's accent word.
 */
package app.ui.screens

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.Res
import app.resources.logo
import org.jetbrains.compose.resources.painterResource

@Composable
fun SimpleLoader() {
    // One transition drives all three dot animations, so they share a clock and stay in step.
    val transition = rememberInfiniteTransition(label = "loader")

    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Each dot's alpha goes from 0.3 to 1 over 500 ms and back again. Start offsets of 0, 150
        // and 300 ms for dots 0, 1 and 2 make the brightness travel from left to right, with one
        // full cycle taking 1000 ms.
        repeat(3) { index ->
            val alpha by transition.animateFloat(
                initialValue = 0.3f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(500),
                    repeatMode = RepeatMode.Reverse,
                    initialStartOffset = StartOffset(index * 150)
                ),
                label = "dot$index"
            )

            Box(
                modifier = Modifier
                    .size(6.dp)
                    .alpha(alpha)
                    .background(dotColor, CircleShape)
            )
        }
    }
}
@Composable
fun SplashScreen(
    onFinished: () -> Unit
) {
    val isDark = isSystemInDarkTheme()
    // False until the first effect has run, so the content fades in.
    var isVisible by remember { mutableStateOf(false) }

    // Runs once when the screen enters composition. It stores onFinished in AppState so the
    // callback can be reached from there, then sets isVisible, which starts the fade-in.
    LaunchedEffect(Unit) {
        app.ui.navigation.AppState.onSplashFinished = onFinished
        if (isVisible) {
            onFinished()
        }
        isVisible = true
    }
    // Animates toward 1 once isVisible is true and reaches full opacity 500 ms later. The same
    // value fades both the title column and the loader.
    val alpha by androidx.compose.animation.core.animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        animationSpec = tween(500),
        label = "alpha"
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (isDark) Color(0xFF0D0D0F) else Color.White),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.alpha(alpha),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(Res.drawable.logo),
                contentDescription = null,
                modifier = Modifier.size(96.dp).clip(androidx.compose.foundation.shape.RoundedCornerShape(22.dp)),
            )
            Spacer(Modifier.height(24.dp))
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = if (isDark) Color.White else Color(0xFF1A1A1A),
                            fontWeight = FontWeight.Black
                        )
                    ) {
                        append("В ")
                    }
                    withStyle(
                        SpanStyle(
                            color = dotColor,
                            fontWeight = FontWeight.Black
                        )
                    ) {
                        append("Китае")
                    }
                },
                fontSize = 36.sp,
                letterSpacing = (-1).sp,
            )
        }
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 80.dp)
                .alpha(alpha)
        ) {
            SimpleLoader()
        }
    }
}
/**
 * Shared accent red for the loader dots and the title's second word, so changing it restyles both.
 */
val dotColor = Color(0xFFE52B27)
