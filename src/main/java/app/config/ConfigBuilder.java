/*
 * Accumulates field values for a Config message. Each setter first calls copyOnWrite so the
 * builder owns a private copy of its instance, then passes the value to the matching static setter
 * on Config.
 */
package app.config;

public final class ConfigBuilder
        extends com.google.protobuf.GeneratedMessageLite.Builder
        implements com.google.protobuf.MessageLiteOrBuilder {
    // Constructor
    public ConfigBuilder(
            com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    /**
     * The nested builder is built at call time, so later changes to that builder are not seen by
     * this Config.
     */
    public final void setPrimary(SettingBuilder builderForValue) {
        this.copyOnWrite();
        Config.setPrimary((Config) this.instance, (Setting) builderForValue.build());
    }

    public final void setKey(String value) {
        this.copyOnWrite();
        Config.setKey((Config) this.instance, value);
    }

    public final void setSecondary(Value value) {
        this.copyOnWrite();
        Config.setSecondary((Config) this.instance, value);
    }

    public final void setBackup(SettingBuilder builderForValue) {
        this.copyOnWrite();
        Config.setBackup((Config) this.instance, (Setting) builderForValue.build());
    }

    public final void clearValue() {
        this.copyOnWrite();
        Config.clearValue((Config) this.instance);
    }
}
