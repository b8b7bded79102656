/*
 * Sets the single name field of a NavControllerSaver message, copying the instance via copyOnWrite
 * before delegating to its static setter.
 */
package app.config;

public final class NameBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
        implements com.google.protobuf.MessageLiteOrBuilder {
    // Constructor
    public NameBuilder(
            com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setName(String value) {
        this.copyOnWrite();
        NavControllerSaver.setName((NavControllerSaver) this.instance, value);
    }
}
