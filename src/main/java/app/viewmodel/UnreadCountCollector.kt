package app.viewmodel

import com.calvatix.shared.models.Conversation
import kotlinx.coroutines.flow.FlowCollector

class UnreadCountCollector(
    private val delegate: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * kind selects the behaviour; values other than 0 filter out nulls.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Emits the total unread count of a conversation list
            0 -> {
                // Every element must be a Conversation, or the cast throws; an empty list emits 0.
                val unread = (value as List<*>).sumOf { (it as Conversation).unreadCount }
                delegate.emit(unread)
            }
            // Passes on only non-null values
            else -> {
                if (value != null) {
                    delegate.emit(value)
                }
            }
        }
    }
}
