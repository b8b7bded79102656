/*
 * Replays reportFormContent with ten captured arguments when its Compose scope restarts. It has a
 * single target and no id.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.lazy.Unit;

import java.util.List;

import functions.NodeFactory;
import functions.ValueCallback;
import functions.ComposableContent;

public final class FormLambda implements ComposableContent {
    public final boolean $animationEnabled;
    public final int $$changed;
    public final List $options;
    public final ValueCallback $selected;
    public final NodeFactory $title;
    public final boolean $useDarkIcons;
    public final ValueCallback $value;
    public final String $inCategoryName;
    public final NodeFactory $yards;
    public final String $description;

    /**
     * Arguments arrive in reportFormContent's own parameter order, and invoke passes them back in
     * that same order. Several arguments share a type: two Strings, two ValueCallbacks, two
     * NodeFactories and two booleans. Swapping the members of such a pair at a call site therefore
     * compiles but silently misroutes them.
     */
    public FormLambda(List list, String str, ValueCallback valueCallback, String str2, ValueCallback valueCallback2, NodeFactory nodeFactory, NodeFactory nodeFactory2, boolean z, boolean z2, int i) {
        this.$options = list;
        this.$inCategoryName = str;
        this.$value = valueCallback;
        this.$description = str2;
        this.$selected = valueCallback2;
        this.$title = nodeFactory;
        this.$yards = nodeFactory2;
        this.$useDarkIcons = z;
        this.$animationEnabled = z2;
        this.$$changed = i;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set before updateChangedFlags; the Integer argument is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ReportSheetKt.reportFormContent(this.$options, this.$inCategoryName, this.$value, this.$description, this.$selected, this.$title, this.$yards, this.$useDarkIcons, this.$animationEnabled, $composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
