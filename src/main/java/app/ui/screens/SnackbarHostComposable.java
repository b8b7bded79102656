/*
 * Renders a SnackbarHost bound to the captured SnackbarHostState. Snackbars shown through that
 * state appear wherever this body is placed. Kind 0 and every other kind draw the same host and
 * differ only in the trace key and label they report.
 */
package app.ui.screens;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarHostComposable implements Function2 {

    /**
     * Only changes which trace event is recorded; the drawn output is identical.
     */
    public final int kind;

    /**
     * This body only displays snackbars queued on this state; showing them happens elsewhere
     * through the same state.
     */
    public final SnackbarHostState snackbarHostState;

    public SnackbarHostComposable(SnackbarHostState snackbarHostState, int kind) {
        this.kind = kind;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
        case 0: {
            Composer composer;
            composer = (Composer) arg1;
            int changed = ((Number) arg2).intValue();
            // When the low two bits of changed equal 2 and skipping is allowed, the host is left
            // as it was.
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    // Trace start only while tracing is active, matched by traceEventEnd below.
                    ComposerKt.traceEventStart(1805346942, changed, -1, "com.calvatix.app.ui.screens.AdminScreen.<anonymous> (AdminScreen.kt:96)");
                }
                // Only the state is given; the modifier and snackbar content stay at defaults.
                SnackbarHostKt.SnackbarHost(snackbarHostState, null, null, composer, 6, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }
        default: {
            Composer composer;
            composer = (Composer) arg1;
            int changed = ((Number) arg2).intValue();
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1939132964, changed, -1, "com.calvatix.app.ui.screens.SupportAdminScreen.<anonymous> (SupportAdminScreen.kt:138)");
                }
                // Same call as kind 0, so both kinds render an identical host.
                SnackbarHostKt.SnackbarHost(snackbarHostState, null, null, composer, 6, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }
        }
    }

}
