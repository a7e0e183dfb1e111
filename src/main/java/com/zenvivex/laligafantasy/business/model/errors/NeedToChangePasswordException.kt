/*
 * A bare Throwable with no message or cause, recognised only by type.
 */
package com.zenvivex.laligafantasy.business.model.errors

class NeedToChangePasswordException: Throwable()
