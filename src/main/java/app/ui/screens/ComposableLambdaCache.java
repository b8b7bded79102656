/*
 * Holds six shared composable lambdas as static fields. Each is built once, when the class loads,
 * by wrapping a content object from another class with composableLambdaInstance under a fixed
 * integer key and with tracking turned off. Screens can then pass the same instance on every
 * composition instead of making a new lambda each time.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaCache {
    /**
     * The integer key identifies the lambda's group in the composition, and each field here uses a
     * different key.
     */
    public static final ComposableLambda messagesItem = ComposableLambdaKt.composableLambdaInstance(-1999021309, false, ListItemLambdas.messagesItem);
    public static final ComposableLambda snackbar = ComposableLambdaKt.composableLambdaInstance(1043869252, false, DialogTextLambda.snackbarLambda);
    public static final ComposableLambda deleteButton = ComposableLambdaKt.composableLambdaInstance(-912042221, false, DialogTextLambda.deleteLambda);
    public static final ComposableLambda cancelMessages = ComposableLambdaKt.composableLambdaInstance(-788760555, false, DialogTextLambda.cancelMessagesLambda);
    public static final ComposableLambda settings = ComposableLambdaKt.composableLambdaInstance(1332803354, false, ComposableSingletonsSettings.settingsLambda);
    public static final ComposableLambda messagesBottomSpacer = ComposableLambdaKt.composableLambdaInstance(-1316565457, false, MessagesBottomSpacer.instance);
}
