/*
 * Sets a back callback's enabled flag to the stored value, then runs its onEnabledChanged callback
 * when one is set, and returns Unit.
 */
package app.compose.support

import app.back.BackCallback
import kotlin.jvm.internal.Lambda

class FlagSetAction(
    val invoke: BackClickLambda,
    val returnAfterInvokingCallbacks: Boolean
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val invoke: BackCallback = this.invoke
        invoke.enabled = this.returnAfterInvokingCallbacks
        val callbacks = invoke.onEnabledChanged
        if (callbacks != null) {
            (callbacks as () -> Any?).invoke()
        }
        return Unit
    }
}
