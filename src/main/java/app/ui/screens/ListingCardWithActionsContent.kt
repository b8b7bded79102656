/*
 * Draws one listing as a card: a thumbnail or placeholder, the title, a moderation badge, the
 * location and an optional price, with an overflow button in the top-right corner that opens an
 * edit/delete dropdown. The class is itself a composable lambda, so a caller builds it with the
 * listing, the menu state and two callbacks, then invokes it. The menu's open flag comes from
 * outside: the button sets it to true, dismissal sets it to false, and the same state is passed to
 * MenuItemsContent so the items can close the menu themselves.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import coil3.compose.AsyncImage
import com.calvatix.shared.models.Listing

/**
 * Объявление с дропдауном действий (редактировать/удалить)
 */
class ListingCardWithActionsContent ( val listing: Listing,
    val menuExpanded: MutableState<Boolean>,
    val onEdit: () -> Unit,
    val onDelete: () -> Unit): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The card row and the menu box are siblings in this Box; the menu box is aligned to
        // TopEnd, so the button sits over the card's top-right corner instead of taking a place in
        // the row.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // Контент карточки
            Row(
                modifier = Modifier.padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // firstOrNull on a nullable list covers both a null list and an empty list, and
                // either one leads to the placeholder; only the first image name is used, and it
                // is passed to Coil unchanged as the model.
                val imageUrl = listing.imageNames?.firstOrNull()
                if (imageUrl != null) {
                    // Crop scales the image until it fills the 80dp square and then trims the
                    // overflow, so pictures of any aspect ratio keep the same thumbnail size.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = listing.title,
                        modifier = Modifier
                            .size(80.dp)
                            .clip(RoundedCornerShape(10.dp)),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // The placeholder uses the same 80dp size and 10dp corners as the image, so
                    // the text column starts at the same x position whether or not an image
                    // exists.
                    Box(
                        modifier = Modifier
                            .size(80.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(AppColors.textTertiary().copy(alpha = 0.1f)),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            Icons.Outlined.Description,
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                            tint = AppColors.textTertiary()
                        )
                    }
                }

                // weight(1f) gives the column all the width left after the 80dp thumbnail and the
                // 12dp gap. The end padding keeps text out from under the menu button: row padding
                // 12dp plus column padding 24dp ends the text 36dp from the card's right edge,
                // which is exactly the button's 4dp padding plus its 32dp size.
                Column(
                    modifier = Modifier.weight(1f).padding(end = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Long titles are cut to two lines with an ellipsis, so the card height stays
                    // bounded.
                    Text(
                        listing.title,
                        color = AppColors.textPrimary(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )

                    // The badge is drawn for every listing, whatever value its moderation status
                    // has.
                    ModerationStatusBadge(status = listing.moderationStatus)

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            Icons.Filled.LocationOn,
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = AppColors.textTertiary()
                        )
                        // The location text has no line limit or overflow setting, so a long value
                        // wraps and makes the card taller.
                        Text(
                            listing.displayLocation,
                            color = AppColors.textTertiary(),
                            fontSize = 12.sp
                        )
                    }

                    // Copying the property into a local lets the null check below smart-cast it
                    // for the arithmetic.
                    val priceAmount = listing.priceAmount
                    // A null, zero or negative amount hides the price line entirely; for example,
                    // 0 shows no price rather than ¥0.
                    if (priceAmount != null && priceAmount > 0) {
                        // The amount is truncated by toInt(), so a fractional price drops its
                        // fraction, for example 1500.9 is shown as 1500.
                        // Digits grouped in threes with commas, e.g. ¥1,500 (as PriceView does).
                        Text(
                            "¥" + priceAmount.toInt().toString().reversed().chunked(3).joinToString(",").reversed(),
                            color = AppColors.brandPrimary,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }

            // Кнопка меню действий
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // A click only opens the menu; closing it is left to dismissal or to the menu
                // items.
                IconButton(
                    onClick = { menuExpanded.value = true },
                    modifier = Modifier.size(32.dp)
                ) {
                    // MiscComposableLambdas.dialogLambda (MoreIconLambda).
                    Icon(Icons.Default.MoreVert, "More options", Modifier.size(20.dp), tint = AppColors.textTertiary())
                }

                // The menu is anchored to this small top-right Box, so it opens next to the
                // button. The content lambda forwards its own scope (this) to MenuItemsContent
                // together with the callbacks and the shared state.
                DropdownMenu(
                    expanded = menuExpanded.value,
                    onDismissRequest = { menuExpanded.value = false },
                    containerColor = AppColors.cardBackground(),
                    content = { MenuItemsContent(onEdit, onDelete, menuExpanded, 1).invoke(this) }
                )
            }
        }
    }
}
