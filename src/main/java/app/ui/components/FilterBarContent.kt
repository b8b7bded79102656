package app.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts

/**
 * Анимированный контент панели фильтров с секциями фильтрации.
 *
 * Вызывает:
 * - [IOSPriceInputs] — поля ввода цены от/до
 * - [IOSDateRangeChips] — чипы диапазона дат
 *
 * Кнопка "Сбросить все фильтры" отображается только при наличии активных фильтров.
 *
 * @param filters Текущее состояние фильтров
 * @param onFilterChange Callback обновления фильтров
 * @param textColor Цвет текста кнопки сброса
 */
class FilterBarContent  (
    private val filters: FilterState,
    private val onFilterChange: (FilterState) -> Unit,
    private val textColor: Color)
{
    /**
     * Has to run inside an AnimatedVisibilityScope, so it can only be called from an
     * animated-visibility block. Handlers are built with the current filters snapshot, so they are
     * rebuilt on each recomposition and pass on copies of that state.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Основной контент панели
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // === Секция цены ===
            IOSPriceInputs(
                priceMin = filters.priceMin,
                priceMax = filters.priceMax,
                onChange = { min, max -> onFilterChange(filters.copy(priceMin = min, priceMax = max)) }
            )

            // === Секция даты ===
            IOSDateRangeChips(
                selected = filters.dateRange,
                onChange = FilterChangeAdapter(onFilterChange, filters, 1)
            )

            // === Кнопка "Сбросить все фильтры" ===
            // Отображается только при наличии активных фильтров
            if (filters.hasActiveFilters()) {
                // Clipping comes before clickable so the pressed-state ripple keeps the rounded
                // 6dp shape, and padding comes after it so the tap area covers the vertical
                // padding. The handler gets kind 12 with the current filters, and its result goes
                // to onFilterChange.
                Text(
                    text = "Сбросить все фильтры",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(6.dp))
                        .clickable(
                            onClick = { onFilterChange(FilterState()) }
                        )
                        .padding(vertical = 10.dp),
                    color = textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.defaultFontFamily,
                    textAlign = TextAlign.Center
                )
            }
        }
        }
}
