/*
 * Draws the app icon drawable as an Image inside a restartable Compose group. It skips the drawing
 * when neither the modifier nor the name changed. It then registers an IconLambda so the runtime
 * can rerun it with the same arguments.
 */
package app.ui.components;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import generated.AppDrawables;

import resources.DrawableRef;
import resources.PainterResources;

public abstract class AppIconKt {
    public static final void AppIcon(int $changed, Composer $composer, Modifier modifier, String name) {
        int $dirty;
        int i;
        Modifier modifier2 = modifier;
        String str = name;
        Composer $composer2 = $composer.startRestartGroup(473449681);
        // When the caller left the modifier's slot (mask 6) unknown, it is filled from
        // Composer.changed: 4 if the value differs, 2 if it is the same.
        if (($changed & 6) == 0) {
            if ($composer2.changed((Object) modifier2)) {
                i = 4;
            } else {
                i = 2;
            }
            $dirty = $changed | i;
        } else {
            $dirty = $changed;
        }
        // The name's slot at mask 48 is filled the same way: 32 for changed, 16 for same.
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed((Object) str) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 and the low bit of each slot, and 18 means both arguments are the
        // same with no force bit. For example 2|16 = 18 skips, while 2|32 masks to 2 and draws.
        if (($dirty & 19) == 18 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(473449681, $dirty, -1, "com.calvatix.app.ui.components.AppIcon (AppIcon.android.kt:16)");
            }
            // name becomes Image's contentDescription: its slot (mask 112) passes through as is.
            // The modifier slot, shifted left by 6, lands at mask 896, Image's third parameter.
            // The trailing 120 marks alignment, content scale, alpha and colour filter as taking
            // their defaults.
            ImageKt.Image(PainterResources.painter((DrawableRef) AppDrawables.appIcon.getValue(), $composer2), str, modifier2, null, null, 0.0f, null, $composer2, ($dirty & 112) | (($dirty << 6) & 896), 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The original $changed, not $dirty, is captured, so a restart recomputes both slots.
            // IconLambda id 0 calls straight back into this method.
            endRestartGroup.updateScope(new IconLambda(modifier2, str, $changed));
        }
    }
}
