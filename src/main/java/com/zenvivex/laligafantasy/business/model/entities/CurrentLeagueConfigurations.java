/*
 * Immutable Gson-mapped pair of a premium flag, read from the JSON key premium, and a
 * LeagueConfigurations read from config. The no-argument constructor gives a non-premium instance
 * whose getConfigurations returns null.
 */
package com.zenvivex.laligafantasy.business.model.entities;

import com.google.gson.annotations.SerializedName;

public final class CurrentLeagueConfigurations {
    @SerializedName("premium")
    private final boolean isPremiumLeague;
    @SerializedName("config")
    private final LeagueConfigurations configurations;

    public CurrentLeagueConfigurations(boolean isPremiumLeague, LeagueConfigurations configurations) {
        this.isPremiumLeague = isPremiumLeague;
        this.configurations = configurations;
    }

    public CurrentLeagueConfigurations() {
        this(false, null);
    }

    public final boolean isPremiumLeague() {
        return isPremiumLeague;
    }

    public final LeagueConfigurations getConfigurations() {
        return configurations;
    }
}
