/*
 * Draws a full-screen dimmed backdrop with a card centered on it, as a composable lambda object.
 * Taps on the backdrop run a remembered ButtonAction built from expandedState. Taps on the card go
 * to the card's own clickable and do not fall through to the backdrop. The card's body is
 * ProfileUserCardSurfaceContent, which gets onClick, menuState and expandedState.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.ButtonAction

class ProfileUserCardContent(
    val onClick: (Any?) -> Unit,
    val expandedState: MutableState<Boolean>,
    val menuState: MutableState<Boolean>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The backdrop is black at 40% alpha over the whole area. Its clickable has its own
        // interaction source and a null indication, so no ripple is drawn.
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    Color.Black.copy(alpha = 0.4f)
                )
                .clickable(
                    remember { MutableInteractionSource() },
                    null,
                    onClick = remember {
                        // With no keys, this ButtonAction is kept for the life of the composition.
                        // It is given the MutableState object itself rather than its current
                        // value.
                        ButtonAction(
                            expandedState,
                            26
                        )
                    }
                ),
            Alignment.Center
        ) {
            // The card is at most 270dp wide and has a ripple-free clickable of its own.
            Surface(
                Modifier
                    .widthIn(max = 270.dp)
                    .clickable(
                        remember { MutableInteractionSource() },
                        null,
                        onClick = remember { io.ktor.client.request.forms.a_2(28) }
                    ),
                RoundedCornerShape(
                    14.dp
                ),
                AppColors.cardBackground(),
                content = ProfileUserCardSurfaceContent(
                    onClick,
                    menuState,
                    expandedState
                )
            )
        }
    }

}
