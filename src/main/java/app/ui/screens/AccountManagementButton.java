/*
 * Supplies the content of the account management text button. When not skipped, it builds a
 * ConditionalAction from the enabled flag and the onClick callback and caches it in the composer.
 * It then passes that action to a TextButton whose label is an AccountManagementContent built from
 * the expanded and enabled flags. The cached action is rebuilt whenever enabled or onClick
 * changes, so a new callback takes effect on the next composition.
 */
package app.ui.screens;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.components.ConditionalAction;
import app.util.lazy.Unit;
import functions.ComposableContent;
import functions.NodeFactory;

/**
 * Composable content for account management text button.
 */
public final class AccountManagementButton implements ComposableContent {
    public final boolean enabled;

    public final NodeFactory onClick;

    public final boolean expanded;

    public AccountManagementButton(boolean enabled, NodeFactory onClick, boolean expanded) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        // This uses the same skip rule as the other content lambdas: low two bits equal to 2 with
        // skipping allowed means nothing is redrawn.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-431251513, flags, -1, "com.calvatix.app.ui.screens.AccountManagementScreen.<anonymous> (AccountManagementScreen.kt:104)");
            }

            composer.startReplaceGroup(-1633490746);
            // The non-short-circuit | makes both changed calls run every time. Each call records
            // its value in the slot table, so dropping one would shift the stored slots. If either
            // value differs from the last composition, invalid is true.
            boolean invalid = composer.changed(enabled) | composer.changed(onClick);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new ConditionalAction(enabled, onClick, 3);
                composer.updateRememberedValue(remembered);
            }

            NodeFactory clickAction = (NodeFactory) remembered;
            composer.endReplaceGroup();
            // rememberComposableLambda keeps one lambda object per position and swaps in the new
            // AccountManagementContent. The label therefore follows the current expanded and
            // enabled values while the button keeps a stable content reference.
            ButtonKt.TextButton(clickAction, null, this.enabled, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-445731670, true, new AccountManagementContent(this.expanded, this.enabled), composer, 54), composer, 805306368, 506);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else composer.skipToGroupEnd();

        return Unit.INSTANCE;
    }
}
