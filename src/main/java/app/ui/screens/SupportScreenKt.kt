/*
 * Builds a support feedback form and the confirmation that replaces it once feedback is sent.
 * SupportScreen owns the category, message, submitting and success flags as remembered
 * MutableState and passes the holders down so the form can write them, while the screen recomputes
 * whether submit is allowed on each recomposition. Two AnimatedVisibility blocks keyed on the
 * success flag swap the form for the confirmation. CategoryPill draws one tappable category chip,
 * and the SelectedListing extension properties at the end give each category its translated label,
 * icon and colour. Each StringResources lookup falls back to its own key when no entry exists.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.BugReport
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.material.icons.outlined.Person
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.StringResources

/**
 * 支持屏幕
 * 用于收集用户反馈
 *
 * @param onBackClick 返回回调
 * @param onSubmit 提交反馈回调 (category, message, contactInfo) -> Unit
 * @param modifier Modifier
 */
@Composable
public fun SupportScreen(onBackClick: () -> Unit, onSubmit: suspend (String, String) -> Result<*>, modifier: Modifier = Modifier) {
    // Hoisted to the screen rather than the form, so the chosen category and typed message survive
    // while the form below animates out of and back into composition.
    val selectedCategory = remember { mutableStateOf<SelectedListing?>(null) }
    val message = remember { mutableStateOf("") }
    // Set by SupportSubmitAction while onSubmit runs.
    val isSubmitting = remember { mutableStateOf(false) }
    // Set once by a successful submit; nothing here resets it, so leaving the success view goes
    // through onBackClick rather than back to the form.
    val showSuccess = remember { mutableStateOf(false) }

    // 已选类型、消息非空且未在提交中时才可提交
    val isSubmitEnabled = selectedCategory.value != null && !message.value.isBlank() && !isSubmitting.value

    // Both AnimatedVisibility children overlap in this Box. During the switch the form fades out
    // while the confirmation fades in and grows from scale 0.8 to full size, and each block drops
    // its content from composition once hidden.
    Box(
        modifier = modifier
                .fillMaxSize()
                .background(AppColors.appBackground()),
        contentAlignment = Alignment.TopStart
    ) {
        // 成功状态
        AnimatedVisibility(
            visible = showSuccess.value,
            enter = fadeIn()
                .plus(scaleIn(initialScale = 0.8f)),
            exit = fadeOut()
                .plus(scaleOut(targetScale = 0.8f))
        ) {
            // SupportSuccessContent, centred; tapping anywhere leaves the screen via the same
            // callback as the back arrow.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(remember { MutableInteractionSource() }, null, onClick = onBackClick),
                contentAlignment = Alignment.Center
            ) {
                SupportSuccessContent()
            }
        };
        // 主表单区域
        AnimatedVisibility(
            visible = !showSuccess.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Builds a SupportContent from the callbacks and state holders and invokes it at once
            // with this AnimatedVisibilityScope; the onSubmit passed on is the suspend one taking
            // two strings and returning a Result.
            SupportContent(onBackClick, isSubmitEnabled, onSubmit, selectedCategory, message, isSubmitting, showSuccess)(this)
        }
    }
}

/**
 * Lays out a top bar with back arrow and title, then a scrolling column with the category pills,
 * the message field, the contact field and the submit button. On click the button rechecks
 * isSubmitEnabled and copies the category into a local so its null check smart-casts, since a
 * MutableState's value cannot. It then calls onSubmit synchronously, sending blank contact text as
 * null, so "  " arrives as null and "abc" as itself. The returned boolean becomes showSuccess, so
 * false leaves the form in place.
 */
