/*
 * Builds a table from SwipeToDismissBoxValue ordinal to case number. EndToStart maps to 1 and
 * every other value stays 0; a constant that is absent at runtime is ignored.
 */
package app.ui.screens;

import androidx.compose.material3.SwipeToDismissBoxValue;

public abstract class SwipeToDismissSwitchMap {
    public static final int[] $SwitchMap$androidx$compose$material3$SwipeToDismissBoxValue;

    static {
        int[] map = new int[SwipeToDismissBoxValue.values().length];
        try {
            map[SwipeToDismissBoxValue.EndToStart.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$material3$SwipeToDismissBoxValue = map;
    }
}
