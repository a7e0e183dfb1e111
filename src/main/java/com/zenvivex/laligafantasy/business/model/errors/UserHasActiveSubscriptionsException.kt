package com.zenvivex.laligafantasy.business.model.errors

/**
 * As a data class, two instances are equal when their activeSubscriptions lists are equal.
 */
data class UserHasActiveSubscriptionsException(
		val activeSubscriptions: List<String>
) : Throwable()
