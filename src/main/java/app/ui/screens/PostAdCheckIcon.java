/*
 * Draws a check mark for the post-ad screen from a single shared instance, tinted with the brand
 * primary color. Like the other content lambdas, it redraws only when the runtime does not skip
 * it.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppColors;
import app.util.lazy.Unit;
import functions.ComposableContent;

/**
 * Check icon in the brand color, shown on the post-ad screen.
 */
public final class PostAdCheckIcon implements ComposableContent {
    public static final PostAdCheckIcon INSTANCE = new PostAdCheckIcon();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-869237325, flags, -1, "com.calvatix.app.ui.screens.ComposableSingletons$PostAdScreenKt.lambda$-869237325.<anonymous> (PostAdScreen.kt:1232)");
            }
            // A null description marks the check as decorative. AppColors.brandPrimary is read as
            // a field rather than through the composer, so the tint does not depend on composition
            // state.
            IconKt.Icon_ww6aTOc(CheckKt.getCheck(Icons.INSTANCE.getDefault()), null, null, AppColors.brandPrimary, composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else composer.skipToGroupEnd();

        return Unit.INSTANCE;
    }
}
