package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.StringResources

/**
 * An object with an invoke operator, so callers write MyListingsTopBarContent(...) like a function
 * call. It lays out a top bar with a back button wired to navigationCallback, a localized title,
 * and an add button wired to actionCallback. It keeps no state, and the callbacks run only on
 * click.
 */
object MyListingsTopBarContent {
    @Composable
    operator fun invoke(
        navigationCallback: () -> Unit,
        actionCallback: () -> Unit,
        showAction: Boolean
    ) {
        // The two padding calls stack: 50.dp on top and 12.dp below, then 8.dp on each side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 50.dp, bottom = 12.dp)
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icons are MiscComposableLambdas.listingsLambda (BackIconComposable) and
            // .feedLambda (AddIconComposable).
            IconButton(onClick = navigationCallback) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = AppColors.textPrimary)
            }
            // weight(1f) lets the title fill the width between the icons, which pushes the add
            // button to the trailing edge. A missing translation shows the key itself.
            Text(
                text = StringResources.strings["my_listings.title"] ?: "my_listings.title",
                modifier = Modifier.weight(1f),
                color = AppColors.textPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )
            // When showAction is false, no button is composed at all, and the title keeps the
            // freed width.
            if (showAction) {
                IconButton(onClick = actionCallback) {
                    Icon(Icons.Default.Add, "Add", tint = AppColors.brandPrimary)
                }
            }
        }
    }
}
