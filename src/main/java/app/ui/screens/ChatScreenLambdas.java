/*
 * Creates four ComposableLambda wrappers once, at class load. Each pairs a fixed key with its
 * content, so chat screen code reuses the same objects in every composition.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChatScreenLambdas {
    /**
     * The key equals the trace key inside BackIconLambda4. The false argument creates the lambda
     * untracked.
     */
    public static final ComposableLambda chatBackIconLambda = ComposableLambdaKt.composableLambdaInstance(1646699713, false, BackIconLambda4.INSTANCE);
    public static final ComposableLambda chatBubbleLambda = ComposableLambdaKt.composableLambdaInstance(453576640, false, ComposableSingletonsSettings.chatBubbleLambda);
    public static final ComposableLambda chatInputLambda = ComposableLambdaKt.composableLambdaInstance(-487803849, false, ComposableSingletonsSettings.chatInputLambda);
    /**
     * Uses the same key as the trace event inside CloseIconLambda3.
     */
    public static final ComposableLambda chatCloseIconLambda = ComposableLambdaKt.composableLambdaInstance(-1362826997, false, CloseIconLambda3.INSTANCE);
}
