/*
 * Packs several unrelated roles into one class, where the constructor fixes kind and the shared
 * fields primary, secondary and done are reused by each role. Kind 0 holds a channel and a
 * launched job, kind 1 a pair of callable descriptors used for type-constructor matching, kind 2 a
 * client transport and subchannel whose shutdown and termination it reports, kind 3 a lock
 * guarding a pending future, and kind 4 a loader with its callbacks observing results. Each method
 * casts primary and secondary to what its own role stored, so a method only works on instances
 * built by the matching constructor. For kind 2, shutdownWith must run before onTerminated.
 */
package app.compose.support

import androidx.fragment.app.TransportStateTask
import androidx.lifecycle.Observer
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import descriptors.CallableDescriptor
import descriptors.TypeParameterDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import resolve.CallablePairCheck
import resolve.DescriptorEquivalence
import rpc.Status
import transport.ClientTransport
import transport.ListenerTask
import transport.Subchannel
import transport.SubchannelTask
import transport.TransportListener
import typecheck.TypeConstructorMatcher
import types.TypeConstructor
import util.Preconditions
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture

class LoaderCallback: TypeConstructorMatcher, TransportListener, Observer<Any?> {
    // Selects which of the combined behaviours this instance provides (set by the constructor used).
    val kind: Int
    /**
     * For kinds 0 and 1 this is the caller's flag, for kind 2 it records that shutdown was
     * reported, for kind 3 it is checked before storing a future, and for kind 4 it records that a
     * result arrived.
     */
    var done: Boolean = false
    val primary: Any?
    var secondary: Any? = null

    constructor(scope: CoroutineScope, flag: Boolean, onBack: (Any?, Any?) -> Any?, callback: Invalidatable) {
        kind = 0
        done = flag
        // Buffered channel whose senders suspend when the buffer is full instead of dropping
        // values.
        this.primary = Channel<Any?>(Channel.BUFFERED, BufferOverflow.SUSPEND)
        // The launched block is given this instance, and the job is kept in secondary so
        // cancelPending can cancel it.
        this.secondary = scope.launch(block = SupportListLambda(callback, onBack, this, null, 0))
    }

    constructor(first: CallableDescriptor, second: CallableDescriptor, flag: Boolean) {
        kind = 1
        done = flag
        this.primary = first
        this.secondary = second
    }

    constructor(loader: Loader<Any?>, callbacks: LoaderManager.LoaderCallbacks<Any?>) {
        this.kind = 4
        done = false
        this.primary = loader
        this.secondary = callbacks
    }

    constructor(subchannel: Subchannel, transport: ClientTransport) {
        kind = 2
        this.secondary = subchannel
        done = false
        this.primary = transport
    }

    /**
     * Only the lock is set here; secondary stays null until setPendingFuture stores a future, and
     * done keeps its false default.
     */
    constructor(lock: Any?) {
        kind = 3
        this.primary = lock
    }


    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Records delivery before forwarding the value to the callbacks together with the stored
        // loader.
        done = true
        (secondary as LoaderManager.LoaderCallbacks<Any?>).onLoadFinished(primary as Loader<Any?>, value)
    }

    /**
     * Cancels the channel first and then the job, both stored by the kind 0 constructor.
     */
    fun cancelPending() {
        (primary as Channel<*>).cancel(CancellationException("onBack cancelled"))
        (secondary as Job).cancel(null)
    }

    fun setPendingFuture(future: ScheduledFuture<*>?) {
        // The lock is the object passed to the kind 3 constructor; a future is kept only while
        // done is still false.
        synchronized(primary as Any) {
            if (!done) {
                secondary = future
            }
        }
    }

    fun scheduleShutdown(state: Boolean) {
        val subchannel = secondary as Subchannel
        val transport = primary as ClientTransport
        // The state update runs on the subchannel's executor, not on the caller's thread.
        subchannel.executor.execute(TransportStateTask(subchannel, transport, state))
    }

    fun shutdownWith(status: Status) {
        val subchannel = secondary as Subchannel
        subchannel.logger.log(2, "{0} SHUTDOWN with {1}", (primary as ClientTransport).logId(), Subchannel.describe(status))
        // Setting done here is what lets the state check in onTerminated pass.
        done = true
        subchannel.executor.execute(SubchannelTask(15, this, status))
    }

    fun onTerminated() {
        // Termination is accepted only after shutdownWith has set done.
        Preconditions.checkState(done, "transportShutdown() must be called before transportTerminated().")
        val subchannel = secondary as Subchannel
        val logger = subchannel.logger
        val transport = primary as ClientTransport
        logger.log(
            2,
            "{0} Terminated",
            transport.logId()
        )
        // The transport is dropped from the socket registry by its log id, then a state update
        // with false and a listener task are queued on the executor in that order.
        subchannel.registry.sockets.remove(transport.logId().id)
        val executor = subchannel.executor
        executor.execute(TransportStateTask(subchannel, transport, false))
        executor.execute(ListenerTask(this, 1))
    }

    override fun toString(): String {
        when (kind) {
            // Kind 4 reports the callbacks' text; every other kind uses the default.
            4 -> return (secondary as LoaderManager.LoaderCallbacks<*>).toString()
            else -> return super.toString()
        }
    }

    override fun matches(current: TypeConstructor, target: TypeConstructor): Boolean {
        // For kind 1, done is the flag given to the descriptor constructor and is passed on to the
        // equivalence check.
        val allowCopies = done

        val firstCallable = primary as CallableDescriptor
        val secondCallable = secondary as CallableDescriptor

        // Equal constructors match at once; otherwise both must declare type parameters, so for
        // example a class constructor compared with a type parameter gives false.
        if (current == target) {
            return true
        }

        val currentState = current.declaration()
        val targetState = target.declaration()

        if (!(currentState is TypeParameterDescriptor) || !(targetState is TypeParameterDescriptor)) {
            return false
        }

        return DescriptorEquivalence.areTypeParametersEquivalent(
            currentState,
            targetState,
            allowCopies,
            CallablePairCheck(0, firstCallable, secondCallable)
        )
     }
}
