/*
 * A message-less Throwable whose class alone tells handlers what happened.
 */
package com.zenvivex.laligafantasy.business.model.errors

class UserDspRegisterAlreadyRegisteredException: Throwable()
