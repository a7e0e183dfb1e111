/*
 * Bare Throwable subtype with no message and no league reference.
 */
package com.zenvivex.laligafantasy.business.model.errors

class LeagueNotFoundException : Throwable()
