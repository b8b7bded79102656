/*
 * Runs one of several suspend actions chosen by kind. Each action reads its inputs from the
 * untyped slots first, second and third and casts them to the types that kind expects. Kind 0
 * reads an image from a content URI and hands JPEG bytes to a callback. The other kinds update a
 * repository, navigate to a pending deep link, pass entries to b(), invoke a callback, restore a
 * draft into a text field, track a pull gesture, or store swipe state per conversation. Slot
 * values that do not match the kind make the casts throw.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import screens.AdminTab

import com.calvatix.app.navigation.ChatRoute
import com.calvatix.shared.models.Conversation
import com.calvatix.shared.models.Message

import deeplink.DeepLinkManager

import i8.CoroutineScope

import repository.Repository
import repository.RepositoryImpl

import u1.l0_2
import u1.o_2

import v1.t_2

import viewmodel.RepositoryHolder

import java.io.ByteArrayOutputStream

class MediaCoroutine(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Fixes kind 0, with the slots ordered as callback, context and uri.
     */
    constructor(callback: (ByteArray?) -> Unit, context: Context, uri: Uri) : this(callback, context, uri, 0)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val callback = first as (ByteArray?) -> Unit
                val context = second as Context
                val uri = third as Uri

                // If the resolver returns no stream or cannot open the item, bytes is null and the
                // callback still runs with null.
                val bytes = try { context.contentResolver.openInputStream(uri) } catch (e: Exception) { null }?.use { input ->
                    val original = BitmapFactory.decodeStream(input)
                    // processBitmap also receives the uri, so its result can depend on the item,
                    // not just the decoded pixels.
                    val rotated = ImageUtils.processBitmap(context, original, uri)
                    val output = ByteArrayOutputStream()
                    rotated.compress(
                        Bitmap.CompressFormat.JPEG,
                        100,
                        output
                    )
                    output.toByteArray()
                }

                callback.invoke(bytes)
            }
            1 -> {
                val currentFocus = (first as RepositoryHolder).repository as Repository
                (currentFocus as RepositoryImpl).update(second as String, third as String)
            }
            2 -> {
                val conversationId = (second as State<String?>).value
                // Navigates only when an id is pending and the third state is true. Clearing the
                // pending id afterwards stops the same link from being handled again on a later
                // run.
                if (conversationId != null && (third as State<Boolean>).value) {
                    println("[App] Handling deep link to conversation: $conversationId")
                    l0_2.m(first as l0_2, ChatRoute(conversationId), null, 6)
                    DeepLinkManager.setPendingConversationId(null)
                }
            }
            3 -> {
                val current = first as State<Set<o_2>>
                val currentState = second as t_2
                val disposeList = third as SnapshotStateList<o_2>
                val disposable = current.value

                // An entry goes to b() only if it is neither in the list read from currentState
                // nor already in disposeList. That list is re-read for every entry.
                disposable.forEach { entry ->
                    val retainedEntries = currentState.b().e.a.value as List<*>
                    if (!retainedEntries.contains(entry) && !disposeList.contains(entry)) {
                        currentState.b().b(entry)
                    }
                }
            }
            4 -> {
                val stats = third as MutableState<AdminTab?>

                // The callback runs only while the USERS tab is selected and the list is still
                // empty.
                if (stats.value == AdminTab.USERS && (first as List<*>).isEmpty()) {
                    (second as () -> Unit).invoke()
                }
            }
            5 -> {
                val draft = first as Message?
                if (draft != null) {
                    val textState = third as MutableState<TextFieldValue>
                    // The caret is placed at the end, so for the text "hi" the selection is
                    // TextRange(2).
                    textState.value = TextFieldValue(
                        text = draft.text,
                        selection = TextRange(draft.text.length),
                    )

                    // A failed focus request is ignored, and the restored text stays in place.
                    try {
                        (second as FocusRequester).requestFocus()
                    } catch (e: Exception) {
                    }
                }
            }
            6 -> {
                val pullRefreshState = second as MutableState<Boolean>
                val pullState = first as PullToRefreshState
                val isRefreshing = third as MutableState<Boolean>

                // The flag turns on once the pull reaches full distance (fraction 1.0) while no
                // refresh is running. It turns off only below 0.5. A fraction of 0.7 leaves it
                // unchanged.
                if (pullState.distanceFraction >= 1f && !pullRefreshState.value && !isRefreshing.value) {
                    pullRefreshState.value = true
                } else if (pullState.distanceFraction < 0.5f) {
                    pullRefreshState.value = false
                }
            }
            else -> {
                val synchState = first as SnapshotStateMap<String, SwipeToDismissBoxState>
                val flavour = second as Conversation
                val elevation = third as SwipeToDismissBoxState
                // The map is keyed by conversation id, so a later call for the same id replaces
                // the stored state.
                synchState[flavour.id] = elevation
            }
        }
    }
}
