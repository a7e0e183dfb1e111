/*
 * Gson maps the JSON string subscription to SUBSCRIPTION_CENTER, the only constant.
 */
package com.zenvivex.laligafantasy.business.model.entities;

import com.google.gson.annotations.SerializedName;

public enum InfoModalActionButtonType {

    @SerializedName("subscription")
    SUBSCRIPTION_CENTER

}
