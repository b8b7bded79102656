/*
 * Reruns one of three composables that take a Modifier and a String. Id 0 goes to AppIcon, id 1 to
 * ChatScreen.dateSeparator and any other id to SearchPromptState. AppIcon registers the
 * three-argument form on its restart scope, so that path uses id 0.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.screens.ChatScreen;
import app.ui.screens.HomeScreenKt;
import app.util.lazy.Unit;

import functions.ComposableContent;

public final class IconLambda implements ComposableContent {
    public final int $r8$classId;
    public final int $$changed;
    public final Modifier modifier;
    public final String name;

    /**
     * Always builds id 0; AppIcon uses this constructor when it ends its restart group.
     */
    public IconLambda(Modifier modifier, String name, int i) {
        this.$r8$classId = 0;
        this.modifier = modifier;
        this.name = name;
        this.$$changed = i;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        // Every target takes the flags first and the Composer second, then the modifier and the
        // name.
        switch (this.$r8$classId) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AppIconKt.AppIcon(updateChangedFlags, $composer2, this.modifier, this.name);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ChatScreen.dateSeparator(updateChangedFlags2, $composer2, this.modifier, this.name);
                return Unit.INSTANCE;
            // Ids 2 and above, and negative ids, land here.
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                HomeScreenKt.SearchPromptState(updateChangedFlags3, $composer2, this.modifier, this.name);
                return Unit.INSTANCE;
        }
    }

    /**
     * Name comes before modifier here, the reverse of the other constructor, and the id is
     * explicit. Passing 0 also routes to AppIcon.
     */
    public IconLambda(String name, Modifier modifier, int i, int i2) {
        this.$r8$classId = i2;
        this.name = name;
        this.modifier = modifier;
        this.$$changed = i;
    }
}
