/*
 * Sets the text field of a Header message, which MultiValueBuilder.setHeader can then attach to a
 * Detail; copyOnWrite runs first.
 */
package app.config;

public final class TextBuilder
        extends com.google.protobuf.GeneratedMessageLite.Builder
        implements com.google.protobuf.MessageLiteOrBuilder {
    // Constructor
    public TextBuilder(
            com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setText(String value) {
        this.copyOnWrite();
        Header.setText((Header) this.instance, value);
    }
}
