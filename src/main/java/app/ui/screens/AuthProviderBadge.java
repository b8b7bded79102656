/*
 * Renders a provider name as small, medium-weight text in a color the caller chooses, padded to
 * form a badge. Each badge is built with its name and packed color. Compose then invokes the
 * instance with a composer and change flags.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthProviderBadge implements Function2 {

    public final String providerName;
    /**
     * Packed Compose color value, passed straight to Text as the text color.
     */
    public final long textColor;

    public AuthProviderBadge(String providerName, long textColor) {
        this.providerName = providerName;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of intValue equal 2 and the composer may skip, nothing is drawn
        // and the previous badge stays.
        if ((intValue & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Trace events are only emitted while a trace is running; the start here is matched by
        // traceEventEnd below.
        boolean isTraceInProgress = ComposerKt.isTraceInProgress();
        if (isTraceInProgress) {
            ComposerKt.traceEventStart(-168874369, intValue, -1, "com.calvatix.app.ui.screens.AuthProviderBadge.<anonymous> (ProfileScreen.kt:748)");
        }
        // Fixed 13 sp font size for the badge label.
        long spSize = TextUnitKt.getSp(13);
        FontWeight medium = FontWeight.Companion.getMedium();
        // Adds 10 dp of horizontal and 4 dp of vertical padding, so the badge is 20 dp wider and 8
        // dp taller than the bare text.
        Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(10), Dp.constructor_impl(4));
        TextKt.Text__4IGK_g(providerName, modifier, textColor, spSize, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 199728, 0, 131024);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
