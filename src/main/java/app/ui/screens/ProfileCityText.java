/*
 * Shows the user's city in the profile card, or a prompt to pick one when no city is set. The text
 * is drawn in the brand color at 13 sp with medium weight, with padding around it. When the
 * runtime reports nothing changed and skipping is allowed, the previous output is kept.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.theme.AppColors;
import app.ui.StringResources;
import app.util.lazy.Unit;
import functions.ComposableContent;

/**
 * Composable content for profile city text.
 */
public final class ProfileCityText implements ComposableContent {
    public final String city;

    public ProfileCityText(String city) {
        this.city = city;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-427019927, flags, -1, "com.calvatix.app.ui.screens.ProfileUserCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProfileScreen.kt:367)");
            }
            // Example: city "Oslo" is shown as is. A null city with a translation entry shows that
            // translation, and a null city with no entry shows the key string itself.
            String displayCity = city;
            // Only null triggers the prompt. An empty string is not null, so it is drawn as an
            // empty label.
            if (displayCity == null) {
                // Falls back to the key itself when no translation exists
                displayCity = (String) StringResources.translations.get("profile.select_city");
                if (displayCity == null) {
                    displayCity = "profile.select_city";
                }
            }
            
            // padding_VpY3zN4 takes horizontal then vertical padding, giving 8 dp on the left and
            // right and 3 dp above and below.
            TextKt.Text__4IGK_g(displayCity, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(8), Dp.constructor_impl(3)), AppColors.brandPrimary, TextUnitKt.getSp(13), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else composer.skipToGroupEnd();

        return Unit.INSTANCE;
    }
}
