/*
 * Open bare Throwable, so subclasses can specialize it while sharing catch sites.
 */
package com.zenvivex.laligafantasy.business.model.errors

open class FantasticLineupFixtureNotFoundException : Throwable()
