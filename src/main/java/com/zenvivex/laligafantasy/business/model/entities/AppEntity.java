/*
 * Holds four ad unit identifiers that Gson maps from the keys dfp_roba, dfp_banner,
 * dfp_interstitial and dfp_native. The class is Serializable, so a whole instance can be written
 * with Java serialization.
 */
package com.zenvivex.laligafantasy.business.model.entities;

import com.google.gson.annotations.SerializedName;

import shared.library.core.utils.AdsConfig;

import java.io.Serializable;

public final class AppEntity implements Serializable {

    @SerializedName("dfp_roba")
    private String dfp_roba;

    @SerializedName("dfp_banner")
    private String dfp_banner;

    @SerializedName("dfp_interstitial")
    private String dfp_interstitial;

    @SerializedName("dfp_native")
    private String dfp_native;

    public AppEntity(String dfp_roba, String dfp_banner, String dfp_interstitial, String dfp_native) {
        this.dfp_roba = dfp_roba;
        this.dfp_banner = dfp_banner;
        this.dfp_interstitial = dfp_interstitial;
        this.dfp_native = dfp_native;
    }



    /**
     * Fills every field from the AdsConfig defaults. When Gson builds through this no-argument
     * constructor, it overwrites only the keys present in the JSON, so any key that is missing
     * keeps its AdsConfig value.
     */
    public AppEntity() {
        this(AdsConfig.Companion.getDfpRoba(), AdsConfig.Companion.getDfpBanner(), AdsConfig.Companion.getDfpInterstitial(), AdsConfig.Companion.getDfpNative());
    }

    public String getDfp_banner() {
        return dfp_banner;
    }

    public String getDfp_interstitial() {
        return dfp_interstitial;
    }

    public String getDfp_native() {
        return dfp_native;
    }

    public String getDfp_roba() {
        return dfp_roba;
    }

    /**
     * The setters change this instance in place, so every holder of the same reference sees the
     * new identifier.
     */
    public void setDfp_banner(String dfp_banner) {
        this.dfp_banner = dfp_banner;
    }

    public void setDfp_interstitial(String dfp_interstitial) {
        this.dfp_interstitial = dfp_interstitial;
    }

    public void setDfp_native(String dfp_native) {
        this.dfp_native = dfp_native;
    }

    public void setDfp_roba(String dfp_roba) {
        this.dfp_roba = dfp_roba;
    }
}
