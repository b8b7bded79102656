/*
 * Implements a two-argument suspend lambda by hand as a state machine driven by label. invoke
 * builds a fresh copy through create and starts it with a success result. invokeSuspend then
 * starts the channel's unsubscribe and either hands back the suspend marker or finishes with Unit.
 * If unsubscribe suspends, this same object is resumed later with the outcome, and that path also
 * swallows any exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.listings

import io.github.jan.supabase.realtime.RealtimeChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Unsubscribes from the realtime channel, ignoring any failure.
internal class ChannelUnsubscriber(
    private val channel: RealtimeChannel,
    completion: Continuation<Any?>?,
    private val mode: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Holds 0 before unsubscribe starts and 1 once it has been started, so the next resume carries
     * its outcome.
     */
    private var label: Int = 0

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Any nonzero mode becomes 1 in the copy.
        val unsubscriber = ChannelUnsubscriber(channel, completion as Continuation<Any?>, if (mode == 0) 0 else 1)
        return unsubscriber
    }

    public override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (this.create(p1, p2) as ChannelUnsubscriber).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val label = this.label
        if (label == 0) {
            `$result`.getOrThrow()
            try {
                this.label = 1
                // This object is passed as the continuation, so a suspended unsubscribe resumes
                // invokeSuspend with label set to 1.
                if (RealtimeChannel::unsubscribe.startCoroutineUninterceptedOrReturn(this.channel, this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } catch (e: Exception) {
            }
        } else if (label == 1) {
            try {
                `$result`.getOrThrow()
            } catch (e: Exception) {
            }
        } else {
            throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
        }
        return Unit
    }
}
