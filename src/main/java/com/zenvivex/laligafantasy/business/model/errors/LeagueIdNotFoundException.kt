/*
 * Bare Throwable subtype that, unlike FantasyLeagueIdNotFoundException, records no location.
 */
package com.zenvivex.laligafantasy.business.model.errors

class LeagueIdNotFoundException : Throwable()
