/*
 * An Exception subclass with no message; only its type identifies it.
 */
package com.zenvivex.laligafantasy.business.model.errors

class UserDspResetPasswordUserNotFoundException: Exception()
