/*
 * Names the buyout clause feature of a league configuration and keeps the string code that
 * identifies it.
 */
package com.zenvivex.laligafantasy.business.model.enums;

public enum LeagueConfigurationFeatures {
    BUYOUT_CLAUSE("privoRa");

    private final String code;

    LeagueConfigurationFeatures(final String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
