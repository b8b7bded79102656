/*
 * Renders a stateless listing form body: a one-line title field, a multi-line description with a
 * hint and character counter, and a price field with a period picker. Every value and flag comes
 * in as a parameter, and every edit or click goes straight back through a callback, so the caller
 * owns all state and must feed updated values back in to see changes. Sections are stacked top to
 * bottom and split by inset dividers.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.AppColors
import app.ui.StringResources

import com.calvatix.shared.models.CategoryType
import com.calvatix.shared.models.FoodSubcategory
import com.calvatix.shared.models.HousingSubcategory
import com.calvatix.shared.models.ListingsSubcategory
import com.calvatix.shared.models.PricePeriod
import com.calvatix.shared.models.WorkSubcategory

/**
 * The title placeholder depends only on workSubcategory, while the description placeholder
 * receives the category and all four subcategories. showMinLengthHint and charCount are taken as
 * given and are not derived from description here.
 */
@Composable
internal fun ListingFormCardContent(
    workSubcategory: WorkSubcategory?,
    title: String,
    onTitleChange: (String) -> Unit,
    description: String,
    onDescriptionChange: (String) -> Unit,
    categoryType: CategoryType,
    housingSubcategory: HousingSubcategory?,
    listingsSubcategory: ListingsSubcategory?,
    foodSubcategory: FoodSubcategory?,
    showMinLengthHint: Boolean,
    charCount: Int,
    price: String,
    onPriceChange: (String) -> Unit,
    onPeriodExpandedChange: (Boolean) -> Unit,
    periodMenuExpanded: Boolean,
    pricePeriod: PricePeriod?,
    onPeriodSelected: (PricePeriod) -> Unit
) {
    // Resolves the title placeholder text once per recomposition from the work subcategory.
    val titlePlaceholder = when (workSubcategory) {
        WorkSubcategory.POSITIONS -> StringResources.get("create_listing.title_placeholder.positions")
        WorkSubcategory.RESUMES -> StringResources.get("create_listing.title_placeholder.resumes")
        // Only these three work values get their own text. A null workSubcategory, for example in
        // any non-work category, or any other enum value falls through to the default key.
        WorkSubcategory.GIGS -> StringResources.get("create_listing.title_placeholder.gigs")
        else -> StringResources.get("create_listing.title_placeholder.default")
    }

    // Top-aligned column, so the form does not stretch its sections vertically. Any scrolling has
    // to come from the caller.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // ── Заголовок (нижняя граница вместо контейнера) ──
        BasicTextField(
            value = title,
            onValueChange = onTitleChange,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
            textStyle = TextStyle(
                color = AppColors.textPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            ),
            cursorBrush = SolidColor(AppColors.brandPrimary),
            decorationBox = { innerTextField ->
                PlaceholderTextField(title, titlePlaceholder)(innerTextField)
            }
        )
        // The divider starts 16dp in, matching the fields' horizontal padding, so the line aligns
        // with the text and not the screen edge.
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            color = AppColors.textTertiary.copy(alpha = 0.15f)
        )

        // ── Описание (без контейнера) ──
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
            // The 80dp minimum keeps the description area tall even when it is empty, so the
            // counter row below does not jump as lines are added.
            Box(modifier = Modifier.fillMaxWidth().heightIn(min = 80.dp)) {
                // Each edit is forwarded unchanged to onDescriptionChange. Any cap at the 1000
                // shown in the counter has to be applied by the caller.
                BasicTextField(
                    value = description,
                    onValueChange = onDescriptionChange,
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = AppColors.textPrimary, fontSize = 15.sp, lineHeight = 22.sp),
                    cursorBrush = SolidColor(AppColors.brandPrimary),
                    decorationBox = listingFormPlaceholder(
                        description, categoryType, workSubcategory, housingSubcategory, listingsSubcategory, foodSubcategory
                    )
                )
            }
            // Hint on the left, counter on the right, through SpaceBetween.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With the hint hidden, a 1dp spacer keeps two children in the row. A lone counter
                // under SpaceBetween would be placed at the start instead of the end.
                if (showMinLengthHint) {
                    Text(
                        "Минимум 10 символов",
                        color = AppColors.brandPrimary.copy(alpha = 0.8f), fontSize = 11.sp
                    )
                } else Spacer(Modifier.width(1.dp))

                // The branches are checked in order, so the near-limit colour wins over the hint
                // colour. For example, charCount 960 with the hint on gives full brandPrimary,
                // charCount 5 with the hint on gives brandPrimary at 0.8 alpha, and charCount 200
                // with no hint gives textTertiary.
                val charCountColor = when {
                    charCount >= 950 -> AppColors.brandPrimary
                    showMinLengthHint -> AppColors.brandPrimary.copy(alpha = 0.8f)
                    else -> AppColors.textTertiary
                }
                // The label is built from charCount alone, for example "42/1000", whatever the
                // actual description length is.
                Text("$charCount/1000", color = charCountColor, fontSize = 11.sp)
            }
        }
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            color = AppColors.textTertiary.copy(alpha = 0.15f)
        )

        // ── Цена (без контейнера) ──
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets this inner row take all width left after the period selector. Inside
            // it, the field's own weight fills what remains after the currency sign.
            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text("¥", color = AppColors.brandPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)

                // KeyboardType.Number only asks the on-screen keyboard for a numeric layout.
                // Pasted or hardware-typed text still reaches onPriceChange unfiltered.
                BasicTextField(
                    value = price,
                    onValueChange = onPriceChange,
                    modifier = Modifier.weight(1f).padding(horizontal = 6.dp),
                    textStyle = TextStyle(color = AppColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    cursorBrush = SolidColor(AppColors.brandPrimary),
                    decorationBox = { innerTextField -> TextFieldPlaceholder(price, innerTextField) }
                )
            }

            // The Box makes the Surface the anchor for the DropdownMenu, so the menu opens at the
            // selector's position.
            Box {
                // A click only requests opening through onPeriodExpandedChange(true). The menu
                // appears once the caller passes periodMenuExpanded as true.
                Surface(
                    onClick = { onPeriodExpandedChange(true) },
                    shape = RoundedCornerShape(8.dp),
                    color = AppColors.appBackground
                ) {
                    // PricePeriodLabel returns a composable that is invoked right away with the
                    // current, possibly null, period.
                    PricePeriodLabel(pricePeriod)()
                }

                // Dismissing by tapping outside or pressing back reports false, leaving it to the
                // caller to close the menu.
                DropdownMenu(expanded = periodMenuExpanded, onDismissRequest = { onPeriodExpandedChange(false) },
                    containerColor = AppColors.cardBackground) {
                    // Entries come in PricePeriod.entries order; the current period is marked by
                    // colour and bold. Selecting does not close the menu here, so the caller must
                    // also reset periodMenuExpanded.
                    PricePeriod.entries.forEach { period ->
                        DropdownMenuItem(
                            text = {
                                Text(
                                    // The suffixes PricePeriodLabel shows.
                                    when (period) {
                                        // The when has no else branch, so a new PricePeriod value
                                        // will fail to compile until it is given a label here.
                                        PricePeriod.HOUR -> "/час"
                                        PricePeriod.DAY -> "/день"
                                        PricePeriod.WEEK -> "/нед"
                                        PricePeriod.MONTH -> "/мес"
                                    },
                                    color = if (period == pricePeriod) AppColors.brandPrimary else AppColors.textPrimary,
                                    fontWeight = if (period == pricePeriod) FontWeight.Bold else FontWeight.Normal
                                )
                            },
                            onClick = { onPeriodSelected(period) }
                        )
                    }
                }
            }
        }
    }
}
