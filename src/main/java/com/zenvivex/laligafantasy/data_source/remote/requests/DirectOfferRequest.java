/*
 * Direct-offer request body whose Java names differ from its JSON keys: playerTeamId is sent as
 * "playerId" and salePrice as "money".
 */
package com.zenvivex.laligafantasy.data_source.remote.requests;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DirectOfferRequest {

    @SerializedName("playerId")
    private final String playerTeamId;
    @SerializedName("money")
    private final Integer salePrice;

    public DirectOfferRequest(String playerTeamId, Integer salePrice) {
        // A null player id fails here at construction, while salePrice may stay null.
        Intrinsics.checkNotNullParameter(playerTeamId, "playerTeamId");
        this.playerTeamId = playerTeamId;
        this.salePrice = salePrice;
    }

    public final String getPlayerTeamId() {
        return this.playerTeamId;
    }

    public final Integer getSalePrice() {
        return this.salePrice;
    }
}
