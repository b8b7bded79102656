/*
 * Replays either AdminScreenKt.ReportsContent or CategoryScreenKt.CategoryContent with stored
 * arguments when a composer calls invoke. Each constructor fixes variant and fills the shared
 * Object and Function fields with values of its own types. invoke then casts those fields back
 * according to variant, so the constructors and the two calls must stay in step. invoke never
 * reads its changed argument.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.calvatix.shared.models.CategoryType;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

/** Restart block shared by the reports content (variant 0) and the category content (variant 1). */
public final class ContentLambda implements Function2 {
    /**
     * The value 0 is set only by the list-first constructor and selects ReportsContent. The value
     * 1 selects CategoryContent, and any value other than 0 also falls to the category branch.
     */
    public final int variant;
    public final List items;
    /**
     * In variant 1 this field holds the CategoryType; in variant 0 it holds the first Map.
     */
    public final Object primary;
    public final boolean enabled;
    /**
     * In variant 1, label holds the onSecondary callback and secondary holds onPrimary. In variant
     * 0 they hold the String and the second Map.
     */
    public final Object label;
    public final Object secondary;
    public final Function1 onAction;
    public final Function onDismiss;
    public final Object modifier;
    /**
     * invoke sets bit 0 before updateChangedFlags in both branches, so for example 2 becomes 3.
     */
    public final int changedBits;

    public ContentLambda(CategoryType category, List items, boolean enabled, Function0 onPrimary,
        Function0 onSecondary, Function1 onAction, Function0 onDismiss,
        Modifier modifier, int changedBits) {
        this.variant = 1;
        this.primary = category;
        this.items = items;
        this.enabled = enabled;
        this.secondary = onPrimary;
        this.label = onSecondary;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    /**
     * In variant 0, onDismiss and modifier both hold Function1 callbacks rather than a dismiss
     * action and a Modifier.
     */
    public ContentLambda(List items, Map primary, boolean enabled, String label,
        Map secondary, Function1 onAction, Function1 onDismiss,
        Function1 modifier, int changedBits) {
        this.variant = 0;
        this.items = items;
        this.primary = primary;
        this.enabled = enabled;
        this.label = label;
        this.secondary = secondary;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                AdminScreenKt.ReportsContent(
                    this.items, (Map) this.primary, this.enabled, (String) this.label, (Map) this.secondary,
                    this.onAction, (Function1) this.onDismiss, (Function1) this.modifier, (Composer) composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            // The casts here undo the variant-1 constructor. secondary is passed as the first
            // Function0 and label as the second, so swapping either constructor assignment would
            // swap the two callbacks without any compile error.
            default:
                CategoryScreenKt.CategoryContent(
                    (CategoryType) this.primary, this.items, this.enabled, (Function0) this.secondary,
                    (Function0) this.label, this.onAction, (Function0) this.onDismiss, (Modifier) this.modifier,
                    (Composer) composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
