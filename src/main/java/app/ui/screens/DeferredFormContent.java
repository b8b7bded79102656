/*
 * Replays one of three chat-related composable calls when the runtime restarts its scope. The kind
 * field fixes which call runs: 0 redraws ChatScreen.messageInputBar, 1 redraws
 * ChatScreen.chatTopBar, and any other value redraws MessagesScreenKt.MessagesScreen. The generic
 * fields hold the captured arguments as plain objects, and each branch casts them back to the
 * types its callee needs. A caller must therefore store values of those exact types in the
 * matching fields, or the cast fails at replay time.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.util.lazy.Invokable;
import app.util.lazy.Unit;
import com.calvatix.shared.models.Message;
import java.util.List;
import functions.ComposableContent;
import functions.NodeFactory;
import functions.ValueCallback;

/**
 * Restart lambdas for the chat and messages screen composables.
 */
public final class DeferredFormContent implements ComposableContent {
    /**
     * Chosen by the caller in the first constructor. The second constructor always sets 2, so it
     * always reaches the MessagesScreen branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Holds a NodeFactory for kinds 0 and 1 and a ValueCallback for kind 2; both are assignable to
     * Invokable.
     */
    public final Invokable callback;
    /**
     * For kinds 0 and 2 this is a Modifier. For kind 1 it is cast to a NodeFactory and passed as
     * the top bar's last callback.
     */
    public final Object modifier;
    public final int changed;

    public DeferredFormContent(Object first, Object second, Object third, NodeFactory callback, Object modifier, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Argument order differs from the field layout. The ValueCallback goes into first, the list
     * into second and the string into third, which is where the default branch reads them.
     */
    public DeferredFormContent(List second, String third, ValueCallback first, ValueCallback callback, Modifier modifier, int changed) {
        this.kind = 2;
        this.second = second;
        this.third = third;
        this.first = first;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
    }


    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 0 is set on the captured flags, as in the other branches, so the callee runs
                // as a forced restart.
                ChatScreen.messageInputBar((ValueCallback) first, (Message) second, (ComposableContent) third, (NodeFactory) callback, (Modifier) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ChatScreen.chatTopBar((String) first, (String) second, (String) third, (NodeFactory) callback, (NodeFactory) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                MessagesScreenKt.MessagesScreen((List) second, (String) third, (ValueCallback) first, (ValueCallback) callback, (Modifier) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
