/*
 * Supplies the content of a text button on the account management screen. When the runtime does
 * not skip it, it draws a TextButton whose click action is a ResetStateAction holding the shared
 * confirm and busy states. The action is stored in the composer's slot table on the first
 * composition, and later recompositions reuse that same object. The button label comes from the
 * AccountButtonLambda singleton.
 */
package app.ui.screens;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.listing.ui.ResetStateAction;
import app.util.lazy.Unit;
import functions.ComposableContent;
import functions.NodeFactory;

/**
 * Composable content for account delete button.
 */
public final class AccountDeleteButton implements ComposableContent {
    public final boolean enabled;

    public final MutableState confirmState;

    public final MutableState busyState;

    public AccountDeleteButton(boolean enabled, MutableState confirmState, MutableState busyState) {
        super();
        this.enabled = enabled;
        this.confirmState = confirmState;
        this.busyState = busyState;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        // The body runs unless the low two flag bits equal 2 and the composer allows skipping. For
        // example, flags 2 while skipping jumps to the group end and keeps the previous output,
        // while flags 0 or 3 always redraw.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1217249403, flags, -1, "com.calvatix.app.ui.screens.AccountManagementScreen.<anonymous> (AccountManagementScreen.kt:127)");
            }

            // The replace group gives the remembered action its own slot group. It must be closed
            // by the endReplaceGroup below before the button is emitted.
            composer.startReplaceGroup(-1633490746);
            Object remembered = composer.rememberedValue();
            // Empty means nothing has been stored at this position yet, so the action is built
            // only here. It is not keyed on either state.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new ResetStateAction(confirmState, busyState, 1);
                composer.updateRememberedValue(remembered);
            }

            NodeFactory clickAction = (NodeFactory) remembered;
            composer.endReplaceGroup();
            ButtonKt.TextButton(clickAction, null, !this.enabled, null, null, null, null, null, null, AccountButtonLambda.INSTANCE, composer, 805306374, 506);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else composer.skipToGroupEnd();

        return Unit.INSTANCE;
    }
}