@Composable
private fun supportContent(onBackClick: () -> Unit, isSubmitEnabled: Boolean, onSubmit: (SelectedListing, String, String?) -> Boolean, selectedCategory: MutableState<SelectedListing?>,
    message: MutableState<String>, isSubmitting: MutableState<Boolean>, showSuccess: MutableState<Boolean>) {
    // Unlike the category and message, the contact text is owned here, so it starts empty again
    // whenever this composable re-enters composition.
    var contactInfo by remember { mutableStateOf("") }
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // 顶部栏
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 返回按钮
            IconButton(onClick = onBackClick) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "返回",
                    modifier = Modifier.size(24.dp),
                    tint = AppColors.textPrimary()
                )
            };
            // 标题
            Text(
                text = StringResources.translations["support.screen_title"] ?: "support.screen_title",
                color = AppColors.textPrimary(),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        };
        // 表单内容
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // 反馈类型选择
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // One pill per enum constant, in declaration order. A tap only ever assigns the
                // selection, so tapping the selected pill again keeps it selected.
                SelectedListing.values().forEach { category ->
                    CategoryPill(
                        category = category,
                        isSelected = selectedCategory.value == category,
                        onClick = { selectedCategory.value = category },
                        modifier = Modifier
                    )
                }
            };
            // 消息输入
            OutlinedTextField(
                value = message.value,
                onValueChange = { message.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isSubmitting.value,
                minLines = 4
            );
            // 联系方式
            OutlinedTextField(
                value = contactInfo,
                onValueChange = { contactInfo = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isSubmitting.value,
                singleLine = true
            );
            // 提交按钮
            Button(
                onClick = {
                    val category = selectedCategory.value
                    if (isSubmitEnabled && category != null) {
                        // 触发提交回调
                        val sent = onSubmit.invoke(
                            category,
                            message.value,
                            contactInfo.takeIf { it.isNotBlank() }
                        );
                        // 提交成功时显示成功状态
                        showSuccess.value = sent
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(12.dp),
                enabled = isSubmitEnabled,
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppColors.primaryColor(),
                    disabledContainerColor = AppColors.textTertiary()
                )
            ) {
                // Button content is laid out as a row, so the spinner and spacer sit left of the
                // label. They appear only while isSubmitting is true, which also disables both
                // text fields.
                if (isSubmitting.value) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = AppColors.textPrimary());
                    Spacer(modifier = Modifier.width(8.dp))
                };
                Text(
                    text = if (isSubmitting.value) {
                        StringResources.translations["support.screen_submitting"] ?: "support.screen_submitting"
                    } else {
                        StringResources.translations["support.screen_submit"] ?: "support.screen_submit"
                    },
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}

/**
 * Press state and click handling share one interaction source, so the scale animation reacts to
 * presses on this same pill. Pressing outranks selection: a pressed selected pill springs to 0.96,
 * a released selected one to 1.02, and any other to 1.
 */
@Composable
fun CategoryPill(category: SelectedListing, isSelected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    val pressInteractionSource = remember { MutableInteractionSource() }
    val isPressed by pressInteractionSource.collectIsPressedAsState()
    val scale by animateFloatAsState(
        targetValue = when {
            isPressed -> 0.96f
            isSelected -> 1.02f
            else -> 1f
        },
        animationSpec = spring(
            stiffness = Spring.StiffnessMedium
        ),
        label = "pillScale"
    )

    // Modifier order matters here. Scale comes first so fill and border shrink and grow with the
    // pill, and clip precedes background so the fill is rounded. Padding follows clickable, so the
    // whole padded area takes taps, not just the inner row.
    Box(
        modifier = modifier
            .scale(scale)
            .clip(RoundedCornerShape(12.dp))
            .then(
                if (isSelected) {
                    Modifier.background(category.color)
                } else {
                    // Unselected pills keep a transparent fill and a 1 dp outline at 30% alpha of
                    // the tertiary text colour, drawn on the same 12 dp corners as the clip.
                    Modifier
                        .background(Color.Transparent)
                        .border(
                            width = 1.dp,
                            color = AppColors.textTertiary().copy(alpha = 0.3f),
                            shape = RoundedCornerShape(12.dp)
                        )
                }
            )
            .clickable(
                interactionSource = pressInteractionSource,
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 12.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Colours invert with selection: on the solid category fill, icon and text turn white;
            // otherwise the icon carries the category colour and the text the primary text colour.
            Icon(
                imageVector = category.icon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = if (isSelected) {
                    Color.White
                } else {
                    category.color
                }
            );
            // With soft wrap off and one line at most, the label never wraps to a second line.
            Text(
                text = category.label,
                color = if (isSelected) {
                    Color.White
                } else {
                    AppColors.textPrimary()
                },
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}

/**
 * 成功提示覆盖层
 */
@Composable
fun SuccessOverlay(onDismiss: () -> Unit) {
    // The full-screen backdrop is clickable with no indication, so a tap anywhere calls onDismiss
    // without a ripple. The remembered interaction source keeps one instance across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() };
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.appBackground())
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onDismiss
            ),
        contentAlignment = Alignment.Center
    ) {
        // Card inset 32 dp from the screen edges, stacking the check icon, title and centred
        // message 20 dp apart.
        Surface(
            modifier = Modifier
                .padding(32.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            color = AppColors.cardBackground()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 成功图标
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(64.dp),
                    tint = AppColors.primaryColor()
                );
                // 标题
                Text(
                    text = StringResources.translations["support.screen_success"] ?: "support.screen_success",
                    color = AppColors.textPrimary(),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold
                );
                // 描述
                Text(
                    text = StringResources.translations["support.screen_success_message"] ?: "support.screen_success_message",
                    color = AppColors.textSecondary(),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

// Pill texts, icons and colours of the support categories.
private val SelectedListing.label: String
    get() = StringResources.translations["support.category.$id"] ?: "support.category.$id"

/**
 * This is an exhaustive when with no else branch, so adding a SelectedListing constant will not
 * compile until it gets an icon here and a colour below.
 */
private val SelectedListing.icon: ImageVector
    get() = when (this) {
        SelectedListing.BUG -> Icons.Outlined.BugReport
        SelectedListing.ACCOUNT -> Icons.Outlined.Person
        SelectedListing.LISTING -> Icons.Outlined.Description
        SelectedListing.OTHER -> Icons.Outlined.MoreHoriz
    }

/**
 * Selected pills fill with this colour, and unselected ones tint their icon with it.
 */
private val SelectedListing.color: Color
    get() = when (this) {
        SelectedListing.BUG -> AppColors.brandPrimary
        SelectedListing.ACCOUNT -> AppColors.accentBlue
        SelectedListing.LISTING -> AppColors.accentOrange
        SelectedListing.OTHER -> AppColors.accentGreen
    }
