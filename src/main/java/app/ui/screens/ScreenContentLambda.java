/*
 * Replays one of two screen-level composable calls with stored arguments: kind 0 draws
 * AccountManagementScreen and kind 1 draws ListingDetailScreenKt.BottomActionBar. The kind is
 * fixed by which constructor is used, and the two constructors are told apart only by parameter
 * order.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final Modifier modifier;
    public final int flags;

    /**
     * The order Function0, Function0, boolean selects kind 0. Passing the flag first selects the
     * other constructor, which draws the bottom bar instead.
     */
    public ScreenContentLambda(Function0 nodeFactory, Function0 nodeFactory2, boolean z, Modifier modifier, int i) {
        this.kind = 0;
        this.onConfirm = nodeFactory;
        this.onDismiss = nodeFactory2;
        this.enabled = z;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The integer argument is only checked to be an Integer. The stored mask, with bit
                // 0 set, goes through updateChangedFlags and is passed first, followed by the
                // composer, the modifier, both callbacks and the flag.
                AccountManagementScreenKt.AccountManagementScreen(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer, this.modifier, this.onConfirm, this.onDismiss, this.enabled);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ListingDetailScreenKt.BottomActionBar(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer2, this.modifier, this.onConfirm, this.onDismiss, this.enabled);
                break;
        }
        return Unit.INSTANCE;
    }

    public ScreenContentLambda(boolean z, Function0 nodeFactory, Function0 nodeFactory2, Modifier modifier, int i) {
        this.kind = 1;
        this.enabled = z;
        this.onConfirm = nodeFactory;
        this.onDismiss = nodeFactory2;
        this.modifier = modifier;
        this.flags = i;
    }
}
