/*
 * Restart holder for two large screens that share one class. The first constructor sets mode 0 and
 * stores the arguments for AdminScreenKt.AdminScreen, and the second sets mode 1 and stores those
 * for AuthScreenKt.authScreen. Several fields are typed Object because each mode puts a different
 * type in them. invoke casts them back to match the constructor that ran, forces the first flag
 * word and forwards a second one.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.Map;

import app.compose.core.AnimatedContentFunction;
import app.compose.core.ComposableContent;
import app.compose.core.NodeFactory;
import app.compose.core.TriFunction;
import app.compose.core.ValueCallback;

public final class ScreenSectionContent implements ComposableContent {
    /**
     * Only the constructors set this: 0 for the list-and-map form, 1 for the callback form. invoke
     * treats every non-zero value as mode 1.
     */
    public final int mode;
    /**
     * In mode 0 items holds a List, filters a Map and options a List. In mode 1 they hold an
     * AnimatedContentFunction, a ValueCallback and a ComposableContent.
     */
    public final Object items;
    public final Object filters;
    public final Object options;
    public final boolean enabled;
    public final boolean readOnly;
    public final NodeFactory onSelect;
    public final TriFunction onChange;
    public final ComposableContent content;
    public final NodeFactory onDismiss;
    /**
     * onSubmit takes a NodeFactory in mode 0 and a ValueCallback in mode 1, and the matching
     * branch casts it back.
     */
    public final x4.f_2 onSubmit;
    public final ValueCallback onValueChange;
    public final Modifier modifier;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * Mode 0 constructor; its argument order matches AdminScreen's parameter order one to one.
     */
    public ScreenSectionContent(List items, Map filters, List options, boolean enabled, boolean readOnly, NodeFactory onSelect, TriFunction onChange, ComposableContent content, NodeFactory onDismiss, NodeFactory onSubmit, ValueCallback onValueChange, Modifier modifier, int changedFlags, int extraFlags) {
        this.mode = 0;
        this.items = items;
        this.filters = filters;
        this.options = options;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.content = content;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * Mode 1 constructor; its argument order matches authScreen's parameters, with each value
     * stored in whichever field has a fitting type.
     */
    public ScreenSectionContent(NodeFactory onSelect, NodeFactory onDismiss, TriFunction onChange, AnimatedContentFunction items, ComposableContent content, ComposableContent options, ValueCallback onValueChange, ValueCallback filters, ValueCallback onSubmit, boolean enabled, boolean readOnly, Modifier modifier, int changedFlags, int extraFlags) {
        this.mode = 1;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.items = items;
        this.content = content;
        this.options = options;
        this.onValueChange = onValueChange;
        this.filters = filters;
        this.onSubmit = onSubmit;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(final Object _composer, Object _changed) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) _composer;
                // Bit 0 is forced on, so a saved word of 8 becomes 9 and the restarted screen
                // recomposes.
                int $force = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Twelve parameters need a second flag word, updated without the force bit.
                int $default = RecomposeScopeImplKt.updateChangedFlags(extraFlags);
                // Each cast undoes the Object storage of the mode 0 constructor; only a holder
                // built by that constructor reaches this branch.
                AdminScreenKt.AdminScreen((List) this.items, (Map) this.filters, (List) this.options, this.enabled, this.readOnly, this.onSelect, this.onChange, this.content, this.onDismiss, (NodeFactory) this.onSubmit, this.onValueChange, this.modifier, composer, $force, $default);
                return x4.c0_2.a;
            }
            default: {
                Composer composer = (Composer) _composer;
                int $force = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                int $default = RecomposeScopeImplKt.updateChangedFlags(extraFlags);
                // These casts must match the mode 1 constructor. A mismatched type would fail with
                // ClassCastException during recomposition, not when the holder is built.
                AuthScreenKt.authScreen(this.onSelect, this.onDismiss, this.onChange, (AnimatedContentFunction) this.items, this.content, (ComposableContent) this.options, this.onValueChange, (ValueCallback) this.filters, (ValueCallback) this.onSubmit, this.enabled, this.readOnly, this.modifier, composer, $force, $default);
                return x4.c0_2.a;
            }
        }
    }
}
