/*
 * Fills a Footer message with a label and a Group container; the container is built from a
 * ContainerBuilder at the moment setContainer is called, after copyOnWrite.
 */
package app.config;

public final class LabelBuilder
        extends com.google.protobuf.GeneratedMessageLite.Builder
        implements com.google.protobuf.MessageLiteOrBuilder {
    // Constructor
    public LabelBuilder(
            com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setLabel(String value) {
        this.copyOnWrite();
        Footer.setLabel((Footer) this.instance, value);
    }

    public final void setContainer(ContainerBuilder builderForValue) {
        this.copyOnWrite();
        Footer.setContainer((Footer) this.instance, (Group) builderForValue.build());
    }
}
