/*
 * Restart holder for AdminScreenKtKt.AdminTabButton. It stores a title, an int, an enabled flag, a
 * click callback and a modifier, and on invoke replays them with the force bit added to the saved
 * flag word, returning Unit.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class TitleRowContent implements Function2 {
    public final String title;
    public final int titleResId;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;

    public TitleRowContent(String title, int titleResId, boolean enabled, Function0 onClick, Modifier modifier, int changedFlags) {
        this.title = title;
        this.titleResId = titleResId;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object _composer, Object _changed) {
        Composer composer = (Composer) _composer;
        // For example a saved word of 2 becomes 3, so the tab redraws even when its inputs look
        // unchanged.
        int $force = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        AdminScreenKtKt.AdminTabButton(this.title, titleResId, this.enabled, this.onClick, this.modifier, composer, $force);
        return kotlin.Unit.INSTANCE;
    }
}
