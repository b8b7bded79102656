/*
 * Composable body with two modes, chosen by the constructor used and stored in kind. Mode 0 is
 * built from three MutableStates and shows a TextButton in AuthScreen only while textState holds
 * null. Mode 1 is built from a ValueCallback, a Conversation and a MutableState, and shows a
 * TextButton for a conversation row. Each mode keeps its click handler in the composer's
 * remembered slots, so recomposition reuses it.
 */
package app.ui.screens;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.compose.core.ComposableContent;
import app.compose.core.NodeFactory;
import app.compose.core.ValueCallback;
import app.listing.ui.ClickHandlerLambda;
import app.listing.ui.ResetStateAction;
import app.util.lazy.Unit;

import com.calvatix.shared.models.Conversation;

public final class ScreenActionLambda2 implements ComposableContent {
    /**
     * Holds 0 or 1, set by the constructor. Any value other than 0 takes the default branch, which
     * casts firstArg and secondArg to the mode-1 types.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final MutableState textState;

    /**
     * Mode 0 constructor: firstArg and secondArg hold the MutableStates that the reset action
     * receives.
     */
    public ScreenActionLambda2(MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 0;
        this.textState = mutableState;
        this.firstArg = mutableState2;
        this.secondArg = mutableState3;
    }

    @Override // app.compose.core.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-558763900, intValue, -1, "com.calvatix.app.ui.screens.AuthScreen.<anonymous>.<anonymous> (AuthScreen.kt:493)");
                    }
                    // The button appears only while textState's string is null; once it holds
                    // text, this group emits nothing.
                    if (((String) this.textState.getValue()) == null) {
                        MutableState mutableState = (MutableState) this.firstArg;
                        MutableState mutableState2 = (MutableState) this.secondArg;
                        composer.startReplaceGroup(-1633490746);
                        Object rememberedValue = composer.rememberedValue();
                        // The ResetStateAction is built only while the slot is empty. It keeps the
                        // states from its first composition and is never rebuilt afterward.
                        if (rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new ResetStateAction(mutableState, mutableState2, 5);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceGroup();
                        ButtonKt.TextButton((NodeFactory) rememberedValue, null, false, null, null, null, null, null, null, ComposableLambdas.composableLambdaG, composer, 805306374, 510);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Conversation passed = (Conversation) this.secondArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1086240022, intValue, -1, "com.calvatix.app.ui.screens.ConversationsList.<anonymous>.<anonymous> (MessagesScreen.kt:209)");
                    }
                    composer.startReplaceGroup(-1746271574);
                    // The non-short-circuit | makes both changed and changedInstance run every
                    // time, so the composer records both current values. The handler is rebuilt
                    // when either the callback or the Conversation instance differs from the last
                    // composition.
                    boolean changedInstance = composer.changed((ValueCallback) this.firstArg) | composer.changedInstance(passed);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new ClickHandlerLambda((ValueCallback) this.firstArg, passed, this.textState, 5);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    composer.endReplaceGroup();
                    ButtonKt.TextButton((NodeFactory) rememberedValue2, null, false, null, null, null, null, null, null, ComposableLambdaCache.lambda3, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 1 constructor: firstArg is the callback, secondArg is the conversation, and textState
     * is handed to the click handler.
     */
    public ScreenActionLambda2(ValueCallback valueCallback, Conversation conversation, MutableState mutableState) {
        this.kind = 1;
        this.firstArg = valueCallback;
        this.secondArg = conversation;
        this.textState = mutableState;
    }
}
