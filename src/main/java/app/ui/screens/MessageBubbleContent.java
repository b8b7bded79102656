/*
 * Repeats a call to ChatScreenKt.MessageBubble with one message and its display state captured at
 * construction, implementing Function2 directly and returning Unit.INSTANCE.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.calvatix.shared.models.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageBubbleContent implements Function2 {
    public final Message message;
    public final boolean isMine;
    public final boolean isRead;
    public final boolean isEdited;
    public final String time;
    public final Function0 onLongPress;
    public final Function0 onClick;
    /**
     * Flags from the original call; invoke sets their lowest bit so the repeated call does not
     * skip.
     */
    public final int changedFlags;

    public MessageBubbleContent(Message message, boolean isMine, boolean isRead, boolean isEdited, String time, Function0 onLongPress, Function0 onClick, int changedFlags) {
        this.message = message;
        this.isMine = isMine;
        this.isRead = isRead;
        this.isEdited = isEdited;
        this.time = time;
        this.onLongPress = onLongPress;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Arguments go in constructor order, with the composer and the rebuilt flags appended
        // last.
        ChatScreenKt.MessageBubble(this.message, this.isMine, this.isRead, this.isEdited, this.time, this.onLongPress, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
