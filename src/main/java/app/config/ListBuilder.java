/*
 * Fills an ItemList message through copyOnWrite followed by static ItemList setters; setItems
 * receives a raw ArrayList and setGroup receives an already built Group.
 */
package app.config;

import java.util.ArrayList;

public final class ListBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
        implements com.google.protobuf.MessageLiteOrBuilder {
    public ListBuilder(
            com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setItems(ArrayList value) {
        this.copyOnWrite();
        ItemList.setItems((ItemList) this.instance, value);
    }

    public final void setGroup(Group value) {
        this.copyOnWrite();
        ItemList.setGroup((ItemList) this.instance, value);
    }
}
