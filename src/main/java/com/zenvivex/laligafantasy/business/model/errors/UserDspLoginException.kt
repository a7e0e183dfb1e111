/*
 * A plain Throwable with no message or cause, identified by type.
 */
package com.zenvivex.laligafantasy.business.model.errors

class UserDspLoginException: Throwable()
