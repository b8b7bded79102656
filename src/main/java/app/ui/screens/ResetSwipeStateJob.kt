/*
 * Suspend job that returns the swipe-to-dismiss row of one conversation to its resting state,
 * looked up by conversation id.
 */
package app.ui.screens

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.calvatix.shared.models.Conversation
import kotlinx.coroutines.CoroutineScope

class ResetSwipeStateJob(
    private val swipeStates: SnapshotStateMap<String, SwipeToDismissBoxState>,
    private val conversation: Conversation
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Ids with no entry are skipped.
        swipeStates[conversation.id]?.reset()
    }
}
