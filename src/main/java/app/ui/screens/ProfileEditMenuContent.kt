/*
 * Draws one menu row that opens the name-editing dialog. A click writes to two caller-owned
 * states, the dialog flag and the draft name, so the dialog finds its text already filled.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.StringResources
import com.calvatix.shared.models.UserProfile

/**
 * Dropdown-menu row for editing the profile name.
 */
@Composable
fun ColumnScope.ProfileEditMenuContent(
    nameState: MutableState<String?>,
    profile: UserProfile,
    showDialog: MutableState<Boolean>,
    editedName: MutableState<String>
) {
    // clickable comes before padding, so the padding is part of the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                showDialog.value = true
                // Seeds the draft with the current name, or with an empty string when no name is
                // set, so the dialog never starts from a null.
                editedName.value = nameState.value ?: ""
}            .padding(horizontal = 14.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint is a fixed color literal rather than one of the AppColors values.
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color(0xFF007AFF)
        )
        // Shows the key itself when the translation is missing.
        Text(
            text = StringResources.translations["profile.edit_name"]
                ?: "profile.edit_name",
            fontSize = 15.sp,
            color = AppColors.textPrimary()
        )
    }
}
