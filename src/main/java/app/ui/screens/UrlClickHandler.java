/*
 * Handles a tap at a character offset in an annotated text. If a URL-tagged annotation is found at
 * that offset, its string is opened through the UriHandler. Otherwise onToggle is called with the
 * negation of readOnly. invoke returns Unit on both paths.
 */
package app.ui.screens;

import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class UrlClickHandler implements Function1 {
    public final AnnotatedString text;
    public final Function1 onToggle;
    public final boolean readOnly;
    public final UriHandler uriHandler;

    public UrlClickHandler(AnnotatedString text, Function1 onToggle, boolean readOnly,
        UriHandler uriHandler) {
        this.text = text;
        this.onToggle = onToggle;
        this.readOnly = readOnly;
        this.uriHandler = uriHandler;
    }

    @Override
    public final Object invoke(Object position) {
        // The unboxing cast throws if the argument is not an Integer.
        int pos = (Integer) position;
        // Only the first URL annotation returned for this offset is used, and any others at the
        // same position are ignored.
        AnnotatedString.Range range = (AnnotatedString.Range) CollectionsKt.firstOrNull(this.text.getStringAnnotations("URL", pos, pos));
        if (range != null) {
            String url = (String)range.getItem();
            this.uriHandler.openUri(url);
        } else {
            // The value passed is fixed by readOnly rather than by any current state: true gives
            // false and false gives true.
            Boolean enabled = !this.readOnly;
            this.onToggle.invoke(enabled);
        }

        return Unit.INSTANCE;
    }
}
