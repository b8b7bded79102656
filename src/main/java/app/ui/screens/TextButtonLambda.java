/*
 * Draws a text button whose click handler is a ClickStateAction built from onClick and the shared
 * state, in one of three variants chosen by kind. Each variant caches the action in the
 * composition, so a new one is made only when onClick changes, and then passes it to TextButton
 * with its own label lambda. Kind 0 uses code 1 and composableLambdaA, kind 1 uses code 12 and
 * composableLambda1, and any other kind uses code 13 and authLambda.
 */
package app.ui.screens;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextButtonLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final MutableState state;

    /**
     * kind is stored as given; any value other than 0 or 1 takes the third branch.
     */
    public TextButtonLambda(Function0 nodeFactory, MutableState mutableState, int i) {
        this.kind = i;
        this.onClick = nodeFactory;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // All three branches skip the whole body when the low two bits of the changed mask
                // are 2 and the composer is skipping.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-571343558, intValue, -1, "com.calvatix.app.ui.screens.AuthScreen.<anonymous>.<anonymous> (AuthScreen.kt:297)");
                    }
                    // The replace group scopes the remembered slot read below, and it is closed
                    // before TextButton is emitted on every path here.
                    composer.startReplaceGroup(-1633490746);
                    // Only onClick is compared, so if the state object changes while onClick stays
                    // the same, the cached action keeps the old state.
                    boolean consume = composer.changed(this.onClick);
                    Object rememberedValue = composer.rememberedValue();
                    // The empty sentinel means nothing has been remembered yet, so the first
                    // composition always builds an action. Later compositions reuse it; for
                    // example, recomposing with the same onClick returns the same object.
                    if (consume || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ClickStateAction(this.onClick, this.state, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 accept = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // The flag arguments and 510 are the same in all three branches; only the
                    // action and the label lambda vary.
                    ButtonKt.TextButton(accept, null, false, null, null, null, null, null, null, ComposableLambdas.composableLambdaA, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1693370486, intValue2, -1, "com.calvatix.app.ui.screens.PostAdScreen.<anonymous> (PostAdScreen.kt:170)");
                    }
                    composer2.startReplaceGroup(-1633490746);
                    boolean consume2 = composer2.changed(this.onClick);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (consume2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // This uses the same caching as kind 0; only the code passed to
                        // ClickStateAction, the trace key and the label differ.
                        rememberedValue2 = new ClickStateAction(this.onClick, this.state, 12);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function0 accept2 = (Function0) rememberedValue2;
                    composer2.endReplaceGroup();
                    ButtonKt.TextButton(accept2, null, false, null, null, null, null, null, null, ComposableSingletons.composableLambda1, composer2, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1799841621, intValue3, -1, "com.calvatix.app.ui.screens.SettingsScreen.<anonymous> (SettingsScreen.kt:53)");
                    }
                    composer3.startReplaceGroup(-1633490746);
                    boolean consume3 = composer3.changed(this.onClick);
                    Object rememberedValue3 = composer3.rememberedValue();
                    if (consume3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        // The default branch serves any kind other than 0 or 1 and builds the
                        // action with code 13.
                        rememberedValue3 = new ClickStateAction(this.onClick, this.state, 13);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    Function0 accept3 = (Function0) rememberedValue3;
                    composer3.endReplaceGroup();
                    ButtonKt.TextButton(accept3, null, false, null, null, null, null, null, null, ScreenLambdas2.authLambda, composer3, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
