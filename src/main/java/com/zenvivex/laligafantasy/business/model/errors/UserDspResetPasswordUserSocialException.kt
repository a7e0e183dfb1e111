/*
 * An Exception subclass with no message, recognised by its class alone.
 */
package com.zenvivex.laligafantasy.business.model.errors

class UserDspResetPasswordUserSocialException: Exception()
