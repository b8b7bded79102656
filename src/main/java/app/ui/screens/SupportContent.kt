/*
 * Builds a support screen from a top bar with a back button, a row of category pills, a message
 * card and a submit button, stacked in a scrolling column. All editable state (chosen category,
 * message text, status and input flags) lives in MutableState holders passed in by the caller, and
 * the screen reads and writes them in place. Tapping submit runs SupportSubmitAction, which is
 * given those same holders along with onSubmit and a coroutine scope tied to this composition. The
 * button's press state drives a spring scale animation, and its content is drawn by
 * SubmitButtonContent from the status holder.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.StringResources
import app.theme.AppColors

/**
 * selectedCategory may be null, in which case no pill is shown as selected; status and input are
 * not read here, only handed on to the submit action and, for status, the button content.
 */
class SupportContent(
    private val onBack: () -> Unit,
    private val enabled: Boolean,
    private val onSubmit: suspend (String, String) -> Result<*>,
    private val selectedCategory: MutableState<SelectedListing?>,
    private val message: MutableState<String>,
    private val status: MutableState<Boolean>,
    private val input: MutableState<Boolean>,
) {
    /**
     * OptIn is needed because CenterAlignedTopAppBar is marked experimental in Material3.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {

        // The outer column keeps the app bar fixed above the scrolling body.
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            CenterAlignedTopAppBar(
                // SupportTitleLambda and AppBarActionLambda's default kind with SupportBackArrowLambda.
                title = {
                    Text(
                        StringResources.translations["support.title"] ?: "support.title",
                        color = AppColors.textPrimary(),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = AppColors.textPrimary())
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = AppColors.screenBackground()
                )
            )

            // The inner column scrolls with 24dp gaps between the category block, message card and
            // button; its scroll position is remembered across recompositions.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // Подпись над рядом категорий
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // As with the title, a missing translation shows the key itself, such as
                    // support.category_label, instead of failing.
                    Text(
                        text = StringResources.translations["support.category_label"] ?: "support.category_label",
                        color = AppColors.textSecondary(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.5.sp
                    )

                    // Ряд категорий – равномерно растягиваются
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // One pill per SelectedListing entry in declaration order; with weight 1f
                        // each, three entries would each take a third of the width left after the
                        // 12dp gaps.
                        for (cat in SelectedListing.entries) {
                            // This comparison is recomputed on every recomposition, so tapping
                            // another pill moves the highlight.
                            val isSelected = selectedCategory.value == cat
                            // onClick writes the entry into selectedCategory, which triggers the
                            // recomposition that updates isSelected.
                            CategoryPill(
                                category = cat,
                                isSelected = isSelected,
                                onClick = { selectedCategory.value = cat },
                                modifier = Modifier.weight(1f) // ← равномерное распределение ширины
                            )
                        }
                    }
                }

                // The surface gives the message field rounded corners and the card background,
                // while the field edits message in place.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(14.dp),
                    color = AppColors.cardBackground()
                ) {
                    SupportMessageField(message = message)
                }

                // This scope lasts as long as the composition and is cancelled when it leaves, so
                // work launched from it stops with the screen.
                val coroutineScope = rememberCoroutineScope()
                // The same interaction source is passed to the Button so that its presses feed
                // isPressed.
                val interactionSource = remember { MutableInteractionSource() }
                val isPressed by interactionSource.collectIsPressedAsState()
                // The scale drops to 0.96 while pressed and springs back to 1, and stiffness 1500
                // keeps both moves quick.
                val scale by animateFloatAsState(
                    targetValue = if (isPressed) 0.96f else 1f,
                    animationSpec = spring(stiffness = 1500f),
                    label = "buttonScale"
                )

                // The action is rebuilt only when enabled, the scope or onSubmit change; the state
                // holders are not keys, so it keeps the holder objects it was first given.
                val onClick = remember(enabled, coroutineScope, onSubmit) {
                    SupportSubmitAction(enabled, coroutineScope, selectedCategory, status, onSubmit, message, input)
                }

                // enabled both disables the button, which then shows brandPrimary at 40% alpha,
                // and is built into the remembered action.
                Button(
                    onClick = onClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .scale(scale),
                    enabled = enabled,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppColors.brandPrimary,
                        disabledContainerColor = AppColors.brandPrimary.copy(alpha = 0.4f)
                    ),
                    interactionSource = interactionSource
                ) {
                    // The content receives status as its loading flag.
                    SubmitButtonContent(loading = status)
                }

                // With the column's 24dp spacing, this spacer leaves 24 + 24 = 48dp of scrollable
                // space below the button.
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}
