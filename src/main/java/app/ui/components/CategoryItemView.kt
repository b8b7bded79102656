/*
 * Draws a category as a tappable tile: a 64dp rounded square holding a tinted icon, with the
 * category's display name in one line beneath it. The icon comes from categoryIcon, which matches
 * the category's icon name, or its id when no icon name is set, against a fixed table. The tint
 * comes from categoryColor, which tries the category's hex color through parseHexColor and drops
 * to fallbackColor, keyed on the category id, whenever the color is absent or unreadable. The
 * helpers hold no state, so they can be called in any order.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddLocation
import androidx.compose.material.icons.outlined.Apartment
import androidx.compose.material.icons.outlined.BrunchDining
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.BusinessCenter
import androidx.compose.material.icons.outlined.Category
import androidx.compose.material.icons.outlined.Celebration
import androidx.compose.material.icons.outlined.Coffee
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.Explore
import androidx.compose.material.icons.outlined.Fastfood
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.Handyman
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.House
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.LocalActivity
import androidx.compose.material.icons.outlined.LocalCafe
import androidx.compose.material.icons.outlined.LocalDining
import androidx.compose.material.icons.outlined.LocalHospital
import androidx.compose.material.icons.outlined.LocalOffer
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.MedicalServices
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.material.icons.outlined.Nightlife
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.RamenDining
import androidx.compose.material.icons.outlined.Restaurant
import androidx.compose.material.icons.outlined.RestaurantMenu
import androidx.compose.material.icons.outlined.School
import androidx.compose.material.icons.outlined.Sell
import androidx.compose.material.icons.outlined.ShoppingBag
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material.icons.outlined.SportsBar
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material.icons.outlined.Storefront
import androidx.compose.material.icons.outlined.TheaterComedy
import androidx.compose.material.icons.outlined.Translate
import androidx.compose.material.icons.outlined.Weekend
import androidx.compose.material.icons.outlined.WorkOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.AppColors
import app.theme.Spacing
import com.calvatix.shared.models.Category

/**
 * Category Item View (Compose)
 * Reusable component for displaying a category button with icon
 */
@Composable
fun CategoryItemView(
    category: Category,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Reads the system dark-theme setting rather than any app-level theme, and picks the tile
    // background from it: a fixed dark color in dark mode, white otherwise.
    val isDarkMode = isSystemInDarkTheme()

    // The caller's modifier comes first, then scaleOnPress receives the click handler, then
    // fillMaxWidth, so the column spans the width its parent allows and centers the tile and the
    // label inside it.
    Column(
        modifier = modifier
            .scaleOnPress(onClick)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Category Circle with Icon
        Box(
            modifier = Modifier
                .size(64.dp)
                .shadow(
                    elevation = 2.dp,
                    shape = RoundedCornerShape(Spacing.mediumSpacing),
                    ambientColor = androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.04f)
                )
                .clip(RoundedCornerShape(Spacing.mediumSpacing))
                .background(
                    if (isDarkMode) Color(0xFF242428)
                    else Color.White
                ),
            contentAlignment = Alignment.Center
        ) {
            // The content description is null, so accessibility services skip the icon and the
            // label below carries the meaning; the 30dp icon sits centered in the 64dp box.
            Icon(
                imageVector = categoryIcon(category),
                contentDescription = null,
                modifier = Modifier.size(30.dp),
                tint = categoryColor(category)
            )
        }

        // Puts an 8dp gap between the tile and the label; the label is cut to a single line, so
        // long names do not grow the item's height.
        Spacer(modifier = Modifier.height(8.dp))

        // Category Name
        Text(
            text = category.displayName,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            color = AppColors.textSecondary,
            maxLines = 1
        )
    }
}

// MARK: - Helper Functions

/**
 * Get category color (from the category's hex color, with fallback)
 */
fun categoryColor(category: Category): androidx.compose.ui.graphics.Color {
    // The hex color wins only when it is non-null and parses; every other path ends in
    // fallbackColor with the category id.
    category.color?.let { hexColor ->
        try {
            // parseHexColor returns null instead of throwing for unsupported lengths or bad
            // digits, so the elvis operator is the usual route to the fallback.
            return parseHexColor(hexColor) ?: fallbackColor(category.id)
        } catch (e: Exception) {
            // Logs the bad value to standard output, then falls back the same way as a null parse.
            println("[CategoryItemView] Invalid color: $hexColor")
            return fallbackColor(category.id)
        }
    }
    // Reached only when the category has no color at all.
    return fallbackColor(category.id)
}

/**
 * Map the category's icon name (or its id) to a Material icon
 */
