/*
 * Carries whether a league is premium and its configuration object, which Gson reads from the JSON
 * keys premium and config.
 */
package com.zenvivex.laligafantasy.business.model.entities;

import com.google.gson.annotations.SerializedName;

public final class LeagueCurrentConfigurations {

    @SerializedName("premium")
    private final boolean isPremiumLeague;

    @SerializedName("config")
    private final LeagueConfigurations configurations;

    public LeagueCurrentConfigurations(boolean isPremiumLeague, LeagueConfigurations configurations) {
        this.isPremiumLeague = isPremiumLeague;
        this.configurations = configurations;
    }

    /**
     * Defaults to a league that is not premium and has no configuration, so getConfigurations
     * returns null when the config key is missing.
     */
    public LeagueCurrentConfigurations() {
        this(false, null);
    }

    public LeagueConfigurations getConfigurations() {
        return configurations;
    }

    public boolean isPremiumLeague() {
        return isPremiumLeague;
    }

}
