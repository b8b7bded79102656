/*
 * Reruns one of twelve composables that each take three values and a change mask, ranging from
 * card views and filter controls to whole screens. The three untyped fields hold those values, and
 * invoke casts them by $r8$classId before calling the target. The generic constructor takes the
 * mask, then the id, then the three values; a second constructor fixes id 10. Because every field
 * is Object, a mismatched id and value list fails only with a ClassCastException when the scope
 * reruns.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.screens.CategoryDetailScreenKt;
import app.ui.screens.LegalDocument;
import app.ui.screens.LegalScreenKt;
import app.util.lazy.Unit;

import com.calvatix.shared.models.Category;
import com.calvatix.shared.models.Listing;
import com.calvatix.shared.models.PendingListing;

import java.util.List;

import functions.ComposableContent;
import functions.NodeFactory;
import functions.TriFunction;
import functions.ValueCallback;

public final class ScreenLambda implements ComposableContent {
    public final int $r8$classId;
    /**
     * The first value is a List, Category, FilterState, SortOrder, String, LegalDocument, Listing,
     * PendingListing or NodeFactory, depending on the id.
     */
    public final Object $$icon;
    public final Object $onClick;
    /**
     * $tint is a Modifier for ids 0, 1, 2, 3, 5, 7 and the default. For ids 4, 6, 8, 9 and 10 it
     * holds a ComposableContent or NodeFactory.
     */
    public final Object $tint;
    public final int $$changed;

    /**
     * The argument order is mask, id, then the three values in field order. The two leading ints
     * compile either way round.
     */
    public ScreenLambda(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.$r8$classId = i2;
        this.$$icon = obj;
        this.$onClick = obj2;
        this.$tint = obj3;
        this.$$changed = i;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer second argument is ignored; only the captured mask reaches the target.
        switch (this.$r8$classId) {
            case 0:
                List<String> images = (List) this.$$icon;
                ValueCallback onRemove = (ValueCallback) this.$onClick;
                Modifier modifier = (Modifier) this.$tint;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CategoryCardViewKt.CategoryCardView(images, onRemove, modifier, $composer2, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Category category = (Category) this.$$icon;
                NodeFactory onClick = (NodeFactory) this.$onClick;
                Modifier modifier2 = (Modifier) this.$tint;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CategoryItemKt.CategoryItem(category, onClick, modifier2, $composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                FilterState filterState = (FilterState) this.$$icon;
                ValueCallback onRemove2 = (ValueCallback) this.$onClick;
                Modifier modifier3 = (Modifier) this.$tint;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FilterBarKt.filterBar(filterState, onRemove2, modifier3, $composer2, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                SortOrder sortOrder = (SortOrder) this.$$icon;
                ValueCallback onSelect = (ValueCallback) this.$onClick;
                Modifier modifier4 = (Modifier) this.$tint;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FilterBarKt.sortSelector(sortOrder, onSelect, modifier4, $composer2, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                // Both price bounds are Strings, and the change callback is composable content
                // taken from $tint. This branch has no Modifier.
                String minPrice = (String) this.$$icon;
                String maxPrice = (String) this.$onClick;
                ComposableContent onChanged = (ComposableContent) this.$tint;
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FilterBarKt.priceInputs(minPrice, maxPrice, onChanged, $composer2, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                // commentField takes the Modifier first, so the stored order is rearranged in this
                // call.
                String comment = (String) this.$$icon;
                ValueCallback onChange = (ValueCallback) this.$onClick;
                Modifier modifier5 = (Modifier) this.$tint;
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ReportSheetKt.commentField(modifier5, comment, onChange, $composer2, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                String title = (String) this.$$icon;
                NodeFactory onBack = (NodeFactory) this.$onClick;
                NodeFactory content = (NodeFactory) this.$tint;
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CategoryDetailScreenKt.RefinedCategoryHeader(title, onBack, content, $composer2, updateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                LegalDocument page = (LegalDocument) this.$$icon;
                NodeFactory onBack2 = (NodeFactory) this.$onClick;
                Modifier modifier6 = (Modifier) this.$tint;
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                LegalScreenKt.LegalScreen(page, onBack2, modifier6, $composer2, updateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                // Here $onClick carries the city label String and $tint the mark-sold callback.
                Listing listing = (Listing) this.$$icon;
                String cityLabel = (String) this.$onClick;
                NodeFactory onMarkSold = (NodeFactory) this.$tint;
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                app.ui.screens.ListingDetailScreenKt.ListingContentCard(listing, cityLabel, onMarkSold, $composer2, updateChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                PendingListing listing2 = (PendingListing) this.$$icon;
                NodeFactory onUpdated = (NodeFactory) this.$onClick;
                NodeFactory onDismiss = (NodeFactory) this.$tint;
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                app.ui.screens.MyListingsScreenKt.pendingListingCard(listing2, onUpdated, onDismiss, $composer2, updateChangedFlags10);
                return Unit.INSTANCE;
            case 10:
                // photoSection wants onAdd before onRemove. The id 10 constructor stores onAdd in
                // $tint and onRemove in $onClick, and this branch swaps them back.
                List<String> photos = (List) this.$$icon;
                ValueCallback onRemove3 = (ValueCallback) this.$onClick;
                NodeFactory onAdd = (NodeFactory) this.$tint;
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                app.ui.screens.PostAdScreenKt.photoSection(photos, onAdd, onRemove3, $composer2, updateChangedFlags11);
                return Unit.INSTANCE;
            // Id 11 and any value outside 0 to 10 reach supportScreen, whose submit handler is the
            // TriFunction in $onClick.
            default:
                NodeFactory onContact = (NodeFactory) this.$$icon;
                TriFunction onSubmit = (TriFunction) this.$onClick;
                Modifier modifier7 = (Modifier) this.$tint;
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                app.ui.screens.SupportScreenKt.supportScreen(onContact, onSubmit, modifier7, $composer2, updateChangedFlags12);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes id 10 and takes photos, onAdd and onRemove with the mask last, unlike the generic
     * constructor, which takes the mask first.
     */
    public ScreenLambda(List photos, NodeFactory onAdd, ValueCallback onRemove, int i) {
        this.$r8$classId = 10;
        this.$$icon = photos;
        this.$tint = onAdd;
        this.$onClick = onRemove;
        this.$$changed = i;
    }
}
