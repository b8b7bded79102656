/*
 * Builds the profile tab from values and callbacks passed in by the caller, and keeps no data of
 * its own beyond dialog flags. ProfileScreen draws the top bar and picks one of three bodies from
 * isLoggedIn and profile. AuthenticatedProfileView lays out a lazy list in which each row forwards
 * its tap to the matching callback. ProfileUserCard owns the remembered flags for the edit menu,
 * the name dialog and the city picker. It passes the same MutableState objects down, so the inner
 * card and the dialogs read and write one shared state. Name and city edits leave this code only
 * through onUpdateName and onUpdateCity.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.AppColors
import app.ui.StringResources
import com.calvatix.shared.models.City
import com.calvatix.shared.models.Listing
import com.calvatix.shared.models.UserProfile

/**
 * Profile tab. Signed in: the user card (name editor, city chip, sign-in provider badge) and the
 * menu rows with their counts, plus the admin block for admins and support agents. Signed out: a
 * prompt to sign in. The settings icon in the top bar is there in both cases.
 */
@Composable
fun ProfileScreen(
    profile: UserProfile?,
    isLoggedIn: Boolean,
    isAdmin: Boolean,
    favoritesCount: Int,
    unreadMessagesCount: Int,
    reportsCount: Int,
    listingsCount: Int,
    isSupportAgent: Boolean,
    recentListings: List<Listing>,
    onSignInClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onMyListingsClick: () -> Unit,
    onMyReportsClick: () -> Unit,
    onFavoritesClick: () -> Unit,
    onAdminClick: () -> Unit,
    onSupportAdminClick: () -> Unit,
    onUpdateName: (String) -> Unit,
    onUpdateCity: (String) -> Unit,
    modifier: Modifier = Modifier,
    pendingReportsCount: Int = 0,
    openSupportTicketsCount: Int = 0
) {
    // The caller's modifier is applied first, so any size or padding it carries wraps the
    // background, the top bar and the body together.
    Column(modifier.fillMaxSize().background(AppColors.appBackground)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) takes all the width left over after the settings button, which keeps the
            // button at the right end of the row whatever the length of the title.
            Text(
                text = StringResources.translations["tab.profile"] ?: "tab.profile",
                modifier = Modifier.weight(1f),
                color = AppColors.textPrimary,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            )
            // The settings button sits outside the when below, so it can be reached while signed
            // out and while the profile is still loading.
            IconButton(onClick = onSettingsClick) {
                // The translated label doubles as the icon's content description; as everywhere in
                // this file, a missing translation shows the raw key instead.
                Icon(
                    Icons.Default.Settings,
                    StringResources.translations["profile.settings"] ?: "profile.settings",
                    tint = AppColors.textPrimary
                )
            }
        }
        when {
            // The login flag is tested first, so a leftover profile object is ignored once
            // isLoggedIn turns false and sign-out switches straight to the prompt.
            !isLoggedIn -> UnauthenticatedProfileView(onSignInClick)
            // Signed in but the profile row has not arrived yet.
            profile == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The spinner fills the body until a non-null profile arrives; the else branch
                // then replaces it on the next composition.
                CircularProgressIndicator(color = AppColors.brandPrimary)
            }
            else -> AuthenticatedProfileView(
                profile,
                isAdmin,
                favoritesCount,
                unreadMessagesCount,
                reportsCount,
                recentListings,
                listingsCount,
                isSupportAgent,
                onMyListingsClick,
                onMyReportsClick,
                onFavoritesClick,
                onAdminClick,
                onSupportAdminClick,
                onUpdateName,
                onUpdateCity,
                pendingReportsCount,
                openSupportTicketsCount
            )
        }
    }
}

/**
 * The signed-in profile list: user card, my listings, favourites, my reports (only when the user
 * has sent any), then the admin block: the admin panel entry for admins, the tickets entry for
 * support agents and admins.
 */
