/*
 * A message-less Throwable that holds no data about either league.
 */
package com.zenvivex.laligafantasy.business.model.errors

class UpdatedLeagueDoesntMatchWithTheCurrentOneException: Throwable()
