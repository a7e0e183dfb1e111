/*
 * Declares two int compile-time constants, EXTRA_A and EXTRA_B, that callers read by name.
 */
package app.resources2;

public final class ExtraResourceIds {
 public static final int EXTRA_A=2132017680;
 public static final int EXTRA_B=2132017941;
}
