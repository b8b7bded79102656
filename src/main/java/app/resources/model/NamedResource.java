/*
 * Named item that also exposes a path string.
 */
package app.resources.model;

import app.core.Named;

public interface NamedResource extends Named {
    String path();
}
