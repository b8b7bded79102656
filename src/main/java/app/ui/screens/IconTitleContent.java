/*
 * Stores the arguments of one settings row: icon, description, title, tint, enabled flag and click
 * handler. When invoked, it restarts SettingsScreenKt.SettingsItem with them. The first flag word
 * gets the force bit so the row recomposes, and extraFlags is forwarded unchanged as the last
 * argument.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.compose.core.ComposableContent;
import app.compose.core.NodeFactory;

public final class IconTitleContent implements ComposableContent {
    public final ImageVector icon;
    public final String contentDescription;
    public final String title;
    /**
     * The tint is a packed color value held as a long and passed through without change.
     */
    public final long tint;
    public final boolean enabled;
    public final NodeFactory onClick;
    public final int changedFlags;
    public final int extraFlags;

    public IconTitleContent(ImageVector icon, String contentDescription, String title, long tint, boolean enabled, NodeFactory onClick, int changedFlags, int extraFlags) {
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.title = title;
        this.tint = tint;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(final Object _composer, Object _changed) {
        Composer composer = (Composer) _composer;
        // For example a saved word of 4 becomes 5 here, which marks the restart as forced.
        int $force = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SettingsScreenKt.SettingsItem(this.icon, this.contentDescription, this.title, tint, this.enabled, this.onClick, composer, $force, extraFlags);
        return x4.c0_2.a;
    }
}
