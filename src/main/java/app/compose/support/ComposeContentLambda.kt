/*
 * Wraps composable content with its enabled flag and changed bits, and on invocation forwards them
 * to one of three helpers chosen by kind, always setting the lowest changed bit first; kind 1 also
 * passes those bits through updateChangedFlags, and any kind other than 0 or 1 casts content to a
 * no-argument function.
 */
package app.compose.support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import builtins.BuiltinSerializers
import handlers.ClickHandlers
import kotlin.jvm.internal.Lambda
import utils.ComparisonUtils

class ComposeContentLambda(
    val enabled: Boolean,
    val content: Function<*>,
    val changed: Int,
    val kind: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            0 -> ComparisonUtils.EnabledHandler(enabled, content as (Any?, Any?) -> Any?, composer, changed or 1)
            1 -> BuiltinSerializers.EnabledContent(enabled, content as (Any?, Any?) -> Any?, composer, updateChangedFlags(changed or 1))

            else -> ClickHandlers.EnabledAction(enabled, content as () -> Any?, composer, changed or 1)
        }
    }
}
