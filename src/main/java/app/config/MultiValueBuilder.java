/*
 * Fills a Detail message with header, body, footer, timestamp, owner and count values. Every
 * setter first calls copyOnWrite so that messages already built from this builder keep their old
 * values, then delegates to a static Detail setter.
 */
package app.config;

public final class MultiValueBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
        implements com.google.protobuf.MessageLiteOrBuilder {
    // Constructor
    public MultiValueBuilder(
            com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setHeader(Header value) {
        this.copyOnWrite();
        Detail.setHeader((Detail) this.instance, value);
    }

    public final void setBody(com.google.protobuf.n0_2 builderForValue) {
        this.copyOnWrite();
        // The body builder is built here, so the Detail holds a snapshot of it rather than the
        // builder itself.
        Detail.setBody((Detail) this.instance, (com.google.protobuf.o0_2) builderForValue.build());
    }

    public final void setFooter(Footer value) {
        this.copyOnWrite();
        Detail.setFooter((Detail) this.instance, value);
    }

    public final void setTimestamp(com.google.protobuf.q2_2 builderForValue) {
        this.copyOnWrite();
        Detail.setTimestamp((Detail) this.instance, builderForValue);
    }

    public final void setOwner(com.google.protobuf.n value) {
        this.copyOnWrite();
        Detail.setOwner((Detail) this.instance, value);
    }

    public final void setCount(int value) {
        this.copyOnWrite();
        Detail.setCount((Detail) this.instance, value);
    }
}
