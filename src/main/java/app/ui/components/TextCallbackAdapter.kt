package app.ui.components

/**
 * Вспомогательный класс типа SAM-адаптер.
 * Передаёт полученную строку в обратный вызов [onTextPair] вместе с [text].
 *
 * В зависимости от [kind]: 0 — полученная строка первой, [text] второй;
 * иначе — [text] первой, полученная строка второй.
 */
class TextCallbackAdapter(
    private val text: String,
    private val onTextPair: (String, String) -> Unit,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * A non-String value fails the cast with ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 puts the received string first; any other kind puts it second.
            0 -> onTextPair(p1 as String, text)
            else -> onTextPair(text, p1 as String)
        }
    }
}
