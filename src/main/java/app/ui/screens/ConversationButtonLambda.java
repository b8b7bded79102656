/*
 * Draws a text button for one conversation, with a click handler that the composer builds once and
 * remembers. The handler is a ConversationActionHandler given the scope, draft map, conversation,
 * dialog state and the number 1. It is rebuilt only when the scope or conversation instance
 * changes.
 */
package app.ui.screens;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.calvatix.shared.models.Conversation;

public final class ConversationButtonLambda implements m5.n {
    public final i8.b0 scope;
    public final Conversation conversation;
    public final SnapshotStateMap draftMap;
    public final MutableState isDialogOpen;

    public ConversationButtonLambda(i8.b0 scope, Conversation conversation, SnapshotStateMap draftMap, MutableState isDialogOpen) {
        this.scope = scope;
        this.conversation = conversation;
        this.draftMap = draftMap;
        this.isDialogOpen = isDialogOpen;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1209521688, intValue, -1, "com.calvatix.app.ui.screens.ConversationsList.<anonymous>.<anonymous> (MessagesScreen.kt:217)");
            }
            // The replace group brackets the remember lookup so its slot keeps a fixed position;
            // endReplaceGroup must always follow before the button is emitted.
            composer.startReplaceGroup(-1224400529);
            // Only scope and conversation are compared, so a new draftMap or isDialogOpen with the
            // same scope and conversation keeps the old handler and its old references.
            boolean changedInstance = composer.changedInstance(this.scope) | composer.changedInstance(this.conversation);
            Object cached = composer.rememberedValue();
            // The empty marker means nothing has been remembered yet, as on first composition, so
            // a handler is created then as well.
            if (changedInstance || cached == Composer.Companion.getEmpty()) {
                ConversationActionHandler handler = new ConversationActionHandler(this.scope, this.draftMap, this.conversation, this.isDialogOpen, 1);
                composer.updateRememberedValue(handler);
                cached = handler;
            }
            m5.a_2 onClick = (m5.a_2) cached;
            composer.endReplaceGroup();
            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, ComposableLambdaCache.buttonContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return x4.c0_2.a;
    }
}
