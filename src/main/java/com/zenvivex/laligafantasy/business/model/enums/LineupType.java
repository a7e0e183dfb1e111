/*
 * Lists seven formations, each with a display code such as "4 · 4 · 2", and converts between
 * constants, codes and lists of three line counts. A static block indexes the constants by code
 * when the class loads, and getType reads that index. The companion turns a constant into its
 * count list through an ordinal switch table, and turns a list back into a constant by comparing
 * it against each known pattern. Every constant survives the round trip: getTacticalFormation
 * followed by getFromTacticalFormation returns the same constant.
 */
package com.zenvivex.laligafantasy.business.model.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum LineupType {
    L_3_5_2("3 · 5 · 2"),
    L_3_4_3("3 · 4 · 3"),
    L_4_5_1("4 · 5 · 1"),
    L_4_4_2("4 · 4 · 2"),
    L_4_3_3("4 · 3 · 3"),
    L_5_4_1("5 · 4 · 1"),
    L_5_3_2("5 · 3 · 2");

    /**
     * Static holder for the conversion helpers, so callers reach them as LineupType.Companion.
     */
    public static final Companion Companion = new Companion(null);

    private final String code;

    /**
     * Code-to-constant index, filled by the static block and read only by getType.
     */
    private static final Map<String, LineupType> map;

    LineupType(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    // Indexes every value by its display code.
    static {
        LineupType[] types = values();
        // mapCapacity(7) is (7 / 0.75) + 1, which truncates to 10, and coerceAtLeast then raises
        // it to 16, so the seven entries never force a resize.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(types.length), 16);
        Map<String, LineupType> destination = new LinkedHashMap<>(capacity);
        for (LineupType type : types) {
            destination.put(type.code, type);
        }
        map = destination;
    }

    public static final class Companion {
        /**
         * Returns the three line counts for a constant, for example L_4_3_3 gives [4, 3, 3], in
         * the same order as the constant's code.
         */
        public final List<Integer> getTacticalFormation$fantasy4_marcaProRelease(LineupType lineupType) {
            Intrinsics.checkNotNullParameter(lineupType, "lineupType");
            Integer two = 2;
            Integer four = 4;
            Integer three = 3;
            Integer five = 5;
            Integer one = 1;
            // The table maps declaration order to cases 1 to 7, so cases follow the constants from
            // L_3_5_2 to L_5_3_2; an ordinal missing from the table reads 0 and reaches the
            // throwing default.
            switch (WhenMappings.$EnumSwitchMapping$0[lineupType.ordinal()]) {
                case 1:
                    return CollectionsKt.listOf(three, five, two);
                case 2:
                    return CollectionsKt.listOf(three, four, three);
                case 3:
                    return CollectionsKt.listOf(four, five, one);
                case 4:
                    return CollectionsKt.listOf(four, four, two);
                case 5:
                    return CollectionsKt.listOf(four, three, three);
                case 6:
                    return CollectionsKt.listOf(five, four, one);
                case 7:
                    return CollectionsKt.listOf(five, three, two);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Reverse of getTacticalFormation, and it never returns null: [4, 4, 2] gives L_4_4_2,
         * while [3, 5, 2] and any list that matches no pattern fall through to L_3_5_2.
         */
        public final LineupType getFromTacticalFormation$fantasy4_marcaProRelease(List<Integer> tacticalFormation) {
            Intrinsics.checkNotNullParameter(tacticalFormation, "tacticalFormation");
            // Lists of any other length, such as [4, 4, 1, 1] or an empty list, skip every
            // comparison and get L_3_5_2; a null element would fail on the Number cast's intValue.
            if (tacticalFormation.size() == 3) {
                if (((Number) tacticalFormation.get(0)).intValue() == 3 && ((Number) tacticalFormation.get(1)).intValue() == 4 && ((Number) tacticalFormation.get(2)).intValue() == 3) {
                    return LineupType.L_3_4_3;
                }

                if (((Number) tacticalFormation.get(0)).intValue() == 4 && ((Number) tacticalFormation.get(1)).intValue() == 5 && ((Number) tacticalFormation.get(2)).intValue() == 1) {
                    return LineupType.L_4_5_1;
                }

                if (((Number) tacticalFormation.get(0)).intValue() == 4 && ((Number) tacticalFormation.get(1)).intValue() == 4 && ((Number) tacticalFormation.get(2)).intValue() == 2) {
                    return LineupType.L_4_4_2;
                }

                if (((Number) tacticalFormation.get(0)).intValue() == 4 && ((Number) tacticalFormation.get(1)).intValue() == 3 && ((Number) tacticalFormation.get(2)).intValue() == 3) {
                    return LineupType.L_4_3_3;
                }

                if (((Number) tacticalFormation.get(0)).intValue() == 5 && ((Number) tacticalFormation.get(1)).intValue() == 4 && ((Number) tacticalFormation.get(2)).intValue() == 1) {
                    return LineupType.L_5_4_1;
                }

                if (((Number) tacticalFormation.get(0)).intValue() == 5 && ((Number) tacticalFormation.get(1)).intValue() == 3 && ((Number) tacticalFormation.get(2)).intValue() == 2) {
                    return LineupType.L_5_3_2;
                }
            }
            // Shared result for the 3-5-2 pattern and for every unrecognised input.
            return LineupType.L_3_5_2;
        }

        /**
         * Exact lookup by display code, including the spaced middle dots: "5 · 3 · 2" gives
         * L_5_3_2, and any unknown string gives null.
         */
        public final LineupType getType$fantasy4_marcaProRelease(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            return LineupType.map.get(type);
        }

        /**
         * Display codes in declaration order, the same order as values().
         */
        public final List<String> getPrettyList$fantasy4_marcaProRelease() {
            return CollectionsKt.listOf(LineupType.L_3_5_2.getCode(), LineupType.L_3_4_3.getCode(), LineupType.L_4_5_1.getCode(), LineupType.L_4_4_2.getCode(), LineupType.L_4_3_3.getCode(), LineupType.L_5_4_1.getCode(), LineupType.L_5_3_2.getCode());
        }

        private Companion() {
        }

        /**
         * Public entry that takes an ignored marker argument and delegates to the private
         * constructor; the static Companion field is created through it.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public static final class WhenMappings {
            /**
             * Sized from values(), so it gets one slot per constant, indexed by ordinal.
             */
            public static final int[] $EnumSwitchMapping$0 = new int[LineupType.values().length];

            static {
                $EnumSwitchMapping$0[LineupType.L_3_5_2.ordinal()] = 1;
                $EnumSwitchMapping$0[LineupType.L_3_4_3.ordinal()] = 2;
                $EnumSwitchMapping$0[LineupType.L_4_5_1.ordinal()] = 3;
                $EnumSwitchMapping$0[LineupType.L_4_4_2.ordinal()] = 4;
                $EnumSwitchMapping$0[LineupType.L_4_3_3.ordinal()] = 5;
                $EnumSwitchMapping$0[LineupType.L_5_4_1.ordinal()] = 6;
                $EnumSwitchMapping$0[LineupType.L_5_3_2.ordinal()] = 7;
            }
        }
    }
}
