/*
 * Holds two fixed integer identifiers as public compile-time constants.
 */
package androidx.activity;

public final class ResourceIds {
    public static final int FIRST_ID = 2131363639;

    public static final int SECOND_ID = 2131364777;
}
