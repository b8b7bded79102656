/*
 * Replays one of three composables when Compose restarts a recompose scope. Each constructor fixes
 * $r8$classId by its parameter order and stores the captured arguments. invoke then switches on
 * that id to call ActionRow, myListingsTopBar or CenterAddButton with those values. $content holds
 * a NodeFactory for ids 0 and 1 and a Modifier for id 2, so its cast depends on which constructor
 * built the object.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.AppUiKt;
import app.util.lazy.Unit;

import functions.ComposableContent;
import functions.NodeFactory;

public final class ActionLambda implements ComposableContent {
    public final int $r8$classId;
    public final int $$changed;
    public final Object $content;
    public final boolean $enabled;
    public final NodeFactory $onClick;

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument must be an Integer, since the cast throws otherwise, but its value
        // is dropped. Every branch builds its flags from the captured $$changed instead.
        switch (this.$r8$classId) {
            case 0:
                NodeFactory isLoading = (NodeFactory) this.$content;
                // OR-ing in 1 turns on the lowest bit of the captured mask before
                // updateChangedFlags adjusts it, so the replayed call always sees that bit set.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                widgets.ActionRowKt.ActionRow(updateChangedFlags, $composer, this.$onClick, isLoading, this.$enabled);
                return Unit.INSTANCE;
            case 1:
                NodeFactory content = (NodeFactory) this.$content;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                app.ui.screens.MyListingsScreenKt.myListingsTopBar(updateChangedFlags2, $composer, this.$onClick, content, this.$enabled);
                return Unit.INSTANCE;
            // Only id 2 reaches here from the constructors below. CenterAddButton takes the
            // Composer and flags last, unlike the two calls above.
            default:
                Modifier modifier = (Modifier) this.$content;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AppUiKt.CenterAddButton(modifier, this.$onClick, this.$enabled, $composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * The boolean-first parameter order selects id 0, the ActionRow branch.
     */
    public ActionLambda(boolean z, NodeFactory nodeFactory, NodeFactory nodeFactory2, int i) {
        this.$r8$classId = 0;
        this.$enabled = z;
        this.$onClick = nodeFactory;
        this.$content = nodeFactory2;
        this.$$changed = i;
    }

    /**
     * The NodeFactory-first order selects id 1. It fills the same fields as the boolean-first
     * constructor but routes to myListingsTopBar.
     */
    public ActionLambda(NodeFactory nodeFactory, NodeFactory nodeFactory2, boolean z, int i) {
        this.$r8$classId = 1;
        this.$onClick = nodeFactory;
        this.$content = nodeFactory2;
        this.$enabled = z;
        this.$$changed = i;
    }

    /**
     * The Modifier-first order selects id 2 and keeps the Modifier in $content, which only the
     * default branch casts back to Modifier.
     */
    public ActionLambda(Modifier modifier, NodeFactory nodeFactory, boolean z, int i) {
        this.$r8$classId = 2;
        this.$onClick = nodeFactory;
        this.$enabled = z;
        this.$content = modifier;
        this.$$changed = i;
    }
}
