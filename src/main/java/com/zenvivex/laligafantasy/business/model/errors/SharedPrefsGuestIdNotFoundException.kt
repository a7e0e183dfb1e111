/*
 * A Throwable with no message; only its type tells callers what failed.
 */
package com.zenvivex.laligafantasy.business.model.errors

class SharedPrefsGuestIdNotFoundException: Throwable()
