/*
 * Click action for a conversation on the messages screen. It launches a ResetSwipeStateJob in the
 * given coroutine scope, passing the conversation and the shared conversation cache, and then
 * clears the pending state. The kind field picks which job variant is launched.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.util.lazy.Unit;
import com.calvatix.shared.models.Conversation;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import functions.NodeFactory;

public final class ConversationActionHandler implements NodeFactory {
    /**
     * Value 0 selects job variant 0; any other value selects variant 1.
     */
    public final int kind;
    public final CoroutineScope scope;

    public final SnapshotStateMap conversationCache;

    public final Conversation conversation;

    public final MutableState pendingState;

    public ConversationActionHandler(CoroutineScope scope, SnapshotStateMap conversationCache, Conversation conversation, MutableState pendingState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.conversationCache = conversationCache;
        this.conversation = conversation;
        this.pendingState = pendingState;
    }


    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                CoroutineLauncher.launch_default$default(scope, null, null, new ResetSwipeStateJob(conversationCache, conversation, null, 0), 3);
                // The state is cleared right after the launch call returns, not when the job
                // finishes, so the pending value is gone while the job may still be running.
                pendingState.setValue(null);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineLauncher.launch_default$default(scope, null, null, new ResetSwipeStateJob(conversationCache, conversation, null, 1), 3);
                int zero = MessagesScreenKt.zero;
                pendingState.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
