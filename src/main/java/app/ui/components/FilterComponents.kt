/*
 * Draws the filter controls for a listing screen: a sort dropdown, a "Фильтры" toggle that slides
 * open a panel, date-range chips and a min/max price pair. The components hold no filter data of
 * their own; they read it from parameters and report each edit through callbacks. IOSFilterBar
 * copies the incoming FilterState with one field changed and hands it to onFilterChange, so the
 * caller must store that copy and pass it back for the change to show. Only the open or closed
 * flags of the filter panel and of the sort menu are kept locally, in remembered state.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Кнопки выбора периода публикации: Все / 24ч / 7д / 30д
@Composable
fun IOSDateRangeChips(
    selected: DateRange,
    onChange: (DateRange) -> Unit
) {
    // Used as the background of the selected chip, with white text on top of it.
    val accent = Color(0xFF007AFF)

    // entries follows declaration order, so the chips appear left to right in the order DateRange
    // declares them.
    val options = DateRange.entries
    // The when has no else branch, so adding a DateRange entry fails to compile until a label is
    // given here. Labels are built in entries order, so labels[i] always matches options[i].
    val labels = options.map {
        when (it) {
            DateRange.ANY_TIME -> "Все"
            DateRange.DAY -> "24ч"
            DateRange.WEEK -> "7д"
            DateRange.MONTH -> "30д"
        }
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Опубликовано",
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = app.theme.AppFonts.defaultFontFamily,
            color = app.theme.AppColors.textSecondary,
            letterSpacing = 0.3.sp
        )
        // Each chip below gets weight(1f), so all chips share the row width equally whatever their
        // label length.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            options.forEachIndexed { i, option ->
                val isSelected = option == selected
                val label = labels[i]
                Text(
                    text = label,
                    fontSize = 13.sp,
                    fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Medium,
                    fontFamily = app.theme.AppFonts.defaultFontFamily,
                    color = if (isSelected) Color.White else app.theme.AppColors.textPrimary,
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(6.dp))
                        .background(if (isSelected) accent else app.theme.AppColors.cardBackground)
                        .clickable { onChange(option) }
                        .padding(vertical = 8.dp),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

// Строка фильтров: сортировка и кнопка «Фильтры», раскрывающая панель периода/цены
@Composable
fun IOSFilterBar(
    filterState: FilterState,
    onFilterChange: (FilterState) -> Unit,
    modifier: Modifier = Modifier
) {
    val accent = Color(0xFF007AFF)
    // The panel's open state lives only in this composable, not in FilterState. It resets to
    // closed whenever the bar leaves composition.
    var expanded by remember { mutableStateOf(false) }

    // The arrow turns from 0 to 180 degrees with the same no-bounce spring used for the panel
    // below, so it flips while the panel opens or closes.
    val arrowAngle by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMedium)
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(app.theme.AppColors.appBackground)
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 8.dp)
        ) {
            val sortOption = filterState.sortOption
            // Only sortOption is replaced in the copy, so price and date values pass through
            // unchanged. Nothing is shown until the caller feeds the new state back in.
            IOSSortSelector(
                order = sortOption,
                onChange = { onFilterChange(filterState.copy(sortOption = it)) },
                modifier = Modifier.weight(1f)
            )
            Spacer(modifier = Modifier.width(10.dp))
            // The whole pill, including its padding, toggles the panel. Its tint, text colour and
            // arrow colour all switch on hasActiveFilters().
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(
                        if (filterState.hasActiveFilters()) accent.copy(alpha = 0.1f)
                        else app.theme.AppColors.cardBackground
                    )
                    .clickable { expanded = !expanded }
                    .padding(horizontal = 12.dp, vertical = 7.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Фильтры",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    color = if (filterState.hasActiveFilters()) accent else app.theme.AppColors.textPrimary,
                    fontFamily = app.theme.AppFonts.defaultFontFamily
                )
                if (filterState.hasActiveFilters()) {
                    Box(
                        modifier = Modifier
                            .size(16.dp)
                            .background(accent, RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        // Counts two groups: any price bound entered, and a date range other than
                        // ANY_TIME. For example, priceMin "100", priceMax "" and dateRange WEEK
                        // give 2, so the badge never shows more than 2.
                        val count = listOf(
                            filterState.priceMin.isNotBlank() || filterState.priceMax.isNotBlank(),
                            filterState.dateRange != DateRange.ANY_TIME
                        ).count { it }
                        Text(
                            text = "$count",
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color.White,
                            fontFamily = app.theme.AppFonts.defaultFontFamily
                        )
                    }
                }
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp).rotate(arrowAngle),
                    tint = if (filterState.hasActiveFilters()) accent else app.theme.AppColors.textSecondary
                )
            }
        }

        // Opening grows the content vertically while fading it in, and closing shrinks and fades
        // it out, using the same spring as the arrow.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMedium)) + fadeIn(),
            exit = shrinkVertically(spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMedium)) + fadeOut()
        ) {
            // Price, date chips and the reset button
            with(FilterBarContent(filterState, onFilterChange, accent)) { invoke() }
        }

        // The divider is added and removed at once without animation, so it shows up before the
        // panel has finished growing.
        if (expanded) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(app.theme.AppColors.textSecondary.copy(alpha = 0.1f))
            )
        }
    }
}

// Два текстовых поля мин/макс цены с разделителем «—»
@Composable
fun IOSPriceInputs(
    priceMin: String,
    priceMax: String,
    onChange: (String, String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Цена",
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = app.theme.AppFonts.defaultFontFamily,
            color = app.theme.AppColors.textSecondary,
            letterSpacing = 0.3.sp
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Each field sends both bounds. The value it did not edit comes from this call's
            // parameters, so typing "5" into the minimum while priceMax is "20" calls
            // onChange("5", "20"). The caller has to store both values.
            IOSPriceField(
                value = priceMin,
                placeholder = "Минимум",
                onChange = { min -> onChange(min, priceMax) },
                modifier = Modifier.weight(1f)
            )
            // A 20×1 dp bar centred vertically between the two fields acts as the dash.
            Box(
                modifier = Modifier
                    .width(20.dp)
                    .height(1.dp)
                    .background(app.theme.AppColors.textSecondary.copy(alpha = 0.3f))
                    .align(Alignment.CenterVertically)
            )
            IOSPriceField(
                value = priceMax,
                placeholder = "Максимум",
                onChange = { max -> onChange(priceMin, max) },
                modifier = Modifier.weight(1f)
            )
        }
    }
}

// Текстовое поле ввода цены с плейсхолдером и суффиксом «$»
@Composable
fun IOSPriceField(
    value: String,
    onChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier
) {
    val accent = Color(0xFF007AFF)
    val fieldBackground = Color(0xFFF2F2F7)
    // onValueChange passes the raw text through unchanged. KeyboardType.Number only picks the
    // on-screen keyboard, so the string may still hold characters that are not digits.
    BasicTextField(
        value = value,
        onValueChange = { onChange(it) },
        singleLine = true,
        textStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = app.theme.AppFonts.defaultFontFamily,
            color = app.theme.AppColors.textPrimary
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        cursorBrush = SolidColor(accent),
        modifier = modifier,
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(fieldBackground)
                    .padding(horizontal = 10.dp, vertical = 8.dp)
            ) {
                // The placeholder and the Row below are siblings in a Box, so they stack. The
                // placeholder sits under the input area and appears only while the text is empty.
                if (value.isEmpty()) {
                    Text(
                        text = placeholder,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = app.theme.AppFonts.defaultFontFamily,
                        color = app.theme.AppColors.textPrimary.copy(alpha = 0.3f)
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The weighted Box gives the editable text all the width that the "$" suffix
                    // leaves free, so the suffix stays at the right edge.
                    Box(modifier = Modifier.weight(1f)) { innerTextField() }
                    Text(
                        text = "$",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = app.theme.AppFonts.defaultFontFamily,
                        color = app.theme.AppColors.textSecondary
                    )
                }
            }
        }
    )
}

// Кнопка-дропдаун сортировки объявлений
@Composable
fun IOSSortSelector(
    order: SortOrder,
    onChange: (SortOrder) -> Unit,
    modifier: Modifier = Modifier
) {
    val accent = Color(0xFF007AFF)
    // The MutableState object itself is kept, not just the delegated Boolean, so the same state
    // can be handed to SortMenuContent along with the order and the callback.
    val expandedState = remember { mutableStateOf(false) }
    var expanded by expandedState

    // The DropdownMenu is declared inside the same Box as the button, so it is placed relative to
    // that Box.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .background(app.theme.AppColors.cardBackground)
                .clickable { expanded = !expanded }
                .padding(horizontal = 12.dp, vertical = 7.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = sortLabel(order),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = app.theme.AppFonts.defaultFontFamily,
                color = app.theme.AppColors.textPrimary,
                modifier = Modifier.weight(1f)
            )
            Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = app.theme.AppColors.textSecondary
            )
        }
        androidx.compose.material3.DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            shape = RoundedCornerShape(10.dp),
            containerColor = app.theme.AppColors.cardBackground
        ) {
            SortMenuContent(order, accent, onChange, expandedState)
        }
    }
}

// Подпись варианта сортировки; если перевода нет, возвращается сам ключ
fun sortLabel(order: SortOrder): String {
    // The when has no else branch, so a new SortOrder entry will not compile until it gets a key
    // here.
    val key = when (order) {
        SortOrder.DATE_DESC -> "sort.date_desc"
        SortOrder.DATE_ASC -> "sort.date_asc"
        SortOrder.PRICE_ASC -> "sort.price_asc"
        SortOrder.PRICE_DESC -> "sort.price_desc"
    }
    // If the key is missing from the strings map, the raw key is shown instead, for example
    // "sort.price_asc" for PRICE_ASC.
    return app.ui.StringResources.strings[key] ?: key
}
