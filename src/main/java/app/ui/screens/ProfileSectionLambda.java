/*
 * Replays ProfileScreenKt.AuthenticatedProfileView with fifteen stored arguments, followed by the
 * composer and two flags words, when invoke runs. Unlike the full profile replay, no Modifier is
 * stored or passed. The changed argument of invoke is never read.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.calvatix.shared.models.UserProfile;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import java.util.List;

/** Restarts the authenticated profile view with the captured arguments on recomposition. */
public final class ProfileSectionLambda implements Function2 {
    public final UserProfile profile;
    public final boolean isOwner;
    /**
     * padding, spacing and columns are three ints in a row. Only the forwarding order in invoke
     * keeps them in the right parameters.
     */
    public final int padding;
    public final int spacing;
    public final int columns;
    public final List items;
    /**
     * This value is forwarded unchecked, and nothing here bounds it against the size of items.
     */
    public final int selectedIndex;
    public final boolean compact;
    /**
     * Five Function0 callbacks share one type, so their order in the call decides which action
     * each slot receives.
     */
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onShare;
    public final Function0 onFollow;
    public final Function0 onReport;
    public final Function1 onSelect;
    public final Function1 onClose;
    /**
     * invoke sets bit 0 before updateChangedFlags, so for example 0 becomes 1.
     */
    public final int changedBits;
    /**
     * This word goes through updateChangedFlags with no bit forced on.
     */
    public final int changedBits2;

    public ProfileSectionLambda(UserProfile profile, boolean isOwner, int padding, int spacing,
        int columns, List items, int selectedIndex, boolean compact,
        Function0 onEdit, Function0 onDelete,
        Function0 onShare, Function0 onFollow,
        Function0 onReport,
        Function1 onSelect, Function1 onClose,
        int changedBits, int changedBits2) {
        this.profile = profile;
        this.isOwner = isOwner;
        this.padding = padding;
        this.spacing = spacing;
        this.columns = columns;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.compact = compact;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.onFollow = onFollow;
        this.onReport = onReport;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ProfileScreenKt.AuthenticatedProfileView(
            this.profile, this.isOwner, this.padding, this.spacing, this.columns,
            this.items, this.selectedIndex, this.compact,
            this.onEdit, this.onDelete, this.onShare,
            this.onFollow, this.onReport, this.onSelect, this.onClose,
            (Composer) composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1),
            RecomposeScopeImplKt.updateChangedFlags(this.changedBits2));
        return Unit.INSTANCE;
    }
}
