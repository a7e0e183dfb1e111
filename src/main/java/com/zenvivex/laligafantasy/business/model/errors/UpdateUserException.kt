/*
 * A plain Throwable carrying no message, so its class is the only signal.
 */
package com.zenvivex.laligafantasy.business.model.errors

class UpdateUserException: Throwable()
