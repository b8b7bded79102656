/*
 * Shows a report dialog in which the user picks one of four reasons, may add a message, and sends
 * both through a callback from the caller. After sending, the dialog shows progress, success or
 * error. ReportSheet holds the selected reason and the message. It derives one of four screens
 * from the caller's isSent and isLoading flags, and isSent takes precedence; each screen is drawn
 * by one of the smaller composables below. The sheet does not track the request itself: it only
 * reacts when the caller changes those flags. Each screen's entry animation starts from a flag set
 * in a LaunchedEffect after the first composition, so every animateFloatAsState runs from its
 * hidden value to its shown value.
 */
package app.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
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
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.AppColors
import app.ui.StringResources

/**
 * Компонент для отправки жалоб (Report Sheet).
 */

@Composable
fun ReportSheet(
    onDismiss: () -> Unit,
    onSubmit: (com.calvatix.shared.models.ReportReason, String) -> Unit,
    isLoading: Boolean,
    isSent: Boolean?
) {
    // Reasons list
    val reasons = listOf(
        ReportReason(key = "spam", icon = "🚫", label = StringResources.translations["listing.report.spam"] ?: "listing.report.spam"),
        ReportReason(key = "outdated", icon = "📅", label = StringResources.translations["listing.report.outdated"] ?: "listing.report.outdated"),
        ReportReason(key = "prohibited", icon = "⚠️", label = StringResources.translations["listing.report.prohibited"] ?: "listing.report.prohibited"),
        ReportReason(key = "other", icon = "💬", label = StringResources.translations["listing.report.other"] ?: "listing.report.other")
    )

    // Local state
    var selectedReason by remember { mutableStateOf<String?>(null) }
    // Text of the optional comment. It starts empty and is passed to onSubmit as is, even when
    // still empty.
    var message by remember { mutableStateOf("") }
    // Set to true once after the first composition and never reset here. It drives the slide-in,
    // the scrim fade, the background shape and the form's fade-in, and the form reads it as
    // reasonsAnimationActive.
    var isSubmitting by remember { mutableStateOf(false) }
    // Sends the chosen reason and message: the form's send button and the error screen's retry.
    val submitSelected: () -> Unit = { selectedReason?.let { onSubmit(com.calvatix.shared.models.ReportReason.valueOf(it), message) } }

    // Derived UI State
    val resolvedUiState: ReportUiState = when {
        // isSent is checked first, so a result wins over isLoading. For example, isLoading = true
        // with isSent = false still shows the error screen.
        isSent == true -> ReportSentState
        // If the table has no entry, the key itself is shown as the error text, as with every
        // translation lookup in this file.
        isSent == false -> ReportErrorState(
            StringResources.translations["listing.report.error"] ?: "listing.report.error"
        )
        else -> {
            // isLoading matters only while isSent is null: true shows the spinner and false shows
            // the form.
            if (isLoading) ReportLoadingState
            else ReportFormState
        }
    }

    // Animation
    LaunchedEffect(Unit) {
        // Runs once after the first composition. Setting the flag here, instead of starting it at
        // true, lets the animations below begin at their hidden values (300 px down, no scrim) and
        // move to the shown ones.
        isSubmitting = true
    }

    // Vertical shift in pixels, because the lambda form of offset takes an IntOffset. It springs
    // from 300 to 0 with a low-bouncy damping ratio, so it can overshoot slightly before it
    // settles.
    val sheetOffset by animateFloatAsState(
        targetValue = if (isSubmitting) 0f else 300f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioLowBouncy,
            stiffness = Spring.StiffnessMediumLow
        ),
        label = "sheet_offset"
    )

    // The scrim's alpha fades from 0 to 0.5 over 250 ms, alongside the slide.
    val scrimAlpha by animateFloatAsState(
        targetValue = if (isSubmitting) 0.5f else 0f,
        animationSpec = tween(250),
        label = "scrim_alpha"
    )

    // Dialog wrapper
    Dialog(
        onDismissRequest = { if (!isLoading) onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = !isLoading,
            dismissOnClickOutside = !isLoading,
            usePlatformDefaultWidth = false
        )
    ) {
        // Background and padding come before offset, so the scrim stays in place and only the
        // contents slide. The background shape changes from top-rounded to bottom-rounded corners
        // when the entry flag turns true. animateContentSize smooths the height change when the
        // screen switches, and heightIn caps the sheet at 800 dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.Black.copy(alpha = scrimAlpha),
                    shape = if (isSubmitting) RoundedCornerShape(bottomStart = 32.dp, bottomEnd = 32.dp) 
                    else RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)
                )
                .padding(top = 12.dp, bottom = 16.dp)
                .offset { IntOffset(0, sheetOffset.toInt()) }
                .animateContentSize(
                    animationSpec = spring(dampingRatio = 0.8f, stiffness = 500f)
                )
                .heightIn(max = 800.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Grab Handle
            Box(
                modifier = Modifier
                    .size(width = 40.dp, height = 4.dp)
                    .background(
                        color = AppColors.textTertiary().copy(alpha = 0.3f),
                        shape = RoundedCornerShape(2.dp)
                    )
                    .padding(bottom = 16.dp)
            )

            // Content based on state
            when (resolvedUiState) {
                // Selection and message are passed down with their setters. Because the state
                // lives in ReportSheet, both survive a switch to another screen and back.
                ReportFormState -> {
                    // Send is enabled through the isSubmitting parameter only after a reason has
                    // been chosen.
                    ReportFormContent(
                        reasons = reasons,
                        selectedReason = selectedReason,
                        onReasonSelected = { selectedReason = it },
                        message = message,
                        onMessageChange = { message = it },
                        onCancel = onDismiss,
                        onSubmit = submitSelected,
                        isSubmitting = selectedReason != null,
                        reasonsAnimationActive = isSubmitting
                    )
                }
                // Shown while isLoading is true and no result has arrived yet.
                ReportLoadingState -> {
                    SubmittingContent()
                }
                // The success button closes the sheet through onDismiss.
                ReportSentState -> {
                    SuccessContent(onClose = onDismiss)
                }
                is ReportErrorState -> {
                    // Retry sends the same reason and message the form held, because that state is
                    // remembered here and not inside the form.
                    ErrorContent(
                        errorText = resolvedUiState.message,
                        onRetry = submitSelected
                    )
                }
            }
        }
    }
}

