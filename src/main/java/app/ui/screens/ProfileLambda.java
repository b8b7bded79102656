/*
 * Replays ProfileScreenKt.ProfileScreen with nineteen stored arguments, followed by the composer
 * and two flags words, whenever invoke runs. The constructor copies each argument into a final
 * field, and invoke forwards the fields in the same order. invoke never reads its own changed
 * argument.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.calvatix.shared.models.UserProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

/** Restarts the profile screen with the captured arguments on recomposition. */
public final class ProfileLambda implements Function2 {
    public final UserProfile profile;
    public final boolean isOwner;
    public final boolean isLoading;
    /**
     * columns, rows, padding and spacing share the int type. The forwarding order in invoke is the
     * only thing that keeps each value in its slot, and nothing here checks their ranges.
     */
    public final int columns;
    public final int rows;
    public final int padding;
    public final int spacing;
    public final boolean compact;
    public final List items;
    /**
     * Seven Function0 callbacks are forwarded in the order onEdit, onDelete, onShare, onFollow,
     * onReport, onBlock, onMessage. Because they share one type, reordering them in the call would
     * compile but trigger the wrong actions.
     */
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onShare;
    public final Function0 onFollow;
    public final Function0 onReport;
    public final Function0 onBlock;
    public final Function0 onMessage;
    public final Function1 onOpen;
    public final Function1 onClose;
    public final Modifier modifier;
    /**
     * This is the first flags word. invoke ORs in bit 0 and then applies updateChangedFlags, so
     * for example 16 becomes 17.
     */
    public final int changedBits;
    /**
     * The second flags word goes through updateChangedFlags without bit 0 set.
     */
    public final int changedBits2;

    public ProfileLambda(UserProfile profile, boolean isOwner, boolean isLoading,
        int columns, int rows, int padding, int spacing, boolean compact,
        List items, Function0 onEdit, Function0 onDelete,
        Function0 onShare, Function0 onFollow,
        Function0 onReport, Function0 onBlock,
        Function0 onMessage,
        Function1 onOpen, Function1 onClose,
        Modifier modifier, int changedBits, int changedBits2) {
        this.profile = profile;
        this.isOwner = isOwner;
        this.isLoading = isLoading;
        this.columns = columns;
        this.rows = rows;
        this.padding = padding;
        this.spacing = spacing;
        this.compact = compact;
        this.items = items;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.onFollow = onFollow;
        this.onReport = onReport;
        this.onBlock = onBlock;
        this.onMessage = onMessage;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ProfileScreenKt.ProfileScreen(
            this.profile, this.isOwner, this.isLoading,
            this.columns, this.rows, this.padding, this.spacing, this.compact,
            this.items,
            this.onEdit, this.onDelete, this.onShare, this.onFollow,
            this.onReport, this.onBlock, this.onMessage,
            this.onOpen, this.onClose,
            this.modifier,
            (Composer) composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1),
            RecomposeScopeImplKt.updateChangedFlags(this.changedBits2));
        return Unit.INSTANCE;
    }
}
