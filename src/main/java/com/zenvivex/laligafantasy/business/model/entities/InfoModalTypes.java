/*
 * Gson reads the JSON string "1" as FANTASTIC_EVENT, the only constant.
 */
package com.zenvivex.laligafantasy.business.model.entities;

import com.google.gson.annotations.SerializedName;

public enum InfoModalTypes {

    @SerializedName("1")
    FANTASTIC_EVENT

}
