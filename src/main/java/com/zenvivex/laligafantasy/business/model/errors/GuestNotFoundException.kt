/*
 * Parameterless Throwable, so its message is null.
 */
package com.zenvivex.laligafantasy.business.model.errors

class GuestNotFoundException : Throwable()
