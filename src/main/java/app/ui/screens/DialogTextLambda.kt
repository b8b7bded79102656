/*
 * Maps an integer variant to one fixed piece of dialog or search-state UI, so callers hold a
 * shared instance and call it like a composable lambda. The companion creates every instance once,
 * and a variant never changes afterwards; invoke branches on it with a single when. Most text is
 * looked up in StringResources.translations at each composition, while a few labels are fixed
 * literals. HomeScreenLambdas calls variants 7, 8 and 9 for its search-state list items.
 */
package app.ui.screens

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.StringResources

/**
 * Renders one of several fixed dialog labels or messages chosen by variant; snackbarData is
 * ignored except by variant 12.
 */
class DialogTextLambda(
    private val variant: Int
) {

    /**
     * Shared instances, one per variant; each number below selects a branch of invoke, so the
     * number and branch must stay paired.
     */
    companion object {
        val cancelAccountLambda = DialogTextLambda(0)
        val understoodLambda = DialogTextLambda(1)
        val cancelAuthLambda = DialogTextLambda(2)
        val closeLambda = DialogTextLambda(3)
        val cancelLambda = DialogTextLambda(4)
        val okLambda = DialogTextLambda(5)
        val okProfileLambda = DialogTextLambda(6)
        val notFoundLambda = DialogTextLambda(7)
        val searchPromptLambda = DialogTextLambda(8)
        val minCharsLambda = DialogTextLambda(9)
        val cancelMessagesLambda = DialogTextLambda(10)
        val deleteLambda = DialogTextLambda(11)
        val snackbarLambda = DialogTextLambda(12)
        val exitConfirmLambda = DialogTextLambda(13)
        val exitCancelLambda = DialogTextLambda(14)
        val cancelSettingsLambda = DialogTextLambda(15)
        /**
         * Variant 16 has no branch of its own and renders through the else fallback.
         */
        val signOutLambda = DialogTextLambda(16)
    }

    // The variant picks which shared composable body is rendered; any unlisted value falls back to sign-out.
    @Composable
    operator fun invoke(snackbarData: androidx.compose.material3.SnackbarData? = null) {
        // Translation lookups fall back to the key itself, so a missing entry shows the raw key
        // instead of failing.
        when (variant) {
            // Variants 0, 2, 4, 10 and 15 draw identical output: the translated cancel label in
            // textSecondary. Any of them can be swapped for another without a visible change.
            0 -> Text(StringResources.translations["common.cancel"] ?: "common.cancel", color = AppColors.textSecondary)
            // Unlike the translated labels, these literals are fixed text and do not follow
            // StringResources.
            1 -> Text("Понятно", color = AppColors.brandPrimary)
            2 -> Text(StringResources.translations["common.cancel"] ?: "common.cancel", color = AppColors.textSecondary)
            3 -> Text("Закрыть", color = AppColors.textSecondary)
            4 -> Text(StringResources.translations["common.cancel"] ?: "common.cancel", color = AppColors.textSecondary)
            // Variant 5 shows a literal OK in brandPrimary, while variant 6 below shows the
            // translated common.ok in textPrimary.
            5 -> Text("OK", color = AppColors.brandPrimary)
            6 -> Text(StringResources.translations["common.ok"] ?: "common.ok", color = AppColors.textPrimary)
            // Variants 7 to 9 hand their translated text to SearchPromptState instead of a bare
            // Text, matching the search states that HomeScreenLambdas renders.
            7 -> SearchPromptState(StringResources.translations["search.not_found"] ?: "search.not_found")
            8 -> SearchPromptState(StringResources.translations["search.prompt"] ?: "search.prompt")
            9 -> SearchPromptState(StringResources.translations["search.min_chars"] ?: "search.min_chars")
            10 -> Text(StringResources.translations["common.cancel"] ?: "common.cancel", color = AppColors.textSecondary)
            // Uses the same key and colour as the delete button in the conversation delete dialog
            // of ConversationsList.
            11 -> Text(StringResources.translations["common.delete"] ?: "common.delete", color = AppColors.brandPrimary)
            // Only this variant reads snackbarData, and it must be non-null here; the default null
            // would throw on the `!!`.
            12 -> Snackbar(
                snackbarData = snackbarData!!,
                shape = RoundedCornerShape(12.dp),
                containerColor = AppColors.cardBackground,
                contentColor = AppColors.textPrimary
            )
            // Variants 13 and 14 form a pair: confirm in brandPrimary, cancel in textSecondary.
            13 -> Text(
                text = StringResources.translations["create_listing.exit_dialog_confirm"] ?: "create_listing.exit_dialog_confirm",
                color = AppColors.brandPrimary
            )
            14 -> Text(
                text = StringResources.translations["create_listing.exit_dialog_cancel"] ?: "create_listing.exit_dialog_cancel",
                color = AppColors.textSecondary
            )
            15 -> Text(
                text = StringResources.translations["common.cancel"] ?: "common.cancel",
                color = AppColors.textSecondary
            )
            else -> Text(
                text = StringResources.translations["profile.sign_out"] ?: "profile.sign_out",
                color = AppColors.brandPrimary
            )
        }
    }
}

