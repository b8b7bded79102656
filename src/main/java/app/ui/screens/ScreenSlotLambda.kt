/*
 * Dispatches a three-argument composable call on kind, casting the single target to the state or
 * model each body needs and p1 to its inner text field or LazyItemScope. Kind 0 draws a
 * placeholder behind a message field, and any other kind shows a listing's images.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.StringResources
import app.util.TriFunction
import com.calvatix.shared.models.Listing

/**
 * Composable slot bodies: the chat message input placeholder (kind 0) and the
 * listing detail image item (any other kind).
 */
class ScreenSlotLambda(
  @JvmField val target: Any,
  @JvmField val kind: Int,
) : TriFunction<Any?, Any?, Any?, Unit> {
  @Composable
  override operator fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
  ) {
    when (kind) {
      0 -> InnerTextFieldSlot(
        p1 as @Composable () -> Unit,
        target as MutableState<TextFieldValue>,
      )
      else -> (p1 as LazyItemScope).ListingImages(target as Listing)
    }
  }

  @Composable
  private fun InnerTextFieldSlot(
    innerTextField: @Composable () -> Unit,
    messageText: MutableState<TextFieldValue>,
  ) {
    // Tests the text inside the TextFieldValue, so the placeholder disappears as soon as one
    // character is typed.
    if (messageText.value.text.isEmpty()) {
      val trStartConversation = StringResources.t("messages.start_conversation")
      Text(trStartConversation, color = AppColors.textTertiary, fontSize = 16.sp)
    }
    innerTextField()
  }

  @Composable
  private fun LazyItemScope.ListingImages(listing: Listing) {
    // A null imageNames becomes an empty list, so the carousel always receives a list.
    ImageCarousel(imageNames = listing.imageNames ?: emptyList())
  }
}
