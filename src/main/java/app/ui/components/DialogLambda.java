/*
 * Restarts one of six composables for selectable rows and sheets. Each instance captures a label,
 * a selected flag, a callback and a second value, and invoke casts them by $r8$classId to the
 * types its target expects. Two constructors fix the id: 1 for the report sheet, 2 for a
 * conversation row. The six-argument constructor takes the id explicitly, so a wrong id there only
 * shows up as a ClassCastException when the scope reruns.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.screens.SelectedListing;
import app.util.lazy.ActionCallback;
import app.util.lazy.Unit;

import com.calvatix.shared.models.City;
import com.calvatix.shared.models.Conversation;

import functions.ComposableContent;
import functions.NodeFactory;
import functions.ValueCallback;

public final class DialogLambda implements ComposableContent {
    public final int $r8$classId;
    public final int $$changed;
    /**
     * $label and $value are untyped, and their runtime class depends on the id.
     */
    public final Object $label;
    public final boolean $selected;
    /**
     * Branches cast $text to NodeFactory or ValueCallback, depending on the target.
     */
    public final ActionCallback $text;
    public final Object $value;

    /**
     * Conversation rows use id 2 and keep the current user id as a String in $value.
     */
    public DialogLambda(Conversation conversation, String currentUserId, boolean z, NodeFactory onClick, int i) {
        this.$r8$classId = 2;
        this.$label = conversation;
        this.$value = currentUserId;
        this.$selected = z;
        this.$text = onClick;
        this.$$changed = i;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer second argument is discarded after its cast; $selected always travels as a
        // plain boolean.
        switch (this.$r8$classId) {
            case 0:
                // For the reason chip, the Modifier is carried in $value and the click callback in
                // $text.
                ReportReason reason = (ReportReason) this.$label;
                NodeFactory onClick = (NodeFactory) this.$text;
                Modifier modifier = (Modifier) this.$value;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                boolean z = this.$selected;
                ReportSheetKt.reasonChip(reason, z, onClick, modifier, $composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                NodeFactory onDismiss = (NodeFactory) this.$text;
                ComposableContent confirmButton = (ComposableContent) this.$label;
                // Id 1 keeps a boxed Boolean in $value and hands it on unchanged, so a null stays
                // null.
                Boolean dismissButton = (Boolean) this.$value;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ReportSheetKt.reportSheet(onDismiss, confirmButton, this.$selected, dismissButton, $composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Conversation conversation = (Conversation) this.$label;
                String currentUserId = (String) this.$value;
                NodeFactory onClick2 = (NodeFactory) this.$text;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                boolean z2 = this.$selected;
                app.ui.screens.MessagesScreenKt.ConversationRow(conversation, currentUserId, z2, onClick2, $composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                // The location card gets two ValueCallbacks, one from $text and one from $value,
                // after the selected flag.
                String value = (String) this.$label;
                ValueCallback onResult = (ValueCallback) this.$text;
                ValueCallback onClear = (ValueCallback) this.$value;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                boolean z3 = this.$selected;
                app.ui.screens.PostAdScreenKt.locationCard(value, z3, onResult, onClear, $composer, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                City city = (City) this.$label;
                NodeFactory onClick3 = (NodeFactory) this.$text;
                Modifier modifier2 = (Modifier) this.$value;
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                boolean z4 = this.$selected;
                app.ui.screens.ProfileScreenKt.CityTile(city, z4, onClick3, modifier2, $composer, updateChangedFlags5);
                return Unit.INSTANCE;
            // Id 5 and any id not matched above reach categoryPill.
            default:
                SelectedListing selection = (SelectedListing) this.$label;
                NodeFactory onClear2 = (NodeFactory) this.$text;
                Modifier modifier3 = (Modifier) this.$value;
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                boolean z5 = this.$selected;
                app.ui.screens.SupportScreenKt.categoryPill(selection, z5, onClear2, modifier3, $composer, updateChangedFlags6);
                return Unit.INSTANCE;
        }
    }

    /**
     * The last two ints are the change mask and then the id. Swapping them still compiles but
     * sends the call to another branch.
     */
    public DialogLambda(Object obj, boolean z, ActionCallback actionCallback, Object obj2, int i, int i2) {
        this.$r8$classId = i2;
        this.$label = obj;
        this.$selected = z;
        this.$text = actionCallback;
        this.$value = obj2;
        this.$$changed = i;
    }

    /**
     * The dismiss callback goes into $text and the confirm content into $label. Branch 1 reads
     * them back in reportSheet's order.
     */
    public DialogLambda(NodeFactory onDismiss, ComposableContent confirmButton, boolean z, Boolean dismissButton, int i) {
        this.$r8$classId = 1;
        this.$text = onDismiss;
        this.$label = confirmButton;
        this.$selected = z;
        this.$value = dismissButton;
        this.$$changed = i;
    }
}
