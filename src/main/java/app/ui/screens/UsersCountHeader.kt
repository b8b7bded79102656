/*
 * Shows a label with the number of entries in users, with 8dp of padding kept below it.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

@Composable
fun LazyItemScope.UsersCountHeader(users: List<Any>) {
    // The count is users.size, so an empty list shows zero, and the element type plays no part.
    Text(
        modifier = Modifier.padding(bottom = 8.dp),
        text = "Всего: " + users.size,
        color = AppColors.textSecondary(),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
}
