/*
 * contentVariant picks the content: zero draws EmptyFeedCTA and any other value draws
 * successOverlay, both given the same onEmptyAction; the scope argument is ignored.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

class HomeItemContent(val contentVariant: Int, val onEmptyAction: () -> Unit) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        if (contentVariant != 0) {
            successOverlay(onEmptyAction)
        } else {
            EmptyFeedCTA(onEmptyAction)
        }
        return Unit
    }
}
