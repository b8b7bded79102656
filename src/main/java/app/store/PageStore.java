/*
 * Contract for a store of map entries that can be read, replaced wholesale, or cleared.
 */
package app.store;

import java.util.Map;

public interface PageStore {
    Map getEntries();
    void replaceEntries(Map map);
    void clear();
}
