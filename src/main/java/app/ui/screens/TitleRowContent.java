package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.compose.core.ComposableContent;
import app.compose.core.NodeFactory;

/**
 * Restart lambda that calls the admin tab button again with the arguments it captured.
 */
public final class TitleRowContent implements ComposableContent {
    public final String title;
    public final int titleResId;
    public final boolean enabled;
    public final NodeFactory onClick;
    public final Modifier modifier;
    public final int changedFlags;

    public TitleRowContent(String title, int titleResId, boolean enabled, NodeFactory onClick, Modifier modifier, int changedFlags) {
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
        // Setting bit 1 forces recomposition on restart, whatever the stored flags say.
        int $force = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        AdminScreenKt.AdminTabButton(this.title, titleResId, this.enabled, this.onClick, this.modifier, composer, $force);
        return x4.c0_2.a;
    }
}
