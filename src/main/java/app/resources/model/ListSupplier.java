/*
 * Returns the list it was given on every invoke. Every kind, including unknown ones, yields the
 * same items reference, so later changes to that list show in the result.
 */
package app.resources.model;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ListSupplier implements Function0 {
    public final ArrayList items;
    public final int kind;

    public ListSupplier(ArrayList items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return this.items;
            case 1:
                return this.items;
            default:
                return this.items;
        }
    }
}
