package app.priority;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.HashMap;

import n8.e_2;

/**
 * Two-way map between priorities and the ints 0 to 2. Both directions must stay exact inverses of
 * each other.
 */
public final class PriorityMapping {
    private static SparseArray<e_2> valueToPriority = new SparseArray<>();
    private static HashMap<e_2, Integer> priorityToValue = new HashMap<>();

    static {
        priorityToValue.put(e_2.DEFAULT, 0);
        priorityToValue.put(e_2.VERY_LOW, 1);
        priorityToValue.put(e_2.HIGHEST, 2);

        // The reverse table is built from the forward one, so each int may be used only once.
        // append accepts keys in whatever order HashMap yields them.
        for (e_2 p : priorityToValue.keySet()) {
            valueToPriority.append(priorityToValue.get(p), p);
        }
    }

    /**
     * Throws IllegalStateException for a priority that has no entry.
     */
    public static int toValue(@NonNull e_2 p) {
        Integer value = priorityToValue.get(p);
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + p);
        }
        return value;
    }

    /**
     * Throws IllegalArgumentException for any int other than 0, 1 or 2.
     */
    @NonNull
    public static e_2 fromValue(int value) {
        e_2 p = valueToPriority.get(value);
        if (p == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return p;
    }
}
