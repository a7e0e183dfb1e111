/*
 * Bare Throwable subclass that, unlike CurrentLeagueNotFoundException, records no location.
 */
package com.zenvivex.laligafantasy.business.model.errors

class CurrentLeagueIdNotFoundException : Throwable()
