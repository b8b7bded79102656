/*
 * Dispatches on kind to one of five composables, each given the captured content object and
 * enabled flag. content is cast to what the chosen target expects: a List, a Function1, a
 * MessageStatus, a City, or a Function2 for the theme wrapper.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.calvatix.shared.models.City;
import com.calvatix.shared.models.MessageStatus;

import java.util.List;

import app.theme.AppTheme;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentComposable implements Function2 {

    /**
     * 0 is the users list, 1 the consent section, 2 the message status icon and 3 the city banner;
     * any other value applies the app theme.
     */
    public final int kind;

    /**
     * Must match the type the kind expects; a mismatch fails with ClassCastException only when
     * invoke runs.
     */
    public final Object content;

    public final boolean enabled;

    public final int changed;

    public ListContentComposable(int changed, boolean enabled, int kind, Object content) {
        this.kind = kind;
        this.content = content;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * Fills the same fields as the other constructor with a different parameter order, taking a
     * Function as content.
     */
    public ListContentComposable(boolean enabled, Function content, int changed, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // arg2 is ignored; every branch passes the stored changed value with its lowest bit set
        // through updateChangedFlags.
        switch (kind) {
        case 0:
            AdminScreenKt.UsersContent((List) content, enabled, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            break;
        case 1:
            AuthScreenKt.consentSection(enabled, (Function1) content, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            break;
        case 2:
            ChatScreen.messageStatusIcon((MessageStatus) content, enabled, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            break;
        case 3:
            HomeScreenKt.CityBannerBackground((City) content, enabled, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            break;
        default:
            AppTheme.apply(enabled, (Function2) content, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            break;
        }
        return Unit.INSTANCE;
    }

}
