package app.listing.ui

import androidx.compose.runtime.MutableState
import app.viewmodel.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Forwards the report reason and the optional extra text (empty when absent) to the report
 * continuation's submitEdit, together with the three UI states it updates.
 */
internal class ReasonCallback internal constructor(
    private val scope: CoroutineScope,
    private val repository: AppViewModel,
    private val stateC: MutableState<*>,
    private val stateD: MutableState<*>,
    private val stateE: MutableState<*>
) : Function2<String, String?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(reason: String, extra: String?) {
        scope.launch {
            ReportActionContinuation(
                repository, reason, extra ?: "", stateC as MutableState<Any?>, stateD as MutableState<Any?>,
                stateE as MutableState<Any?>
            ).submitEdit()
        }
    }
}
