/*
 * Converts between datatransport Priority constants and small integers in both directions, using
 * two static tables that are filled once when the class loads.
 */
package app.priority;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.HashMap;

import com.google.android.datatransport.Priority;

public final class PriorityMapping {
    private static SparseArray<Priority> valueToPriority = new SparseArray<>();
    private static HashMap<Priority, Integer> priorityToValue = new HashMap<>();

    static {
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);

        // The reverse table is built from the forward one, so each pair exists in both. append
        // still places keys correctly if the HashMap yields them out of order.
        for (Priority p : priorityToValue.keySet()) {
            valueToPriority.append(priorityToValue.get(p), p);
        }
    }

    public static int toValue(@NonNull Priority p) {
        Integer value = priorityToValue.get(p);
        // For example, VERY_LOW maps to 1, while a constant missing from the table throws instead
        // of returning a default.
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + p);
        }
        return value;
    }

    @NonNull
    public static Priority fromValue(int value) {
        Priority p = valueToPriority.get(value);
        // fromValue(2) returns HIGHEST, while any value outside 0 to 2 throws.
        if (p == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return p;
    }
}
