/*
 * Composable body for the app theme, run in two stages chosen by mode. Any mode other than 0 runs
 * first. It provides the app's default text style as LocalTextStyle and hosts a mode-0 instance
 * that shares the same content. Mode 0 then composes that content inside the provided style. Both
 * stages follow Compose's skip-or-run pattern and return Unit.
 */
package app.theme;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import support.ComposeNodeHelper;

import app.util.lazy.Unit;

import functions.ComposableContent;

public final class ThemeContent
        implements ComposableContent {
    public ThemeContent(ComposableContent composableContent, int mode) {
        this.mode = mode;
        this.content = composableContent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer is skipping. For example, changed 6 gives 6 & 3 = 2.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1436163968, changed, -1, "com.calvatix.app.ui.theme.CalvaTixTheme.<anonymous>.<anonymous> (CalvaTixTheme.kt:201)");
                    }
                    // The trace opened above is closed only when invokeContent returns true.
                    if (ComposeNodeHelper.invokeContent(composer, 0, this.content)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Nothing changed, so this group's previous output is reused.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer outerComposer = (Composer) composerArg;
                int outerChanged = ((Number) changedArg).intValue();
                if ((outerChanged & 3) != 2 || !outerComposer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1510933568, outerChanged, -1, "com.calvatix.app.ui.theme.CalvaTixTheme.<anonymous> (CalvaTixTheme.kt:198)");
                    }
                    // Content composed under this provider reads the app default text style from
                    // LocalTextStyle.
                    ProvidedValue textStyleValue = TextKt.getLocalTextStyle().provides(AppTypography.defaultTextStyle);
                    int providerFlags = ProvidedValue.$stable | 48;
                    // The remembered lambda's key matches the inner stage's trace key. It wraps a
                    // mode-0 ThemeContent, so the same content is drawn within the provider.
                    CompositionLocalKt.CompositionLocalProvider(textStyleValue, ComposableLambdaKt.rememberComposableLambda(-1436163968, true, new ThemeContent(this.content, 0), outerComposer, 54), outerComposer, providerFlags);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    outerComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public final int mode;
    public final ComposableContent content;
}
