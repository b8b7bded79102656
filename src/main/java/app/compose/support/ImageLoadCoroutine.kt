/*
 * Runs one of several suspend jobs picked by kind, recasting the stored values to whatever that
 * job needs. The jobs check that a back handler collects its progress stream, drive a shared
 * stream from start commands or subscriber count, and size a picked image so it is read raw or
 * compressed, with the bytes posted on the main dispatcher. Others load a density-specific bitmap,
 * append a posted chat message to a state list, or settle a seekable transition. Kind 2 creates
 * kind-1 instances to act on each start command, so those two kinds work as a pair.
 */
package app.compose.support

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.chat.MessageRepository
import app.image.ImageCompressor
import app.image.ImageOptions
import app.image.RawImageRead
import app.media.BytesResultDelivery
import app.navigation.NavEntry
import app.navigation.host.SeekProgressUpdate
import app.resources.CachedBitmap
import app.resources.CachedImageLoader
import app.resources.DensityScale
import app.resources.DisplayEnvironment
import app.resources.ImageResourceRef
import app.resources.ResourceReader
import app.resources.ResourceSelector
import app.streams.ChannelEventStream
import app.streams.CompletionNotifyingStream
import app.streams.DataStream
import app.streams.DistinctStream
import app.streams.FilteredStream
import app.streams.ShareCommand
import app.streams.ShareStart
import app.streams.ShareStarts
import app.streams.SharedState
import app.streams.StartCommandFilter
import app.streams.StartCommandSource
import app.streams.StreamOps
import app.streams.SubscriberPredicate
import app.streams.ValueStream
import app.tasks.MainDispatcherSource
import app.tasks.TaskScope
import app.tasks.Tasks
import com.calvatix.shared.models.Message
import kotlin.jvm.internal.Ref

/**
 * The fields have no fixed meaning of their own; each kind casts them to its own types, so a
 * mismatched kind and values fails with ClassCastException when invoked.
 */
