/*
 * Renders the action buttons of an authentication form as a composable body. Variant 0 and every
 * other variant draw different button sets from the same captured state. Both paths read the error
 * state first. A non-null message shows one button whose click handler is remembered once and
 * clears state through another lambda. No message shows a submit button whose handler is rebuilt
 * only when the submit callback or the $scope instance changes. The MutableState holders are
 * shared with the enclosing screen, so reading them here recomposes this body when they change.
 */
package app.ui.screens;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.listing.ui.ResetStateAction;

public final class AuthButtonsLambda implements m5.n {
    /**
     * Picks the body in invoke: 0 runs the first branch and any other value runs the default
     * branch. It is fixed at construction, so an instance always draws the same branch.
     */
    public final int variant;
    public final MutableState $emailState;
    public final MutableState $errorState;
    /**
     * Read as a Boolean in the first variant; while it is true, that variant's submit button is
     * disabled.
     */
    public final MutableState $loading$delegate;
    /**
     * Only the default variant checks this for null. When it is null, that variant draws no submit
     * button at all.
     */
    public final m5.n $onSubmit;
    public final MutableState $passwordState;
    public final i8.b0 $scope;

    public AuthButtonsLambda(m5.n onSubmit, i8.b0 scope, MutableState errorState, MutableState passwordState, MutableState emailState, MutableState loading, int variant) {
        this.variant = variant;
        this.$onSubmit = onSubmit;
        this.$scope = scope;
        this.$errorState = errorState;
        this.$passwordState = passwordState;
        this.$emailState = emailState;
        this.$loading$delegate = loading;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Skips the whole body when the low two flag bits are 2 and the composer allows
                // skipping.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(48951170, intValue, -1, "com.calvatix.app.ui.screens.AuthScreen.<anonymous>.<anonymous> (AuthScreen.kt:451)");
                    }
                    // A non-null String here takes the error branch and null takes the submit
                    // branch. Each branch opens a replace group under its own key, so the composer
                    // swaps the content when the error appears or clears instead of reusing the
                    // other branch's slots.
                    if (((String) this.$errorState.getValue()) != null) {
                        composer.startReplaceGroup(-1984507898);
                        MutableState emailState = this.$emailState;
                        MutableState errorState = this.$errorState;
                        composer.startReplaceGroup(-1746271574);
                        Object remembered = composer.rememberedValue();
                        // The remembered value is empty only on the first composition of this
                        // slot, so the handler is built once and kept. It holds the state objects
                        // rather than their values, so it stays usable as they change.
                        if (remembered == Composer.Companion.getEmpty()) {
                            remembered = new PasswordFieldLambda(this.$passwordState, emailState, errorState, 2);
                            composer.updateRememberedValue(remembered);
                        }
                        composer.endReplaceGroup();
                        ButtonKt.TextButton((m5.a_2) remembered, null, false, null, null, null, null, null, null, ButtonColors3.resetErrorButtonContent, composer, 805306374, 510);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1984082051);
                        m5.n onSubmit = this.$onSubmit;
                        i8.b0 scope = this.$scope;
                        MutableState emailState = this.$emailState;
                        MutableState loading = this.$loading$delegate;
                        MutableState errorState = this.$errorState;
                        composer.startReplaceGroup(-1224400529);
                        // The bitwise | runs both changedInstance checks every time, so each
                        // records the current instance. A short-circuit || would skip the second
                        // check whenever the first reports a change.
                        boolean changed = composer.changedInstance(onSubmit) | composer.changedInstance(scope);
                        Object remembered = composer.rememberedValue();
                        // A new handler replaces the stored one when either instance differs from
                        // the last composition, so a click always reaches the current callback and
                        // $scope.
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            remembered = new ReportUiState(onSubmit, scope, emailState, loading, errorState);
                            composer.updateRememberedValue(remembered);
                        }
                        composer.endReplaceGroup();
                        // The button is enabled only when loading is false, the email text is
                        // non-empty, and e8.q_2.p0 returns true for that text and "@". For
                        // example, while loading is true it stays disabled whatever the email
                        // holds.
                        ButtonKt.TextButton((m5.a_2) remembered, null, !((Boolean) this.$loading$delegate.getValue()) && ((String) this.$emailState.getValue()).length() > 0 && e8.q_2.p0((String) this.$emailState.getValue(), "@", false), null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(2069880867, true, new EmailLabelLambda(this.$loading$delegate), composer, 54), composer, 805306368, 506);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return x4.c0_2.a;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-84635741, intValue2, -1, "com.calvatix.app.ui.screens.AuthScreen.<anonymous>.<anonymous> (AuthScreen.kt:345)");
                    }
                    if (((String) this.$errorState.getValue()) != null) {
                        composer2.startReplaceGroup(-237487038);
                        MutableState passwordState = this.$passwordState;
                        MutableState errorState = this.$errorState;
                        composer2.startReplaceGroup(-1633490746);
                        Object remembered = composer2.rememberedValue();
                        if (remembered == Composer.Companion.getEmpty()) {
                            remembered = new ResetStateAction(passwordState, errorState, 6);
                            composer2.updateRememberedValue(remembered);
                        }
                        composer2.endReplaceGroup();
                        ButtonKt.TextButton((m5.a_2) remembered, null, false, null, null, null, null, null, null, ButtonColors3.clearErrorButtonContent, composer2, 805306374, 510);
                        composer2.endReplaceGroup();
                    } else {
                        m5.n onSubmit = this.$onSubmit;
                        // With no submit callback, this variant still opens and closes an empty
                        // group under its own key. The slot layout therefore stays consistent
                        // between the callback and no-callback cases.
                        if (onSubmit != null) {
                            composer2.startReplaceGroup(-237094795);
                            i8.b0 scope = this.$scope;
                            MutableState emailState = this.$emailState;
                            MutableState loading = this.$loading$delegate;
                            MutableState errorState = this.$errorState;
                            composer2.startReplaceGroup(-1224400529);
                            boolean changed = composer2.changedInstance(scope) | composer2.changedInstance(onSubmit);
                            Object remembered = composer2.rememberedValue();
                            if (changed || remembered == Composer.Companion.getEmpty()) {
                                remembered = new ReportUiState(scope, onSubmit, emailState, loading, errorState);
                                composer2.updateRememberedValue(remembered);
                            }
                            composer2.endReplaceGroup();
                            ButtonKt.TextButton((m5.a_2) remembered, null, !((Boolean) this.$emailState.getValue()).booleanValue(), null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-1172928860, true, new ResendCodeButtonContent(this.$emailState), composer2, 54), composer2, 805306368, 506);
                            composer2.endReplaceGroup();
                        } else {
                            composer2.startReplaceGroup(-235609089);
                            composer2.endReplaceGroup();
                        }
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return x4.c0_2.a;
        }
    }
}
