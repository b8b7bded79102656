/*
 * Creates sixteen ComposableLambda wrappers once, at class initialization, each pairing a fixed
 * integer key with a shared content object. Every caller therefore reuses the same lambda instance
 * instead of building a new one per composition. The key is how the Compose runtime identifies the
 * block: for example, composableLambda14 uses 635804914, which is also the key CheckIconLambda3
 * passes to traceEventStart. The false argument marks each wrapper as untracked.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    /**
     * Each field reads a static content object from another class, so the first access to a field
     * initializes that class before the wrapper is built.
     */
    public static final ComposableLambda composableLambda1 = ComposableLambdaKt.composableLambdaInstance(-1192058407, false, DialogTextLambda.exitConfirmLambda);
    public static final ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambdaInstance(1210224279, false, DialogTextLambda.exitCancelLambda);
    public static final ComposableLambda composableLambda3 = ComposableLambdaKt.composableLambdaInstance(-2091998734, false, SettingsScreenLambdas.slot3Lambda);
    public static final ComposableLambda composableLambda4 = ComposableLambdaKt.composableLambdaInstance(-890857391, false, SettingsScreenLambdas.slot4Lambda);
    public static final ComposableLambda composableLambda5 = ComposableLambdaKt.composableLambdaInstance(1227561242, false, OkButtonContent.instance);
    public static final ComposableLambda composableLambda6 = ComposableLambdaKt.composableLambdaInstance(1132727112, false, AddPhotosPlaceholderContent.instance);
    public static final ComposableLambda composableLambda7 = ComposableLambdaKt.composableLambdaInstance(-116921563, false, PostAdScreenSpacerLambda.instance);
    /**
     * This wrapper takes the eighth place in the numbered sequence, so there is no field named
     * composableLambda8.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(1543225692, false, BackIconLambda2.instance);
    public static final ComposableLambda composableLambda9 = ComposableLambdaKt.composableLambdaInstance(-502739939, false, SettingsScreenLambdas.slot9Lambda);
    public static final ComposableLambda composableLambda10 = ComposableLambdaKt.composableLambdaInstance(1828295902, false, CheckIconLambda2.instance);
    public static final ComposableLambda composableLambda11 = ComposableLambdaKt.composableLambdaInstance(-395163029, false, PostAdCheckIconLambda.instance);
    public static final ComposableLambda composableLambda12 = ComposableLambdaKt.composableLambdaInstance(-869237325, false, PostAdCheckIcon.INSTANCE);
    public static final ComposableLambda composableLambda13 = ComposableLambdaKt.composableLambdaInstance(1404243, false, SettingsScreenLambdas.checkIconLambda);
    public static final ComposableLambda composableLambda14 = ComposableLambdaKt.composableLambdaInstance(635804914, false, CheckIconLambda3.INSTANCE);
    public static final ComposableLambda composableLambda15 = ComposableLambdaKt.composableLambdaInstance(-302060475, false, CheckIconLambda.instance);
    public static final ComposableLambda composableLambda16 = ComposableLambdaKt.composableLambdaInstance(-1849454694, false, RemoveIconLambda.instance);
}
