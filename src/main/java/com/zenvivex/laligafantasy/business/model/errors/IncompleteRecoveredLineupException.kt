/*
 * Bare Throwable subtype that holds no lineup data, unlike
 * LineupUpdatedWhenRelatedPremiumFeaturesWereDisabledException.
 */
package com.zenvivex.laligafantasy.business.model.errors

class IncompleteRecoveredLineupException : Throwable()
