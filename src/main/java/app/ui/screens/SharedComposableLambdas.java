/*
 * Holds five composable lambdas built once at class load. Each wraps a content object from another
 * class under its own fixed key, with tracking off, so screens can pass the same instance on every
 * composition.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SharedComposableLambdas {
    /**
     * Each key is distinct, and changing one gives that lambda a different group identity in the
     * composition.
     */
    public static final ComposableLambda listingBackIcon = ComposableLambdaKt.composableLambdaInstance(-989790981, false, ListingBackIconLambda.instance);
    public static final ComposableLambda editText = ComposableLambdaKt.composableLambdaInstance(1351398162, false, EditTextLambda.INSTANCE);
    public static final ComposableLambda moreMenuIcon = ComposableLambdaKt.composableLambdaInstance(735070679, false, MoreMenuIconLambda.INSTANCE);
    public static final ComposableLambda contactSellerButton = ComposableLambdaKt.composableLambdaInstance(-461055626, false, ContactSellerButtonContent.instance);
    public static final ComposableLambda listingDetailBackIcon = ComposableLambdaKt.composableLambdaInstance(-61712108, false, ListingDetailBackIcon.INSTANCE);
}