class ImageLoadCoroutine(
    val result: Any?,
    val source: Any?,
    val invokeSuspend: Any?,
    val extra: Any?,
    val kind: Int
) : suspend (Any?) -> Any? {

    /**
     * Builds the kind-3 image job, with the context in result, the uri in source, the options in
     * invokeSuspend and the callback in extra.
     */
    constructor(context: Context, uri: Uri, options: ImageOptions, onResult: (Any?) -> Any?) :
        this(context, uri, options, onResult, 3)

    /**
     * Used by the kinds that need no result value, which is left null.
     */
    constructor(source: Any?, invokeSuspend: Any?, extra: Any?, kind: Int) :
        this(null, source, invokeSuspend, extra, kind)

    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                // A disabled AppContent skips the handler entirely, so no stream is created and no
                // check is made.
                if (!(source as AppContent).enabled) {
                    return Unit
                }
                val progressCompleted = Ref.BooleanRef()
                val onBack = invokeSuspend as suspend (Any?) -> Any?
                val events = ChannelEventStream((extra as ChannelHolder).channel, true)
                // The handler receives the channel's events wrapped so that FlagSuspendAction sets
                // progressCompleted when the stream completes; the flag stays false if the handler
                // never collects it to the end.
                onBack(CompletionNotifyingStream(events, FlagSuspendAction(progressCompleted)))
                // Throws IllegalStateException after the handler returns if the stream was not
                // collected to completion.
                check(progressCompleted.element) { "You must collect the progress flow" }
                return Unit
            }
            1 -> {
                val outer = invokeSuspend as SharedState
                // Ordinal 0 collects the upstream into the shared state, and 1 does nothing.
                // Ordinal 2 publishes the value held in extra, but if that value is the no-value
                // marker it resets the cache and throws instead.
                when ((receiver as ShareCommand).ordinal) {
                    0 -> {
                        (source as DataStream).collect(outer)
                    }
                    1 -> {
                    }
                    2 -> {
                        val error = extra as Number
                        if (error === StreamOps.noValue) {
                            outer.resetCache()
                            throw NullPointerException()
                        }
                        outer.publish(error)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            2 -> {
                val equivalence = StreamOps.defaultEquivalence
                val inner = source as DataStream
                val outerZipper = invokeSuspend as SharedState
                val started = result as ShareStart
                // Eager sharing collects straight away, with no regard to subscribers.
                if (started === ShareStarts.eager) {
                    inner.collect(outerZipper)
                    return Unit
                }
                // Any strategy other than eager or lazy is turned into a stream of start commands
                // derived from the subscriber count.
                if (started !== ShareStarts.lazy) {
                    val commands = StreamOps.latestOf(outerZipper.subscriberCount, StartCommandSource(started))
                    val downstream = StartCommandFilter(2)
                    var distinct: DataStream = FilteredStream(commands, downstream, 1)
                    // Consecutive duplicate commands are removed unless the stream is already a
                    // ValueStream; the second check keeps an existing DistinctStream with the same
                    // equivalence rather than wrapping it again.
                    if (distinct !is ValueStream) {
                        distinct = DistinctStream(distinct, equivalence)
                    }
                    if (distinct !is ValueStream) {
                        distinct = if (distinct is DistinctStream && distinct.equivalence === equivalence) {
                            distinct
                        } else {
                            DistinctStream(distinct, equivalence)
                        }
                    }
                    // Each distinct command is handled by a kind-1 instance over the same upstream
                    // and shared state, with extra passed on as the value to publish on command 2.
                    StreamOps.collectLatest(distinct, ImageLoadCoroutine(inner, outerZipper, extra as Number, 1))
                    return Unit
                }
                // waits for the first subscriber before collecting
                StreamOps.first(outerZipper.subscriberCount, SubscriberPredicate(2))
                inner.collect(outerZipper)
                return Unit
            }
            3 -> {
                val onResult = extra as (Any?) -> Any?
                val context = result as Context
                val uri = source as Uri
                // The size is read from the OpenableColumns.SIZE column of the query's first row,
                // and use closes the cursor even when the size is missing.
                val cursor = context.contentResolver.query(uri, null, null, null, null)
                val sizeBytes = cursor.use { c ->
                    val column: Int? = c?.getColumnIndex(OpenableColumns.SIZE)
                    val hasRow = c?.moveToFirst() == true
                    // With no cursor, no row or no size column the size is taken as 0, so the raw
                    // path is used.
                    if (column != null && column >= 0 && hasRow) c!!.getInt(column) else 0
                }
                // small files are passed on as they are, larger ones are downscaled first
                if (sizeBytes <= 1048576L) {
                    Tasks.runOn(MainDispatcherSource.dispatcher, RawImageRead(onResult, context, uri))
                    return Unit
                }
                // Example: a 3,000,000-byte file exceeds 1,048,576, so it is compressed with 800,
                // 800 and 1.0 before the bytes are posted to onResult on the main dispatcher.
                val bytes = ImageCompressor.compress(
                    result as Context,
                    source as Uri,
                    800,
                    800,
                    1.0,
                    invokeSuspend as ImageOptions
                ) as ByteArray
                Tasks.runOn(MainDispatcherSource.dispatcher, BytesResultDelivery(onResult, bytes))
                return Unit
            }
            4 -> {
                val it = receiver as DisplayEnvironment
                // The variant is picked for the environment passed in, but the dpi for the cache
                // key and scale comes from the environment held in invokeSuspend.
                val bitmap = ResourceSelector.select(source as ImageResourceRef, it)
                val dpi = (invokeSuspend as DisplayEnvironment).density.dpi
                val path = bitmap.path
                // Example: path drawable/icon.png at 320 dpi gives the key
                // drawable/icon.png-320dpi, so each density is cached separately.
                val pageKey = path + "-" + dpi + "dpi"
                val dpiMultiplier = DensityScale(160, dpi)
                val loaded = CachedImageLoader.load(path, pageKey, extra as ResourceReader, dpiMultiplier)
                return (loaded as CachedBitmap).bitmap
            }
            5 -> {
                val sender = result as MessageRepository
                val text = source as String
                val active = invokeSuspend as String
                // A null result from postMessage leaves the list untouched.
                val sent = sender.postMessage(text, active) as Message?
                if (sent != null) {
                    val state = extra as MutableState<Any?>
                    // A new list with the message appended is assigned rather than changing the
                    // old one, so the state receives a new value.
                    state.value = (state.value as List<Any?>) + sent
                }
                return Unit
            }
            else -> {
                val targetState = invokeSuspend as NavEntry
                val transitionState = source as SeekableTransitionState<Any?>
                val animated = receiver as TaskScope
                // When the transition already sits on the target, the remaining fraction is
                // animated down to 0 instead of calling animateTo, and SeekProgressUpdate receives
                // each frame's value.
                if (transitionState.currentState == targetState) {
                    // Dividing totalDurationNanos by 1,000,000 gives milliseconds; for a 300 ms
                    // transition at fraction 0.4, the tween lasts 120 ms.
                    val totalMs = (extra as Transition<*>).totalDurationNanos / 1000000
                    val remainingFraction = transitionState.fraction
                    val remainingDuration = tween<Float>((transitionState.fraction * totalMs).toInt(), 0)
                    val onCanceled = SeekProgressUpdate(animated, transitionState, targetState)
                    animate(remainingFraction, 0.0f, 0.0f, remainingDuration, onCanceled)
                } else {
                    // Otherwise the transition runs to the target using animateTo's default spec.
                    transitionState.animateTo(targetState)
                }
                return Unit
            }
        }
    }
}