/**
 * Lays out a title, a two-column grid of reason chips, the comment field, and the cancel and send
 * buttons. Each group fades in after the previous one once reasonsAnimationActive turns true. It
 * holds no state of its own: the selection and the text arrive as values and leave through the
 * callbacks. isSubmitting controls the send button; when it is false the button is greyed out and
 * a tap does nothing.
 */
@Composable
fun ReportFormContent(
    reasons: List<ReportReason>,
    selectedReason: String?,
    onReasonSelected: (String) -> Unit,
    message: String,
    onMessageChange: (String) -> Unit,
    onCancel: () -> Unit,
    onSubmit: () -> Unit,
    isSubmitting: Boolean,
    reasonsAnimationActive: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Title with fade animation
        val titleAlpha by animateFloatAsState(
            targetValue = if (reasonsAnimationActive) 1f else 0f,
            animationSpec = tween(300, delayMillis = 100),
            label = "title_alpha"
        )

        // Title and subtitle share titleAlpha, which starts 100 ms after the flag flips and fades
        // in over 300 ms, so they appear before the chips.
        Text(
            text = StringResources.translations["listing.report.title"] ?: "listing.report.title",
            color = AppColors.textPrimary(),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .alpha(titleAlpha)
                .padding(bottom = 6.dp)
        )

        Text(
            text = StringResources.translations["listing.report.select_reason"] ?: "listing.report.select_reason",
            color = AppColors.textSecondary(),
            fontSize = 14.sp,
            modifier = Modifier
                .alpha(titleAlpha)
                .padding(bottom = 20.dp)
        )

        // Reason chips grid
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // chunked(2) splits the reasons into rows of two. The four reasons from ReportSheet
            // give two full rows; an odd count would leave a last row with one chip, which
            // weight(1f) stretches across the whole width.
            reasons.chunked(2).forEachIndexed { rowIndex, rowReasons ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    rowReasons.forEachIndexed { colIndex, reason ->
                        val chipIndex = rowIndex * 2 + colIndex
                        // Each chip starts fading after 150 + chipIndex × 50 ms. chipIndex =
                        // rowIndex × 2 + colIndex gives 0, 1, 2 and 3 for the four reasons, so the
                        // delays are 150, 200, 250 and 300 ms, ahead of the field at 350 and the
                        // buttons at 400.
                        val chipAlpha by animateFloatAsState(
                            targetValue = if (reasonsAnimationActive) 1f else 0f,
                            animationSpec = tween(300, delayMillis = 150 + chipIndex * 50),
                            label = "chip_alpha_$chipIndex"
                        )

                        // A chip is highlighted when its key equals selectedReason, so at most one
                        // is highlighted. A tap reports the chip's key upward, and tapping the
                        // selected chip again keeps it selected.
                        ReasonChip(
                            reason = reason,
                            isSelected = selectedReason == reason.key,
                            onClick = { onReasonSelected(reason.key) },
                            modifier = Modifier
                                .weight(1f)
                                .alpha(chipAlpha)
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(20.dp))

        // Message text field
        val fieldAlpha by animateFloatAsState(
            targetValue = if (reasonsAnimationActive) 1f else 0f,
            animationSpec = tween(300, delayMillis = 350),
            label = "comment_alpha"
        )

        // The comment field fades in 350 ms after the flag flips, just after the last chip starts
        // at 300 ms.
        CommentField(
            value = message,
            onValueChange = onMessageChange,
            modifier = Modifier.alpha(fieldAlpha)
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Buttons
        val buttonsAlpha by animateFloatAsState(
            targetValue = if (reasonsAnimationActive) 1f else 0f,
            animationSpec = tween(300, delayMillis = 400),
            label = "buttons_alpha"
        )

        // The buttons fade in last, 400 ms after the flag flips. Each takes half the row through
        // weight(1f), with 12 dp between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(buttonsAlpha),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Cancel calls onCancel whatever the value of isSubmitting, and ReportSheet wires it
            // to onDismiss.
            Surface(
                onClick = onCancel,
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(14.dp),
                color = AppColors.appBackground()
            ) {
                Box(
                    modifier = Modifier.padding(vertical = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = StringResources.translations["common.cancel"] ?: "common.cancel",
                        color = AppColors.textPrimary(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }

            // onSubmit is called only when isSubmitting is true; otherwise the tap is ignored. The
            // fill and text colour follow the same flag: brand colour with white text when
            // enabled, a faint tertiary tint otherwise.
            Surface(
                onClick = {
                    if (isSubmitting) {
                        onSubmit()
                    }
                },
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(14.dp),
                color = if (isSubmitting) AppColors.brandPrimary else AppColors.textTertiary().copy(alpha = 0.3f)
            ) {
                Box(
                    modifier = Modifier.padding(vertical = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = StringResources.translations["listing.report.send"] ?: "listing.report.send",
                        color = if (isSubmitting) Color.White else AppColors.textTertiary(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}

/**
 * Draws one selectable reason tile with its icon and label. When selected, the border goes from 1
 * dp to 2 dp, the border and background colours animate over 200 ms, and the label turns
 * semi-bold. Clip and border use the same 14 dp radius, so the fill stays inside the outline.
 */
@Composable
fun ReasonChip(
    reason: ReportReason,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val scale by animateFloatAsState(
        targetValue = 1f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessMedium
        ),
        label = "chip_scale"
    )

    val borderColor by animateColorAsState(
        targetValue = if (isSelected) AppColors.brandPrimary else AppColors.textTertiary().copy(alpha = 0.2f),
        animationSpec = tween(200),
        label = "border_color"
    )

    val backgroundColor by animateColorAsState(
        targetValue = if (isSelected) AppColors.brandPrimary.copy(alpha = 0.08f) else Color.Transparent,
        animationSpec = tween(200),
        label = "bg_color"
    )

    Surface(
        onClick = onClick,
        modifier = modifier
            .scale(scale)
            .clip(RoundedCornerShape(14.dp))
            .border(
                width = if (isSelected) 2.dp else 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(14.dp)
            ),
        color = backgroundColor
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = reason.icon,
                fontSize = 14.sp
            )
            // Labels wrap to at most two lines, which limits how tall a chip row can grow with
            // long translations.
            Text(
                text = reason.label,
                color = AppColors.textPrimary(),
                fontSize = 12.sp,
                fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                maxLines = 2
            )
        }
    }
}

/**
 * Multi-line comment input. The placeholder text appears twice: as a caption that is always shown
 * above the box, and inside the box only while the value is empty. The field grows between 80 and
 * 120 dp in height. It keeps no state, so the text changes only when the caller passes the new
 * value back.
 */
@Composable
fun CommentField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Looked up once per composition and used for both the caption and the in-field hint.
        val placeholder = StringResources.translations["listing.report.comment_placeholder"] ?: "listing.report.comment_placeholder"

        Text(
            text = placeholder,
            color = AppColors.textTertiary(),
            fontSize = 13.sp,
            modifier = Modifier.padding(start = 4.dp, bottom = 8.dp)
        )

        // BasicTextField draws no decoration of its own, so the rounded background and the 16 dp
        // inner padding come from this Box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(AppColors.appBackground())
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 80.dp, max = 120.dp),
                textStyle = androidx.compose.ui.text.TextStyle(
                    color = AppColors.textPrimary(),
                    fontSize = 15.sp,
                    lineHeight = 22.sp
                ),
                cursorBrush = SolidColor(AppColors.brandPrimary),
                decorationBox = { innerTextField ->
                    Box {
                        // The hint is drawn only while the value is empty, so it disappears with
                        // the first typed character and returns when the text is cleared.
                        if (value.isEmpty()) {
                            Text(
                                text = placeholder,
                                color = AppColors.textTertiary(),
                                fontSize = 15.sp
                            )
                        }
                        // innerTextField must be called inside decorationBox for the editable text
                        // to appear. It is drawn after the hint, so it sits on top of it.
                        innerTextField()
                    }
                }
            )
        }
    }
}

/**
 * Success screen. A green circle draws itself, a checkmark follows, then the text and the OK
 * button fade in; OK calls onClose. Timeline from the flag flip: circle 0–400 ms, checkmark
 * 300–650 ms, text and button 500–800 ms. The heading is fixed text, while the body and the button
 * label come from the translation table.
 */
@Composable
fun SuccessContent(
    onClose: () -> Unit
) {
    var animationStarted by remember { mutableStateOf(false) }

    // Flips once after the first composition, so the three progress values animate from 0 to 1
    // instead of starting at 1.
    LaunchedEffect(Unit) {
        animationStarted = true
    }

    // A fixed green, independent of AppColors, used for the circle, the checkmark and the OK
    // button.
    val greenColor = Color(0xFF22C55E)

    val circleProgress by animateFloatAsState(
        targetValue = if (animationStarted) 1f else 0f,
        animationSpec = tween(400, easing = FastOutSlowInEasing),
        label = "circle_progress"
    )

    val checkProgress by animateFloatAsState(
        targetValue = if (animationStarted) 1f else 0f,
        animationSpec = tween(350, delayMillis = 300, easing = FastOutSlowInEasing),
        label = "checkmark_progress"
    )

    val textAlpha by animateFloatAsState(
        targetValue = if (animationStarted) 1f else 0f,
        animationSpec = tween(300, delayMillis = 500),
        label = "text_alpha"
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(20.dp))

        // Animated checkmark
        Box(
            modifier = Modifier.size(80.dp),
            contentAlignment = Alignment.Center
        ) {
            Canvas(
                modifier = Modifier.size(70.dp)
            ) {
                // The draw scope works in pixels, so the stroke width is converted from dp. The
                // arc starts at -90°, which is twelve o'clock, and sweeps clockwise by 360 ×
                // circleProgress; for example, 0.5 draws the right half.
                val strokeWidth = 4.dp.toPx()

                // Circle draw animation
                drawArc(
                    color = greenColor,
                    startAngle = -90f,
                    sweepAngle = 360f * circleProgress,
                    useCenter = false,
                    topLeft = Offset.Zero,
                    size = Size(size.width, size.height),
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                )

                // Checkmark draw animation: first leg, then second leg
                if (checkProgress > 0f) {
                    // The points are fractions of the canvas size. On the 70 dp canvas they are
                    // start (21, 35), corner (31.5, 45.5) and end (49, 28) in dp. The corner is
                    // lowest because y grows downward.
                    val start = Offset(size.width * 0.3f, size.height * 0.5f)
                    val corner = Offset(size.width * 0.45f, size.height * 0.65f)
                    val end = Offset(size.width * 0.7f, size.height * 0.4f)

                    // The first half of checkProgress draws the short leg. Progress 0.25 gives
                    // firstLeg 0.5, halfway to the corner, and from 0.5 on it stays clamped at 1.
                    val firstLeg = (checkProgress * 2).coerceAtMost(1f)
                    drawLine(
                        color = greenColor,
                        start = start,
                        end = start + (corner - start) * firstLeg,
                        strokeWidth = strokeWidth,
                        cap = StrokeCap.Round
                    )

                    if (checkProgress > 0.5f) {
                        // The second half maps progress 0.5–1 onto 0–1 for the long leg. Progress
                        // 0.75 gives secondLeg 0.5, and progress 1 reaches the end point.
                        val secondLeg = (checkProgress - 0.5f) * 2
                        drawLine(
                            color = greenColor,
                            start = corner,
                            end = corner + (end - corner) * secondLeg,
                            strokeWidth = strokeWidth,
                            cap = StrokeCap.Round
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(20.dp))

        // Success text
        Text(
            text = "Спасибо!",
            color = AppColors.textPrimary(),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.alpha(textAlpha)
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The body text is centred because it may wrap over several lines, unlike the short
        // heading.
        Text(
            text = StringResources.translations["listing.report.success"] ?: "listing.report.success",
            color = AppColors.textSecondary(),
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.alpha(textAlpha)
        )

        Spacer(modifier = Modifier.height(28.dp))

        // Action button
        Surface(
            onClick = onClose,
            modifier = Modifier
                .fillMaxWidth()
                .alpha(textAlpha),
            shape = RoundedCornerShape(14.dp),
            color = greenColor
        ) {
            Box(
                modifier = Modifier.padding(vertical = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = StringResources.translations["common.ok"] ?: "common.ok",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}

/**
 * Error screen. A circular cross icon pops in from scale 0 on a spring. After 200 ms a fixed
 * heading, the caller's error text and a retry button fade in. Retry only calls onRetry and
 * changes no state here, so this screen stays until the caller's isSent flag changes.
 */
@Composable
fun ErrorContent(
    errorText: String,
    onRetry: () -> Unit
) {
    var animationStarted by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        animationStarted = true
    }

    // The icon and its tinted circle use the brand colour instead of a separate error colour.
    val errorColor = AppColors.brandPrimary

    // The medium-bouncy spring overshoots past 1 before it settles, which gives the icon its pop.
    val iconScale by animateFloatAsState(
        targetValue = if (animationStarted) 1f else 0f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessMedium
        ),
        label = "icon_scale"
    )

    val textAlpha by animateFloatAsState(
        targetValue = if (animationStarted) 1f else 0f,
        animationSpec = tween(300, delayMillis = 200),
        label = "text_alpha"
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(20.dp))

        // Error icon
        Box(
            modifier = Modifier
                .size(70.dp)
                .scale(iconScale)
                .clip(CircleShape)
                .background(errorColor.copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "✕",
                color = errorColor,
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        // Error text
        Text(
            text = "Ошибка",
            color = AppColors.textPrimary(),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.alpha(textAlpha)
        )

        Spacer(modifier = Modifier.height(8.dp))

        // errorText comes from ReportSheet's translation lookup, or the key itself when none
        // exists.
        Text(
            text = errorText,
            color = AppColors.textSecondary(),
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.alpha(textAlpha)
        )

        Spacer(modifier = Modifier.height(28.dp))

        // Action button
        Surface(
            onClick = onRetry,
            modifier = Modifier
                .fillMaxWidth()
                .alpha(textAlpha),
            shape = RoundedCornerShape(14.dp),
            color = AppColors.appBackground()
        ) {
            Box(
                modifier = Modifier.padding(vertical = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = StringResources.translations["listing.report.retry"] ?: "listing.report.retry",
                    color = AppColors.textPrimary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

/**
 * Spinner with a fixed caption inside a box of fixed 280 dp height, so the sheet does not collapse
 * while loading. It takes no input and offers no button, and ReportSheet also blocks back-press
 * and outside-tap dismissal while isLoading is true.
 */
@Composable
fun SubmittingContent() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(280.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = AppColors.brandPrimary,
                strokeWidth = 3.dp
            )

            // Fixed caption text, not looked up in StringResources.
            Text(
                text = "Отправляем...",
                color = AppColors.textSecondary(),
                fontSize = 16.sp
            )
        }
    }
}
