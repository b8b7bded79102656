/*
 * Draws the icon inside a message input action: a check mark when isSaveMode is true, an upward
 * arrow otherwise. Both icons are 22 dp and white. Each branch sits in its own replace group, so
 * switching modes swaps one group for the other in composition.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowUpwardKt;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SendOrSaveIconContent implements Function2 {

    /**
     * True picks the check icon, false the upward arrow.
     */
    public final boolean isSaveMode;

    public SendOrSaveIconContent(boolean isSaveMode) {
        this.isSaveMode = isSaveMode;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int changed = ((Number) arg2).intValue();
        // Skips the body when the low two bits of changed equal 2 and the composer allows
        // skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1986959429, changed, -1, "com.calvatix.app.ui.screens.MessageInputBar.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:662)");
        }
        if (isSaveMode) {
            // Each branch has its own group key, keeping the two icons' slots apart. Flipping
            // isSaveMode replaces the group instead of reusing the other branch's slots.
            composer.startReplaceGroup(269398021);
            // The string argument is the content description, read by accessibility services
            // rather than drawn.
            IconKt.Icon_ww6aTOc(CheckKt.getCheck(Icons.INSTANCE.getDefault()),
                    "\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c", SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(22)),
                    Color.Companion.getWhite_0d7_KjU(), composer, 3504, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(269713663);
            // Same size and color as the check branch, so only the glyph changes when the mode
            // flips.
            IconKt.Icon_ww6aTOc(ArrowUpwardKt.getArrowUpward(Icons.INSTANCE.getDefault()),
                    "\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c", SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(22)),
                    Color.Companion.getWhite_0d7_KjU(), composer, 3504, 0);
            composer.endReplaceGroup();
        }
        // Closes the trace event opened above; both return paths yield Unit.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
