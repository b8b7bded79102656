/*
 * An AccountManagementContent variant wrapping one list of items; both constructors store the
 * given list reference as is.
 */
package app.model;

import runtime.ConstructorMarker;

import java.util.List;

public final class ItemListHolder implements AccountManagementContent {
    public final List items;

    public ItemListHolder(List list) {
        this.items = list;
    }

    public ItemListHolder(ConstructorMarker marker, List list) {
        this.items = list;
    }
}
