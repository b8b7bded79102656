/*
 * Fills the available space with a lazy column of six placeholder listing rows, each padded 16dp
 * sideways and 5dp vertically; the count is fixed and does not depend on any real data.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.SkeletonListingRow

/**
 * Skeleton loader for the home screen listings.
 */
@Composable
fun HomeSkeletonLoader() {
    LazyColumn(Modifier.fillMaxSize()) {
        items(6) {
            Box(Modifier.padding(horizontal = 16.dp, vertical = 5.dp)) { SkeletonListingRow() }
        }
    }
}
