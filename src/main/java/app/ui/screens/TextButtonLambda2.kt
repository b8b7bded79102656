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
class TextButtonLambda2(
    private val variant: Int
) {

    /**
     * Shared instances, one per variant; each number below selects a branch of invoke, so the
     * number and branch must stay paired.
     */
    companion object {
        val cancelAccountLambda = TextButtonLambda2(0)
        val understoodLambda = TextButtonLambda2(1)
        val cancelAuthLambda = TextButtonLambda2(2)
        val closeLambda = TextButtonLambda2(3)
        val cancelLambda = TextButtonLambda2(4)
        val okLambda = TextButtonLambda2(5)
        val okProfileLambda = TextButtonLambda2(6)
        val notFoundLambda = TextButtonLambda2(7)
        val searchPromptLambda = TextButtonLambda2(8)
        val minCharsLambda = TextButtonLambda2(9)
        val cancelMessagesLambda = TextButtonLambda2(10)
        val deleteLambda = TextButtonLambda2(11)
        val snackbarLambda = TextButtonLambda2(12)
        val exitConfirmLambda = TextButtonLambda2(13)
        val exitCancelLambda = TextButtonLambda2(14)
        val cancelSettingsLambda = TextButtonLambda2(15)
        /**
         * Variant 16 has no branch of its own and renders through the else fallback.
         */
        val signOutLambda = TextButtonLambda2(16)
    }

    // The variant picks which shared composable body is rendered; any unlisted value falls back to sign-out.
    @Composable
    operator fun invoke(snackbarData: androidx.compose.material3.SnackbarData? = null) {
        // Translation lookups fall back to the key itself, so a missing entry shows the raw key
        // instead of failing.
        when (variant) {
            0 -> Text(StringResources.translations["common.cancel"] ?: "common.cancel", color = AppColors.textSecondary)
            // Unlike the translated labels, these literals are fixed text and do not follow
            // StringResources.
            1 -> Text("Понятно", color = AppColors.brandPrimary)
            2 -> Text(StringResources.translations["common.cancel"] ?: "common.cancel", color = AppColors.textSecondary)
            3 -> Text("Закрыть", color = AppColors.textSecondary)
            4 -> Text(StringResources.translations["common.cancel"] ?: "common.cancel", color = AppColors.textSecondary)
            5 -> Text("OK", color = AppColors.brandPrimary)
            6 -> Text(StringResources.translations["common.ok"] ?: "common.ok", color = AppColors.textPrimary)
            7 -> SearchPromptState(StringResources.translations["search.not_found"] ?: "search.not_found")
            8 -> SearchPromptState(StringResources.translations["search.prompt"] ?: "search.prompt")
            9 -> SearchPromptState(StringResources.translations["search.min_chars"] ?: "search.min_chars")
            10 -> Text(StringResources.translations["common.cancel"] ?: "common.cancel", color = AppColors.textSecondary)
            11 -> Text(StringResources.translations["common.delete"] ?: "common.delete", color = AppColors.brandPrimary)
            // Only this variant reads snackbarData, and it must be non-null here; the default null
            // would throw on the `!!`.
            12 -> Snackbar(
                snackbarData = snackbarData!!,
                shape = RoundedCornerShape(12.dp),
                containerColor = AppColors.cardBackground,
                contentColor = AppColors.textPrimary
            )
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

