/*
 * Supplies a combined key set on each invoke. Kind 0 joins the keys of first.primaryMap with
 * second.primaryKeys(). Any other kind joins the keys of first.secondaryMap with
 * second.secondaryKeys(). Both cases go through SetOps.plus.
 */
package app.resources.model;

import app.collections.SetOps;

import app.functions.NodeFactory;

public final class KeySetSupplier implements NodeFactory {
    public final AppContent second;

    public final ResourceMaps first;

    public final int kind;

    public KeySetSupplier(ResourceMaps resourceMaps, AppContent appContent, int kind) {
        this.kind = kind;
        this.first = resourceMaps;
        this.second = appContent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SetOps.plus(this.first.primaryMap.keySet(), (Iterable) this.second.primaryKeys());
            default:
                return SetOps.plus(this.first.secondaryMap.keySet(), (Iterable) this.second.secondaryKeys());
        }
    }
}
