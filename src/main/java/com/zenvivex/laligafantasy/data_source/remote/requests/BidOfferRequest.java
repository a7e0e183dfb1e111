/*
 * Request body holding a bid amount, sent under the JSON key "money"; the amount is a boxed
 * Integer and may be null.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests;

import com.google.gson.annotations.SerializedName;

public final class BidOfferRequest {

    @SerializedName("money")
    private final Integer money;

    public BidOfferRequest(Integer money) {
        this.money = money;
    }

    public final Integer getMoney() {
        return this.money;
    }
}
