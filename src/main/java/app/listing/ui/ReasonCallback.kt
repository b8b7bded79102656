package app.listing.ui

import androidx.compose.runtime.MutableState
import app.viewmodel.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Forwards the report reason and the optional extra text to a report continuation running in mode
 * 0, together with the three UI states it updates.
 */
internal class ReasonCallback internal constructor(
    private val scope: CoroutineScope,
    private val repository: AppViewModel,
    private val stateC: MutableState<*>,
    private val stateD: MutableState<*>,
    private val stateE: MutableState<*>
) : Function2<String, String?, Unit> {
    override fun invoke(reason: String, extra: String?) {
        scope.launch(block = ReportActionContinuation(repository, reason, extra, stateC, stateD, stateE, 0))
    }
}