@Composable
fun AuthenticatedProfileView(
    profile: UserProfile,
    isAdmin: Boolean,
    favoritesCount: Int,
    unreadMessagesCount: Int,
    reportsCount: Int,
    recentListings: List<Listing>,
    listingsCount: Int,
    isSupportAgent: Boolean,
    onMyListingsClick: () -> Unit,
    onMyReportsClick: () -> Unit,
    onFavoritesClick: () -> Unit,
    onAdminClick: () -> Unit,
    onSupportAdminClick: () -> Unit,
    onUpdateName: (String) -> Unit,
    onUpdateCity: (String) -> Unit,
    pendingReportsCount: Int = 0,
    openSupportTicketsCount: Int = 0
) {
    // Each row is its own item, so the conditional rows below just add or drop items, and the 10dp
    // spacing applies only between the items that are present.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // isUploading is always false from this call site; the card also receives recentListings
        // and both edit callbacks.
        item { ProfileUserCard(profile, recentListings, false, onUpdateName, onUpdateCity) }
        item { MyListingsProfileItem(count = listingsCount, onClick = onMyListingsClick) }
        item {
            // A zero count becomes a null badgeCount, which hides the badge entirely. For example,
            // 0 favourites shows only the chevron, while 3 shows a badge reading 3 in the tertiary
            // text colour.
            ProfileMenuItem(
                icon = Icons.Outlined.FavoriteBorder,
                iconTint = AppColors.brandPrimary,
                title = StringResources.translations["tab.favorites"] ?: "tab.favorites",
                badgeCount = if (favoritesCount > 0) favoritesCount else null,
                badgeColor = AppColors.textTertiary,
                onClick = onFavoritesClick
            )
        }
        // Any count of zero or below drops the row. The count itself is not passed to
        // MyReportsItem, only the click.
        if (reportsCount > 0) {
            item { MyReportsItem(onClick = onMyReportsClick) }
        }
        // The title appears for either role, so a support agent who is not an admin sees the title
        // followed directly by the tickets entry.
        if (isAdmin || isSupportAgent) {
            item { AdminPanelTitle() }
            if (isAdmin) {
                // pendingReportsCount feeds only the admin row; the tickets row below receives
                // openSupportTicketsCount instead.
                item { AdminButtonItem(pendingCount = pendingReportsCount, onClick = onAdminClick) }
            }
            item {
                // The support item object is rebuilt only when the ticket count or the click
                // lambda changes; otherwise the same instance is reused each time this item
                // recomposes.
                val supportItem = remember(openSupportTicketsCount, onSupportAdminClick) { ProfileSupportItem(openSupportTicketsCount, onSupportAdminClick) }
                // The remembered object is invoked as composable content inside this list item.
                with(supportItem) { invoke() }
            }
        }
        // This item is always the last one, placed after the admin rows when they exist and after
        // the menu rows otherwise.
        item { ProfileBottomSpacer() }
    }
}

/**
 * The user card with its own dialogs: the name editor opened from the card's menu and the city
 * picker opened from the city chip. A chosen city is handed on by id.
 */
@Composable
fun ProfileUserCard(
    profile: UserProfile,
    recentListings: List<Listing>,
    isUploading: Boolean,
    onUpdateName: (String) -> Unit,
    onUpdateCity: (String) -> Unit
) {
    // The four flags are created here rather than in the inner card, so the inner card and the
    // dialogs below share the same state objects. Like any remember, they reset when the card
    // leaves composition.
    val editMenuOpen = remember { mutableStateOf(false) }
    val nameDialog = remember { mutableStateOf(false) }
    // editedName starts empty and is not filled from the profile here; the same object goes to
    // both the inner card and ProfileNameEditor.
    val editedName = remember { mutableStateOf("") }
    val citySelectorOpen = remember { mutableStateOf(false) }
    // Finds the display name by id in City.all. A null preferredCity, or an id missing from the
    // list, gives null, and the card then shows the select-city prompt (or its key) in its place.
    val cityName = City.all.firstOrNull { it.id == profile.preferredCity }?.name

    // This calls the ProfileUserCard overload that takes the city label as a String together with
    // the raw state holders, which it reads and writes directly.
    ProfileUserCard(
        profile,
        cityName ?: (StringResources.translations["profile.select_city"] ?: "profile.select_city"),
        editMenuOpen,
        nameDialog,
        editedName,
        isUploading,
        citySelectorOpen
    )

    // The menu's edit row opens the editor; the menu itself closes at that point.
    LaunchedEffect(nameDialog.value) {
        // Runs each time the dialog flag changes but acts only when it becomes true, closing the
        // edit menu once the dialog opens. Closing the dialog later leaves the menu flag
        // untouched.
        if (nameDialog.value) setStateValue(editMenuOpen, false)
    }
    // Each dialog exists only while its flag is true. Dismissing it with back or an outside tap
    // resets the flag, and the Dialog is gone on the next composition.
    if (nameDialog.value) {
        Dialog(onDismissRequest = { nameDialog.value = false }) {
            Surface(
                modifier = Modifier.widthIn(max = 270.dp),
                shape = RoundedCornerShape(14.dp),
                color = AppColors.cardBackground
            ) {
                // The editor gets the dialog flag along with the text state and the callback, so
                // saving the name and closing the dialog are both handled there.
                ProfileNameEditor(editedName, onUpdateName, nameDialog)
            }
        }
    }
    if (citySelectorOpen.value) {
        // usePlatformDefaultWidth = false lets the picker go past the platform's standard dialog
        // width.
        Dialog(
            onDismissRequest = { citySelectorOpen.value = false },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // Choosing a city calls onUpdateCity before clearing the flag. preferredCity, and so
            // cityName above, changes only once the caller passes in an updated profile.
            CityPickerContent(
                onClose = { citySelectorOpen.value = false },
                cities = City.all,
                selectedCity = profile.preferredCity ?: "",
                onCitySelected = { cityId ->
                    onUpdateCity(cityId)
                    citySelectorOpen.value = false
                }
            )
        }
    }
}

