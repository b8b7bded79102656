/*
 * Fills a Group message: each setter runs copyOnWrite and then the matching static Group setter,
 * and setters given a nested builder store the message it builds at call time.
 */
package app.config;

public final class ContainerBuilder
        extends com.google.protobuf.GeneratedMessageLite.Builder
        implements com.google.protobuf.MessageLiteOrBuilder {
    // Constructor
    public ContainerBuilder(
            com.google.protobuf.GeneratedMessageLite defaultInstance) {
        // The default instance must be a Group, because every setter casts instance to Group and
        // would throw ClassCastException otherwise.
        super(defaultInstance);
    }

    public final void setFirst(FirstBuilder builderForValue) {
        // copyOnWrite must run before the Group setter so that a message already returned by build
        // is not changed.
        this.copyOnWrite();
        Group.setFirst((Group) this.instance, (First) builderForValue.build());
    }

    public final void setSecond(Key value) {
        this.copyOnWrite();
        Group.setSecond((Group) this.instance, value);
    }

    public final void setThird(SecondaryBuilder builderForValue) {
        this.copyOnWrite();
        Group.setThird((Group) this.instance, (Secondary) builderForValue.build());
    }

    public final void setFourth(com.google.protobuf.n0_2 builderForValue) {
        this.copyOnWrite();
        Group.setFourth((Group) this.instance, (com.google.protobuf.o0_2) builderForValue.build());
    }

    public final void setFifth(SecondaryBuilder builderForValue) {
        this.copyOnWrite();
        Group.setFifth((Group) this.instance, (Secondary) builderForValue.build());
    }

    public final void setSixth(Backup value) {
        this.copyOnWrite();
        Group.setSixth((Group) this.instance, value);
    }
}
