/*
 * Replays one of five screen composables, chosen by variant. Arguments are stored in Object slots
 * whose meaning depends on the variant. Each specialised constructor fixes a variant and stores
 * its arguments in the target composable's parameter order. invoke casts each slot back and calls
 * the target with the stored change mask, ORed with 1 and passed through updateChangedFlags.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.compose.functions.ComposableContent;
import app.compose.functions.NodeFactory;
import app.compose.functions.ValueCallback;
import app.util.lazy.Unit;

import com.calvatix.shared.models.CategoryType;
import com.calvatix.shared.models.UserProfile;

import java.util.List;

public final class ScreenComposable implements ComposableContent {
    /**
     * 0 selects RefinedListingsContent, 1 RefinedSearchBar, 2 myReportsScreen and 3
     * CategorySelector. Any other value selects ProfileUserCard.
     */
    public final int variant;
    /**
     * Holds onLoadMore for variant 0, onSearch for 1, the currentUserId factory for 2, the
     * selected category for 3 and the user profile otherwise.
     */
    public final Object lead;
    /**
     * A List in every variant except 1, where it holds the query String.
     */
    public final Object content;
    /**
     * Means refreshing, active, loading, pickerVisible or membershipPlanActive, in variant order.
     */
    public final boolean flag;
    /**
     * Holds onOpen for variant 0, onChange for 1, the Modifier for 2, onPickerVisibilityChange for
     * 3 and onProfileClick otherwise.
     */
    public final Object middle;
    /**
     * Holds onRefresh for variant 0, the Modifier for 1, onMenu for 2, onCategoryChange for 3 and
     * onCreateListing otherwise.
     */
    public final Object tail;
    public final int changed;

    /**
     * The caller sets the variant. With middle and tail typed as ValueCallback, this constructor's
     * slots fit variant 3 and the default branch. Arguments follow their target's order: lead,
     * content, flag, then two callbacks.
     */
    public ScreenComposable(Object lead, List content, boolean flag, ValueCallback middle, ValueCallback tail, int changed, int variant) {
        this.variant = variant;
        this.lead = lead;
        this.content = content;
        this.flag = flag;
        this.middle = middle;
        this.tail = tail;
        this.changed = changed;
    }

    @Override // app.compose.functions.ComposableContent
    public final Object invoke(Object composerValue, Object changedValue) {
        // Each case casts slots to the types its constructor stored. A variant paired with the
        // wrong slot contents fails here with ClassCastException.
        switch (this.variant) {
            case 0:
                List listings = (List) this.content;
                boolean refreshing = this.flag;
                ValueCallback onOpen = (ValueCallback) this.middle;
                NodeFactory onLoadMore = (NodeFactory) this.lead;
                NodeFactory onRefresh = (NodeFactory) this.tail;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // The flag goes second, ahead of the three callbacks, matching the constructor's
                // parameter order.
                CategoryDetailScreenKt.RefinedListingsContent(listings, refreshing, onOpen, onLoadMore, onRefresh, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                String query = (String) this.content;
                ValueCallback onChange = (ValueCallback) this.middle;
                ValueCallback onSearch = (ValueCallback) this.lead;
                Modifier modifier2 = (Modifier) this.tail;
                boolean active = this.flag;
                Composer composer2 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // active sits third, between onChange and onSearch, and the Modifier comes last.
                CategoryDetailScreenKt.RefinedSearchBar(query, onChange, active, onSearch, modifier2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 2:
                List listings3 = (List) this.content;
                NodeFactory currentUserId = (NodeFactory) this.lead;
                NodeFactory onMenu = (NodeFactory) this.tail;
                Modifier modifier3 = (Modifier) this.middle;
                boolean loading = this.flag;
                Composer composer3 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // loading precedes the two factories, and the Modifier kept in middle comes last.
                MyReportsScreenKt.myReportsScreen(listings3, loading, currentUserId, onMenu, modifier3, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 3:
                CategoryType selectedCategory = (CategoryType) this.lead;
                List allCategories = (List) this.content;
                ValueCallback onPickerVisibilityChange = (ValueCallback) this.middle;
                ValueCallback onCategoryChange = (ValueCallback) this.tail;
                boolean pickerVisible = this.flag;
                Composer composer4 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                PostAdScreenKt.CategorySelector(selectedCategory, allCategories, pickerVisible, onPickerVisibilityChange, onCategoryChange, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            // Reached for variant 4 or any other value outside 0 to 3.
            default:
                UserProfile userProfile = (UserProfile) this.lead;
                List listings4 = (List) this.content;
                ValueCallback onProfileClick = (ValueCallback) this.middle;
                ValueCallback onCreateListing = (ValueCallback) this.tail;
                boolean membershipPlanActive = this.flag;
                Composer composer5 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                ProfileScreenKt.ProfileUserCard(userProfile, listings4, membershipPlanActive, onProfileClick, onCreateListing, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes variant 1. Its parameters follow RefinedSearchBar's order exactly, with the Modifier
     * stored in tail.
     */
    public ScreenComposable(String content, ValueCallback middle, boolean flag, ValueCallback lead, Modifier tail, int changed) {
        this.variant = 1;
        this.content = content;
        this.middle = middle;
        this.flag = flag;
        this.lead = lead;
        this.tail = tail;
        this.changed = changed;
    }

    /**
     * Fixes variant 2. The order matches myReportsScreen, with the Modifier stored in middle.
     */
    public ScreenComposable(List content, boolean flag, NodeFactory lead, NodeFactory tail, Modifier middle, int changed) {
        this.variant = 2;
        this.content = content;
        this.flag = flag;
        this.lead = lead;
        this.tail = tail;
        this.middle = middle;
        this.changed = changed;
    }

    /**
     * Fixes variant 0. The order matches RefinedListingsContent: list, flag, onOpen, onLoadMore,
     * onRefresh.
     */
    public ScreenComposable(List content, boolean flag, ValueCallback middle, NodeFactory lead, NodeFactory tail, int changed) {
        this.variant = 0;
        this.content = content;
        this.flag = flag;
        this.middle = middle;
        this.lead = lead;
        this.tail = tail;
        this.changed = changed;
    }
}
