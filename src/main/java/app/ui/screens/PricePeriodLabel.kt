/*
 * Shows a listing's price period as a short suffix label followed by a down-arrow icon, in the
 * style of a selector. The row has no click handling of its own, so any tap must be handled by
 * whatever wraps it.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.StringResources
import com.calvatix.shared.models.PricePeriod

/**
 * A null period means the price has no period.
 */
class PricePeriodLabel(private val period: PricePeriod?): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When period is null, the label text is looked up by key from StringResources; each
            // enum value maps to a fixed suffix. Because this when is an expression with no else
            // branch, adding a new PricePeriod value stops this from compiling until it gets a
            // suffix here.
            Text(
                if(period == null) StringResources.get("price.period.once") else when (period) {
                    PricePeriod.HOUR -> "/час"
                    PricePeriod.DAY -> "/день"
                    PricePeriod.WEEK -> "/нед"
                    PricePeriod.MONTH -> "/мес"
                },
                color = AppColors.textSecondary(),
                fontSize = 13.sp
            )
            Icon(
                Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppColors.textTertiary()
            )
        }
    }
}
