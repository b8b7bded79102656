/*
 * Captures the arguments for one chat screen (the conversation, message list, draft text, sending
 * flag, callbacks and modifier). When invoked with a Composer, it draws ChatScreen.chatScreen with
 * them. No field can change, so each invocation draws the state frozen at construction.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.util.lazy.Unit;
import com.calvatix.shared.models.Conversation;
import java.util.List;
import functions.ComposableContent;
import functions.NodeFactory;
import functions.ValueCallback;

public final class ConversationLambda implements ComposableContent {
    public final List $messages;
    public final boolean $sending;
    public final Conversation conversation;
    public final String draft;
    public final NodeFactory onAttach;
    public final ValueCallback onBack;
    public final ComposableContent onDetail;
    public final ValueCallback onOpen;
    public final ValueCallback onSend;
    public final Modifier modifier;
    public final int $$changed;
    /**
     * This is the second changed mask. Unlike $$changed, it gets no OR with 1 before
     * updateChangedFlags, so only the first mask carries the lowest-bit flag.
     */
    public final int $$changed1;

    public ConversationLambda(Conversation conversation, List messages, String draft, boolean sending, ValueCallback onSend, ComposableContent onDetail, ValueCallback onBack, NodeFactory onAttach, ValueCallback onOpen, Modifier modifier, int changed, int changed1) {
        this.conversation = conversation;
        this.$messages = messages;
        this.draft = draft;
        this.$sending = sending;
        this.onSend = onSend;
        this.onDetail = onDetail;
        this.onBack = onBack;
        this.onAttach = onAttach;
        this.onOpen = onOpen;
        this.modifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // The argument order here must match the parameter list of chatScreen exactly. Several
        // neighbours share a type, such as the ValueCallback fields onSend, onBack and onOpen, so
        // swapping two of them would still compile.
        ChatScreen.chatScreen(this.conversation, this.$messages, this.draft, this.$sending, this.onSend, this.onDetail, this.onBack, this.onAttach, this.onOpen, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1));
        return Unit.INSTANCE;
    }

}
