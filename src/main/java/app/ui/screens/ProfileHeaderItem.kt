/*
 * Renders a possibly null user profile, its listings and the settings and sign-out callbacks as a
 * ProfileUserCard header item of a lazy list, passing every value through unchanged.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.calvatix.shared.models.Listing
import com.calvatix.shared.models.UserProfile

/** Content composable for profile header item */
class ProfileHeaderItem(
  private val profile: UserProfile?,
  private val listings: List<Listing>,
  private val isEditable: Boolean,
  private val onSettingsClick: (Listing) -> Unit,
  private val onSignOutClick: (Listing) -> Unit,
) {
  @Composable
  fun LazyItemScope.Content() {
    ProfileUserCard(
      profile = profile,
      listings = listings,
      isEditable = isEditable,
      onSettingsClick = onSettingsClick,
      onSignOutClick = onSignOutClick,
    )
  }
}
