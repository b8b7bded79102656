/*
 * Restart holder for ProfileScreenKt.AuthProviderBadge: it keeps the text, a long size value and
 * the caller's flag word, then replays the call with the force bit set.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.core.ComposableContent;

public final class LabelWithSizeContent implements ComposableContent {
    public final String text;
    public final long size;
    public final int changedFlags;

    public LabelWithSizeContent(String text, long size, int changedFlags) {
        this.text = text;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object _composer, Object _changed) {
        Composer composer = (Composer) _composer;
        // Setting bit 0 makes the badge redraw even if its inputs look unchanged.
        int $force = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ProfileScreenKt.AuthProviderBadge(this.text, size, composer, $force);
        return x4.c0_2.a;
    }
}