fun categoryIcon(category: Category): ImageVector {
    // Falls back to the id, so a category with id "work" and no icon name still gets
    // BusinessCenter, because "work" is also listed there.
    val iconName = category.iconName ?: category.id

    // Matching is exact and case-sensitive; several keys share an icon, for example "clipboard"
    // and "description", or "places" and "add_location". Any key not listed, including an id used
    // as a fallback, gets the generic Category icon.
    return when (iconName) {
        "celebration", "party", "entertainment" -> Icons.Outlined.Celebration
        "restaurant" -> Icons.Outlined.Restaurant
        "description" -> Icons.Outlined.Description
        "local_dining" -> Icons.Outlined.LocalDining
        "brunch_dining" -> Icons.Outlined.BrunchDining
        "shopping_cart" -> Icons.Outlined.ShoppingCart
        "clipboard" -> Icons.Outlined.Description

        "coffee" -> Icons.Outlined.Coffee
        "explore" -> Icons.Outlined.Explore
        "restaurant_menu" -> Icons.Outlined.RestaurantMenu
        "places" -> Icons.Outlined.AddLocation
        "school" -> Icons.Outlined.School
        "local_activity" -> Icons.Outlined.LocalActivity
        "business_center", "work" -> Icons.Outlined.BusinessCenter

        "sell" -> Icons.Outlined.Sell
        "storefront" -> Icons.Outlined.Storefront
        "add_location", "location" -> Icons.Outlined.AddLocation
        "house" -> Icons.Outlined.House
        "home", "housing" -> Icons.Outlined.Home
        "apartment" -> Icons.Outlined.Apartment
        "weekend" -> Icons.Outlined.Weekend
        "work_outline" -> Icons.Outlined.WorkOutline
        "handyman" -> Icons.Outlined.Handyman
        "favorite" -> Icons.Outlined.FavoriteBorder
        "more_horiz" -> Icons.Outlined.MoreHoriz

        "shopping_bag" -> Icons.Outlined.ShoppingBag
        "local_cafe" -> Icons.Outlined.LocalCafe
        "ramen_dining" -> Icons.Outlined.RamenDining
        "sports_bar" -> Icons.Outlined.SportsBar
        "nightlife" -> Icons.Outlined.Nightlife
        "medical_services" -> Icons.Outlined.MedicalServices
        "local_offer", "listings", "tag" -> Icons.Outlined.LocalOffer
        "theater_comedy" -> Icons.Outlined.TheaterComedy
        "info" -> Icons.Outlined.Info
        "star" -> Icons.Outlined.Star
        "category" -> Icons.Outlined.Category
        "build" -> Icons.Outlined.Build
        "place" -> Icons.Outlined.Place
        "local_hospital" -> Icons.Outlined.LocalHospital
        "location_on" -> Icons.Outlined.LocationOn
        "fastfood" -> Icons.Outlined.Fastfood
        "translate" -> Icons.Outlined.Translate

        else -> Icons.Outlined.Category
    }
}

/**
 * Fallback color for categories without a valid color
 */
fun fallbackColor(categoryId: String): androidx.compose.ui.graphics.Color {
    // Keys on the id even when the icon was chosen by icon name, so the icon and the color can
    // come from different fields; ids not listed get the brand primary color.
    return when (categoryId) {
        "food" -> AppColors.errorRed
        "work" -> AppColors.successGreen
        "housing" -> AppColors.warningAmber
        "listings" -> AppColors.infoBlue
        else -> AppColors.brandPrimary
    }
}

/**
 * Parse hex color string to Compose Color
 */
fun parseHexColor(hexString: String): androidx.compose.ui.graphics.Color? {
    // Removes only one leading '#', so both "#FF8800" and "FF8800" parse the same way.
    val hex = hexString.removePrefix("#")
    return try {
        // Only 3, 6 or 8 hex digits are accepted; any other length, an empty string included,
        // returns null without throwing.
        when (hex.length) {
            // Each single digit is doubled, so "F0A" is read as "FF00AA".
            3 -> { // #RGB -> #RRGGBB
                // Multiplying by 17 maps a digit from 0 to 15 onto 0 to 255: F gives 15*17=255, or
                // 1.0; A gives 170, or about 0.667; 0 gives 0.0.
                val r = (hex[0].digitToInt(16) * 17) / 255f
                val g = (hex[1].digitToInt(16) * 17) / 255f
                val b = (hex[2].digitToInt(16) * 17) / 255f
                androidx.compose.ui.graphics.Color(r, g, b)
            }
            6 -> { // #RRGGBB
                // Each two-digit pair becomes a 0 to 255 value scaled to 0 to 1: for "FF8800", red
                // is 255/255=1.0, green is 136/255≈0.533 and blue is 0.
                val r = Integer.parseInt(hex.substring(0, 2), 16) / 255f
                val g = Integer.parseInt(hex.substring(2, 4), 16) / 255f
                val b = Integer.parseInt(hex.substring(4, 6), 16) / 255f
                androidx.compose.ui.graphics.Color(r, g, b)
            }
            // Alpha comes first in this form, not last: "80FF0000" gives alpha 128/255≈0.502 over
            // full red.
            8 -> { // #AARRGGBB
                val a = Integer.parseInt(hex.substring(0, 2), 16) / 255f
                val r = Integer.parseInt(hex.substring(2, 4), 16) / 255f
                val g = Integer.parseInt(hex.substring(4, 6), 16) / 255f
                val b = Integer.parseInt(hex.substring(6, 8), 16) / 255f
                // Alpha is passed as the fourth argument; the 3- and 6-digit forms leave it at the
                // constructor default.
                androidx.compose.ui.graphics.Color(r, g, b, a)
            }
            else -> null
        }
    } catch (e: Exception) {
        // Non-hex characters make digitToInt or Integer.parseInt throw, and the exception is
        // turned into null here, so callers only need to check for null.
        null
    }
}
