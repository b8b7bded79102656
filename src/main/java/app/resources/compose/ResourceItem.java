/*
 * Identifies a resource by its path. Qualifiers, offset and size are not stored and appear only as
 * fixed values in toString. Equality compares the path alone, because the qualifier test compares
 * Qualifiers.EMPTY with itself.
 */
package app.resources.compose;

import app.collections.Qualifiers;

public final class ResourceItem
{
    public ResourceItem(String path)
    {
        this.path = path;
    }

    public final String path;

    @Override // java.lang.Object
    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        boolean z = false;
        if (obj instanceof ResourceItem) {
            ResourceItem resourceItem = (ResourceItem) obj;
            if (Qualifiers.EMPTY.equals(Qualifiers.EMPTY) && this.path.equals(resourceItem.path)) {
                z = true;
            }
        }
        return z;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Long.hashCode(-1L) is 0, so this reduces to path.hashCode() * 961, and equal paths keep
        // equal hashes.
        return Long.hashCode(-1L) + ((Long.hashCode(-1L) + (this.path.hashCode() * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ResourceItem(qualifiers=" + Qualifiers.EMPTY + ", path=" + this.path + ", offset=-1, size=-1)";
    }
}
