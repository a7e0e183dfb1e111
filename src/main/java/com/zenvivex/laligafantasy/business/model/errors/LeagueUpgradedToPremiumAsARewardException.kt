/*
 * Bare Throwable subtype with no payload, so only its type carries information.
 */
package com.zenvivex.laligafantasy.business.model.errors

class LeagueUpgradedToPremiumAsARewardException : Throwable()
