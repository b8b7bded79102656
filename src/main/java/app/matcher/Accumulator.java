/*
 * Mutable holder: a public item list and a ready flag.
 */
package app.matcher;

import java.util.ArrayList;
import java.util.List;

public final class Accumulator {
    public final List items = new ArrayList();
    public boolean ready = false;

    public Accumulator() {
    }
}