/**
 * One tile of the city picker grid.
 */
@Composable
fun CityTile(city: City, isSelected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // clickable is appended to the caller's modifier, so the grid's sizing and the click handling
    // share one chain. A selected tile gets a 12% brand tint; any other tile gets the plain app
    // background.
    Surface(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        color = if (isSelected) AppColors.brandPrimary.copy(alpha = 0.12f) else AppColors.appBackground
    ) {
        // CityTileContent(city, isSelected) returns composable content, which is invoked at once
        // inside the Surface.
        CityTileContent(city, isSelected)()
    }
}

/**
 * The sign-in provider of the account as a small tinted label.
 */
@Composable
fun AuthProviderBadge(text: String, color: Color) {
    // One colour argument styles the whole badge: the text uses it as is, and the background uses
    // it at 12% alpha.
    Surface(shape = RoundedCornerShape(6.dp), color = color.copy(alpha = 0.12f)) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            color = color,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * A profile menu row: tinted icon, title, an optional count badge and a chevron.
 */
@Composable
fun ProfileMenuItem(
    icon: ImageVector,
    iconTint: Color,
    title: String,
    badgeCount: Int? = null,
    badgeColor: Color = AppColors.brandPrimary,
    onClick: () -> Unit
) {
    // clickable sits on the full-width Surface, so the whole card is the touch target, including
    // its padding, the badge and the chevron.
    Surface(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(14.dp),
        color = AppColors.cardBackground
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 32dp tile holds the 18dp icon, tinted with the same colour at 12% alpha as the
            // background.
            Box(
                Modifier.size(32.dp).background(iconTint.copy(alpha = 0.12f), RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = iconTint)
            }
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = AppColors.textPrimary,
                fontSize = 16.sp
            )
            // Any non-null count is shown as it is, including 0 or a negative number; deciding
            // when to pass null is up to the caller, as the favourites row does for zero.
            if (badgeCount != null) {
                // With a minimum width of 22dp and a fixed 22dp height, a one-digit count stays a
                // circle, while a count such as 128 widens the badge into a pill. The 7dp side
                // padding sits inside the coloured shape.
                Box(
                    Modifier
                        .widthIn(min = 22.dp)
                        .height(22.dp)
                        .background(badgeColor, CircleShape)
                        .padding(horizontal = 7.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = badgeCount.toString(),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AppColors.textTertiary
            )
        }
    }
}

/**
 * Signed-out profile: a short explanation and the sign-in button.
 */
@Composable
fun UnauthenticatedProfileView(onSignInClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            Modifier.size(88.dp).background(AppColors.brandPrimary.copy(alpha = 0.12f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.Default.Person, null, modifier = Modifier.size(44.dp), tint = AppColors.brandPrimary)
        }
        Spacer(Modifier.height(20.dp))
        // Unlike the other labels in this file, a missing translation here falls back to a literal
        // sentence rather than the key.
        Text(
            text = StringResources.translations["profile.sign_in_title"] ?: "Войдите в аккаунт",
            color = AppColors.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = StringResources.translations["profile.sign_in_subtitle"]
                ?: "Чтобы размещать объявления, переписываться и сохранять избранное",
            color = AppColors.textSecondary,
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(24.dp))
        Button(
            onClick = onSignInClick,
            modifier = Modifier.fillMaxWidth().height(50.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.brandPrimary)
        ) {
            // The button sets only its shape, height and brand container colour; SignInButtonLabel
            // supplies the text.
            SignInButtonLabel()
        }
    }
}

/** Sets a Boolean state (the compiled click handlers of the profile screen call this). */
fun setStateValue(state: MutableState<Boolean>, value: Boolean) {
    // Writing the value recomposes every reader of this state; the LaunchedEffect above uses it to
    // close the edit menu.
    state.value = value
}
