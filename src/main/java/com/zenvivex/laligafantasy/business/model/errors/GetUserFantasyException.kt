/*
 * Bare Throwable subclass that can be matched only by its type.
 */
package com.zenvivex.laligafantasy.business.model.errors

class GetUserFantasyException : Throwable()
