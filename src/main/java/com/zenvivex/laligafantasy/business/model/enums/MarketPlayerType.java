/*
 * Links each of two owner kinds to a string code and back. A static map, filled once from
 * values(), lets the Companion's getType find a constant by its code.
 */
package com.zenvivex.laligafantasy.business.model.enums;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.LinkedHashMap;
import java.util.Map;

public enum MarketPlayerType {

    SYSTEM_OWNER("marketPlayerLeague"),
    USER_OWNER("marketPlayerTeam");

    private final String code;

    MarketPlayerType(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }

    public static final class Companion {

        private Companion() {

        }

        public final MarketPlayerType getType(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            // An unknown code, e.g. getType("x"), returns null rather than throwing.
            return map.get(type);
        }
    }

    public static final Companion Companion = new Companion();

    private static final Map<String, MarketPlayerType> map;
    static {
        // Capacity is never below 16, so two entries never trigger a resize.
        map = new LinkedHashMap<String, MarketPlayerType>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(values().length), 16));
        for (MarketPlayerType it : values()) {
            map.put(it.getCode(), it);
        }
    }
}
