/*
 * Dispatches a three-argument composable call on kind to one of four slot bodies, reading the
 * constructor's primary and secondary values as whatever that body needs: query text and
 * placeholder label, a selection callback and current period, or mutable state holders. The p1
 * argument supplies the slot's receiver scope or inner text field. The casts are not checked up
 * front, so pairing a kind with values of other types fails when the slot is invoked.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.StringResources
import app.util.TriFunction
import com.calvatix.shared.models.PricePeriod
import app.ui.components.ImagePickerLauncher

/**
 * Composable slot bodies: the inline search placeholder (kind 0), the price period
 * dropdown items (kind 1), and the post-ad location (kind 2) and photo (any other
 * kind) list items.
 */
class FormSlotLambda(
  @JvmField val kind: Int,
  @JvmField val primary: Any,
  @JvmField val secondary: Any,
) : TriFunction<Any?, Any?, Any?, Unit> {
  @Composable
  override operator fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
  ) {
    // Kind 0 treats p1 as the text field's inner composable, kind 1 as a ColumnScope for dropdown
    // content, and kind 2 or any other value as a LazyItemScope; p2 and p3 are never read.
    when (kind) {
      0 -> InlineSearchField(p1 as @Composable () -> Unit)
      1 -> (p1 as ColumnScope).PeriodDropdown(primary as (PricePeriod?) -> Unit, secondary as PricePeriod?)
      2 -> (p1 as LazyItemScope).LocationSection(primary as MutableState<String>, secondary as MutableState<Boolean>)
      else -> (p1 as LazyItemScope).PhotoSection(primary as ImagePickerLauncher, secondary as MutableState<List<String>>)
    }
  }

  @Composable
  private fun InlineSearchField(innerTextField: @Composable () -> Unit) {
    // For kind 0, primary is the current query and secondary the placeholder label, and both are
    // cast to String.
    val query = primary as String
    val trSearchLocation = secondary as String
    Box(contentAlignment = Alignment.TopStart) {
      // The label shows while the query is empty, so "" shows it and "a" hides it; the inner field
      // is drawn afterwards, so it sits above the label in the Box.
      if (query.isEmpty()) {
        Text(trSearchLocation, fontSize = 14.sp, color = AppColors.textTertiary)
      }
      innerTextField()
    }
  }

  @Composable
  private fun ColumnScope.PeriodDropdown(
    onSelect: (PricePeriod?) -> Unit,
    currentPeriod: PricePeriod?,
  ) {
    // The first row clears the period by passing null and carries the check mark when no period is
    // set.
    DropdownMenuItem(
      text = { Text(StringResources.t("create_listing.period_none")) },
      onClick = remember(onSelect) { { onSelect(null) } },
      trailingIcon = if (currentPeriod == null) {
        {
          Icon(
            IconGlyph.CHECK,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = AppColors.primary
          )
        }
      } else {
        null
      },
    )
    // One row per PricePeriod entry, in declaration order; a row is checked when its entry equals
    // currentPeriod, so at most one row in the whole menu, either the null row or one entry, shows
    // a check.
    PricePeriod.entries.forEach { per ->
      DropdownMenuItem(
        text = { Text(per.displayName) },
        onClick = remember(onSelect, per) { { onSelect(per) } },
        trailingIcon = if (per == currentPeriod) {
          {
            Icon(
              IconGlyph.CHECK,
              contentDescription = null,
              modifier = Modifier.size(18.dp),
              tint = AppColors.primary
            )
          }
        } else {
          null
        },
      )
    }
  }

  @Composable
  private fun LazyItemScope.LocationSection(
    address: MutableState<String>,
    isSearchingLocation: MutableState<Boolean>,
  ) {
    // locationCard gets plain values and reports edits through callbacks that assign the state
    // holders, and each assignment recomposes this slot with the new values.
    locationCard(
      address = address.value,
      isSearchingLocation = isSearchingLocation.value,
      onSearchStateChange = remember {
        { searching: Boolean -> isSearchingLocation.value = searching }
      },
      onAddressChange = remember { { newAddress: String -> address.value = newAddress } },
    )
  }

  @Composable
  private fun LazyItemScope.PhotoSection(
    imagePickerLauncher: ImagePickerLauncher,
    selectedPhotos: MutableState<List<String>>,
  ) {
    // Keyed on the launcher, so a new launcher gets a new action.
    val pickerAction = remember(imagePickerLauncher) {
      { imagePickerLauncher.launch() }
    }
    // Assigns a copy without the element at index rather than mutating in place, so the state sees
    // a new list and recomposes; removeAt throws if index is outside the list.
    val removePhoto = remember {
      { index: Int ->
        selectedPhotos.value = selectedPhotos.value.toMutableList().apply { removeAt(index) }
      }
    }
    photoSection(
      selectedPhotos = selectedPhotos.value,
      onAddPhotos = pickerAction,
      onRemovePhoto = removePhoto,
    )
  }
}
