/*
 * Wraps nine content objects in ComposableLambda instances at class load, each under its own key,
 * so screens reuse one lambda object per slot. Field names do not describe the content: for
 * example, listingsLambda wraps BackIconComposable and chipLambda wraps DeleteRowContent. Check
 * the wrapped object before choosing a field.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MiscComposableLambdas {
    /**
     * The content is read from another class's static field while this class initialises, so that
     * field must already be set when the lambda is created.
     */
    public static final ComposableLambda subcategoryLambda = ComposableLambdaKt.composableLambdaInstance(117343805, false, ListItemLambdas.myListingsItem);
    public static final ComposableLambda listingsLambda = ComposableLambdaKt.composableLambdaInstance(-1678515745, false, BackIconComposable.INSTANCE);
    public static final ComposableLambda feedLambda = ComposableLambdaKt.composableLambdaInstance(-1682379078, false, AddIconComposable.INSTANCE);
    public static final ComposableLambda profileLambda = ComposableLambdaKt.composableLambdaInstance(2113814933, false, MyListingsPostAdButtonLabel.INSTANCE);
    /**
     * Each call passes false, so all nine lambdas are created untracked.
     */
    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(-1665427239, false, MoreIconLambda.INSTANCE);
    public static final ComposableLambda sheetLambda = ComposableLambdaKt.composableLambdaInstance(929391825, false, MyListingsEditLabel.INSTANCE);
    public static final ComposableLambda chipLambda = ComposableLambdaKt.composableLambdaInstance(-753271622, false, DeleteRowContent.INSTANCE);
    public static final ComposableLambda badgeLambda = ComposableLambdaKt.composableLambdaInstance(-1002236811, false, RetryIconLambda.INSTANCE);
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-1275415906, false, DeleteIconLambda.INSTANCE);
}
