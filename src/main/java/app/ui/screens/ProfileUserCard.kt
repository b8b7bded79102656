/*
 * Draws one user's profile card: a gradient avatar, the name with an optional verified mark, a
 * sign-in provider badge or the email, a tappable city chip, and a menu in the top-right corner.
 * The card keeps no state of its own. It writes into the MutableState holders the caller passes
 * in: tapping the chip sets mapSelectorOpen, and the corner button toggles editMenuOpen. The
 * caller watches those holders to open the map selector or the menu. The name-editing holders,
 * nameDialog and editedName, are passed unchanged into ProfileEditMenuContent, which fills the
 * dropdown.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.East
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.StringResources.t
import com.calvatix.shared.models.UserProfile

/**
 * The card reads user for its display fields and shows initials as the text of the city chip.
 * Changing editMenuOpen, nameDialog, editedName or mapSelectorOpen from outside recomposes the
 * card, because it reads them through value.
 */
@Composable
internal fun ProfileUserCard(
    user: UserProfile,
    initials: String,
    editMenuOpen: MutableState<Boolean>,
    nameDialog: MutableState<Boolean>,
    editedName: MutableState<String>,
    zodiacUploading: Boolean,
    mapSelectorOpen: MutableState<Boolean>
) {
    // The card stretches to the parent's full width, so the caller sets its horizontal margins.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = AppColors.cardBackground
    ) {
        // The outer Box lets the menu button be placed over the content Row with align(TopEnd),
        // instead of taking a slot inside the Row.
        Box {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Avatar
                Box(
                    modifier = Modifier
                        .size(70.dp)
                        .clip(CircleShape)
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    AppColors.brandPrimary,
                                    AppColors.brandPrimary.copy(alpha = 0.6f)
                                )
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The avatar always shows the generic Person icon on the brand gradient, and
                    // no user image is loaded here. A null contentDescription makes screen readers
                    // skip it as decoration.
                    Icon(
                        imageVector = Icons.Default.Person,
                        contentDescription = null,
                        modifier = Modifier.size(28.dp),
                        tint = Color.White
                    )
                }

                // Info
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // An empty name falls back to the localized "profile.default_name" string,
                        // so the title row is never blank. A long name is cut to one line with an
                        // ellipsis, so it cannot push the verified icon off the card.
                        Text(
                            text = user.name.ifEmpty { t("profile.default_name") },
                            color = AppColors.textPrimary,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )

                        // The match is exact and case-sensitive. Only the string "verified" shows
                        // the check; "Verified", "pending" or an empty status show nothing.
                        if (user.verificationStatus == "verified") {
                            Icon(
                                imageVector = Icons.Default.CheckCircle,
                                contentDescription = "Verified",
                                modifier = Modifier.size(18.dp),
                                tint = Color(0xFF007AFF)
                            )
                        }
                    }

                    // Lowercasing first means "Google", "GOOGLE" and "google" all pick the same
                    // badge. Any other value, including an empty provider, falls to else and shows
                    // user.email as plain secondary text.
                    when (user.authProvider.lowercase()) {
                        "telegram" -> AuthProviderBadge(
                            text = "Telegram",
                            color = Color(0xFF0088CC)
                        )
                        "google" -> AuthProviderBadge(
                            text = "Google",
                            color = Color(0xFF4285F4)
                        )
                        "apple" -> AuthProviderBadge(
                            text = "Apple",
                            color = AppColors.textPrimary
                        )
                        else -> Text(
                            text = user.email,
                            color = AppColors.textSecondary,
                            fontSize = 15.sp
                        )
                    }

                    Row(
                        modifier = Modifier.padding(top = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label is the localized "profile.my_city" text with a colon added, so
                        // a translation should not end in its own colon.
                        Text(
                            text = "${t("profile.my_city")}:",
                            color = AppColors.textTertiary,
                            fontSize = 13.sp
                        )

                        // The clip comes before clickable so the press ripple stays inside the 6dp
                        // rounded corners. A tap only sets mapSelectorOpen to true. Closing the
                        // selector is left to whatever code reads that state.
                        Surface(
                            modifier = Modifier
                                .clip(RoundedCornerShape(6.dp))
                                .clickable { mapSelectorOpen.value = true },
                            shape = RoundedCornerShape(6.dp),
                            color = AppColors.brandPrimary.copy(alpha = 0.12f)
                        ) {
                            // The small horizontal and vertical padding plus the 3dp gap keep the
                            // chip compact beside the 13sp label.
                            Row(
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                                horizontalArrangement = Arrangement.spacedBy(3.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = initials,
                                    fontSize = 13.sp,
                                    color = AppColors.brandPrimaryLight
                                )
                                // The 10dp arrow hints that the chip is tappable. It has no
                                // content description, so only the chip text is announced.
                                Icon(
                                    imageVector = Icons.Default.East,
                                    contentDescription = null,
                                    modifier = Modifier.size(10.dp),
                                    tint = AppColors.brandPrimaryLight
                                )
                            }
                        }
                    }
                }
            }

            // Edit Button (Top right of the card)
            Box(modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) {
                // During a zodiac upload the menu button is swapped for a small spinner, so the
                // menu cannot be opened or toggled by tapping. The DropdownMenu below is still
                // composed, so a menu that was already open stays open.
                if (zodiacUploading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(14.dp),
                        color = Color(0xFF007AFF),
                        strokeWidth = 1.5.dp
                    )
                } else {
                    // Each tap flips editMenuOpen. A tap on the button while the menu is open
                    // therefore closes it.
                    IconButton(
                        onClick = { editMenuOpen.value = !editMenuOpen.value },
                        modifier = Modifier.size(28.dp)
                    ) {
                        // The MoreVert icon is drawn at 20dp inside the 28dp button, leaving a
                        // small touch margin around the glyph.
                        Icon(
                            imageVector = Icons.Default.MoreVert,
                            contentDescription = "Menu",
                            modifier = Modifier.size(20.dp),
                            tint = AppColors.textSecondary
                        )
                    }
                }

                // Whether the menu is shown is driven entirely by editMenuOpen. A tap outside it
                // or the back gesture calls onDismissRequest, which sets the flag to false. The
                // fixed 160dp width keeps the menu the same size whatever its entries contain.
                DropdownMenu(
                    expanded = editMenuOpen.value,
                    onDismissRequest = { editMenuOpen.value = false },
                    modifier = Modifier.width(160.dp),
                    shape = RoundedCornerShape(10.dp),
                    containerColor = AppColors.cardBackground,
                    shadowElevation = 4.dp
                ) {
                    // The only entry is the name editor; sign-out and account deletion are in
                    // Settings, as the profile screen has no callbacks for them.
                    ProfileEditMenuContent(
                        remember(user.name) { mutableStateOf<String?>(user.name) },
                        user,
                        nameDialog,
                        editedName
                    )
                }
            }
        }
    }
}
