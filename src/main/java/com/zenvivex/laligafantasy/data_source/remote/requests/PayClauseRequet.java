/*
 * Request body holding a single player string, checked non-null at construction by the Kotlin
 * null-check and exposed read-only.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests;

import kotlin.jvm.internal.Intrinsics;

public final class PayClauseRequet {
    private final String player;

    public PayClauseRequet(String player) {
        Intrinsics.checkNotNullParameter(player, "player");
        this.player = player;
    }

    public final String getPlayer() {
        return this.player;
    }
}
