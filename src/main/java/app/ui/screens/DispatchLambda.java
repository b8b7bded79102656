/*
 * One class serves two composable calls, chosen by discriminator: 0 draws ChatScreen.messagesList,
 * and any other value draws SettingsScreenKt.SettingsScreen. The five generic argument slots are
 * cast to the types that branch needs, so the caller must fill them to match the discriminator it
 * passes.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.util.lazy.ActionCallback;
import app.util.lazy.Unit;
import java.util.List;
import functions.ComposableContent;
import functions.NodeFactory;
import functions.ValueCallback;

public final class DispatchLambda implements ComposableContent {

    /**
     * These untyped slots are shared by both branches, and what each one holds depends entirely on
     * discriminator.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final ActionCallback arg3;
    public final ActionCallback arg4;
    public final Modifier modifier;
    public final int changedFlags;
    public final int discriminator;

    public DispatchLambda(Object arg0, Object arg1, Object arg2, ActionCallback arg3, ActionCallback arg4, Modifier modifier, int changedFlags, int discriminator) {
        this.discriminator = discriminator;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object screenContent1, Object changed) {
        switch (this.discriminator) {
            case 0: {
                Composer composer = (Composer) screenContent1;
                ((Integer) changed).getClass();
                // These casts throw ClassCastException if the slots were filled for the other
                // branch. For example, discriminator 0 with a non-List object in arg0 fails at the
                // List cast.
                ChatScreen.messagesList((List) this.arg0, (String) this.arg1, (String) this.arg2, (ValueCallback) this.arg3, (ValueCallback) this.arg4, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) screenContent1;
                ((Integer) changed).getClass();
                // Every value other than 0, including negative ones, lands here and casts all five
                // slots to NodeFactory.
                SettingsScreenKt.SettingsScreen((NodeFactory) this.arg0, (NodeFactory) this.arg1, (NodeFactory) this.arg2, (NodeFactory) this.arg3, (NodeFactory) this.arg4, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
