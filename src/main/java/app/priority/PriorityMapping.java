/*
 * Converts transport Priority values to small integers and back. The static block fills the
 * forward HashMap first and then builds the reverse SparseArray from it, so the two lookups always
 * agree. Only DEFAULT, VERY_LOW and HIGHEST are mapped, to 0, 1 and 2.
 */
package app.priority;

import support.ComposeNodeHelper;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

import transport.Priority;

public abstract class PriorityMapping {
    public static final SparseArray priorityByValue = new SparseArray();
    public static final HashMap valueByPriority = new HashMap();

    static {
        int defaultValue = 0;
        valueByPriority.put(Priority.DEFAULT, Integer.valueOf(defaultValue));
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        for (Priority priority : (Set<Priority>) valueByPriority.keySet()) {
            // Each forward entry is inverted here, so a mapping added above also shows up in the
            // reverse lookup.
            priorityByValue.append((Integer) valueByPriority.get(priority), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer num = (Integer) valueByPriority.get(priority);
        // Any Priority other than the three mapped ones fails here.
        if (num == null) throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        return num;
    }

    public static Priority fromValue(int value) {
        Priority priority = (Priority) priorityByValue.get(value);
        // Any value outside 0 to 2, such as 3, is rejected.
        if (priority == null) throw new IllegalArgumentException(ComposeNodeHelper.concat(value, "Unknown Priority for value "));
        return priority;
    }

}
